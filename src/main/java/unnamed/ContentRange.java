/*
 * Range given by a start and an end. The shared splitPattern is compiled on first use and splits
 * text at spaces, slashes or hyphens.
 */
package unnamed;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContentRange {
    public static final Lazy<Pattern> splitPattern = LazyKt.lazy(() -> Pattern.compile("[ /-]"));
    public final int start;
    public final int end;

    public ContentRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
