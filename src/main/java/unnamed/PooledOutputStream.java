/*
 * Byte sink whose backing array comes from a ChunkPool. Writes append at size; when an array
 * fills, the stream swaps in a larger pooled array and returns the old one. toByteArray copies
 * only the written bytes. close hands the array back once, and nothing may be written after close
 * because buffer is then null.
 */
package unnamed;

import java.util.Arrays;

public final class PooledOutputStream {
    public final ChunkPool pool;
    public byte[] buffer;
    public int size;

    public PooledOutputStream(ChunkPool pool, int capacity) {
        this.pool = pool;
        buffer = pool.get(capacity);
    }

    public void write(byte[] bytes, int offset, int count) {
        if (size + count > buffer.length) {
            // The new capacity is the larger of double the current length and the size needed; for
            // example, length 16, size 10 and count 30 asks for max(32, 40) = 40.
            byte[] grown = pool.get(Math.max(2 * buffer.length, size + count));
            System.arraycopy(buffer, 0, grown, 0, size);
            // The old array goes back to the pool only after its bytes have been copied out.
            pool.release(buffer);
            buffer = grown;
        }
        System.arraycopy(bytes, offset, buffer, size, count);
        size += count;
    }

    public byte[] toByteArray() {
        // Copies the first size bytes, so the pooled array itself stays with the stream.
        return Arrays.copyOf(buffer, size);
    }

    public void close() {
        // The null check turns a second close into a no-op.
        if (buffer != null) {
            pool.release(buffer);
            buffer = null;
        }
    }
}
