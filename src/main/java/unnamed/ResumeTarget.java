/*
 * Target that is resumed with a result typed as Object.
 */
package unnamed;

public interface ResumeTarget {
    void resumeWith(Object result);
}
