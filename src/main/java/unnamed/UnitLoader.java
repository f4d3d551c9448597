package unnamed;

public final class UnitLoader implements ModelLoaderRef {
    public static final UnitLoader instance = new UnitLoader();
}
