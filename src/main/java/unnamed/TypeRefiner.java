/*
 * Declares no state or behaviour beyond one shared static instance.
 */
package unnamed;

public final class TypeRefiner {
    public static final TypeRefiner INSTANCE = new TypeRefiner();
}
