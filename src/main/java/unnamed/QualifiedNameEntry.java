/*
 * Row of three final values: a parent index, a short-name index and a NameKind.
 */
package unnamed;

public final class QualifiedNameEntry {
    public final int parentIndex;
    public final int shortNameIndex;
    public final NameKind kind;

    public QualifiedNameEntry(int parentIndex, int shortNameIndex, NameKind kind) {
        this.parentIndex = parentIndex;
        this.shortNameIndex = shortNameIndex;
        this.kind = kind;
    }
}
