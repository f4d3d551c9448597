/*
 * Wraps a byte array and reads single bytes from it by offset.
 */
package unnamed;

public final class PooledBuffer {
    public final byte[] bytes;

    public PooledBuffer(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte read(int offset) {
        return bytes[offset];
    }
}
