package unnamed;

import java.util.regex.Pattern;

public final class ContentRange {
    public static final LazyValue splitPattern = new LazyValue(() -> Pattern.compile("[ /-]"));
    public final int start;
    public final int end;

    public ContentRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
