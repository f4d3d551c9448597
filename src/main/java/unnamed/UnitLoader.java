/*
 * Loader that returns its model argument unchanged, shared through one static instance.
 */
package unnamed;

public final class UnitLoader implements ModelLoaderRef {
    public static final UnitLoader instance = new UnitLoader();

    @Override
    public Object load(Object model) {
        return model;
    }
}
