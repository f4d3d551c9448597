/*
 * Exercises the type-system bridge through two entry points, a TypeSystemAdapter and a
 * TypedHolder, which the tests call interchangeably on the same type values. Small builders
 * assemble plain, platform, captured, stub and definitely-not-null types from constructors. Each
 * test then checks one group of queries: bounds and arguments, supertype substitution,
 * intersection, definitely-not-null wrapping, constructor equality, argument-list shape checks and
 * the checker factories. The Any, String and Comparable fields serve both as inputs and as the
 * expected instances in assertSame checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypesTest {
    private final TypeSystemAdapter adapter = new TypeSystemAdapter(0);
    private final TypedHolder holder = new TypedHolder(0, false);
    /**
     * The root type has no parameters or supertypes and is built with ClassDescriptorRef(false),
     * whereas cls passes true.
     */
    private final SimpleTypeNode any = type(new TypeConstructorNode("kotlin.Any", new ClassDescriptorRef(false), List.of(), List.of()), false);
    private final SimpleTypeNode string = type(cls("kotlin.String", any), false);
    private final SimpleTypeNode comparable = type(cls("kotlin.Comparable", any), false);

    /**
     * Wraps a constructor into a non-flexible type with fresh empty attributes; arguments keep
     * their order, so index 0 is the first one passed.
     */
    private static SimpleTypeNode type(TypeConstructorNode constructor, boolean nullable, TypeArgumentModel... arguments) {
        return new SimpleTypeNode(constructor, List.of(arguments), nullable, new TypeAttributes());
    }

    private static TypeConstructorNode cls(String name, UnwrappedTypeNode... supertypes) {
        return new TypeConstructorNode(name, new ClassDescriptorRef(true), List.of(), List.of(supertypes));
    }

    /**
     * Builds an OUT type parameter T whose bound list is also handed to the constructor as its
     * supertypes; the initialized flag changes what makeDefinitelyNotNull does, as the
     * definitely-not-null test shows.
     */
    private static SimpleTypeNode parameterType(boolean initialized, UnwrappedTypeNode... bounds) {
        TypeParameterImpl parameter = new TypeParameterImpl(VarianceValue.OUT);
        parameter.upperBounds.addAll(List.of(bounds));
        parameter.initialized = initialized;
        return type(new TypeConstructorNode("T", parameter, List.of(), parameter.upperBounds), false);
    }

    /**
     * A platform-style type: the given type is the lower bound and its nullable copy the upper, so
     * the bounds always differ in nullability.
     */
    private static FlexibleTypeNode flexible(SimpleTypeNode lower) {
        return new FlexibleTypeNode(lower, lower.withNullable(true));
    }

    @Test
    public void typeQueriesReadBoundsNullabilityArgumentsAndWrappers() {
        FlexibleTypeNode platform = flexible(string);
        // The lower bound comes back by identity, the upper is the nullable copy, a plain type is
        // its own lower bound, and the flexible type reports the lower bound's constructor.
        assertSame(string, adapter.lowerBoundIfFlexible(platform));
        assertTrue(holder.upperBoundIfFlexible(platform).nullable);
        assertSame(string, holder.lowerBoundIfFlexible(string));
        assertTrue(adapter.hasNullabilityDifference(platform));
        assertFalse(holder.hasMixedNullability(string));
        assertSame(string.constructor, holder.typeConstructorOf(platform));
        assertTrue(adapter.isNullableType(holder.makeNullable(string)));
        assertFalse(holder.isMarkedNullable(adapter.makeNotNullable(string.withNullable(true))));

        // One IN projection of String; the model's VarianceValue.IN is reported as
        // VarianceKind.IN.
        SimpleTypeNode list = type(cls("kotlin.collections.List", any), false, new TypeArgumentModel(VarianceValue.IN, string, false));
        assertEquals(VarianceKind.IN, holder.argumentVariance(holder.argumentOrNull(list, 0)));
        // Raw argument list, then index 0, then the projected type yields the very String instance
        // stored in the model.
        assertSame(string, adapter.getTypeOfProjection(adapter.getTypeArgument(adapter.getRawArguments(list), 0)));
        assertEquals(1, holder.argumentListSize(holder.argumentListOf(list)));

        SimpleTypeNode t = parameterType(true, any.withNullable(true));
        // One TypeParameterImpl is cast to both TypeParameterRef and TypeParameterModel, and both
        // entry points report its OUT variance.
        TypeParameterRef parameter = (TypeParameterRef) t.constructor.descriptor;
        assertEquals(VarianceKind.OUT, adapter.parameterVariance(parameter));
        assertEquals(VarianceKind.OUT, holder.parameterVariance((TypeParameterModel) parameter));
        // Unwrapping the not-null wrapper by either entry point returns the wrapped T itself.
        NotNullTypeNode notNull = new NotNullTypeNode(t, false);
        assertSame(t, adapter.unwrapToSimpleType(notNull));
        assertSame(t, holder.unwrapNotNull(notNull));
        assertTrue(holder.isDefinitelyNotNull(notNull));

        // A captured type built for subtyping from the list's IN String projection, with String as
        // its lower type; asCapturedType then looks through a not-null wrapper to reach it.
        CapturedTypeNode captured = new CapturedTypeNode(CaptureStatus.FOR_SUBTYPING, new CapturedTypeConstructor(list.arguments.get(0)), string, false, true);
        assertSame(captured, holder.asCapturedType(new NotNullTypeNode(captured, false)));
        assertSame(list.arguments.get(0), adapter.getTypeProjection(adapter.capturedConstructorOf(captured)));
        assertTrue(holder.isClassifierType(string));
        assertFalse(holder.isClassifierType(ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, new String[]{"[]"})));
    }

    @Test
    public void stubAndCapturedTypesKeepTheirClassWhenMadeNullable() {
        // makeNullable keeps a stub type a stub, and keeps a captured type a CapturedTypeNode with
        // the same lower type.
        assertTrue(holder.isStubType(holder.makeNullable(new StubTypeNode(cls("Stub"), false))));
        CapturedTypeNode captured = new CapturedTypeNode(CaptureStatus.FOR_SUBTYPING, new CapturedTypeConstructor(new TypeArgumentModel(VarianceValue.IN, string, false)), string, false, true);
        CapturedTypeNode nullable = (CapturedTypeNode) holder.makeNullable(captured);
        assertTrue(nullable.nullable && adapter.isCapturedType(nullable));
        assertSame(string, nullable.lowerType);
    }

    @Test
    public void supertypesGetTheTypeArgumentsSubstituted() {
        // E is invariant with bound Any?; ArrayList<E> has List<E> as its only supertype, and List
        // has Any.
        TypeParameterImpl e = new TypeParameterImpl(VarianceValue.INVARIANT);
        SimpleTypeNode eType = type(new TypeConstructorNode("E", e, List.of(), List.of(any.withNullable(true))), false);
        TypeConstructorNode listConstructor = new TypeConstructorNode("List", new ClassDescriptorRef(false), List.of(e), List.of(any));
        TypeConstructorNode arrayListConstructor = new TypeConstructorNode("ArrayList", new ClassDescriptorRef(false), List.of(e),
                List.of(type(listConstructor, false, new TypeArgumentModel(VarianceValue.INVARIANT, eType, false))));
        TypeArgumentModel stringArgument = new TypeArgumentModel(VarianceValue.INVARIANT, string, false);

        // For ArrayList<String> the result starts with the type itself, then List with E replaced
        // by String, then Any; List.copyOf makes the order part of the comparison.
        assertEquals(List.of(type(arrayListConstructor, false, stringArgument), type(listConstructor, false, stringArgument), any),
                List.copyOf(adapter.getSupertypes(type(arrayListConstructor, false, stringArgument))));
        // The second projection has its last flag set, which marks a star projection (the
        // argument-list test asserts isStarArgument for such a value); both out String and the
        // star carry unchanged into List.
        for (TypeArgumentModel projected : List.of(new TypeArgumentModel(VarianceValue.OUT, string, false), new TypeArgumentModel(VarianceValue.OUT, any, true))) {
            assertTrue(holder.supertypesWithSameConstructor(type(arrayListConstructor, false, projected)).contains(type(listConstructor, false, projected)));
        }
    }

    @Test
    public void intersectionOfFlexibleMembersIntersectsEachBound() {
        // The bounds are intersected separately: a non-null intersection below and a nullable one
        // above, whose constructor lists the two non-null lower bounds as supertypes in input
        // order.
        FlexibleTypeNode result = (FlexibleTypeNode) adapter.createIntersectionType(new ArrayList<>(List.of(flexible(string), flexible(comparable))));

        assertFalse(result.lower.nullable);
        assertTrue(result.upper.nullable);
        assertTrue(adapter.isIntersectionConstructor(result.lower.constructor));
        assertEquals(List.of(string, comparable), List.copyOf(holder.supertypesOf(result.upper.constructor)));
    }

    @Test
    public void intersectionRules() {
        // An empty list fails with IllegalStateException; a one-element list returns that element
        // by identity.
        assertEquals("Expected some types", assertThrows(IllegalStateException.class, () -> holder.intersectTypes(new ArrayList<>())).getMessage());
        assertSame(string, holder.intersectTypes(new ArrayList<>(List.of(string))));

        // One error member turns the result into an error type whose text contains the input
        // list's text.
        ArrayList<UnwrappedTypeNode> withError = new ArrayList<>(List.of(string, ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, new String[]{"x"})));
        UnwrappedTypeModel error = holder.intersectTypes(withError);
        assertTrue(adapter.isErrorType(error));
        assertTrue(error.toString().contains(withError.toString()));

        // String? & Comparable is not nullable because one member is non-null; two equal String?
        // members collapse to String? itself.
        SimpleTypeNode plain = (SimpleTypeNode) holder.intersectTypes(new ArrayList<>(List.of(string.withNullable(true), comparable)));
        assertFalse(plain.nullable);
        assertTrue(holder.isIntersectionConstructor(plain.constructor));
        assertEquals(string.withNullable(true), holder.intersectTypes(new ArrayList<>(List.of(string.withNullable(true), string.withNullable(true)))));
        // Reversed order and String given as a platform type still yield a type equal to plain,
        // with the same hash code.
        UnwrappedTypeNode same = adapter.createIntersectionType(new ArrayList<>(List.of(comparable, flexible(string))));
        assertEquals(plain, same);
        assertEquals(plain.hashCode(), same.hashCode());
    }

    @Test
    public void definitelyNotNullWrapsOnlyTypesThatMayHoldNull() {
        // With bound Any?, T can hold null, so a wrapper is made both for its flexible form, whose
        // lower bound becomes the original, and for T itself with the flag set.
        SimpleTypeNode nullableBound = parameterType(true, any.withNullable(true));
        assertEquals(nullableBound, TypeSystemAdapter.makeDefinitelyNotNull(flexible(nullableBound), false).original);
        assertEquals(nullableBound, TypeSystemAdapter.makeDefinitelyNotNull(nullableBound, true).original);

        // No wrapper comes back for T bounded by a T with non-null bound Any, for a String bound
        // or for String?, but an uninitialized parameter bounded by Any is still wrapped.
        assertNull(TypeSystemAdapter.makeDefinitelyNotNull(parameterType(true, parameterType(true, any)), false));
        assertNull(TypeSystemAdapter.makeDefinitelyNotNull(parameterType(true, string), true));
        assertNull(TypeSystemAdapter.makeDefinitelyNotNull(string.withNullable(true), false));
        assertTrue(TypeSystemAdapter.makeDefinitelyNotNull(parameterType(false, any), false) != null);

        NotNullTypeNode notNull = new NotNullTypeNode(nullableBound, false);
        // A type that is already wrapped is returned as the same instance.
        assertSame(notNull, TypeSystemAdapter.makeDefinitelyNotNull(notNull, false));
    }

    @Test
    public void constructorsAreEqualWhenSameByEqualityOrThroughTheMap() {
        TypeConstructorNode a = string.constructor;
        TypeConstructorNode b = comparable.constructor;
        HashMap<Object, Object> none = null;
        TypedHolder plain = new TypedHolder(none, (x, y) -> false);
        // Identical constructors are equal even when the predicate answers false; distinct ones
        // become equal when the predicate answers true.
        assertTrue(plain.areEqualConstructors(a, a));
        assertFalse(plain.areEqualConstructors(a, b));
        assertTrue(new TypedHolder(none, (x, y) -> true).areEqualConstructors(a, b));

        // The map sends b to a, which makes a and b equal even under a predicate that always
        // answers false.
        Map<TypeConstructorNode, TypeConstructorNode> map = new HashMap<>(Map.of(b, a));
        assertTrue(new TypedHolder(new HashMap<>(map), (x, y) -> false).areEqualConstructors(a, b));

        // A constructor model that is not a TypeConstructorNode is rejected with "Failed
        // requirement.".
        assertEquals("Failed requirement.", assertThrows(IllegalArgumentException.class, () -> plain.areEqualConstructors(a, new ConstructorModel() {
        })).getMessage());
    }

    @Test
    public void argumentListsOfAnotherShapeFailAndIndexesOutOfRangeGiveNull() {
        // Bare anonymous list implementations fail with IllegalArgumentException, whereas an
        // ArgumentListNode is read.
        assertThrows(IllegalArgumentException.class, () -> adapter.getTypeArgument(new ArgumentListRef() {
        }, 0));
        assertThrows(IllegalArgumentException.class, () -> holder.argumentListSize(new TypeArgumentListModel() {
        }));
        ArgumentListNode node = new ArgumentListNode();
        node.add(new TypeArgumentModel(VarianceValue.OUT, any, true));
        assertEquals(1, adapter.getArgumentSize(node));
        assertTrue(holder.isStarArgument(holder.argumentFromList(node, 0)));

        // A type without arguments gives null at index 0, and a negative index gives null rather
        // than throwing.
        assertNull(adapter.getArgumentOrNull(string, 0));
        assertNull(holder.argumentOrNull(string, -1));
    }

    @Test
    public void stubTypeIsOnlyANonNullNothing() {
        // The adapter counts the non-null kotlin.Nothing as a stub type, but not Nothing? or
        // String; the holder recognises a StubTypeNode.
        SimpleTypeNode nothing = type(cls("kotlin.Nothing"), false);
        assertTrue(adapter.isStubType(nothing));
        assertFalse(adapter.isStubType(nothing.withNullable(true)));
        assertFalse(adapter.isStubType(string));
        assertTrue(holder.isStubType(new StubTypeNode(cls("Stub"), false)));
    }

    @Test
    public void checkersAndAnnotationFilter() {
        // The error scope does not let error types equal anything and uses the shared
        // TypePreparer; the holder's default checker lets them equal anything and keeps the holder
        // as its context.
        TypeCheckerState scope = (TypeCheckerState) adapter.createErrorScope();
        assertFalse(scope.errorTypesEqualToAnything);
        assertSame(TypePreparer.INSTANCE, scope.preparer);
        TypeCheckerState checker = holder.createDefaultTypeChecker();
        assertTrue(checker.errorTypesEqualToAnything);
        assertSame(holder, checker.context);

        // A function descriptor carrying platformDependent fails hasNoAnnotation and one with
        // empty attributes passes; the first argument is null in both calls.
        TypeAttributes annotations = new TypeAttributes();
        annotations.add(PlatformAnnotations.platformDependent);
        assertFalse(adapter.hasNoAnnotation(null, new FunctionDescriptorRef(annotations)));
        assertTrue(adapter.hasNoAnnotation(null, new FunctionDescriptorRef(new TypeAttributes())));
    }
}
