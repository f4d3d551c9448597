/*
 * Describes a type constructor through a display name, a classifier descriptor, its type
 * parameters and its declared supertypes. TypeOps tells class, type-parameter and denotable
 * constructors apart by the descriptor's kind or nullness. equals is not overridden, so two nodes
 * with the same name are still different constructors.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public class TypeConstructorNode implements ConstructorNode {
    public final String name;
    public final ClassifierRef descriptor;
    public final List<TypeParameterImpl> parameters;
    public final Collection<? extends UnwrappedTypeNode> supertypes;

    public TypeConstructorNode(String name, ClassifierRef descriptor, List<TypeParameterImpl> parameters, Collection<? extends UnwrappedTypeNode> supertypes) {
        this.name = name;
        this.descriptor = descriptor;
        this.parameters = parameters;
        this.supertypes = supertypes;
    }

    public ClassifierRef getDescriptor() {
        return descriptor;
    }

    @Override
    public String toString() {
        return name;
    }
}
