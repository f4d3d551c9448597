/*
 * Declares no members, so any type can implement it as a common reference type.
 */
package unnamed;

public interface TypeRef {
}
