/*
 * Static operations on the concrete type nodes, mostly casts and field reads. The as-style helpers
 * return null for other node kinds, while the other casts throw ClassCastException. Argument and
 * attribute queries look through a flexible type to its lower bound. The involved part is the
 * supertype walk: supertypeStrategyFor builds a strategy that substitutes a type's arguments for
 * its constructor's parameters in each declared supertype, supertypes runs a breadth-first walk
 * with it, and possibleTypes and hasNotNullSupertype read the result.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class TypeOps {
    /**
     * Matched against the constructor's name, and isPrimitive also requires a non-null class type,
     * so kotlin.Int? is not primitive.
     */
    private static final Set<String> PRIMITIVES = Set.of("kotlin.Boolean", "kotlin.Char", "kotlin.Byte", "kotlin.Short", "kotlin.Int", "kotlin.Long", "kotlin.Float", "kotlin.Double");

    /**
     * Returns null instead of throwing for other node kinds, as do the next three helpers.
     */
    public static SimpleTypeNode simpleType(TypeRef type) {
        return type instanceof SimpleTypeNode ? (SimpleTypeNode) type : null;
    }

    public static FlexibleTypeNode flexibleType(TypeRef type) {
        return type instanceof FlexibleTypeNode ? (FlexibleTypeNode) type : null;
    }

    public static CapturedTypeNode capturedType(Object context, TypeRef type) {
        return type instanceof CapturedTypeNode ? (CapturedTypeNode) type : null;
    }

    public static NotNullTypeNode definitelyNotNull(TypeRef type) {
        return type instanceof NotNullTypeNode ? (NotNullTypeNode) type : null;
    }

    public static UnwrappedTypeNode unwrapped(TypeRef type) {
        // Unchecked cast; a reference that isn't an UnwrappedTypeNode throws ClassCastException.
        return (UnwrappedTypeNode) type;
    }

    // One module and no enhancements here, so a type needs no refining beyond its unwrapped form.
    public static UnwrappedTypeNode refined(Object context, TypeRef type) {
        return (UnwrappedTypeNode) type;
    }

    public static void checkSimple(TypeRef type) {
        CoreUtils.require(type instanceof SimpleTypeNode);
    }

    public static SimpleTypeNode lowerBound(FlexibleTypeModel type) {
        // Throws ClassCastException unless the model is a FlexibleTypeNode; upperBound behaves the
        // same way.
        return ((FlexibleTypeNode) type).lower;
    }

    public static SimpleTypeNode upperBound(FlexibleTypeModel type) {
        return ((FlexibleTypeNode) type).upper;
    }

    public static SimpleTypeNode original(TypeRef type) {
        return ((NotNullTypeNode) type).original;
    }

    public static SimpleTypeNode abbreviation(TypeRef type) {
        // Null unless an abbreviation has been assigned on the node.
        return ((SimpleTypeNode) type).abbreviation;
    }

    public static SimpleTypeNode argumentList(TypeRef type) {
        // The simple type itself serves as its argument list, since SimpleTypeNode implements
        // TypeArgumentListModel.
        return (SimpleTypeNode) type;
    }

    public static TypeAttributes attributes(TypeRef type) {
        // A flexible type reports the attributes of its lower bound.
        return FlexibleBounds.lowerIfFlexible(type).attributes;
    }

    public static boolean isMarkedNullable(TypeRef type) {
        return ((UnwrappedTypeNode) type).isMarkedNullable();
    }

    public static SimpleTypeNode withNullability(TypeRef type, boolean nullable) {
        // Works only on simple types, and returns the same node when nullability already matches.
        return ((SimpleTypeNode) type).withNullable(nullable);
    }

    public static boolean isPrimitive(TypeRef type) {
        // A non-null kotlin.Int with a class constructor gives true; kotlin.Int?, or a non-class
        // constructor that happens to have that name, gives false.
        return type instanceof SimpleTypeNode && !((SimpleTypeNode) type).nullable && isClassConstructor(constructorOf(type)) && PRIMITIVES.contains(constructorOf(type).name);
    }

    public static TypeConstructorNode constructorOf(TypeRef type) {
        return ((UnwrappedTypeNode) type).getConstructor();
    }

    public static int argumentCount(TypeRef type) {
        // For flexible types the count and the arguments come from the lower bound, so valid
        // indexes run from 0 to argumentCount minus 1.
        return FlexibleBounds.lowerIfFlexible(type).arguments.size();
    }

    public static TypeArgumentModel argumentAt(TypeRef type, int index) {
        return FlexibleBounds.lowerIfFlexible(type).arguments.get(index);
    }

    public static boolean identicalArguments(TypeRef type, TypeRef other) {
        // List equality over TypeArgumentModel records, so variance, type and star flag must all
        // match, in order.
        return FlexibleBounds.lowerIfFlexible(type).arguments.equals(FlexibleBounds.lowerIfFlexible(other).arguments);
    }

    public static boolean isStar(TypeArgumentRef argument) {
        return ((TypeArgumentModel) argument).star();
    }

    public static UnwrappedTypeNode projectedType(Object context, TypeArgumentRef argument) {
        return ((TypeArgumentModel) argument).type();
    }

    public static VarianceKind projectionVariance(TypeArgumentRef argument) {
        return VarianceMapping.toVarianceKind(((TypeArgumentModel) argument).variance());
    }

    public static TypeArgumentModel typeArgumentOf(ArgumentSource source) {
        return ((CapturedTypeConstructor) source).projection;
    }

    public static CapturedTypeConstructor capturedConstructor(CapturedTypeRef type) {
        return (CapturedTypeConstructor) ((CapturedTypeNode) type).constructor;
    }

    public static UnwrappedTypeNode lowerTypeOf(CapturedTypeRef type) {
        return ((CapturedTypeNode) type).lowerType;
    }

    public static CaptureStatus captureStatus(CapturedTypeRef type) {
        return ((CapturedTypeNode) type).status;
    }

    public static boolean isCapturedNotNull(CapturedTypeRef type) {
        return ((CapturedTypeNode) type).projectionNotNull;
    }

    public static boolean sameConstructor(ConstructorRef constructor, ConstructorRef other) {
        // Tolerates null; for TypeConstructorNode this compares references, since that class keeps
        // Object.equals.
        return Objects.equals(constructor, other);
    }

    public static TypeParameterImpl parameterAt(ConstructorRef constructor, int index) {
        // The index must lie within the parameter list, or List.get throws.
        return ((TypeConstructorNode) constructor).parameters.get(index);
    }

    public static int parameterCount(ConstructorRef constructor) {
        return ((TypeConstructorNode) constructor).parameters.size();
    }

    public static Collection supertypesOf(ConstructorRef constructor) {
        // Returns the stored collection itself, not a copy.
        return ((TypeConstructorNode) constructor).supertypes;
    }

    public static boolean isClassConstructor(ConstructorRef constructor) {
        // A class constructor is recognised by having a ClassDescriptorRef as its descriptor.
        return ((TypeConstructorNode) constructor).descriptor instanceof ClassDescriptorRef;
    }

    public static boolean isFinalClassConstructor(ConstructorRef constructor) {
        // The class test runs first, so the cast to ClassDescriptorRef cannot fail.
        return isClassConstructor(constructor) && ((ClassDescriptorRef) ((TypeConstructorNode) constructor).descriptor).isFinal;
    }

    public static boolean isTypeVariableConstructor(ConstructorRef constructor) {
        return ((TypeConstructorNode) constructor).descriptor instanceof TypeParameterRef;
    }

    public static boolean isIntersectionConstructor(ConstructorRef constructor) {
        // Tests the constructor object itself, not its descriptor.
        return constructor instanceof IntersectionBuilder.Constructor;
    }

    public static boolean isIntegerLiteralConstructor(ConstructorRef constructor) {
        // Recognised only by the constructor's display name.
        return "IntegerLiteralType".equals(((TypeConstructorNode) constructor).name);
    }

    // Class and type parameter constructors can be written in source; captured and intersection ones cannot.
    public static boolean isDenotable(ConstructorRef constructor) {
        return ((TypeConstructorNode) constructor).descriptor != null;
    }

    public static boolean isNothingConstructor(ConstructorRef constructor) {
        return isClass(constructor, "kotlin.Nothing");
    }

    public static boolean isAny(ConstructorRef constructor) {
        return isClass(constructor, "kotlin.Any");
    }

    public static boolean isUnit(ConstructorRef constructor) {
        return isClass(constructor, "kotlin.Unit");
    }

    private static boolean isClass(ConstructorRef constructor, String name) {
        // A non-class constructor never matches, even when its name is the same.
        return isClassConstructor(constructor) && name.equals(((TypeConstructorNode) constructor).name);
    }

    /**
     * True when any upper bound mentions the constructor anywhere inside it; for T :
     * Comparable<T>, the bound mentions T's constructor through its argument.
     */
    public static boolean hasBoundOn(TypeParameterRef parameter, ConstructorRef constructor) {
        for (UnwrappedTypeNode bound : ((TypeParameterImpl) parameter).upperBounds) {
            if (mentions(bound, constructor)) {
                return true;
            }
        }
        return false;
    }

    private static boolean mentions(UnwrappedTypeNode type, ConstructorRef constructor) {
        // A flexible type is searched through its lower bound only.
        SimpleTypeNode simple = FlexibleBounds.lowerIfFlexible(type);
        if (simple.constructor.equals(constructor)) {
            return true;
        }
        for (TypeArgumentModel a : simple.arguments) {
            // Star projections carry no type to search.
            if (!a.star() && mentions(a.type(), constructor)) {
                return true;
            }
        }
        return false;
    }

    public static SupertypePolicy supertypeStrategyFor(Object context, TypeRef type) {
        SimpleTypeNode simple = FlexibleBounds.lowerIfFlexible(type);
        // With no arguments there is nothing to substitute, so the shared lower-bound strategy is
        // enough.
        if (simple.arguments.isEmpty()) {
            return SupertypeStrategies.lowerIfFlexible;
        }
        // The lambda captures simple, so each supertype is rewritten with this type's arguments;
        // for ArrayList<String>, a declared supertype List<E> becomes List<String>.
        return (state, supertype) -> substitute(FlexibleBounds.lowerIfFlexible(supertype), simple.constructor.parameters, simple.arguments);
    }

    private static SimpleTypeNode substitute(SimpleTypeNode type, List<TypeParameterImpl> parameters, List<TypeArgumentModel> arguments) {
        // Position of the type's descriptor among the parameters, or -1 when the type is not one
        // of them.
        int index = parameters.indexOf(type.constructor.descriptor);
        if (index >= 0) {
            SimpleTypeNode argument = FlexibleBounds.lowerIfFlexible(arguments.get(index).type());
            // A nullable use keeps its question mark, so T? with argument String becomes String?;
            // a non-null use takes the argument as it is, even if that argument is nullable.
            return type.nullable ? argument.withNullable(true) : argument;
        }
        ArrayList<TypeArgumentModel> substituted = new ArrayList<>();
        for (TypeArgumentModel a : type.arguments) {
            // A bare parameter used invariantly takes the whole argument, its projection or star kept.
            int bare = a.star() || a.variance() != VarianceValue.INVARIANT || a.type().isMarkedNullable() ? -1 : parameters.indexOf(a.type().getConstructor().descriptor);
            // Otherwise a star stays a star and any other argument is substituted recursively with
            // its variance kept, so out T with T = String becomes out String.
            substituted.add(bare >= 0 ? arguments.get(bare) : a.star() ? a : new TypeArgumentModel(a.variance(), substitute(FlexibleBounds.lowerIfFlexible(a.type()), parameters, arguments), false));
        }
        // Constructor, nullability and attributes carry over; the abbreviation does not.
        return new SimpleTypeNode(type.constructor, substituted, type.nullable, type.attributes);
    }

    public static Set possibleTypes(Object context, TypeRef type) {
        // With no strategy, each visited type substitutes its own arguments into its supertypes,
        // and nullable types are expanded as well.
        return supertypes(null, FlexibleBounds.lowerIfFlexible(type), null, false);
    }

    public static boolean hasNotNullSupertype(TypeCheckState state, SimpleTypeNode type, SupertypeStrategy strategy) {
        for (SimpleTypeNode t : supertypes(state, type, strategy, true)) {
            // Counts as not null: a definitely-not-null node, or a non-nullable type with a class
            // constructor; a non-null type parameter does not count.
            if (t instanceof NotNullTypeNode || !t.nullable && isClassConstructor(t.constructor)) {
                return true;
            }
        }
        return false;
    }

    // The type and its supertypes, breadth first; with no strategy each type substitutes its own arguments.
    private static LinkedHashSet<SimpleTypeNode> supertypes(TypeCheckState state, SimpleTypeNode type, SupertypeStrategy strategy, boolean skipNullable) {
        LinkedHashSet<SimpleTypeNode> seen = new LinkedHashSet<>();
        ArrayDeque<SimpleTypeNode> queue = new ArrayDeque<>(List.of(type));
        while (!queue.isEmpty()) {
            SimpleTypeNode t = queue.poll();
            // seen.add runs first, so a nullable type still appears in the result but its
            // supertypes are not queued; a type already seen is never expanded again, which ends
            // cycles.
            if (seen.add(t) && !(skipNullable && t.nullable)) {
                for (UnwrappedTypeNode supertype : t.constructor.supertypes) {
                    // A given strategy is reused at every level. Without one, each type gets a
                    // strategy built from its own arguments, so substitution follows the chain,
                    // for example ArrayList<String> to List<String> to Collection<String>.
                    queue.add((strategy != null ? strategy : supertypeStrategyFor(null, t)).transform(state, supertype));
                }
            }
        }
        // Iteration order is breadth-first visiting order, starting with the type itself.
        return seen;
    }
}
