/*
 * Finds classes by key and reads string tables by index.
 */
package unnamed;

public interface ClassFinder {
    ClassResult findClass(ClassKey classKey);

    String getString(int index);

    String getQualifiedName(int index);

    boolean isLocalName(int index);
}
