/*
 * Empty interface for sets of attributes attached to types.
 */
package unnamed;

public interface TypeAttributeSet {
}
