/*
 * Coded exception for image loading that keeps a coded cause.
 */
package unnamed;

import expo.modules.kotlin.exception.CodedException;

public final class ImageLoadException extends CodedException {
    public ImageLoadException(String message, CodedException cause) {
        super(message, cause);
    }
}
