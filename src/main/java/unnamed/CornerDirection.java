/*
 * Gradient direction that points toward one corner.
 */
package unnamed;

public final class CornerDirection implements GradientDirection {
    public final GradientCorner corner;

    public CornerDirection(GradientCorner corner) {
        this.corner = corner;
    }
}
