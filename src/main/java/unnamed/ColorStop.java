/*
 * Gradient color stop; the color and position are boxed, so either may be null.
 */
package unnamed;

public final class ColorStop {
    public final Integer color;
    public final Float position;

    public ColorStop(Integer color, Float position) {
        this.color = color;
        this.position = position;
    }
}
