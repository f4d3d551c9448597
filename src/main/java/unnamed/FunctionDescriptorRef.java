/*
 * Function reference that carries only its annotations.
 */
package unnamed;

public final class FunctionDescriptorRef {
    private final TypeAttributes annotations;

    public FunctionDescriptorRef(TypeAttributes annotations) {
        this.annotations = annotations;
    }

    public TypeAttributes getAnnotations() {
        return annotations;
    }
}
