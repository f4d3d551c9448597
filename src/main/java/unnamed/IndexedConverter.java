package unnamed;

public final class IndexedConverter {
    public final int kind;

    public IndexedConverter(int kind) {
        this.kind = kind;
    }
}
