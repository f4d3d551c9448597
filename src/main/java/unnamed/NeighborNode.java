package unnamed;

import java.util.function.Supplier;

public class NeighborNode {
    final Lazy lazy;

    public NeighborNode(Supplier neighbours) {
        lazy = new Lazy(neighbours);
    }

    public Lazy getLazy() {
        return lazy;
    }

    public static final class Lazy {
        Supplier compute;
        Object value;

        Lazy(Supplier compute) {
            this.compute = compute;
        }

        public synchronized Object resolve() {
            if (compute != null) {
                value = compute.get();
                compute = null;
            }
            return value;
        }
    }
}
