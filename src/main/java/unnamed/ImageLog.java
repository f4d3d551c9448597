/*
 * Logs image warnings to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

public final class ImageLog {
    public static void warn(String message) {
        Log.w("ImageLog", message);
    }
}
