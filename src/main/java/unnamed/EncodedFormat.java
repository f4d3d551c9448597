/*
 * Marker for image formats, implemented by KnownFormats.
 */
package unnamed;

public interface EncodedFormat {}
