/*
 * Object that converts itself into a value for JavaScript.
 */
package unnamed;

public interface JsConvertible {
    Object convert();
}
