package unnamed;

import java.util.Collection;
import java.util.Set;

public interface TypeCheckerOperations {
    Set getSupertypes(RigidTypeRef type);
    boolean isSameType(ConstructorRef first, ConstructorRef second);
    Collection getSupertypesOf(ConstructorRef constructor);
    boolean isSubclassOf(TypeParameterRef parameter, ConstructorRef constructor);
    void onTypeRefinement(RigidTypeRef type, ConstructorRef constructor);
    SupertypeStrategy getTypeCheckerState(RigidTypeRef type);
    boolean isEqualTypes(RigidTypeRef first, RigidTypeRef second);
}
