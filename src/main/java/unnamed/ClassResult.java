/*
 * Result that holds the ClassKey of a created class.
 */
package unnamed;

public final class ClassResult {
    public final ClassKey id;

    public ClassResult(ClassKey id) {
        this.id = id;
    }
}
