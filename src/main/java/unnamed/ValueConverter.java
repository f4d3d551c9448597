/*
 * Converts a value for the JavaScript side and reports which JsReturnType its results have.
 */
package unnamed;

public interface ValueConverter {
    JsReturnType getReturnType();

    Object toJsValue(Object o);
}
