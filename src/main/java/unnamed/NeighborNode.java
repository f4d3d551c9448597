package unnamed;

import java.util.function.Supplier;

public class NeighborNode {
    final LazyValue lazy;

    public NeighborNode(Supplier<Object> neighbours) {
        lazy = new LazyValue(neighbours);
    }

    public LazyValue getLazy() {
        return lazy;
    }
}
