package unnamed;

public final class IndexedConverter {
    public final int kind;

    public IndexedConverter(int kind) {
        this.kind = kind;
    }

    // Kind 16, the only one built, reads base64 image data URLs.
    public Object convert(Object model) {
        return TypeSystemAdapter.decodeDataImageUrl(model.toString());
    }
}
