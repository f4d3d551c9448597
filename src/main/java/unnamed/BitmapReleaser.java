/*
 * Releases a value by recycling it as an Android Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapReleaser implements ReleaseCallback {
    @Override
    public void release(Object value) {
        ((Bitmap) value).recycle();
    }
}
