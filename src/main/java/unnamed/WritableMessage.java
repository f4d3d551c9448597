/*
 * Writes a message's encoded form to a CodedWriter.
 */
package unnamed;

public interface WritableMessage {
    void writeTo(CodedWriter output);
}
