package unnamed;

import java.util.ArrayList;

public final class SharedUtils {
    public static ClassMatch findClassData(ClassIndex index, ClassKey key, NameFilters filter) {
        return index.names.contains(key.name) && filter.accepts(key.name) ? new ClassMatch(key.name) : null;
    }

    // Positions along a line of the given length become fractions of it; a missing first or last
    // one becomes 0 or 1, and missing ones between spread evenly between their neighbours.
    public static ArrayList resolveStops(ArrayList stops, float length) {
        int n = stops.size();
        Float[] positions = new Float[n];
        for (int i = 0; i < n; i++) {
            Float position = ((ColorStop) stops.get(i)).position;
            if (position != null) {
                positions[i] = position / length;
            } else if (i == 0 || i == n - 1) {
                positions[i] = i == 0 ? 0f : 1f;
            }
        }
        ArrayList result = new ArrayList(n);
        for (int i = 0; i < n; i++) {
            if (positions[i] == null) {
                int next = i + 1;
                while (positions[next] == null) {
                    next++;
                }
                positions[i] = positions[i - 1] + (positions[next] - positions[i - 1]) / (next - i + 1);
            }
            result.add(new ColorStop(((ColorStop) stops.get(i)).color, positions[i]));
        }
        return result;
    }
}
