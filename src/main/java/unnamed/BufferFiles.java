/*
 * Writes a byte buffer's contents, from position zero up to its limit, over a file.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class BufferFiles {
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.rewind();
        try (FileChannel channel = new FileOutputStream(file).getChannel()) {
            // A single channel write may take fewer bytes than remain, so it repeats until the
            // buffer is drained.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
        }
    }
}
