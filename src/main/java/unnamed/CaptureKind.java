/*
 * Empty interface implemented by CaptureStatus.
 */
package unnamed;

public interface CaptureKind {
}
