package unnamed;

public interface ModelLoaderRef {}
