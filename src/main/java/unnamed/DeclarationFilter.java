/*
 * Checks whether a function in a class lacks an annotation.
 */
package unnamed;

public interface DeclarationFilter {
    boolean hasNoAnnotation(ClassDescriptorRef owner, FunctionDescriptorRef function);
}
