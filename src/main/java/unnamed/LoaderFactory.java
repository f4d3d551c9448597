package unnamed;

public interface LoaderFactory {
    ModelLoaderRef createBuffer(LoaderRegistry registry);
}
