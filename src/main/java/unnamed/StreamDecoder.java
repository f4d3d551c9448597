/*
 * Decodes bitmaps in two passes. options reads only the image bounds from one stream and returns
 * options prepared for a full, mutable decode in the requested config and sample size. decode then
 * reads the pixels from a stream, and can set a preferred color space first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.io.InputStream;

public class StreamDecoder {
    public static final byte[] EOI_TAIL = {(byte) 0xFF, (byte) 0xD9};

    /** Reads the bounds from boundsStream; data whose size can not be read fails here. */
    public BitmapFactory.Options options(int sampleSize, InputStream boundsStream, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight; its null
        // return is ignored.
        BitmapFactory.decodeStream(boundsStream, null, options);
        // A dimension of -1 means the bounds could not be read.
        if (options.outWidth == -1 || options.outHeight == -1) {
            throw new IllegalArgumentException("Unreadable image bounds");
        }
        // Clears the bounds-only flag so the same options object can drive the real decode.
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config;
        options.inMutable = true;
        return options;
    }

    /**
     * boundsStream has already been read by options, so the stream passed here must start at the
     * beginning of the image.
     */
    public Bitmap decode(InputStream stream, BitmapFactory.Options options, ColorSpace colorSpace) {
        if (colorSpace != null) {
            // A null colorSpace leaves the preferred color space in options unchanged.
            options.inPreferredColorSpace = colorSpace;
        }
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
