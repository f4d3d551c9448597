/*
 * Encodes data to a file and reports its default flags.
 */
package unnamed;

import java.io.File;

public interface FileEncoder {
    boolean encodeToFile(Object data, File file, EncodeOptions options);

    int getDefaultFlags(EncodeOptions options);
}
