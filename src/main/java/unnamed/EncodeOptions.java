/*
 * Empty options object passed to FileEncoder.
 */
package unnamed;

public final class EncodeOptions {}
