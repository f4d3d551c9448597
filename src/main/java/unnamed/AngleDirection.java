/*
 * Immutable gradient direction given as an angle in degrees.
 */
package unnamed;

public final class AngleDirection implements GradientDirection {
    public final double degrees;

    public AngleDirection(double degrees) {
        this.degrees = degrees;
    }
}
