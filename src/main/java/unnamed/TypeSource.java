/*
 * Extends TypeRef without adding any members.
 */
package unnamed;

public interface TypeSource extends TypeRef {
}
