/*
 * Wraps the raw data from which ClassContext builds a class key.
 */
package unnamed;

public final class ClassMatch {
    public final Object data;

    public ClassMatch(Object data) {
        this.data = data;
    }
}
