/*
 * Callback pair that brackets a group of edits: begin first, then end.
 */
package unnamed;

public interface BatchEditor {
    void beginBatchEdit();

    void endBatchEdit();
}
