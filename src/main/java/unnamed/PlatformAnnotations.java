/*
 * Holds one fully qualified annotation name as a string constant.
 */
package unnamed;

public final class PlatformAnnotations {
    public static final String platformDependent = "kotlin.internal.PlatformDependent";
}
