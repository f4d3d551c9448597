/*
 * Bundles several unrelated jobs behind one object: `kind` is fixed by whichever constructor ran
 * and picks the branches of `onFailure` and `toString`, while `first` and `second` hold that
 * kind's state. Most interface methods forward type questions to `TypeOps`, passing this holder as
 * the type-system context where one is needed. The other methods work on per-kind state: a grouped
 * recently-used pool, a byte-to-string decoder that carries partial characters between calls,
 * network fetch streaming with progress, bitmap decoding with an ARGB_8888 fallback, a counting
 * cache release path, extension field writing, name-table lookups and a linear gradient shader.
 * Each method casts `first` and `second` to the types its kind stores, so calling a method on a
 * holder built for another kind fails with a `ClassCastException`.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

/**
 * Shared holder whose behaviour depends on {@code kind}; each kind uses the
 * {@code first} and {@code second} slots for its own data.
 */
public final class TypedHolder implements TypeCheckerContext, TypeSystemContext, MemoryCache, FailureListener, ClassFinder, BitmapCallback, ReleaseCallback, TypeAttributeSource, ShaderFactory, EncodedImageDecoder {
    /**
     * Set only by the constructors and never changed. `onFailure` branches on 2, 5 and everything
     * else. `toString` branches on 3, 10, 25 and everything else.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on `kind`. It is public and mutable, and methods such as
     * `decodeBytes`, `asList`, `handleHostDestroy` and `writeFieldsUntil` reassign it as they run.
     */
    public Object first;
    public Object second;

    /**
     * Kind 13 gets only an empty map in `second`. Kind 19 gets an empty `AtomicReference` and an
     * `IndexedStore(0)`. Every other kind gets a `GroupNode` head in `first` and a key-to-group
     * map in `second`, the layout that `pollEntry`, `putIntoBucket`, `removeLastEntry` and
     * `toString` kind 3 read.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.second = new HashMap();
                return;
            case 19:
                this.first = new AtomicReference();
                this.second = new IndexedStore(0);
                return;
            default:
                // The node with a null key serves as the head of the circular list.
                // `removeLastEntry` and `toString` stop when they reach it again.
                this.first = new GroupNode(null);
                this.second = new HashMap();
                return;
        }
    }

    /**
     * Reads one byte of ABI id, then an unsigned 16-bit count, then that many strings, each an
     * unsigned 16-bit length followed by UTF-8 bytes. The result is a kind 15 holder with the ABI
     * name in `first` and the strings in `second`. Tracing the ternary: 1 gives arm64-v8a, 2
     * armeabi-v7a, 3 x86_64, 4 x86. Any other id goes to `Checks.fail`, and the null return is
     * reached only if that call returns.
     */
    public static TypedHolder readArchEntry(InputStream inputStream) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        byte readByte = dataInputStream.readByte();
        String str = readByte != 1 ? readByte != 2 ? readByte != 3 ? readByte != 4 ? null : "x86" : "x86_64" : "armeabi-v7a" : "arm64-v8a";
        if (str == null) {
            Checks.fail("Unrecognized arch id: " + readByte);
            return null;
        }
        // Masking turns the signed short into 0 to 65535, so a stored 0xFFFF gives 65535 entries
        // rather than -1.
        int readShort = dataInputStream.readShort() & 65535;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < readShort; i++) {
            // The length is masked the same way. `readFully` throws `EOFException` if the stream
            // ends before that many bytes arrive.
            byte[] bArr = new byte[dataInputStream.readShort() & 65535];
            dataInputStream.readFully(bArr);
            arrayList.add(new String(bArr, StandardCharsets.UTF_8));
        }
        return new TypedHolder(str, arrayList);
    }

    @Override
    public final TypeParameterModel parameterAt(ConstructorModel constructor, int index) {
        return TypeOps.parameterAt(constructor, index);
    }

    @Override
    public final Set supertypesWithSameConstructor(SimpleTypeModel type) {
        return TypeOps.possibleTypes(this, type);
    }

    @Override
    public final TypeArgumentModel capturedProjection(CapturedConstructorModel constructor) {
        return TypeOps.typeArgumentOf(constructor);
    }

    /**
     * Used by kind 25 holders, whose `first` list is later joined by `toString`. Note the value
     * comes before the key: `appendKeyValue(3, "size")` adds "size=3".
     */
    public void appendKeyValue(Object value, String key) {
        ((ArrayList) this.first).add(key + "=" + value);
    }

    @Override
    public final boolean isAnyConstructor(ConstructorModel constructor) {
        return TypeOps.isAny(constructor);
    }

    /**
     * Kind 28 only: `first` is the decoder and `second` holds bytes left over from the previous
     * call. Decodes as much of the input as forms whole characters. A decoder made by `newDecoder`
     * throws on malformed input, which is how a character cut off at the end is detected.
     */
    public String decodeBytes(byte[] bArr, int length) {
        byte[] bArr2 = (byte[]) this.second;
        if (bArr2 != null) {
            // Leftover bytes go in front of the new data, so a character split across two calls is
            // decoded whole. For example, 0xC3 left over plus 0xA9 arriving next makes one UTF-8
            // character.
            byte[] bArr3 = new byte[bArr2.length + length];
            System.arraycopy(bArr2, 0, bArr3, 0, bArr2.length);
            System.arraycopy(bArr, 0, bArr3, bArr2.length, length);
            length += bArr2.length;
            bArr = bArr3;
        }
        ByteBuffer wrap = ByteBuffer.wrap(bArr, 0, length);
        int i = 0;
        CharBuffer charBuffer = null;
        boolean z = false;
        // Drop up to four trailing bytes that may belong to an incomplete character.
        while (!z && i < 4) {
            try {
                // `decode` starts from a reset decoder each time, so every attempt works on the
                // whole prefix rather than continuing an earlier one.
                charBuffer = ((CharsetDecoder) this.first).decode(wrap);
                z = true;
            } catch (CharacterCodingException unused) {
                // Each failure shortens the input by one more byte. Attempts are made with 0, 1, 2
                // and 3 bytes trimmed; after the fourth failure `z` stays false and the loop ends.
                i++;
                wrap = ByteBuffer.wrap(bArr, 0, length - i);
            }
        }
        byte[] bArr4 = null;
        // Only a successful decode with trimming keeps bytes. For example, input ending in 0xC3
        // fails once, succeeds with `i` = 1, and 0xC3 is kept for the next call.
        if (z && i > 0) {
            bArr4 = new byte[i];
            System.arraycopy(bArr, length - i, bArr4, 0, i);
        }
        // Overwritten on every call. A clean decode clears the leftover, and a total failure
        // discards all the bytes, so they are not retried later.
        this.second = bArr4;
        String str = "";
        // Total failure yields an empty string plus a warning, not an exception.
        if (!z) {
            Log.w("ReactNative", "failed to decode string from byte array");
        } else if (charBuffer != null) {
            // Copies the first `length()` chars of the buffer's backing array into a new `String`.
            char[] array = charBuffer.array();
            array.getClass();
            int length2 = charBuffer.length();
            str = new String(array, 0, length2);
        }
        return str;
    }

    /**
     * Both constructors must be TypeConstructorNode, otherwise CoreUtils.require fails. They
     * are equal when TypeOps or the equality in second says so. Failing that, when first is
     * non-null, they are also equal if the map sends either one to the other. A null map adds no
     * matches.
     */
    @Override
    public final boolean areEqualConstructors(ConstructorModel constructor, ConstructorModel other) {
        constructor.getClass();
        other.getClass();
        if (!(constructor instanceof TypeConstructorNode)) {
            CoreUtils.require(false);
            return false;
        } else if (!(other instanceof TypeConstructorNode)) {
            CoreUtils.require(false);
            return false;
        } else if (!TypeOps.sameConstructor(constructor, other)) {
            // The earlier `instanceof` checks make these casts succeed.
            TypeConstructorNode node = (TypeConstructorNode) constructor;
            TypeConstructorNode otherNode = (TypeConstructorNode) other;
            Map map = (Map) this.first;
            if (!((ConstructorEquality) this.second).areEqual(node, otherNode)) {
                if (map == null) {
                    return false;
                }
                TypeConstructorNode mapped = (TypeConstructorNode) map.get(node);
                TypeConstructorNode otherMapped = (TypeConstructorNode) map.get(otherNode);
                // With a map holding A to B, both (A, B) and (B, A) count as equal: the first
                // through `map.get(A)`, the second through the other lookup.
                return (mapped != null && mapped.equals(otherNode)) || (otherMapped != null && otherMapped.equals(node));
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Returns the most recently added value in the key's group, or null when the group is empty or
     * new, and marks that group as most recently used. When a group already exists, the passed key
     * is not stored; `offer()` is called on it instead.
     */
    public Object pollEntry(PoolKey key) {
        HashMap groups = (HashMap) this.second;
        GroupNode node = (GroupNode) groups.get(key);
        if (node == null) {
            node = new GroupNode(key);
            groups.put(key, node);
        } else {
            key.offer();
        }
        // Unlink the node and move it right after the head.
        GroupNode previous = node.prev;
        previous.next = node.next;
        node.next.prev = previous;
        GroupNode head = (GroupNode) this.first;
        node.prev = head;
        node.next = head.next;
        node.next.prev = node;
        node.prev.next = node;
        // Groups emptied here stay linked and indexed until `removeLastEntry` passes over them.
        ArrayList arrayList = node.values;
        int size = arrayList != null ? arrayList.size() : 0;
        // Takes from the end of the list, so values within one group come back last-in first-out
        // and removal does not shift elements.
        if (size > 0) {
            return arrayList.remove(size - 1);
        }
        return null;
    }

    @Override
    public final boolean isClassifierType(SimpleTypeModel type) {
        // True only for a class constructor that is not an error type. The constructor comes from
        // `typeConstructorOf`, so a flexible type is judged by its lower bound.
        type.getClass();
        return TypeOps.isClassConstructor(typeConstructorOf(type)) && !ErrorTypes.isError(type);
    }

    public List asList() {
        if (this.second == null) {
            // The view is created once and cached in `second`, so later calls return the same
            // object.
            this.second = new HolderListView(this);
        }
        HolderListView listView = (HolderListView) this.second;
        listView.getClass();
        return listView;
    }

    @Override
    public final boolean hasCapturedForm(SimpleTypeModel type) {
        type.getClass();
        SimpleTypeNode simple = TypeOps.simpleType(type);
        return (simple != null ? TypeOps.capturedType(this, unwrapNotNull(simple)) : null) != null;
    }

    /**
     * Kind 29: `first` logs each call and `second` is the state last recorded. Ordinal 1 calls
     * only `onHostDestroy`. Ordinal 2 calls `onHostPause` first, so the context always sees a
     * pause before the destroy. Other ordinals, and a null context, make no calls.
     */
    public void handleHostDestroy(ReactContext context) {
        EventLogger logger = (EventLogger) this.first;
        if (context != null) {
            int ordinal = ((LifecycleState) this.second).ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    logger.log("ReactContext.onHostPause()", null);
                    context.onHostPause();
                    logger.log("ReactContext.onHostDestroy()", null);
                    context.onHostDestroy();
                }
            } else {
                logger.log("ReactContext.onHostDestroy()", null);
                context.onHostDestroy();
            }
        }
        // The state is reset even when no context was given, so the next lifecycle pass starts
        // from `BEFORE_CREATE`.
        this.second = LifecycleState.BEFORE_CREATE;
    }

    @Override
    public final boolean isAnyType(SimpleTypeModel type) {
        type.getClass();
        return TypeOps.isAny(TypeOps.constructorOf(type));
    }

    public TypeCheckerState createDefaultTypeChecker() {
        // Passes this holder as the type-system context, with the shared preparer and refiner
        // singletons.
        return new TypeCheckerState(true, true, this, TypePreparer.INSTANCE, TypeRefiner.INSTANCE);
    }

    @Override
    public final boolean hasMixedNullability(UnwrappedTypeModel type) {
        type.getClass();
        // True when the lower and upper bounds differ in nullability, as for a flexible type with
        // a non-null lower bound and a nullable upper bound. A non-flexible type compares with
        // itself and gives false.
        return TypeOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeOps.isMarkedNullable(upperBoundIfFlexible(type));
    }

    /**
     * The listener hears about the cancellation, tagged with the producer name, before the
     * consumer is told to cancel.
     */
    public void closeNetworkFetch() {
        FetchState fetchState = (FetchState) this.first;
        FetchContext context = fetchState.context;
        context.listener.onCancellation(context, "NetworkFetchProducer");
        fetchState.consumer.onCancel();
    }

    @Override
    public final TypeArgumentModel argumentOrNull(SimpleTypeModel type, int index) {
        type.getClass();
        // An out-of-range index returns null instead of reaching `argumentAt`. For a type with two
        // arguments, index 2 or -1 gives null.
        if (index < 0 || index >= TypeOps.argumentCount(type)) {
            return null;
        }
        return TypeOps.argumentAt(type, index);
    }

    /**
     * `first` is the fetch state and `second` the handler that owns the byte pool, the chunk-pool
     * factory and the fetcher. Reads the whole stream into pooled memory, sending an intermediate
     * result and a progress value after each non-empty read.
     */
    public void fetchToStream(InputStream inputStream, int contentLength) throws IOException {
        SupportOps.checkpoint();
        NetworkFetchHandler handler = (NetworkFetchHandler) this.second;
        FetchState fetchState = (FetchState) this.first;
        BytePool bytePool = handler.bytePool;
        TypedHolder streamFactory = handler.streamFactory;
        // With a known length, the output is sized to `contentLength` up front. Otherwise it
        // starts at the pool's smallest bucket size and grows.
        PooledOutputStream output = contentLength > 0 ? new PooledOutputStream((ChunkPool) streamFactory.first, contentLength) : new PooledOutputStream((ChunkPool) streamFactory.first, ((ChunkPool) streamFactory.first).bucketSizes[0]);
        // The 16 KiB read buffer is borrowed from the pool and must go back in the finally block.
        byte[] buffer = bytePool.get(16384);
        try {
            while (true) {
                // A read of -1 ends the loop. A read of 0 is skipped, so it neither emits a result
                // nor advances progress.
                int read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                } else if (read > 0) {
                    output.write(buffer, 0, read);
                    handler.onIntermediateResult(output, fetchState);
                    float progress = output.size;
                    if (contentLength > 0) {
                        // With a known length, progress is the fraction read: 30000 of 60000 bytes
                        // gives 0.5.
                        progress /= contentLength;
                    } else {
                        // Unknown length: approach 1 asymptotically as bytes arrive.
                        progress = 1.0f - ((float) Math.exp(-output.size / 50000.0));
                    }
                    // With an unknown length, 50000 bytes read gives about 0.632, and 100000 bytes
                    // about 0.865.
                    fetchState.consumer.onProgress(progress);
                }
            }
            // Completion is reported before the final result is delivered. An `IOException` skips
            // both and propagates after cleanup.
            handler.fetcher.onFetchCompleted(fetchState);
            handler.onFinalResult(output, fetchState);
        } finally {
            // Runs on success and failure alike, so the pooled buffer and output are not held
            // after an error.
            bytePool.release(buffer);
            output.close();
        }
        SupportOps.checkpoint();
    }

    @Override
    public final boolean isStubType(TypeModel type) {
        type.getClass();
        return type instanceof StubTypeNode;
    }

    public RigidTypeModel unwrapNotNull(SimpleTypeModel type) {
        type.getClass();
        // Unwraps a definitely-not-null wrapper to its original type. Without a wrapper, the type
        // itself is cast to `RigidTypeModel`, which throws if it is not one.
        NotNullTypeNode notNull = TypeOps.definitelyNotNull(type);
        if (notNull != null) {
            SimpleTypeNode original = notNull.original;
            if (original != null) {
                return original;
            }
        }
        return (RigidTypeModel) type;
    }

    @Override
    public final SimpleTypeNode lowerOf(FlexibleTypeModel type) {
        return TypeOps.lowerBound(type);
    }

    /**
     * Adds `obj` to its key's group. A new group is linked just before the head, at the least
     * recently used end that `removeLastEntry` reaches first. An existing group keeps its place,
     * and the passed key gets `offer()` instead of being stored.
     */
    public void putIntoBucket(PoolKey key, Object obj) {
        HashMap groups = (HashMap) this.second;
        GroupNode node = (GroupNode) groups.get(key);
        if (node == null) {
            node = new GroupNode(key);
            node.prev = node;
            GroupNode head = (GroupNode) this.first;
            // The order matters: `node.prev` must take the old tail before `head.prev` changes.
            // Then `node.prev.next` updates that old tail to point at the new node.
            node.prev = head.prev;
            node.next = head;
            head.prev = node;
            node.prev.next = node;
            groups.put(key, node);
        } else {
            key.offer();
        }
        // The value list is created only on first insert, so readers treat a null list as size 0.
        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(obj);
    }

    @Override
    public final void checkType(SimpleTypeModel type) {
        TypeOps.checkSimple(type);
    }

    @Override
    public final boolean isStarArgument(TypeArgumentModel argument) {
        return TypeOps.isStar(argument);
    }

    /**
     * Walks from the tail toward the head, least recently used group first. Returns the last value
     * of the first group that has one. Empty groups passed on the way are unlinked, dropped from
     * the index and have their key offered. Returns null once every group is empty.
     */
    public Object removeLastEntry() {
        GroupNode head = (GroupNode) this.first;
        // Stepping to `node.prev` still works after unlinking, because unlinking rewires the
        // neighbours and leaves the node's own `prev` intact.
        for (GroupNode node = head.prev; !node.equals(head); node = node.prev) {
            ArrayList arrayList = node.values;
            int size = arrayList != null ? arrayList.size() : 0;
            // A group that gives up its last value here stays linked. Only groups already empty
            // when visited are removed.
            Object remove = size > 0 ? node.values.remove(size - 1) : null;
            if (remove != null) {
                return remove;
            }
            GroupNode previous = node.prev;
            previous.next = node.next;
            node.next.prev = previous;
            ((HashMap) this.second).remove(node.key);
            ((PoolKey) node.key).offer();
        }
        return null;
    }

    @Override
    public final SimpleTypeNode upperOf(FlexibleTypeModel type) {
        return TypeOps.upperBound(type);
    }

    /**
     * Follows `parentIndex` from `index` until -1, prepending each short name, so parts come out
     * outermost first. Ordinal 0 adds a class part, 1 a package part, and 2 a class part that also
     * marks the result local. Example: entries 0 package "a" (parent -1), 1 class "B" (parent 0),
     * 2 class "C" (parent 1) resolve from 2 to packages [a] and classes [B, C].
     */
    public NameParts resolveClassId(int index) {
        LinkedList packageParts = new LinkedList();
        LinkedList classParts = new LinkedList();
        boolean isLocal = false;
        QualifiedNameEntry classId;
        for (int i = index; i != -1; i = classId.parentIndex) {
            // Each entry's short name is an index into the string table in `first`, not the text
            // itself.
            classId = (QualifiedNameEntry) ((QualifiedNameTable) this.second).names.get(i);
            StringTable stringTable = (StringTable) this.first;
            String name = (String) stringTable.strings.get(classId.shortNameIndex);
            NameKind nameKind = classId.kind;
            nameKind.getClass();
            int ordinal = nameKind.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        classParts.addFirst(name);
                        isLocal = true;
                    } else {
                        Checks.unreachable();
                        return null;
                    }
                } else {
                    packageParts.addFirst(name);
                }
            } else {
                classParts.addFirst(name);
            }
        }
        return new NameParts(packageParts, classParts, isLocal);
    }

    @Override
    public final FlexibleTypeModel asFlexibleType(TypeModel type) {
        return TypeOps.flexibleType(type);
    }

    /**
     * Kind 0: `first` iterates the extension entries and `second` is the lookahead entry not yet
     * written. Writes entries in iterator order until one has a field number at or above `number`,
     * leaving it for a later call. With entries 5 and 9, a limit of 8 writes 5 and stops on 9; a
     * limit of 100 then writes 9 and sets `second` to null.
     */
    public void writeFieldsUntil(int number, CodedWriter output) {
        Iterator it = (Iterator) this.first;
        while (true) {
            Map.Entry entry = (Map.Entry) this.second;
            if (entry == null || ((FieldDescriptor) entry.getKey()).number >= number) {
                return;
            }
            FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
            Object value = entry.getValue();
            FieldType fieldType = descriptor.type;
            int fieldNumber = descriptor.number;
            // Repeated fields write one tag per element, so elements are never written as a packed
            // block.
            if (descriptor.repeated) {
                for (Object obj : (List) value) {
                    if (fieldType == FieldType.GROUP) {
                        WritableMessage message = (WritableMessage) obj;
                        output.writeTag(fieldNumber, FieldType.GROUP.wireType);
                        message.writeTo(output);
                        // A group is framed by a start tag and a tag with wire type 4, which the
                        // protobuf wire format uses to close a group, and both carry the same
                        // field number.
                        output.writeTag(fieldNumber, 4);
                    } else {
                        output.writeTag(fieldNumber, fieldType.wireType);
                        FieldSet.writeElement(output, fieldType, obj);
                    }
                }
            } else if (fieldType == FieldType.GROUP) {
                WritableMessage message = (WritableMessage) value;
                output.writeTag(fieldNumber, FieldType.GROUP.wireType);
                message.writeTo(output);
                output.writeTag(fieldNumber, 4);
            } else {
                output.writeTag(fieldNumber, fieldType.wireType);
                FieldSet.writeElement(output, fieldType, value);
            }
            // Advancing here, after the write, keeps `second` on the next unwritten entry. Null
            // marks that no entries remain.
            if (it.hasNext()) {
                this.second = it.next();
            } else {
                this.second = null;
            }
        }
    }

    @Override
    public final SimpleTypeNode lowerBoundIfFlexible(TypeModel type) {
        type.getClass();
        // A flexible type yields its lower bound. Otherwise the type must be a simple type, and if
        // `TypeOps.simpleType` gives null, the `getClass` check throws `NullPointerException`.
        FlexibleTypeModel flexible = TypeOps.flexibleType(type);
        if (flexible != null) {
            SimpleTypeNode lower = TypeOps.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }
        SimpleTypeNode simple = TypeOps.simpleType(type);
        simple.getClass();
        return simple;
    }

    @Override
    public final UnwrappedTypeModel capturedLowerType(CapturedTypeModel type) {
        return TypeOps.lowerTypeOf(type);
    }

    @Override
    public final TypeConstructorNode typeConstructorOf(TypeModel type) {
        type.getClass();
        // A simple type gives its own constructor. Any other type falls back to the constructor of
        // its lower bound.
        SimpleTypeNode simple = TypeOps.simpleType(type);
        if (simple == null) {
            simple = lowerBoundIfFlexible(type);
        }
        return TypeOps.constructorOf(simple);
    }

    @Override
    public final Collection supertypesOf(ConstructorModel constructor) {
        return TypeOps.supertypesOf(constructor);
    }

    @Override
    public final boolean isIntersectionConstructor(ConstructorModel constructor) {
        return TypeOps.isIntersectionConstructor(constructor);
    }

    @Override
    public final SimpleTypeNode lowerBoundOf(FlexibleTypeModel type) {
        return TypeOps.lowerBound(type);
    }

    @Override
    public final TypeConstructorNode constructorOf(SimpleTypeModel type) {
        return TypeOps.constructorOf(type);
    }

    @Override
    public final CapturedTypeConstructor capturedConstructorOf(CapturedTypeModel type) {
        return TypeOps.capturedConstructor(type);
    }

    @Override
    public final boolean isDefinitelyNotNull(TypeModel type) {
        type.getClass();
        // When `TypeOps.simpleType` gives null, the answer is false without checking for a
        // not-null form.
        SimpleTypeNode simple = TypeOps.simpleType(type);
        return (simple != null ? TypeOps.definitelyNotNull(simple) : null) != null;
    }

    @Override
    public final boolean isNothingConstructor(ConstructorModel constructor) {
        return TypeOps.isNothingConstructor(constructor);
    }

    @Override
    public final SimpleTypeNode originalOf(SimpleTypeModel type) {
        return TypeOps.original(type);
    }

    @Override
    public void onFailure(Exception exc) {
        // Kind 2 logs a warning when a logger exists, then resumes the waiting caller with null
        // rather than an error. Kind 5 resumes with a failure naming the image URI. Every other
        // kind reports a network fetch failure.
        switch (kind) {
            case 2:
                TaskLogger logger = ((LocationTaskOwner) this.first).logger;
                if (logger != null) {
                    logger.log(LogLevel.Warn, "[expo-location] GMS location task failed", exc);
                }
                ((ResumeTarget) this.second).resumeWith(null);
                return;
            case 5:
                ResumeTarget target = (ResumeTarget) this.first;
                String uri = ((Uri) this.second).toString();
                uri.getClass();
                // A `CodedException` is kept as the cause as is, and any other exception is
                // wrapped in `UnexpectedException`. Either way the message reads "Could not load
                // the image: " followed by the URI.
                CodedException cause = exc instanceof CodedException ? (CodedException) exc : new UnexpectedException(exc);
                String message = "Could not load the image: ".concat(uri);
                target.resumeWith(new FailureResult(new ImageLoadException(message, cause)));
                return;
            default:
                FetchState fetchState = (FetchState) this.first;
                FetchContext context = fetchState.context;
                // The listener hears the failure, then that the producer finished unsuccessfully,
                // then the origin is recorded, and only then is the consumer told.
                context.listener.onFailure(context, "NetworkFetchProducer", exc, null);
                FetchContext context2 = fetchState.context;
                context2.listener.onFinished(context2, "NetworkFetchProducer", false);
                context2.putOrigin("network", "default");
                fetchState.consumer.onFailure(exc);
                return;
        }
    }

    @Override
    public final SimpleTypeNode asSimpleType(TypeModel type) {
        return TypeOps.simpleType(type);
    }

    /**
     * `first` is the cache entry and `second` its cache. Drops one client from the entry. If that
     * leaves a non-orphan entry with no clients, the entry moves to the exclusive entries and its
     * key goes to the observer's registry. The cache then updates its parameters and trims itself.
     */
    @Override
    public void release(Object obj) {
        boolean z;
        SharedRef ref;
        CacheEntry entry = (CacheEntry) this.first;
        CountingCache countingCache = (CountingCache) this.second;
        synchronized (countingCache) {
            synchronized (countingCache) {
                int i = entry.clientCount;
                // Releasing more times than the entry was acquired trips the `require` while the
                // count is still 0.
                CoreUtils.require(i > 0);
                entry.clientCount = i - 1;
            }
            synchronized (countingCache) {
                z = !entry.orphan && entry.clientCount == 0;
            }
            // Example: an entry that is not an orphan, with 1 client, drops to 0 and becomes
            // exclusive. With 2 clients it drops to 1 and stays shared.
            if (z) {
                countingCache.exclusiveEntries.put(entry.key, entry);
            }
            ref = countingCache.referenceFor(entry);
        }
        // The reference is closed after the cache lock is released.
        SharedRef.closeSafely(ref);
        if (!z) {
            // Clearing `entry` limits the observer step to entries that just became exclusive.
            entry = null;
        }
        if (entry != null) {
            EntryObserver observer = entry.observer;
            if (observer != null) {
                EntryKey key = (EntryKey) entry.key;
                KeyRegistry registry = (KeyRegistry) observer.registry;
                synchronized (registry) {
                    ((LinkedHashSet) registry.keys).add(key);
                }
            }
        }
        // Runs on every release, whether or not the entry became exclusive.
        countingCache.updateParams();
        countingCache.trimToSize();
    }

    @Override
    public final CapturedTypeModel asCapturedType(SimpleTypeModel type) {
        type.getClass();
        // Removes any not-null wrapper first, so a not-null captured type is returned as its inner
        // captured type.
        return TypeOps.capturedType(this, unwrapNotNull(type));
    }

    @Override
    public final UnwrappedTypeModel unwrapped(TypeModel type) {
        return TypeOps.unwrapped(type);
    }

    @Override
    public final boolean isDenotableConstructor(ConstructorModel constructor) {
        return TypeOps.isDenotable(constructor);
    }

    @Override
    public final UnwrappedTypeModel argumentType(TypeArgumentModel argument) {
        return TypeOps.projectedType(this, argument);
    }

    @Override
    public final boolean contains(KeyMatcher matcher) {
        return ((MemoryCache) this.first).contains(matcher);
    }

    @Override
    public final void inspectType(SimpleTypeModel type) {
        TypeOps.checkSimple(type);
    }

    @Override
    public final SimpleTypeNode asSimpleFrom(TypeSource source) {
        return TypeOps.simpleType(source);
    }

    @Override
    public final int parameterCount(ConstructorModel constructor) {
        return TypeOps.parameterCount(constructor);
    }

    @Override
    public final boolean isProjectionNotNull(CapturedTypeModel type) {
        return TypeOps.isCapturedNotNull(type);
    }

    @Override
    public final boolean hasRecursiveBounds(TypeParameterModel parameter, ConstructorModel constructor) {
        return TypeOps.hasBoundOn(parameter, constructor);
    }

    @Override
    public final boolean isClassifierConstructor(ConstructorModel constructor) {
        return TypeOps.isClassConstructor(constructor);
    }

    @Override
    public final SharedRef get(Object obj) {
        // Every lookup is reported to the tracker as exactly one hit or one miss, depending on
        // whether a reference came back.
        SharedRef ref = ((MemoryCache) this.first).get(obj);
        CacheTracker tracker = (CacheTracker) this.second;
        if (ref == null) {
            tracker.onMiss(obj);
        } else {
            tracker.onHit(obj);
        }
        return ref;
    }

    @Override
    public String getString(int index) {
        StringTable stringTable = (StringTable) this.first;
        String str = (String) stringTable.strings.get(index);
        // A null stored at `index` throws `NullPointerException` here instead of being returned.
        str.getClass();
        return str;
    }

    @Override
    public final int argumentCount(TypeModel type) {
        return TypeOps.argumentCount(type);
    }

    @Override
    public final boolean hasNotNullForm(SimpleTypeModel type) {
        type.getClass();
        return TypeOps.definitelyNotNull(type) != null;
    }

    @Override
    public final boolean isCapturedNode(CapturedTypeModel type) {
        return type instanceof CapturedTypeNode;
    }

    @Override
    public final TypeArgumentModel argumentFromList(TypeArgumentListModel list, int index) {
        list.getClass();
        // A rigid type supplies its own arguments and a `TypeArgumentList` its elements. Any other
        // list goes to `Failures.illegalArgument` with a message naming the list and its class.
        if (list instanceof RigidTypeModel) {
            return TypeOps.argumentAt((TypeModel) list, index);
        }
        if (list instanceof TypeArgumentList) {
            Object obj = ((TypeArgumentList) list).get(index);
            obj.getClass();
            return (TypeArgumentModel) obj;
        }
        StringBuilder sb = new StringBuilder("unknown type argument list type: ");
        sb.append(list);
        Failures.illegalArgument(sb, Reflection.getOrCreateKotlinClass(list.getClass()));
        return null;
    }

    @Override
    public final SimpleTypeNode upperBoundIfFlexible(TypeModel type) {
        type.getClass();
        FlexibleTypeModel flexible = TypeOps.flexibleType(type);
        if (flexible != null) {
            SimpleTypeNode upper = TypeOps.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        SimpleTypeNode simple = TypeOps.simpleType(type);
        simple.getClass();
        return simple;
    }

    @Override
    public final boolean isUnitConstructor(ConstructorModel constructor) {
        return TypeOps.isUnit(constructor);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        ((ResumeTarget) this.first).resumeWith(bitmap);
    }

    @Override
    public final VarianceKind argumentVariance(TypeArgumentModel argument) {
        return TypeOps.projectionVariance(argument);
    }

    @Override
    public final boolean isPrimitiveType(SimpleTypeModel type) {
        return TypeOps.isPrimitive(type);
    }

    @Override
    public final int removeAll(EntryPredicate predicate) {
        return ((MemoryCache) this.first).removeAll(predicate);
    }

    @Override
    public final int argumentListSize(TypeArgumentListModel list) {
        list.getClass();
        // A simple type is counted by its arguments and a `TypeArgumentList` by its size. Anything
        // else fails the same way as in `argumentFromList`, and 0 is returned only if that call
        // returns.
        if (list instanceof SimpleTypeModel) {
            return TypeOps.argumentCount((TypeModel) list);
        }
        if (list instanceof TypeArgumentList) {
            return ((TypeArgumentList) list).size();
        }
        StringBuilder sb = new StringBuilder("unknown type argument list type: ");
        sb.append(list);
        Failures.illegalArgument(sb, Reflection.getOrCreateKotlinClass(list.getClass()));
        return 0;
    }

    @Override
    public final TypeArgumentModel getArgument(TypeModel type, int index) {
        return TypeOps.argumentAt(type, index);
    }

    @Override
    public final SimpleTypeNode makeNotNullable(SimpleTypeModel type) {
        return TypeOps.withNullability(type, false);
    }

    @Override
    public final SharedRef cache(Object obj, SharedRef ref) {
        ((CacheTracker) this.second).onPut(obj);
        return ((MemoryCache) this.first).cache(obj, ref);
    }

    @Override
    public final SimpleTypeNode makeNullable(SimpleTypeModel type) {
        return TypeOps.withNullability(type, true);
    }

    @Override
    public final boolean isNothingType(SimpleTypeModel type) {
        return TypeOps.isNothingConstructor(TypeOps.constructorOf(type));
    }

    /**
     * Kind 26: `second` is the stream decoder and `first` the releaser attached to each wrapped
     * bitmap. One stream is opened to build the decode options and another to decode. A null
     * bitmap gives null rather than a reference.
     */
    @Override
    public SharedRef decode(EncodedImageData image, Bitmap.Config config) {
        // Retry is allowed only when the config is not ARGB_8888, so recursion goes at most one
        // level deep. `RGB_565` retries once as `ARGB_8888`, a null config also retries, and a
        // failure under `ARGB_8888` is rethrown.
        boolean canRetry = !Bitmap.Config.ARGB_8888.equals(config);
        try {
            InputStream stream = image.openStream();
            stream.getClass();
            StreamDecoder decoder = (StreamDecoder) this.second;
            BitmapFactory.Options options = decoder.options(image.sampleSize, image.openStream(), config);
            Bitmap b = decoder.decode(stream, options, null);
            LeakHandler leakHandler = SharedRef.defaultLeakHandler;
            if (b == null) {
                return null;
            }
            return SharedRef.of(b, (BitmapReleaser) this.first, leakHandler);
        } catch (RuntimeException e) {
            if (canRetry) {
                return decode(image, Bitmap.Config.ARGB_8888);
            }
            throw e;
        }
    }

    @Override
    public final boolean hasDistinctBoundConstructors(TypeModel type) {
        type.getClass();
        // Compares the constructors of the lower and upper bounds. A non-flexible type has the
        // same type as both bounds, so the result is false.
        return !Objects.equals(TypeOps.constructorOf(lowerBoundIfFlexible(type)), TypeOps.constructorOf(upperBoundIfFlexible(type)));
    }

    @Override
    public final void probeFlexible(TypeModel type) {
        type.getClass();
        TypeOps.flexibleType(type);
    }

    /**
     * Decodes only the first `i` bytes. Treats JPEG data as complete only when those `i` bytes end
     * in the end-of-image marker.
     */
    @Override
    public SharedRef decodeWithLength(EncodedImageData image, Bitmap.Config config, int i, ColorSpace colorSpace) {
        SharedRef bytesRef = image.bytesRef;
        boolean complete = true;
        EncodedFormat format = image.format;
        if (format == KnownFormats.JPEG || format == KnownFormats.JPEG_VARIANT) {
            bytesRef.getClass();
            // Bytes are read as signed values, so 0xFF and 0xD9 compare as -1 and -39. With `i`
            // below 2 there is no room for the marker and the data counts as incomplete.
            PooledBuffer buffer = (PooledBuffer) bytesRef.get();
            // Complete only if the data ends with the 0xFF 0xD9 marker.
            complete = i >= 2 && buffer.read(i - 2) == -1 && buffer.read(i - 1) == -39;
        }
        boolean canRetry = !Bitmap.Config.ARGB_8888.equals(config);
        InputStream stream = image.openStream();
        stream.getClass();
        try {
            StreamDecoder decoder = (StreamDecoder) this.second;
            BitmapFactory.Options options = decoder.options(image.sampleSize, image.openStream(), config);
            // When the image holds more than `i` bytes, the stream is cut at `i` so later bytes
            // are never read.
            if (image.byteCount() > i) {
                stream = new LimitedInputStream(stream, i);
            }
            // Incomplete JPEG data gets an end-of-image tail appended, so the decoder sees a
            // terminated stream instead of hitting the end mid-image.
            if (!complete) {
                stream = new TailAppendingInputStream(stream, StreamDecoder.EOI_TAIL);
            }
            Bitmap b;
            try {
                b = decoder.decode(stream, options, colorSpace);
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            LeakHandler leakHandler = SharedRef.defaultLeakHandler;
            if (b == null) {
                return null;
            }
            return SharedRef.of(b, (BitmapReleaser) this.first, leakHandler);
        } catch (RuntimeException e) {
            // Same single fallback as `decode`, with the same length and color space.
            if (canRetry) {
                return decodeWithLength(image, Bitmap.Config.ARGB_8888, i, colorSpace);
            }
            throw e;
        }
    }

    @Override
    public final boolean isFinalConstructor(ConstructorModel constructor) {
        return TypeOps.isFinalClassConstructor(constructor);
    }

    @Override
    public final CapturedTypeModel capturedOf(SimpleTypeNode type) {
        return TypeOps.capturedType(this, type);
    }

    @Override
    public final boolean isLocalName(int index) {
        // True when any entry on the parent chain has the local kind.
        return ((Boolean) resolveClassId(index).isLocal).booleanValue();
    }

    @Override
    public String getQualifiedName(int index) {
        // Package parts are joined with "/", class parts with ".", and a "/" separates the two.
        // Packages [a, b] and classes [C, D] give "a/b/C.D". With no package, only "C.D" is
        // returned.
        NameParts resolveClassId = resolveClassId(index);
        List packageParts = (List) resolveClassId.packageParts;
        String className = String.join(".", (List) resolveClassId.classParts);
        if (packageParts.isEmpty()) {
            return className;
        }
        return String.join("/", packageParts) + '/' + className;
    }

    @Override
    public final CaptureStatus captureStatus(CapturedTypeModel type) {
        return TypeOps.captureStatus(type);
    }

    @Override
    public final boolean isMarkedNullable(TypeModel type) {
        return TypeOps.isMarkedNullable(type);
    }

    public String toString() {
        switch (kind) {
            // Lists groups from the head's next node, so the most recently used group comes first,
            // each as `{key:count}`. For example, "GroupedLinkedMap( {k1:2}, {k2:0} )". The
            // trailing ", " is cut only when at least one group was printed.
            case 3:
                StringBuilder sb = new StringBuilder();
                sb.append("GroupedLinkedMap( ");
                GroupNode head = (GroupNode) this.first;
                boolean z = false;
                for (GroupNode node = head.next; !node.equals(head); node = node.next) {
                    z = true;
                    sb.append('{');
                    sb.append(node.key);
                    sb.append(':');
                    int i = 0;
                    ArrayList arrayList = node.values;
                    if (arrayList != null) {
                        i = arrayList.size();
                    }
                    sb.append(i);
                    sb.append("}, ");
                }
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 10:
                return (String) this.first;
            // Prints the simple class name of `second` and then the entries added by
            // `appendKeyValue`, for example "Foo{size=3, mode=a}".
            case 25:
                StringBuilder sb2 = new StringBuilder(100);
                sb2.append(this.second.getClass().getSimpleName());
                sb2.append('{');
                ArrayList arrayList2 = (ArrayList) this.first;
                int size = arrayList2.size();
                int i2 = 0;
                while (i2 < size) {
                    sb2.append((String) arrayList2.get(i2));
                    i2++;
                    if (i2 < size) {
                        sb2.append(", ");
                    }
                }
                sb2.append('}');
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * An empty list goes to Checks.fail; a single type is returned as is. If any member is
     * an error type, the result is an error type naming the whole list. Flexible members add their
     * lower bound. If any member was flexible, the result is flexible, with the intersection of
     * lower bounds below and of upper bounds above; otherwise it is a plain intersection.
     */
    @Override
    public final UnwrappedTypeModel intersectTypes(ArrayList types) {
        if (types.isEmpty()) {
            Checks.fail("Expected some types");
            return null;
        } else if (types.size() != 1) {
            ArrayList arrayList = new ArrayList(types.size());
            boolean hasErrorType = false;
            boolean hasFlexibleType = false;
            for (Object obj : types) {
                UnwrappedTypeModel type = (UnwrappedTypeModel) obj;
                hasErrorType = hasErrorType || ErrorTypes.isError(type);
                if (type instanceof SimpleTypeNode) {
                    arrayList.add((SimpleTypeNode) type);
                } else if (type instanceof FlexibleTypeModel) {
                    // Any flexible member contributes its lower bound to the lower intersection.
                    arrayList.add(((FlexibleTypeNode) type).lower);
                    hasFlexibleType = true;
                } else {
                    Checks.unreachable();
                    return null;
                }
            }
            if (hasErrorType) {
                // The error type is named by the whole input list's string form, not only by its
                // error members.
                return ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, new String[]{types.toString()});
            }
            IntersectionBuilder builder = IntersectionBuilder.instance;
            if (!hasFlexibleType) {
                return builder.intersect(arrayList);
            }
            ArrayList upperBounds = new ArrayList(types.size());
            Iterator iterator = types.iterator();
            while (iterator.hasNext()) {
                // Every member, flexible or not, goes through `FlexibleBounds.upperIfFlexible` to
                // form the upper intersection.
                upperBounds.add(FlexibleBounds.upperIfFlexible((UnwrappedTypeModel) iterator.next()));
            }
            return FlexibleTypes.create(builder.intersect(arrayList), builder.intersect(upperBounds));
        } else {
            return (UnwrappedTypeModel) CollectionsKt.single(types);
        }
    }

    /**
     * Does nothing when a constructor has been checked.
     */
    @Override
    public final void onConstructorChecked(SimpleTypeModel type, ConstructorModel constructor) {
    }

    @Override
    public TypeAttributes attributesOf(TypeModel type) {
        return TypeOps.attributes(type);
    }

    @Override
    public final TypeArgumentListModel argumentListOf(SimpleTypeModel type) {
        return TypeOps.argumentList(type);
    }

    @Override
    public final SimpleTypeNode upperBoundOf(FlexibleTypeModel type) {
        return TypeOps.upperBound(type);
    }

    @Override
    public final SupertypePolicy supertypePolicyOf(SimpleTypeModel type) {
        return TypeOps.supertypeStrategyFor(this, type);
    }

    @Override
    public final VarianceKind parameterVariance(TypeParameterModel parameter) {
        // The parameter's declared variance is mapped to the type checker's `VarianceKind`.
        parameter.getClass();
        VarianceValue variance = parameter.getVariance();
        variance.getClass();
        return VarianceMapping.toVarianceKind(variance);
    }

    @Override
    public final UnwrappedTypeModel createFlexible(RigidTypeModel lower, RigidTypeModel upper) {
        return FlexibleTypes.create(lower, upper);
    }

    /**
     * `first` is the class index and `second` the class context. Looks up class data for the key
     * with no name filtering. Gives null when nothing matches; otherwise the context builds the
     * class from the match.
     */
    @Override
    public ClassResult findClass(ClassKey classKey) {
        classKey.getClass();
        ClassIndex classIndex = (ClassIndex) this.first;
        ClassContext context = (ClassContext) this.second;
        context.components().config.getClass();
        ClassMatch match = SharedUtils.findClassData(classIndex, classKey, NameFilters.ALL);
        if (match == null) {
            return null;
        }
        ClassIds.idOf(match.data).equals(classKey);
        return context.createClass(match);
    }

    @Override
    public final TypeModel prepareType(TypeModel type) {
        return TypeOps.refined(this, type);
    }

    @Override
    public final boolean identicalArguments(SimpleTypeModel type, SimpleTypeModel other) {
        return TypeOps.identicalArguments(type, other);
    }

    /**
     * Kind uses `first` for the direction and `second` for the color stops; `f` is the width and
     * `f2` the height. An explicit angle is used as is, and a corner direction gets an angle from
     * the aspect ratio. For 200 by 100, ordinal 0 gives 90 minus atan(2), about 26.57 degrees.
     */
    @Override
    public Shader createShader(float f, float f2) {
        double atan;
        GradientDirection direction = (GradientDirection) this.first;
        if (direction instanceof AngleDirection) {
            atan = ((AngleDirection) direction).degrees;
        } else {
            if (!(direction instanceof CornerDirection)) {
                Checks.unreachable();
                return null;
            }
            GradientCorner corner = ((CornerDirection) direction).corner;
            double width = f;
            double height = f2;
            int ordinal = corner.ordinal();
            if (ordinal == 0) {
                atan = 90.0d - Math.toDegrees(Math.atan(width / height));
            } else if (ordinal == 1) {
                atan = Math.toDegrees(Math.atan(width / height)) + 90.0d;
            } else if (ordinal == 2) {
                atan = Math.toDegrees(Math.atan(width / height)) + 270.0d;
            } else if (ordinal != 3) {
                Checks.unreachable();
                return null;
            } else {
                atan = Math.toDegrees(Math.atan(height / width)) + 180.0d;
            }
        }
        // Reduces the angle to 0 up to 360, so -90 becomes 270 and 450 becomes 90.
        double d = atan % 360.0d;
        if (d < 0.0d) {
            d += 360.0d;
        }
        Pair pair;
        // Right angles get exact endpoints: 0 runs bottom to top, 90 left to right, 180 top to
        // bottom and 270 right to left. That means angles turn clockwise from straight up in
        // screen coordinates, where y grows downward.
        if (d == 0.0d) {
            pair = new Pair(new float[]{0.0f, f2}, new float[]{0.0f, 0.0f});
        } else if (d == 90.0d) {
            pair = new Pair(new float[]{0.0f, 0.0f}, new float[]{f, 0.0f});
        } else if (d == 180.0d) {
            pair = new Pair(new float[]{0.0f, 0.0f}, new float[]{0.0f, f2});
        } else if (d == 270.0d) {
            pair = new Pair(new float[]{f, 0.0f}, new float[]{0.0f, 0.0f});
        } else {
            // The gradient line passes through the center; its ends lie on the
            // perpendicular through the corner of the angle's quadrant.
            float tan = (float) Math.tan(Math.toRadians(90.0d - d));
            // The line through the chosen corner has slope -1/`tan`, perpendicular to the
            // gradient. The corner is picked per quadrant in center-based coordinates with y
            // pointing up.
            float perpendicular = -1.0f / tan;
            float halfHeight = f2 / 2.0f;
            float halfWidth = f / 2.0f;
            float[] cornerPoint;
            if (d < 90.0d) {
                cornerPoint = new float[]{halfWidth, halfHeight};
            } else if (d < 180.0d) {
                cornerPoint = new float[]{halfWidth, -halfHeight};
            } else if (d < 270.0d) {
                cornerPoint = new float[]{-halfWidth, -halfHeight};
            } else {
                cornerPoint = new float[]{-halfWidth, halfHeight};
            }
            float intercept = cornerPoint[1] - cornerPoint[0] * perpendicular;
            // The end point is where the perpendicular through the corner meets the gradient line
            // y = `tan`·x. For a 100 by 100 box at 45 degrees: `tan` 1, `perpendicular` -1,
            // `intercept` 100, x 50, y 50.
            float x = intercept / (tan - perpendicular);
            float y = perpendicular * x + intercept;
            // Flips y back to screen coordinates around the center. In the 45-degree example the
            // gradient runs from (0, 100) to (100, 0), corner to corner.
            float[] end = {halfWidth + x, halfHeight - y};
            float[] start = {halfWidth - x, halfHeight + y};
            pair = new Pair(start, end);
        }
        float[] fArr = (float[]) pair.getFirst();
        float[] fArr2 = (float[]) pair.getSecond();
        // Length of the gradient line, about 141.4 in the 45-degree example. Stop positions are
        // resolved against it.
        float sqrt = (float) Math.sqrt(((fArr2[1] - fArr[1]) * (fArr2[1] - fArr[1])) + ((fArr2[0] - fArr[0]) * (fArr2[0] - fArr[0])));
        ArrayList stops = SharedUtils.resolveStops((ArrayList) this.second, sqrt);
        int[] iArr = new int[stops.size()];
        float[] fArr3 = new float[stops.size()];
        int i = 0;
        // Fills the color and position arrays in stop order. A stop missing its color or position
        // leaves 0 in its slot in both arrays.
        for (Object obj : stops) {
            int i2 = i + 1;
            if (i >= 0) {
                ColorStop stop = (ColorStop) obj;
                Integer num = stop.color;
                Float position = stop.position;
                if (num != null && position != null) {
                    iArr[i] = num.intValue();
                    fArr3[i] = position.floatValue();
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // `CLAMP` repeats the end colors beyond the two endpoints.
        return new LinearGradient(fArr[0], fArr[1], fArr2[0], fArr2[1], iArr, fArr3, Shader.TileMode.CLAMP);
    }

    /**
     * Sets only the kind; both slots stay null. By contrast, the single-argument constructor fills
     * them in.
     */
    public TypedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The arguments are swapped: second comes before first.
     */
    public TypedHolder(Object second, Object first, int kind, boolean unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 25: `second` is the object whose simple class name `toString` prints, and `first`
     * collects the key=value strings.
     */
    public TypedHolder(Object obj) {
        kind = 25;
        this.second = obj;
        this.first = new ArrayList();
    }

    /**
     * Kind 21: name resolution reads short names from the string table and parent links from the
     * name table.
     */
    public TypedHolder(StringTable stringTable, QualifiedNameTable nameTable) {
        kind = 21;
        stringTable.getClass();
        nameTable.getClass();
        this.first = stringTable;
        this.second = nameTable;
    }

    /**
     * Kind 27: only the equality is null-checked. A null map is allowed, and
     * `areEqualConstructors` then skips the mapping step.
     */
    public TypedHolder(HashMap hashMap, ConstructorEquality equality) {
        kind = 27;
        equality.getClass();
        this.first = hashMap;
        this.second = equality;
    }

    /**
     * Kind 29 starts in `BEFORE_CREATE`, the same state `handleHostDestroy` resets to.
     */
    public TypedHolder(EventLogger logger) {
        kind = 29;
        this.first = logger;
        this.second = LifecycleState.BEFORE_CREATE;
    }

    /**
     * Generic form used by kinds whose slots need no setup, such as the network fetch, failure and
     * bitmap callbacks.
     */
    public TypedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TypedHolder(StoreSettings settings) {
        kind = 11;
        this.first = new HashMap();
        this.second = settings;
    }

    /**
     * Kind 17: `fetchToStream` takes the chunk pool from a holder's `first` to build its pooled
     * output.
     */
    public TypedHolder(ChunkPool chunkPool, PoolObserver observer) {
        kind = 17;
        observer.getClass();
        this.first = chunkPool;
        this.second = observer;
    }

    /**
     * Kind 28 starts with no leftover bytes, so the first `decodeBytes` call decodes its input
     * alone.
     */
    public TypedHolder(Charset charset) {
        kind = 28;
        CharsetDecoder decoder = charset.newDecoder();
        decoder.getClass();
        this.first = decoder;
    }

    /**
     * Kind 18: a key registry built from the config, plus a key index with an empty entry map.
     */
    public TypedHolder(RegistryConfig config) {
        kind = 18;
        KeyRegistry registry = new KeyRegistry(config);
        KeyIndex index = new KeyIndex();
        index.entries = new HashMap();
        this.first = registry;
        this.second = index;
    }

    /**
     * Kind 15, as built by `readArchEntry`: the ABI name and a read-only view of the strings read.
     */
    public TypedHolder(String str, ArrayList qualifiers) {
        kind = 15;
        this.first = str;
        this.second = Collections.unmodifiableList(qualifiers);
    }

    /**
     * Kind 26: `decode` and `decodeWithLength` use the releaser in `first` and the decoder in
     * `second`. The releaser and pool are null-checked here.
     */
    public TypedHolder(BitmapReleaser releaser, DecodeStats stats, DecoderPool pool, StreamDecoder decoder) {
        kind = 26;
        releaser.getClass();
        pool.getClass();
        this.first = releaser;
        this.second = decoder;
    }

    public TypedHolder(Map map) {
        kind = 24;
        this.first = map;
        // Kind 24: `second` is a memoized function over this holder, created from a store labelled
        // for nullability annotation states.
        this.second = new LazyStore("Java nullability annotation states").memoize(new IndexedFunction(23, this));
    }

    public TypedHolder(ExtendableMessage message) {
        this.kind = 0;
        FieldSet fieldSet = message.extensions;
        fieldSet.getClass();
        // Kind 0 primes the lookahead: `second` holds the first extension entry. With no
        // extensions it stays null, and `writeFieldsUntil` writes nothing.
        Iterator it = ((EntrySetView) fieldSet.fields.entrySet()).iterator();
        this.first = it;
        if (it.hasNext()) {
            this.second = it.next();
        }
    }

    public TypedHolder(Matcher matcher, CharSequence charSequence) {
        this.kind = 16;
        // Kind 16 keeps only the matcher; the character sequence is just null-checked.
        charSequence.getClass();
        this.first = matcher;
    }

    public TypedHolder(String name) {
        kind = 10;
        name.getClass();
        // Kind 10: `toString` returns this name directly.
        this.first = name;
        this.second = new ArrayList(0);
        ListenerProvider.DEFAULT.getClass();
        Iterable iterable = ServiceLoader.load(ListenerProvider.class);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ListenerProvider provider = (ListenerProvider) it.next();
            provider.getClass();
        }
    }
}
