/*
 * Message base class that holds a FieldSet of extension fields.
 */
package unnamed;

public class ExtendableMessage {
    public final FieldSet extensions = new FieldSet();
}
