/*
 * Field value types, each paired with the wire type that goes into its tag.
 */
package unnamed;

public enum FieldType {
    INT32(0), INT64(0), BOOL(0), FIXED64(1), STRING(2), BYTES(2), GROUP(3), FIXED32(5);

    public final int wireType;

    FieldType(int wireType) {
        this.wireType = wireType;
    }
}
