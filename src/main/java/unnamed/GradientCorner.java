/*
 * The four corners a gradient can point toward.
 */
package unnamed;

public enum GradientCorner {
    TOP_RIGHT, BOTTOM_RIGHT, TOP_LEFT, BOTTOM_LEFT
}
