/*
 * Keeps extension fields in a map sorted by field number, and encodes a single value of a given
 * field type. writeElement writes only the value; any tag is written separately.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class FieldSet {
    /**
     * Keys are compared by number alone, so two descriptors with the same number share one slot,
     * and iteration runs in ascending number order.
     */
    public final Map fields = new TreeMap(Comparator.comparingInt((FieldDescriptor d) -> d.number)) {
        @Override
        public Set entrySet() {
            // Each call returns a new view over the same entries.
            return new EntrySetView(super.entrySet());
        }
    };

    public static void writeElement(CodedWriter output, FieldType type, Object value) {
        switch (type) {
            case BOOL:
                // true is written as varint 1 and false as 0.
                output.writeVarint((Boolean) value ? 1 : 0);
                break;
            case FIXED32:
                // Only the low four bytes of the value are kept.
                output.writeFixed(((Number) value).intValue(), Integer.BYTES);
                break;
            case FIXED64:
                output.writeFixed(((Number) value).longValue(), Long.BYTES);
                break;
            case STRING:
                output.writeBytes(((String) value).getBytes(StandardCharsets.UTF_8));
                break;
            case BYTES:
                output.writeBytes((byte[]) value);
                break;
            default:
                // INT32 and INT64 values land here; a negative value is sign-extended to long and
                // so takes ten bytes.
                output.writeVarint(((Number) value).longValue());
        }
    }
}
