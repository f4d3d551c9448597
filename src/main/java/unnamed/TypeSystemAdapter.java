/*
 * Bundles unrelated callbacks in one final class: type-system queries that mostly forward to
 * TypeOps, passing this adapter back where a helper needs the context, plus JS value conversion, a
 * binder-based location lookup, GIF file encoding, loader creation and empty cache and event
 * hooks. Kinds 1 to 14 exist as shared static instances, kind 0 as a lazily made singleton, and
 * the two object-taking constructors fix 26 and 27. Static helpers keep a 1-based heap of watchdog
 * timeouts, where scheduling and taking wait on or signal a shared condition whose lock the caller
 * must hold. Other static helpers parse Content-Range headers, build definitely-not-null types,
 * delete text around a collapsed cursor and decode base64 image data URLs.
 */
package unnamed;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.text.Editable;
import android.text.Selection;
import android.util.Base64;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

/**
 * One class serves many interfaces. Methods that switch on kind (getReturnType, toJsValue,
 * createLoader) behave according to the value fixed at construction.
 */
public final class TypeSystemAdapter implements TypeOperations, EventDispatcher, FileCache, FileEncoder, TypeFactoryOperations, RemoteTask, ValueConverter, NeighborProvider, LoaderFactory, DeclarationFilter, SubscriberSink, TypeInferenceOperations, TristateFlag, TypeCheckerOperations {
	/**
	 * Values with no case of their own fall to each switch's default branch, so kinds 0, 26 and 27
	 * report JS_TYPED_ARRAY, convert through JsConvertible and get a new ConvertingLoader.
	 */
	public final int kind;
	/**
	 * Preset instances for kinds 1 to 14; makeDefinitelyNotNull takes its error scope from
	 * variant12, and variant13 is the one whose createLoader returns UnitLoader.instance.
	 */
	public static final TypeSystemAdapter variant1 = new TypeSystemAdapter(1);

	/**
	 * Stays null until the first getInstance call fills it.
	 */
	public static TypeSystemAdapter sharedInstance;

	public static final TypeSystemAdapter variant2 = new TypeSystemAdapter(2);

	public static final TypeSystemAdapter variant3 = new TypeSystemAdapter(3);

	public static final TypeSystemAdapter variant4 = new TypeSystemAdapter(4);
	public static final TypeSystemAdapter variant5 = new TypeSystemAdapter(5);
	public static final TypeSystemAdapter variant6 = new TypeSystemAdapter(6);
	public static final TypeSystemAdapter variant7 = new TypeSystemAdapter(7);
	public static final TypeSystemAdapter variant8 = new TypeSystemAdapter(8);
	public static final TypeSystemAdapter variant9 = new TypeSystemAdapter(9);
	public static final TypeSystemAdapter variant10 = new TypeSystemAdapter(10);
	public static final TypeSystemAdapter variant11 = new TypeSystemAdapter(11);
	public static final TypeSystemAdapter variant12 = new TypeSystemAdapter(12);
	public static final TypeSystemAdapter variant13 = new TypeSystemAdapter(13);
	public static final TypeSystemAdapter variant14 = new TypeSystemAdapter(14);

	public TypeSystemAdapter(int kind) {
		this.kind = kind;
	}

	/**
	 * Fixes kind 26, so every kind switch takes its default branch.
	 */
	public TypeSystemAdapter(ModuleContext context) {
		this.kind = 26;
	}

	/**
	 * Delegates to the int constructor with kind 27, again reaching only default branches.
	 */
	public TypeSystemAdapter(TypedHolder holder, HostNode host) {
		this(27);
	}

	/**
	 * Synchronized, so concurrent first calls still create a single kind-0 instance that every
	 * later call returns.
	 */
	public static synchronized TypeSystemAdapter getInstance() {
		if (sharedInstance == null) {
			sharedInstance = new TypeSystemAdapter(0);
		}
		return sharedInstance;
	}

	@Override
	public TypeParameterRef parameterAt(ConstructorRef constructor, int index) {
		return TypeOps.parameterAt(constructor, index);
	}

	@Override
	public Set getSupertypes(RigidTypeRef type) {
		return TypeOps.possibleTypes(this, type);
	}

	@Override
	public TypeArgumentRef getTypeProjection(ArgumentSource source) {
		return TypeOps.typeArgumentOf(source);
	}

	@Override
	public boolean isClassConstructor(ConstructorRef constructor) {
		return TypeOps.isClassConstructor(constructor);
	}

	@Override
	public boolean areEqualConstructors(ConstructorRef first, ConstructorRef second) {
		return TypeOps.sameConstructor(first, second);
	}

	@Override
	public boolean isStubType(RigidTypeRef type) {
		// True for a Nothing-constructed type only while it is not marked nullable, so a nullable
		// Nothing type gives false.
		return TypeOps.isNothingConstructor(typeConstructorOf(type)) && !TypeOps.isMarkedNullable(type);
	}

	@Override
	public boolean isCapturedType(RigidTypeRef type) {
		SimpleTypeNode simple = TypeOps.simpleType(type);
		// A type with no simple form gives false; otherwise a definitely-not-null wrapper is first
		// peeled to its original before the captured-type lookup.
		return (simple != null ? TypeOps.capturedType(this, unwrapToSimpleType(simple)) : null) != null;
	}

	@Override
	public boolean isClassType(RigidTypeRef type) {
		return TypeOps.isClassConstructor(TypeOps.constructorOf(type));
	}

	@Override
	public boolean hasNullabilityDifference(UnwrappedTypeNode type) {
		// A non-flexible type yields the same simple type for both bounds, so it gives false; a
		// flexible type with a non-null lower and a nullable upper bound gives true.
		return TypeOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeOps.isMarkedNullable(upperBoundIfFlexible(type));
	}

	public void loadNativeLibrary(int flags, String path) {
		AtomicReference hooksRef = LoadHooks.hooks;
		LoadHook[] hooks = (LoadHook[]) hooksRef.get();
		if (hooks != null && hooks.length > 0) {
			throw null;
		}
		try {
			// System.load expects an absolute path to the library file.
			System.load(path);
		} catch (Throwable e) {
			try {
				throw e;
			} finally {
				LoadHook[] failedHooks = (LoadHook[]) LoadHooks.hooks.get();
				if (failedHooks != null && failedHooks.length > 0) {
					throw null;
				}
			}
		}
		LoadHook[] loadedHooks = (LoadHook[]) hooksRef.get();
		if (loadedHooks != null && loadedHooks.length > 0) {
			throw null;
		}
	}

	@Override
	public TypeArgumentRef getArgumentOrNull(RigidTypeRef type, int index) {
		// With two arguments, indexes 0 and 1 are fetched, while 2 or -1 return null without
		// reaching argumentAt.
		return !(0 <= index && index < TypeOps.argumentCount(type)) ? null : TypeOps.argumentAt(type, index);
	}

	@Override
	public boolean isErrorType(TypeRef type) {
		return type instanceof ErrorTypeNode;
	}

	public TypeRef unwrapAbbreviation(TypeRef type) {
		SimpleTypeNode simple = TypeOps.simpleType(type);

		if (simple != null) {
			// Returns the simple form with nullable set to true; if there is no simple form, or
			// that call gives null, the input type comes back unchanged.
			SimpleTypeNode nullable = TypeOps.withNullability(simple, true);
			return nullable != null ? nullable : type;
		}

		return type;
	}

	@Override
	public SimpleTypeNode getLowerBound(FlexibleTypeNode flexible) {
		return TypeOps.lowerBound(flexible);
	}

	public TypeCheckState createErrorScope() {
		// Builds a new type-check state on each call with this adapter as its context;
		// makeDefinitelyNotNull uses it through variant12.
		return TypeCheckStates.create(false, this, null, 24);
	}

	@Override
	public void ensureComputed(RigidTypeRef type) {
		TypeOps.checkSimple(type);
	}

	public SimpleTypeRef unwrapToSimpleType(RigidTypeRef type) {
		// A definitely-not-null wrapper is peeled to its original simple type; any other input is
		// cast, which throws ClassCastException if it is not a SimpleTypeRef.
		NotNullTypeNode definitelyNotNull = TypeOps.definitelyNotNull(type);
		if (definitelyNotNull != null) {
			SimpleTypeNode original = definitelyNotNull.original;
			if (original != null) {
				return original;
			}
		}
		return (SimpleTypeRef) type;
	}

	@Override
	public boolean isStarProjection(TypeArgumentRef argument) {
		return TypeOps.isStar(argument);
	}

	@Override
	public SimpleTypeNode getUpperBound(FlexibleTypeNode flexible) {
		return TypeOps.upperBound(flexible);
	}

	@Override
	public FlexibleTypeNode asFlexibleType(TypeRef type) {
		return TypeOps.flexibleType(type);
	}

	@Override
	public SimpleTypeNode lowerBoundIfFlexible(TypeRef type) {
		// Flexible types give their lower bound; a flexible type whose bound lookup returns null,
		// and any non-flexible type, fall back to the simple form, which may itself be null.
		FlexibleTypeNode flexible = TypeOps.flexibleType(type);
		if (flexible != null) {
			SimpleTypeNode bound = TypeOps.lowerBound(flexible);
			if (bound != null) {
				return bound;
			}
		}

		return TypeOps.simpleType(type);
	}

	@Override
	public UnwrappedTypeNode capturedLowerType(CapturedTypeRef captured) {
		return TypeOps.lowerTypeOf(captured);
	}

	@Override
	public ConstructorNode typeConstructorOf(TypeRef type) {
		// Prefers the type's own simple form; when there is none, the constructor comes from its
		// lower bound, so a flexible type reports its lower bound's constructor.
		SimpleTypeNode simple = TypeOps.simpleType(type);
		return TypeOps.constructorOf(simple == null ? lowerBoundIfFlexible(type) : simple);
	}

	@Override
	public Collection getSupertypesOf(ConstructorRef constructor) {
		return TypeOps.supertypesOf(constructor);
	}

	@Override
	public boolean isIntegerLiteralConstructor(ConstructorRef constructor) {
		return TypeOps.isIntegerLiteralConstructor(constructor);
	}

	@Override
	public SimpleTypeNode lowerBoundOf(FlexibleTypeNode flexible) {
		return TypeOps.lowerBound(flexible);
	}

	@Override
	public ConstructorNode constructorOf(RigidTypeRef type) {
		return TypeOps.constructorOf(type);
	}

	@Override
	public CapturedConstructorRef capturedConstructorOf(CapturedTypeRef captured) {
		return TypeOps.capturedConstructor(captured);
	}

	@Override
	public boolean isDefinitelyNotNull(TypeRef type) {
		SimpleTypeNode simple = TypeOps.simpleType(type);
		// True only for a simple type that has a definitely-not-null form; non-simple types give
		// false.
		return (simple != null ? TypeOps.definitelyNotNull(simple) : null) != null;
	}

	@Override
	public boolean isFinalConstructor(ConstructorRef constructor) {
		return TypeOps.isFinalClassConstructor(constructor);
	}

	@Override
	public SimpleTypeNode getAbbreviation(RigidTypeRef type) {
		return TypeOps.abbreviation(type);
	}

	@Override
	public void a(ReactEvent event) {
		// Drops the event, logging only its name at debug level, so nothing reaches JS.
		Log.d("BlackHoleEventDispatcher", "Trying to emit event to JS, but the React instance isn't ready. Event: " + event.getEventName());
	}

	@Override
	public SimpleTypeNode asSimpleType(TypeRef type) {
		return TypeOps.simpleType(type);
	}

	@Override
	public void accept(Object client, Object sink) {
		// Fetches the last known location over a binder and prefers the request-based call when
		// the service lists it among its features.
		com.google.android.gms.common.internal.a gmsClient = (LocationServiceClient) client;
		LocationSink locationSink = (LocationSink) sink;
		LastLocationQuery query = new LastLocationQuery(Long.MAX_VALUE, 0, false, null, null);
		ServiceFeature[] features = gmsClient.g();
		// A null feature list skips the search and goes straight to the plain blocking call.
		if (features != null) {
			int length = features.length;
			int index = 0;
			ServiceFeature feature;
			// Linear scan for the feature named get_last_location_with_request; feature ends as
			// null when no entry matches.
			while (true) {
				if (index >= length) {
					feature = null;
					break;
				}
				feature = features[index];
				if ("get_last_location_with_request".equals(feature.name)) {
					break;
				}
				index++;
			}
			// Version 1 or above takes the one-way path, where the reply stub carries the sink, so
			// the location arrives later through the stub rather than in this method.
			if (feature != null && feature.getVersion() >= 1L) {
				BinderProxy proxy = (LocationServiceProxy) gmsClient.q();
				LocationReplyStub reply = new LocationReplyStub(1, locationSink);
				Parcel parcel = proxy.obtainData();
				parcel.writeTypedObject(query, 0);
				parcel.writeStrongBinder(reply);
				proxy.transactOneway(parcel, 82);
				return;
			}
		}
		// Fallback path: a blocking transaction whose reply parcel holds the Location, read with
		// Location.CREATOR and recycled before the sink gets it, and that Location may be null if
		// the reply carried none.
		BinderProxy proxy = (LocationServiceProxy) gmsClient.q();
		Parcel parcel = proxy.transact(proxy.obtainData(), 7);
		Location location = parcel.readTypedObject(Location.CREATOR);
		parcel.recycle();
		locationSink.deliver(location);
	}

	@Override
	public File getCacheFile(CacheKey key) {
		// Always null: this adapter provides no cache files.
		return null;
	}

	@Override
	public CapturedTypeRef asCapturedType(RigidTypeRef type) {
		return TypeOps.capturedType(this, unwrapToSimpleType(type));
	}

	@Override
	public UnwrappedTypeNode unwrapped(TypeRef type) {
		return TypeOps.unwrapped(type);
	}

	@Override
	public boolean isDenotable(ConstructorRef constructor) {
		return TypeOps.isDenotable(constructor);
	}

	@Override
	public UnwrappedTypeNode getTypeOfProjection(TypeArgumentRef argument) {
		return TypeOps.projectedType(this, argument);
	}

	@Override
	public void onReceiveEvent(Subscriber subscriber) {

	}

	@Override
	public void ensureResolved(RigidTypeRef type) {
		TypeOps.checkSimple(type);
	}

	@Override
	public SimpleTypeNode asSimpleFrom(TypeOperand operand) {
		return TypeOps.simpleType(operand);
	}

	@Override
	public int getParameterCount(ConstructorRef constructor) {
		return TypeOps.parameterCount(constructor);
	}

	@Override
	public boolean isProjectionNotNull(CapturedTypeRef captured) {
		return TypeOps.isCapturedNotNull(captured);
	}

	@Override
	public boolean hasRecursiveBounds(TypeParameterRef parameter, ConstructorRef constructor) {
		return TypeOps.hasBoundOn(parameter, constructor);
	}

	@Override
	public boolean isNothing(ConstructorRef constructor) {
		return TypeOps.isNothingConstructor(constructor);
	}

	@Override
	public JsReturnType getReturnType() {
		switch (this.kind) {
			case 4:
				return JsReturnType.STRING;
			case 5:
				return JsReturnType.COLLECTION;
			case 6:
				return JsReturnType.INT_ARRAY;
			default:
				return JsReturnType.JS_TYPED_ARRAY;
		}
	}

	@Override
	public int getArgumentCount(TypeRef type) {
		return TypeOps.argumentCount(type);
	}

	@Override
	public boolean hasNotNullForm(RigidTypeRef type) {
		return TypeOps.definitelyNotNull(type) != null;
	}

	@Override
	public boolean isCaptured(CapturedTypeRef captured) {
		return captured instanceof CapturedTypeNode;
	}

	@Override
	public TypeArgumentRef getTypeArgument(ArgumentListRef list, int index) {

		// Dispatches on the list's shape: a simple type reads its own argument, an
		// ArgumentListNode is indexed directly, and any other shape goes to
		// Failures.illegalArgument; the null return is reached only if that call returns normally.
		if (list instanceof SimpleTypeRef) {
			return TypeOps.argumentAt((TypeRef) list, index);
		}

		if (list instanceof ArgumentListNode) {
			return (TypeArgumentRef) ((ArgumentListNode) list).get(index);
		}

		StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
		Failures.illegalArgument(builder, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(list.getClass()));

		return null;
	}

	/**
	 * The counterpart of lowerBoundIfFlexible: flexible types give their upper bound instead.
	 */
	@Override
	public SimpleTypeNode upperBoundIfFlexible(TypeRef type) {

		FlexibleTypeNode flexible = TypeOps.flexibleType(type);
		if (flexible != null) {
			SimpleTypeNode bound = TypeOps.upperBound(flexible);
			if (bound != null) {
				return bound;
			}
		}

		return TypeOps.simpleType(type);
	}

	@Override
	public boolean isIntersectionConstructor(ConstructorRef constructor) {
		return TypeOps.isIntersectionConstructor(constructor);
	}

	@Override
	public boolean encodeToFile(Object data, File file, EncodeOptions options) {
		ResourceHolder holder = (ResourceHolder) data;
		AnimatedGif gif = (AnimatedGif) holder.get();
		try {
			// asReadOnlyBuffer gives a view with its own position, so writing the raw GIF bytes to
			// the file does not move the decoder's buffer.
			BufferFiles.writeToFile(gif.state.frameLoader.decoder.rawData.asReadOnlyBuffer(), file);
			return true;
		} catch (IOException e) {
			// On failure it returns false rather than throwing.
			if (Log.isLoggable("GifEncoder", Log.WARN)) {
				Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
			}
			return false;
		}
	}

	@Override
	public Iterable getIterableOf(Object o) {
		NeighborNode node = (NeighborNode) o;
		// Each call reads the node's lazy value and casts it to Iterable.
		return (Iterable) node.getLazy().getValue();
	}

	@Override
	public VarianceKind argumentVariance(TypeArgumentRef argument) {
		return TypeOps.projectionVariance(argument);
	}

	@Override
	public boolean isPrimitive(RigidTypeRef type) {
		return TypeOps.isPrimitive(type);
	}

	@Override
	public ModelLoaderRef createLoader(LoaderRegistry registry) {
		ModelLoaderRef loader;

		// Kind 13 returns the shared UnitLoader.instance; every other kind builds a new
		// ConvertingLoader around a new IndexedConverter on each call.
		switch (this.kind) {
			case 13:
				loader = UnitLoader.instance;
				break;
			default:
				loader = new ConvertingLoader(0, new IndexedConverter(16));
				break;
		}

		return loader;
	}

	@Override
	public int getArgumentSize(ArgumentListRef list) {
		// Size counterpart of getTypeArgument: a rigid type reports its argument count, an
		// ArgumentListNode its size, and anything else fails; 0 is returned only if the failure
		// call returns.
		if (list instanceof RigidTypeRef) {
			return TypeOps.argumentCount((TypeRef) list);
		}

		if (list instanceof ArgumentListNode) {
			return ((ArgumentListNode) list).size();
		}

		StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
		Failures.illegalArgument(builder, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(list.getClass()));

		return 0;
	}

	@Override
	public TypeArgumentRef getArgumentAt(TypeRef type, int index) {
		return TypeOps.argumentAt(type, index);
	}

	@Override
	public SimpleTypeNode makeNotNullable(RigidTypeRef type) {
		return TypeOps.withNullability(type, false);
	}

	@Override
	public boolean hasNoAnnotation(ClassDescriptorRef owner, FunctionDescriptorRef function) {
		// True when the function lacks the platformDependent annotation.
		return !function.getAnnotations().hasAnnotation(PlatformAnnotations.platformDependent);
	}

	@Override
	public SimpleTypeNode makeNullable(RigidTypeRef type) {
		return TypeOps.withNullability(type, true);
	}

	@Override
	public boolean isFinalClassType(RigidTypeRef type) {
		return TypeOps.isFinalClassConstructor(TypeOps.constructorOf(type));
	}

	@Override
	public boolean hasDistinctBoundConstructors(TypeRef type) {
		// A non-flexible type yields the same simple type twice and gives false; a flexible type
		// whose bounds have different constructors gives true.
		ConstructorNode lower = TypeOps.constructorOf(lowerBoundIfFlexible(type));
		ConstructorNode upper = TypeOps.constructorOf(upperBoundIfFlexible(type));

		return !Objects.equals(lower, upper);
	}

	@Override
	public Object toJsValue(Object o) {

		// Each branch casts the input to the type its kind expects and passes null through as
		// null, while a mismatched input throws ClassCastException. For example, kind 6 with {1,
		// 2} pushes 1 and then 2 into a new WritableArray, and kind 5 copies a collection into an
		// Object array.
		int kind = this.kind;

		Object result = null;

		switch (kind) {
			case 4:
				Uri uri = (Uri) o;
				return uri != null ? uri.toString() : result;
			case 5:
				Collection values = (Collection) o;
				return values != null ? values.toArray() : result;
			case 6:
				int[] numbers = (int[]) o;
				if (numbers != null) {
					WritableArray array = Arguments.createArray();
					result = array;
					for (int number : numbers) {
						array.pushInt(number);
					}
				}
				return result;
			default:
				JsConvertible convertible = (JsConvertible) o;
				return convertible != null ? convertible.convert() : result;
		}
	}

	@Override
	public CaptureKind captureStatus(CapturedTypeRef captured) {
		return TypeOps.captureStatus(captured);
	}

	@Override
	public boolean isNullableType(TypeRef type) {
		return TypeOps.isMarkedNullable(type);
	}

	@Override
	public UnwrappedTypeNode createIntersectionType(ArrayList types) {
		// Zero types fail through Checks.fail, one type is returned as is, and two or more are
		// reduced to their lower bounds before intersecting.
		int size = types.size();
		if (size != 0) {
			if (size != 1) {
				ArrayList lowerBounds = new ArrayList<>(types.size());
				Iterator iterator = types.iterator();
				boolean hasErrorType = false;
				boolean hasFlexibleType = false;
				while (iterator.hasNext()) {
					UnwrappedTypeNode type = (UnwrappedTypeNode) iterator.next();
					// Error status is checked on each original member, flexible ones included.
					hasErrorType = hasErrorType || ErrorTypes.isError(type);
					SimpleTypeNode lower;
					if (type instanceof SimpleTypeNode) {
						lower = (SimpleTypeNode) type;
					} else {
						if (!(type instanceof FlexibleTypeNode)) {
							Checks.unreachable();
							return null;
						}
						lower = ((FlexibleTypeNode) type).lower;
						hasFlexibleType = true;
					}
					lowerBounds.add(lower);
				}
				// Any error member wins over intersection and yields one error type whose argument
				// is the whole list as text.
				if (hasErrorType) {
					String[] arguments = {types.toString()};
					return ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, arguments);
				}
				IntersectionBuilder builder = IntersectionBuilder.instance;
				// With only simple members, the intersection of the lower bounds is the result.
				if (!hasFlexibleType) {
					return builder.intersect(lowerBounds);
				}
				// flexible members are intersected separately on their upper bounds
				ArrayList upperBounds = new ArrayList<>(types.size());
				Iterator upperIterator = types.iterator();
				while (upperIterator.hasNext()) {
					upperBounds.add(FlexibleBounds.upperIfFlexible((UnwrappedTypeNode) upperIterator.next()));
				}
				return FlexibleTypes.create(builder.intersect(lowerBounds), builder.intersect(upperBounds));
			}
			return (UnwrappedTypeNode) CollectionsKt.single(types);
		}
		Checks.fail("Expected some types");
		return null;
	}

	@Override
	public void onTypeRefinement(RigidTypeRef type, ConstructorRef constructor) {

	}

	@Override
	public TypeAttributeSet getAttributes(TypeRef type) {
		return TypeOps.attributes(type);
	}

	@Override
	public ArgumentListRef getRawArguments(RigidTypeRef type) {
		return TypeOps.argumentList(type);
	}

	@Override
	public SimpleTypeNode upperBoundOf(FlexibleTypeNode flexible) {
		return TypeOps.upperBound(flexible);
	}

	@Override
	public SupertypeStrategy supertypeStrategyOf(RigidTypeRef type) {
		return TypeOps.supertypeStrategyFor(this, type);
	}

	@Override
	public VarianceKind parameterVariance(TypeParameterRef parameter) {
		ProjectionVariance variance = parameter.getVariance();
		return VarianceMapping.toVarianceKind(variance);
	}

	@Override
	public UnwrappedTypeNode createFlexibleType(SimpleTypeRef lower, SimpleTypeRef upper) {
		return FlexibleTypes.create(lower, upper);
	}

	@Override
	public int getDefaultFlags(EncodeOptions options) {

		return 1;
	}

	@Override
	public TypeRef prepareType(TypeRef type) {

		return TypeOps.refined(this, type);
	}

	@Override
	public boolean identicalArguments(RigidTypeRef first, RigidTypeRef second) {
		return TypeOps.identicalArguments(first, second);
	}

	@Override
	public void onWrite(CacheKey key, CacheWriter writer) {

	}

	@Override
	public Boolean getDefaultValue() {
		return null;
	}

	@Override
	public boolean isTypeVariableConstructor(ConstructorRef constructor) {
		return TypeOps.isTypeVariableConstructor(constructor);
	}

	@Override
	public void probeFlexible(TypeRef type) {
		TypeOps.flexibleType(type);
	}

	@Override
	public CapturedTypeRef asCaptured(SimpleTypeNode simple) {
		return TypeOps.capturedType(this, simple);
	}

	// Waits for the earliest timeout to expire; returns the sentinel once the watchdog has been idle long enough.
	public static WatchdogTimeout takeFromQueue() throws InterruptedException {
		// Slot 1 is the heap root, the earliest timeoutAt, as scheduleTimeout's index check shows;
		// the caller must hold the lock tied to condition, as Condition.await requires.
		TimeoutQueue queue = WatchdogTimeout.queue;
		WatchdogTimeout first = queue.items[1];

		if (first == null) {
			long start = System.nanoTime();
			// Empty heap: waits up to idleTimeoutMillis, and the sentinel is returned only if the
			// heap is still empty and the measured wait reached idleTimeoutNanos, so an early
			// wake-up or a newly added timeout gives null.
			WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
			if (queue.items[1] == null && System.nanoTime() - start >= WatchdogTimeout.idleTimeoutNanos) {
				return WatchdogTimeout.sentinel;
			}
			return null;
		}

		long now = System.nanoTime();
		long remaining = first.timeoutAt - now;
		// A null result tells the caller to look again, because scheduleTimeout may signal a new
		// earliest timeout before this wait ends. Example: timeoutAt 5000 at now 3000 waits up to
		// 2000 ns.
		if (remaining > 0L) {
			WatchdogTimeout.condition.await(remaining, TimeUnit.NANOSECONDS);
			return null;
		}
		// An expired root is removed from the heap and given state 2 before being handed back.
		queue.remove(first);
		first.state = 2;
		return first;
	}

	public static final String formatOptionalInt(int i) {
		// Integer.MAX_VALUE, the open end that parseContentRange stores, prints as an empty
		// string; any other int prints in decimal.
		if (i == Integer.MAX_VALUE) {
			return "";
		}

		return String.valueOf(i);
	}

	public static ContentRange parseContentRange(String header) {
		// A null header gives null instead of a range.
		if (header == null) {
			return null;
		}
		try {
			Object pattern = ContentRange.splitPattern.getValue();
			String[] parts = ((Pattern) pattern).split(header);
			// The header must split into exactly four parts, the first being bytes; parts bytes,
			// 0, 99, 200 yield start 0 and end 99.
			CoreUtils.require(parts.length == 4);
			CoreUtils.require(Objects.equals(parts[0], "bytes"));
			int start = Integer.parseInt(parts[1]);
			int end = Integer.parseInt(parts[2]);
			int total = Integer.parseInt(parts[3]);
			// End must exceed start and total must exceed end, so parts bytes, 5, 5, 10 are
			// rejected.
			CoreUtils.require(end > start);
			CoreUtils.require(total > end);
			// An end before the last byte is kept; an end at total minus one, such as 99 with
			// total 100, becomes Integer.MAX_VALUE to mark a range open to the end.
			if (end < total - 1) {
				return new ContentRange(start, end);
			}
			return new ContentRange(start, Integer.MAX_VALUE);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException(String.format("Invalid Content-Range header value: \"%s\"", header), e);
		}
	}

	public static synchronized NotNullTypeNode makeDefinitelyNotNull(UnwrappedTypeNode type, boolean useCorrectedNullability) {
		// Static synchronized, so all calls share the class lock; an input that is already a
		// NotNullTypeNode is returned unchanged.
		if (type instanceof NotNullTypeNode) {
			return (NotNullTypeNode) type;
		}
		boolean makesSense;
		// Only type-parameter types and stub types can get a not-null form; anything else ends
		// with null.
		if (!(type.getConstructor().getDescriptor() instanceof TypeParameterRef) && !(type instanceof StubTypeNode)) {
			makesSense = false;
		} else {
			ClassifierRef descriptor = type.getConstructor().getDescriptor();
			TypeParameterImpl parameter;
			if (descriptor instanceof TypeParameterImpl) {
				parameter = (TypeParameterImpl) descriptor;
			} else {
				parameter = null;
			}
			makesSense = true;
			// A TypeParameterImpl that is not yet initialized is accepted without checks.
			// Otherwise, with corrected nullability on a type parameter, the type must be
			// nullable, and in every other case its lower bound must have no not-null supertype.
			if (parameter == null || parameter.initialized) {
				makesSense = useCorrectedNullability && type.getConstructor().getDescriptor() instanceof TypeParameterRef
						? NullabilityChecks.isNullableType(type)
						: !TypeOps.hasNotNullSupertype(variant12.createErrorScope(), FlexibleBounds.lowerIfFlexible(type), SupertypeStrategies.lowerIfFlexible);
			}
		}
		if (makesSense) {
			if (type instanceof FlexibleTypeNode) {
				FlexibleTypeNode flexible = (FlexibleTypeNode) type;
				Objects.equals(flexible.lower.getConstructor(), flexible.upper.getConstructor());
			}
			// Wraps the lower bound with nullable false, so a flexible input keeps only its lower
			// bound in the result.
			return new NotNullTypeNode(FlexibleBounds.lowerIfFlexible(type).withNullable(false), useCorrectedNullability);
		}
		return null;
	}

	public static final void scheduleTimeout(WatchdogTimeout timeout, long timeoutNanos, boolean hasDeadline) {
		// The first call creates the sentinel and starts a daemon watchdog thread, which does not
		// keep the JVM alive; later calls skip this step.
		if (WatchdogTimeout.sentinel == null) {
			WatchdogTimeout.sentinel = new WatchdogTimeout();
			Thread thread = new WatchdogThread("Okio Watchdog");
			thread.setDaemon(true);
			thread.start();
		}
		long now = System.nanoTime();
		// When both are set, the nearer one wins: now 1000, timeout 500 and deadline 1300 give
		// min(500, 300) + 1000 = 1300. Only a timeout gives now plus the timeout, only a deadline
		// gives the deadline, and neither raises AssertionError.
		if (timeoutNanos != 0L && hasDeadline) {
			timeout.timeoutAt = Math.min(timeoutNanos, timeout.deadlineNanoTime() - now) + now;
		} else if (timeoutNanos != 0L) {
			timeout.timeoutAt = now + timeoutNanos;
		} else {
			if (!hasDeadline) {
				throw new AssertionError();
			}
			timeout.timeoutAt = timeout.deadlineNanoTime();
		}
		TimeoutQueue heap = WatchdogTimeout.queue;
		// The heap is 1-based with slot 0 unused, so size may reach items.length - 1; with length
		// 8, the eighth entry grows the array to 16 slots before insertAt writes slot 8.
		int size = heap.size + 1;
		heap.size = size;
		WatchdogTimeout[] items = heap.items;
		if (size == items.length) {
			WatchdogTimeout[] grown = new WatchdogTimeout[size * 2];
			System.arraycopy(items, 0, grown, 0, items.length);
			heap.items = grown;
		}
		heap.insertAt(size, timeout);
		// the new timeout became the earliest one, so wake the watchdog
		if (timeout.index == 1) {
			// Signalling needs the caller to hold the condition's lock, as for the await in
			// takeFromQueue.
			WatchdogTimeout.condition.signal();
		}
	}

	public static boolean deleteAroundCursor(BatchEditor editor, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {

		// Acts only on non-null text with non-negative lengths and a collapsed cursor; a selection
		// range or a missing cursor returns false and leaves the text untouched.
		if (editable != null && beforeLength >= 0 && afterLength >= 0) {
			int selectionStart = Selection.getSelectionStart(editable);
			int selectionEnd = Selection.getSelectionEnd(editable);
			if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
				int end;
				if (inCodePoints) {
					// walk back over code points, treating a surrogate pair as one; -1 marks a broken pair
					int remainingBefore = Math.max(beforeLength, 0);
					int textLength = editable.length();
					backward: {
						// A low surrogate sets pendingHigh and must be preceded by a high one, and
						// the pair counts as one code point; a lone high surrogate, or a pair cut
						// at index 0, fails. Example: caret 3 after a, high, low with beforeLength
						// 1 stops at start 1.
						if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
							brokenBefore: while (true) {
								boolean pendingHigh = false;
								while (true) {
									if (remainingBefore == 0) {
										break backward;
									}
									if (--selectionStart < 0) {
										if (pendingHigh) {
											break brokenBefore;
										}
										// Running out of text before the count is used up is
										// allowed and clamps the start to 0.
										selectionStart = 0;
										break backward;
									}
									char current = editable.charAt(selectionStart);
									if (pendingHigh) {
										if (!Character.isHighSurrogate(current)) {
											break brokenBefore;
										}
										remainingBefore--;
										break;
									}
									if (!Character.isSurrogate(current)) {
										remainingBefore--;
										continue;
									}
									if (Character.isHighSurrogate(current)) {
										break brokenBefore;
									}
									pendingHigh = true;
								}
							}
						}
						selectionStart = -1;
					}
					int remainingAfter = Math.max(afterLength, 0);
					end = editable.length();
					forward: {
						// Mirror of the backward walk: a high surrogate must be followed by a low
						// one, and reaching the text end with count left keeps end at the text
						// length; a lone low surrogate, or a pair cut at the end, fails.
						if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
							brokenAfter: while (true) {
								boolean pendingLow = false;
								while (true) {
									if (remainingAfter == 0) {
										end = selectionEnd;
										break forward;
									}
									if (selectionEnd >= end) {
										if (pendingLow) {
											break brokenAfter;
										}
										break forward;
									}
									char current = editable.charAt(selectionEnd);
									if (pendingLow) {
										if (!Character.isLowSurrogate(current)) {
											break brokenAfter;
										}
										remainingAfter--;
										selectionEnd++;
										break;
									}
									if (!Character.isSurrogate(current)) {
										remainingAfter--;
										selectionEnd++;
										continue;
									}
									if (Character.isLowSurrogate(current)) {
										break brokenAfter;
									}
									selectionEnd++;
									pendingLow = true;
								}
							}
						}
						end = -1;
					}
					// A broken pair on either side cancels the deletion and returns false.
					if (selectionStart == -1 || end == -1) {
						return false;
					}
				} else {
					// Plain char mode only clamps: caret 5 with beforeLength 10 starts at 0, and
					// the end never passes the text length.
					selectionStart = Math.max(selectionStart - beforeLength, 0);
					end = Math.min(selectionEnd + afterLength, editable.length());
				}
				// Deletes only if EmojiSpanNode spans touch the range; with none, it returns false
				// and leaves the text as is. Each span widens the range to cover itself whole, so
				// no emoji is cut in half.
				EmojiSpanNode[] spans = editable.getSpans(selectionStart, end, EmojiSpanNode.class);
				if (spans != null && spans.length > 0) {
					for (EmojiSpanNode span : spans) {
						int spanStart = editable.getSpanStart(span);
						int spanEnd = editable.getSpanEnd(span);
						selectionStart = Math.min(spanStart, selectionStart);
						end = Math.max(spanEnd, end);
					}
					int deleteStart = Math.max(selectionStart, 0);
					int deleteEnd = Math.min(end, editable.length());
					editor.beginBatchEdit();
					editable.delete(deleteStart, deleteEnd);
					editor.endBatchEdit();
					return true;
				}
			}
		}

		return false;
	}

	public static ByteArrayInputStream decodeDataImageUrl(String url) {
		ByteArrayInputStream stream;
		// Anything not starting with data:image logs a warning and returns null; url must be
		// non-null.
		if (!url.startsWith("data:image")) {
			ImageLog.warn("Not a valid image data URL.");
			return null;
		} else {
			// Only the header before the first comma is checked for ";base64".
			int comma = url.indexOf(',');
			if (comma != -1) {
				stream = null;
				int dataStart = 0;
				// For data:image/png;base64,<payload>, the header data:image/png;base64 qualifies
				// and only the text after the comma is decoded; a header without ;base64 logs a
				// warning and returns null.
				if (url.substring(0, comma).endsWith(";base64")) {
					dataStart = comma + 1;
					url = url.substring(dataStart);
					// Malformed data throws IllegalArgumentException.
					byte[] bytes = Base64.decode(url, Base64.DEFAULT);
					stream = new ByteArrayInputStream(bytes);
				} else {
					ImageLog.warn("Not a base64 image data URL.");
					stream = null;
				}

				return stream;
			} else {

				ImageLog.warn("Missing comma in data URL.");
				return null;
			}
		}

	}

}
