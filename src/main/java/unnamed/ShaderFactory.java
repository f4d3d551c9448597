/*
 * Builds an Android Shader sized to the given width and height.
 */
package unnamed;

import android.graphics.Shader;

public interface ShaderFactory {
    Shader createShader(float width, float height);
}
