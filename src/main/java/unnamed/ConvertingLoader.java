/*
 * Model loader that hands every model to its IndexedConverter and returns the result; kind is only
 * stored.
 */
package unnamed;

public final class ConvertingLoader implements ModelLoaderRef {
    public final int kind;
    public final IndexedConverter converter;

    public ConvertingLoader(int kind, IndexedConverter converter) {
        this.kind = kind;
        this.converter = converter;
    }

    @Override
    public Object load(Object model) {
        return converter.convert(model);
    }
}
