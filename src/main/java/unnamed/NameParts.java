/*
 * Holds three final fields, package parts, class parts and a local flag, all typed as plain
 * Object.
 */
package unnamed;

public final class NameParts {
    public final Object packageParts;
    public final Object classParts;
    public final Object isLocal;

    public NameParts(Object packageParts, Object classParts, Object isLocal) {
        this.packageParts = packageParts;
        this.classParts = classParts;
        this.isLocal = isLocal;
    }
}
