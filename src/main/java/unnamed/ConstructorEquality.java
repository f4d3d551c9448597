/*
 * Strategy that decides whether two type constructors are equal.
 */
package unnamed;

public interface ConstructorEquality {
    boolean areEqual(TypeConstructorNode constructor, TypeConstructorNode other);
}
