/*
 * Encodes varints, little-endian fixed-width integers and length-prefixed bytes into an in-memory
 * stream; a tag packs a field number with a wire type.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class CodedWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeTag(int number, int wireType) {
        // Field 1 with wire type 2 gives (1 << 3) | 2 = 10.
        writeVarint(number << 3 | wireType);
    }

    public void writeVarint(long value) {
        // Emits seven bits per byte, low bits first, and sets the high bit while more bytes
        // follow: 300 gives 0xAC then 0x02. Because of the unsigned shift, a negative value takes
        // ten bytes.
        for (; (value & ~0x7FL) != 0; value >>>= 7) {
            out.write((int) value & 0x7F | 0x80);
        }
        out.write((int) value);
    }

    public void writeFixed(long value, int size) {
        for (int i = 0; i < size; i++) {
            // write keeps only the low eight bits, so the bytes come out least significant first:
            // 0x0102 with size 4 gives 02 01 00 00.
            out.write((int) (value >>> Byte.SIZE * i));
        }
    }

    public void writeBytes(byte[] bytes) {
        writeVarint(bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
