/*
 * Kinds of values that can be returned to JavaScript.
 */
package unnamed;

public enum JsReturnType {
    STRING, COLLECTION, INT_ARRAY, JS_TYPED_ARRAY
}
