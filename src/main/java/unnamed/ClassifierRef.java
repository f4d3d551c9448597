/*
 * Empty interface implemented by ClassDescriptorRef.
 */
package unnamed;

public interface ClassifierRef {
}
