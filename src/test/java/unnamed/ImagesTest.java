/*
 * Robolectric tests with native graphics for image pipeline pieces: network fetching into pooled
 * buffers with progress, listener and consumer ordering, cache counters and reference release,
 * bitmap decoding with config fallback and JPEG end handling, a grouped linked map, and small
 * encoder and loader jobs. Test fields capture callbacks. events logs consumer and listener calls
 * in order, progress and result keep the latest progress and the final bytes, and released records
 * each value whose SharedRef was closed for the last time.
 */
package unnamed;

import static android.graphics.Bitmap.Config.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.Bitmap.CompressFormat;

import java.io.*;
import java.nio.*;
import java.nio.file.Files;
import java.util.*;
import kotlin.io.ByteStreamsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {
    List<Object> events = new ArrayList<>();
    float progress;
    byte[] result;
    List<Object> released = new ArrayList<>();

    /**
     * The release callback appends the wrapped value to released, so tests can see when the last
     * reference to it closes.
     */
    SharedRef ref(Object value) {
        return SharedRef.of(value, released::add, null);
    }

    /**
     * The consumer keeps bytes only when they are marked last. Consumer and listener both write to
     * events, so their relative order can be asserted.
     */
    FetchState fetchState() {
        return new FetchState(new FetchState.Consumer() {
            public void onResult(byte[] b, boolean last) { if (last) result = b; }
            public void onProgress(float p) { progress = p; }
            public void onCancel() { events.add("onCancel"); }
            public void onFailure(Exception e) { events.add("onFailure"); }
        }, new FetchContext(new FetchContext.Listener() {
            public void onCancellation(FetchContext c, String p) { events.add("cancel " + p); }
            public void onFailure(FetchContext c, String p, Exception e, Map<String, String> x) { events.add("failure " + e.getMessage()); }
            public void onFinished(FetchContext c, String p, boolean ok) { events.add("finished " + ok); }
        }));
    }

    @Test
    public void fetchGivesProgressBytesAndChunkBack() throws IOException {
        // Pool of 16384-byte arrays; a fetch reads into one of these, and the failure path must
        // return it.
        var bytes = new SharedBytePool(16384);
        int[] completed = {0};
        // Kind 7 fetch; the handler callback counts completed fetches in completed[0].
        var fetch = new TypedHolder(7, fetchState(), new NetworkFetchHandler(bytes, new TypedHolder(new ChunkPool(1024, 4096), new PoolObserver() {}), s -> completed[0]++));
        var body = new byte[50000];
        new Random(1).nextBytes(body);
        fetch.fetchToStream(new ByteArrayInputStream(body), 100000);
        // With a known length of 100000 and 50000 bytes read, progress is 50000 / 100000 = 0.5.
        assertEquals(0.5f, progress, 1e-6f);
        fetch.fetchToStream(new ByteArrayInputStream(body), -1);
        // With unknown length (-1), the progress expected after these 50000 bytes is 1 - e^-1,
        // about 0.632, which approaches but never reaches 1. The full body is still delivered as
        // the last result.
        assertEquals(1 - Math.exp(-1), progress, 1e-6);
        assertArrayEquals(body, result);
        byte[][] chunk = new byte[1][];
        result = null;
        // A stream that fails on its first bulk read; the buffer it was given is captured so the
        // test can check that it goes back to the pool.
        assertThrows(IOException.class, () -> fetch.fetchToStream(new InputStream() {
            public int read() { return 0; }
            public int read(byte[] b) throws IOException { chunk[0] = b; throw new IOException(); }
        }, 10));
        // The failed fetch delivers no result and does not count as completed. The next 16384-byte
        // request returns the very array that the failed read used.
        assertNull(result);
        assertEquals(2, completed[0]);
        assertSame(chunk[0], bytes.get(16384));
        Thread.currentThread().interrupt();
        // A pending interrupt makes fetchToStream throw InterruptedIOException before the null
        // stream is touched, and by then the interrupt flag is cleared.
        assertThrows(InterruptedIOException.class, () -> fetch.fetchToStream(null, 0));
        assertFalse(Thread.interrupted());
    }

    @Test
    public void listenerBeforeConsumer() {
        var state = fetchState();
        var fetch = new TypedHolder(7, state, null);
        // Cancelling reaches the listener before the consumer's onCancel. A failure likewise
        // reaches the listener, as failure and then finished false, before the consumer. The
        // context extras also record network as the origin.
        fetch.closeNetworkFetch();
        fetch.onFailure(new IOException("down"));
        assertEquals(List.of("cancel NetworkFetchProducer", "onCancel", "failure down", "finished false", "onFailure"), events);
        assertEquals("network", state.context.extras.get("origin"));
    }

    @Test
    public void trackerCountsHitsMissesPuts() {
        var tracker = new CacheTracker();
        var cache = new TypedHolder(9, new CountingCache(() -> 10), tracker);
        // First get misses, cache puts and the second get hits. contains and removeAll leave the
        // counters alone, so each ends at 1. removeAll returns how many entries it removed.
        assertNull(cache.get("a"));
        cache.cache("a", ref("A"));
        assertEquals("A", cache.get("a").get());
        assertTrue(cache.contains("a"::equals));
        assertEquals(1, cache.removeAll("a"::equals));
        assertFalse(cache.contains(k -> true));
        assertEquals(List.of(1, 1, 1), List.of(tracker.hits, tracker.misses, tracker.puts));
    }

    @Test
    public void releaseMakesExclusiveAndTrims() {
        var counting = new CountingCache(() -> 1);
        var registry = (KeyRegistry) new TypedHolder(new RegistryConfig()).first;
        EntryKey key = new EntryKey() {};
        // Caching with an EntryObserver returns reference a; a2 from get is a second client
        // reference to the same entry.
        var a = counting.cache(key, ref("A"), new EntryObserver(registry));
        SharedRef a2 = counting.get(key), b = counting.cache("b", ref("B"));
        // While a2 is open, closing a releases nothing. Closing the last client reference releases
        // A, the observer adds the key to the registry, and get then misses.
        a.close();
        assertTrue(released.isEmpty());
        a2.close();
        assertEquals(List.of("A"), released);
        assertTrue(registry.keys.contains(key));
        assertNull(counting.get(key));
        // Closing the fresh B2 reference releases nothing. B, replaced by B2, is released only
        // when its own client reference b is closed.
        counting.cache("b", ref("B2")).close();
        assertEquals(1, released.size());
        b.close();
        assertEquals(List.of("A", "B"), released);
    }

    /**
     * Decoder that records each requested config and captures the exact bytes it is handed. It
     * refuses any decode whose preferred config is not allowed, so callers are pushed into their
     * fallback.
     */
    static class Recorder extends StreamDecoder {
        final List<Object> configs = new ArrayList<>();
        Object allowed = ARGB_8888;
        byte[] seen;

        public BitmapFactory.Options options(int sampleSize, InputStream stream, Bitmap.Config config) {
            configs.add(config);
            return super.options(sampleSize, stream, config);
        }

        public Bitmap decode(InputStream stream, BitmapFactory.Options options, ColorSpace colorSpace) {
            // The stream is read fully so the bytes can be checked, then replayed to the real
            // decoder.
            seen = ByteStreamsKt.readBytes(stream);
            if (options.inPreferredConfig != allowed) throw new IllegalStateException();
            return super.decode(new ByteArrayInputStream(seen), options, colorSpace);
        }
    }

    /**
     * Compresses a blank 4 by 3 ARGB_8888 bitmap at quality 90.
     */
    static byte[] encoded(CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, ARGB_8888).compress(format, 90, out);
        return out.toByteArray();
    }

    static String size(SharedRef ref) {
        var bitmap = (Bitmap) ref.get();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    EncodedImageData image(byte[] bytes, EncodedFormat format) {
        return new EncodedImageData(ref(new PooledBuffer(bytes)), format);
    }

    @Test
    public void decodeRetriesAndEndsJpeg() {
        var decoder = new Recorder();
        var holder = new TypedHolder(new BitmapReleaser(), null, new DecoderPool() {}, decoder);
        // RGB_565 is refused, so decoding retries with ARGB_8888 and succeeds; both configs are
        // recorded.
        var ref = holder.decode(image(encoded(CompressFormat.PNG), null), RGB_565);
        var bitmap = (Bitmap) ref.get();
        assertEquals("4x3", size(ref));
        assertEquals(List.of(RGB_565, ARGB_8888), decoder.configs);
        ref.close();
        // Closing the returned reference recycles the bitmap through BitmapReleaser.
        assertTrue(bitmap.isRecycled());
        var jpeg = encoded(CompressFormat.JPEG);
        // The JPEG loses its last two bytes, the end-of-image marker, and is zero-padded by 5.
        // Decoding with length cut still hands the decoder the complete original, so the missing
        // marker was appended.
        int cut = jpeg.length - 2;
        var padded = Arrays.copyOf(Arrays.copyOf(jpeg, cut), jpeg.length + 5);
        assertEquals("4x3", size(holder.decodeWithLength(image(padded, KnownFormats.JPEG), ARGB_8888, cut, null)));
        assertArrayEquals(jpeg, decoder.seen);
        // For JPEG_VARIANT at full length, the bytes pass through unchanged.
        assertEquals("4x3", size(holder.decodeWithLength(image(jpeg, KnownFormats.JPEG_VARIANT), ARGB_8888, jpeg.length, null)));
        assertArrayEquals(jpeg, decoder.seen);
        decoder.allowed = null;
        // With allowed set to null every config is refused, so even after fallback the
        // IllegalStateException propagates.
        assertThrows(IllegalStateException.class, () -> holder.decodeWithLength(image(jpeg, KnownFormats.JPEG), RGB_565, jpeg.length, null));
        var text = image("28 bytes of text, no image..".getBytes(), null);
        // Bytes that are not an image fail while their bounds are read, with
        // IllegalArgumentException.
        var e = assertThrows(IllegalArgumentException.class, () -> holder.decode(text, RGB_565));
        assertEquals("Unreadable image bounds", e.getMessage());
        // The PNG used entries 0 and 1 and each accepted JPEG one more entry. Entries 6 and 7 show
        // the same fallback order again, RGB_565 then ARGB_8888.
        assertEquals(List.of(RGB_565, ARGB_8888), decoder.configs.subList(6, 8));
    }

    @Test
    public void groupedMap() {
        var offered = new ArrayDeque<PoolKey>();
        // Kind 3 is a grouped linked map. toString lists groups front to back, with each group's
        // value count.
        var map = new TypedHolder(3);
        map.putIntoBucket(new PoolKey(offered, "a"), 1);
        map.putIntoBucket(new PoolKey(offered, "a"), 2);
        map.putIntoBucket(new PoolKey(offered, "b"), 3);
        assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", map.toString());
        // Polling returns a group's most recent value and moves that group to the front. An
        // unknown key gets a new, empty group.
        assertEquals(2, map.pollEntry(new PoolKey(offered, "a")));
        assertNull(map.pollEntry(new PoolKey(offered, "c")));
        assertEquals("GroupedLinkedMap( {c:0}, {a:1}, {b:1} )", map.toString());
        // removeLastEntry takes from the back group and drops groups it finds empty, so the empty
        // c group goes too and the map ends empty.
        assertEquals(3, map.removeLastEntry());
        assertEquals(1, map.removeLastEntry());
        assertNull(map.removeLastEntry());
        assertEquals("GroupedLinkedMap(  )", map.toString());
        // Five of the seven key objects created here were handed back to their queue.
        assertEquals(5, offered.size());
    }

    @Test
    public void smallJobs() throws IOException {
        var adapter = TypeSystemAdapter.variant1;
        var file = File.createTempFile("gif", null);
        var raw = ByteBuffer.wrap("GIF89a;".getBytes());
        raw.position(3);
        var holder = new ResourceHolder(new AnimatedGif(raw));
        // variant1 writes the whole GIF buffer even though its position was 3, and leaves the
        // position at 3.
        assertTrue(adapter.encodeToFile(holder, file, new EncodeOptions()));
        assertEquals("GIF89a;", new String(Files.readAllBytes(file.toPath())));
        assertEquals(3, raw.position());
        // A directory as the target makes the write return false instead of throwing.
        assertFalse(adapter.encodeToFile(holder, file.getParentFile(), null));
        // variant13 hands out the shared UnitLoader, while variant1 builds a new loader on every
        // call.
        assertSame(UnitLoader.instance, TypeSystemAdapter.variant13.createLoader(null));
        assertSame(file, UnitLoader.instance.load(file));
        assertNotSame(adapter.createLoader(null), adapter.createLoader(null));
        CacheKey key = new CacheKey() {};
        adapter.onWrite(key, new CacheWriter() {});
        // Writes passed to onWrite are not kept, so the cache file lookup returns null.
        assertNull(adapter.getCacheFile(key));
        var loader = new TypeSystemAdapter(0).createLoader(null);
        var png = encoded(CompressFormat.PNG);
        var url = "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
        // Kind 0's loader decodes a base64 image data URL into a stream. A non-image type, a
        // missing comma after base64 or a missing ;base64 marker each give null.
        assertArrayEquals(png, ((InputStream) loader.load(url)).readAllBytes());
        assertNull(loader.load("data:text/plain;base64,AQID"));
        assertNull(loader.load("data:image/png;base64AQID"));
        assertNull(loader.load("data:image/png,AQID"));
        Object[] resumed = new Object[1];
        var bitmap = Bitmap.createBitmap(1, 1, ARGB_8888);
        // Kind 4 resumes its target with the bitmap itself.
        new TypedHolder(4, (ResumeTarget) r -> resumed[0] = r, null).onBitmap(bitmap);
        assertSame(bitmap, resumed[0]);
    }
}
