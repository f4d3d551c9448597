/*
 * Decodes encoded image data into a bitmap reference, either with a config alone or with a byte
 * length and a color space as well.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public interface EncodedImageDecoder {
    SharedRef decode(EncodedImageData image, Bitmap.Config config);

    SharedRef decodeWithLength(EncodedImageData image, Bitmap.Config config, int length, ColorSpace colorSpace);
}
