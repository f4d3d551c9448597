/*
 * The image formats named here, as EncodedFormat values.
 */
package unnamed;

public enum KnownFormats implements EncodedFormat { JPEG, JPEG_VARIANT }
