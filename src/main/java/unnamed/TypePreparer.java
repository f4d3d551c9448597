/*
 * Declares no state or behaviour beyond one shared static instance.
 */
package unnamed;

public final class TypePreparer {
    public static final TypePreparer INSTANCE = new TypePreparer();
}
