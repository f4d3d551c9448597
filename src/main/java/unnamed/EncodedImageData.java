/*
 * Encoded image bytes held through a shared reference to a PooledBuffer, together with a format
 * and a mutable sample size that starts at 1.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class EncodedImageData {
    public final SharedRef bytesRef;
    public final EncodedFormat format;
    public int sampleSize = 1;

    /** bytesRef holds a PooledBuffer. */
    public EncodedImageData(SharedRef bytesRef, EncodedFormat format) {
        this.bytesRef = bytesRef;
        this.format = format;
    }

    public InputStream openStream() {
        PooledBuffer buffer = (PooledBuffer) bytesRef.get();
        // Streams the buffer's whole array, or returns null when the reference holds nothing.
        return buffer == null ? null : new ByteArrayInputStream(buffer.bytes);
    }

    public int byteCount() {
        return ((PooledBuffer) bytesRef.get()).bytes.length;
    }
}
