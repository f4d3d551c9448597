/*
 * Input stream that reads at most a set number of bytes from another stream, counting down
 * remaining as bytes arrive.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream in;
    public int remaining;

    public LimitedInputStream(InputStream in, int limit) {
        this.in = in;
        remaining = limit;
    }

    @Override
    public int read() throws IOException {
        // At the limit, end of stream is reported without touching the inner stream.
        if (remaining == 0) {
            return -1;
        }
        int b = in.read();
        if (b != -1) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] bytes, int offset, int count) throws IOException {
        if (remaining == 0) {
            return -1;
        }
        // The request is cut down to what is left: with 5 remaining, a read of 8 asks for 5.
        int read = in.read(bytes, offset, Math.min(count, remaining));
        // An end-of-stream -1 or a zero-byte read leaves the count unchanged.
        if (read > 0) {
            remaining -= read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        // Closing this stream also closes the wrapped stream.
        in.close();
    }
}
