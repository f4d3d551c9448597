/*
 * Wraps a neighbour supplier in a Kotlin lazy, so the supplier runs on first access and its result
 * is kept.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class NeighborNode {
    final Lazy lazy;

    public NeighborNode(Function0<Object> neighbours) {
        lazy = LazyKt.lazy(neighbours);
    }

    public Lazy getLazy() {
        return lazy;
    }
}
