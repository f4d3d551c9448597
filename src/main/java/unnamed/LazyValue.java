package unnamed;

import java.util.function.Supplier;

public final class LazyValue {
    private final Supplier<Object> initializer;
    private Object value;

    public LazyValue(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (value == null) {
            value = initializer.get();
        }
        return value;
    }
}
