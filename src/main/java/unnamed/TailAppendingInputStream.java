/*
 * Input stream that reads the wrapped stream to its end and then serves a fixed tail array, ending
 * only after both are used up. tailPosition records how much of the tail has been served. close
 * closes only the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class TailAppendingInputStream extends InputStream {
    public final InputStream in;
    public final byte[] tail;
    public int tailPosition;

    public TailAppendingInputStream(InputStream in, byte[] tail) {
        this.in = in;
        this.tail = tail;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b != -1) {
            return b;
        }
        // The mask turns a signed tail byte into the range 0 to 255, so a byte of -1 reads as 255
        // and is not mistaken for end of stream.
        return tailPosition < tail.length ? tail[tailPosition++] & 0xFF : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int count) throws IOException {
        // A zero count returns 0 without touching either source, as InputStream requires.
        if (count == 0) {
            return 0;
        }
        // Tail bytes are served only after the wrapped stream reports -1, and never in the same
        // call as wrapped bytes.
        int read = in.read(bytes, offset, count);
        if (read != -1) {
            return read;
        }
        if (tailPosition >= tail.length) {
            return -1;
        }
        // Copies as much as fits; with 2 tail bytes left and count 1, this call returns 1 and the
        // next returns the other. Each later call asks the wrapped stream first and relies on it
        // to keep returning -1.
        int n = Math.min(count, tail.length - tailPosition);
        System.arraycopy(tail, tailPosition, bytes, offset, n);
        tailPosition += n;
        return n;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
