/*
 * Creates class results by turning each match's data, which must be a String, into a ClassKey;
 * components returns this same context.
 */
package unnamed;

public class ClassContext {
    public final Object config;

    public ClassContext(Object config) {
        this.config = config;
    }

    public ClassContext components() {
        return this;
    }

    public ClassResult createClass(ClassMatch match) {
        return new ClassResult(ClassIds.idOf(match.data));
    }
}
