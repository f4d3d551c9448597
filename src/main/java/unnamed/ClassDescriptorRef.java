/*
 * Classifier reference that records only whether the class is final.
 */
package unnamed;

public final class ClassDescriptorRef implements ClassifierRef {
    public final boolean isFinal;

    public ClassDescriptorRef(boolean isFinal) {
        this.isFinal = isFinal;
    }
}
