/*
 * Turns an object, which must be a String, into a ClassKey.
 */
package unnamed;

public final class ClassIds {
    public static ClassKey idOf(Object data) {
        return new ClassKey((String) data);
    }
}
