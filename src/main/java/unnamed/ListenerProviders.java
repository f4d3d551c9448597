package unnamed;

import java.util.ServiceLoader;

public final class ListenerProviders {
    public static Iterable all() {
        return ServiceLoader.load(ListenerProvider.class);
    }
}
