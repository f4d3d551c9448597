/*
 * Turns a declared supertype into the simple type to use, given the current check state.
 */
package unnamed;

public interface SupertypeStrategy {
    SimpleTypeNode transform(TypeCheckState state, TypeRef supertype);
}
