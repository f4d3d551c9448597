/*
 * Callback that receives one Android bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
