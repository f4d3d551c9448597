/*
 * The three statuses a captured type can carry.
 */
package unnamed;

public enum CaptureStatus implements CaptureKind {
    FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION
}
