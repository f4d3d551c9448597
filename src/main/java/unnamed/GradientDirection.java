/*
 * Marker for gradient directions, given either by angle or by corner.
 */
package unnamed;

public interface GradientDirection {
}
