/*
 * Type constructor for a captured type. It wraps the projection and has no descriptor, parameters
 * or supertypes, and its name embeds the projection's text.
 */
package unnamed;

import java.util.List;

public final class CapturedTypeConstructor extends TypeConstructorNode implements CapturedConstructorModel {
    public final TypeArgumentModel projection;

    public CapturedTypeConstructor(TypeArgumentModel projection) {
        super("Captured(" + projection + ")", null, List.of(), List.of());
        this.projection = projection;
    }
}
