/*
 * Function that looks names up in the Map held by its TypedHolder; the kind argument is not
 * stored.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class IndexedFunction implements Function {
    final TypedHolder holder;

    public IndexedFunction(int kind, TypedHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object apply(Object name) {
        return ((Map) holder.first).get(name);
    }
}
