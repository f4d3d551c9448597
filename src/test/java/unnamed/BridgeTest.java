/*
 * Robolectric tests for TypedHolder and TypeSystemAdapter behaviour: fresh supplier objects,
 * dropped events, JS value conversion, host teardown, UTF-8 decoding split across calls, failure
 * callbacks, gradient shaders, emoji-span deletion and Size formatting. Observations go into the
 * shared calls list in the order they happen. The batch editor also writes into that list, so one
 * assertion can check edits and results together.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;
import static com.facebook.react.common.LifecycleState.*;

import android.graphics.Shader;
import android.net.Uri;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Size;
import com.facebook.react.bridge.ReactContext;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;
import io.github.expo.kolibri.binary.StringScratch;
import io.github.expo.modules.v2.args.Trampoline;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * JUnit creates a new test instance for every test, so each test starts with an empty list.
     */
    List<Object> calls = new ArrayList<>();
    /**
     * Records batch boundaries so a test can check that a deletion happened inside exactly one
     * begin/end pair.
     */
    BatchEditor editor = new BatchEditor() {
        public void beginBatchEdit() { calls.add("begin"); }
        public void endBatchEdit() { calls.add("end"); }
    };

    @Test
    public void supplierGivesNewObjects() {
        // Kind 0 supplies a StringScratch and kinds 1 to 3 supply a Trampoline; every kind returns
        // a new object on each get.
        assertTrue(new ServiceSupplier(0).get() instanceof StringScratch);
        for (int kind = 0; kind < 4; kind++) {
            ServiceSupplier supplier = new ServiceSupplier(kind);
            assertNotSame(supplier.get(), supplier.get());
            assertTrue(kind == 0 || supplier.get() instanceof Trampoline);
        }
    }

    @Test
    public void eventIsDroppedAndLogged() {
        // Kind 0 drops the event and logs it under the BlackHoleEventDispatcher tag, with a
        // message that ends in the event name.
        new TypeSystemAdapter(0).a(() -> "topChange");
        assertTrue(ShadowLog.getLogsForTag("BlackHoleEventDispatcher").get(0).msg.endsWith("Event: topChange"));
    }

    @Test
    public void jsValueMatchesReturnType() {
        // Kinds 4, 5, 6 and 9 convert a Uri to its string, a list to an Object array, an int array
        // to a list, and a JsConvertible to its own value.
        TypeSystemAdapter[] a = {new TypeSystemAdapter(4), new TypeSystemAdapter(5), new TypeSystemAdapter(6), new TypeSystemAdapter(9)};
        assertEquals("a:b", a[0].toJsValue(Uri.parse("a:b")));
        assertArrayEquals(new Object[]{1, 2}, (Object[]) a[1].toJsValue(Arrays.asList(1, 2)));
        assertEquals(Arrays.asList(3, 4), a[2].toJsValue(new int[]{3, 4}));
        assertEquals("js", a[3].toJsValue((JsConvertible) () -> "js"));
        // Each converter maps null to null. Their return types, collected in this order, must
        // equal JsReturnType.values() in declaration order.
        for (TypeSystemAdapter adapter : a) {
            assertNull(adapter.toJsValue(null));
            calls.add(adapter.getReturnType());
        }
        assertEquals(Arrays.asList(JsReturnType.values()), calls);
    }

    @Test
    public void hostDestroyPausesResumedHost() {
        TypedHolder holder = new TypedHolder((EventLogger) (message, data) -> calls.add(message));
        // values() here is LifecycleState.values() from the static import, so every state is tried
        // with a new context.
        for (Object state : values()) {
            ReactContext context = new ReactContext();
            // Whatever the starting state, handleHostDestroy leaves the holder at BEFORE_CREATE.
            // The context's resulting state is appended after any messages logged during the call.
            holder.second = state;
            holder.handleHostDestroy(context);
            assertEquals(BEFORE_CREATE, holder.second);
            calls.add(context.state);
        }
        String destroy = "ReactContext.onHostDestroy()";
        // From BEFORE_CREATE nothing is logged, and the first context is left in RESUMED. From
        // BEFORE_RESUME the context is only destroyed. From RESUMED it is paused first and then
        // destroyed.
        assertEquals(Arrays.asList(RESUMED, destroy, BEFORE_CREATE, "ReactContext.onHostPause()", destroy, BEFORE_CREATE), calls);
    }

    @Test
    public void decodeJoinsCharacterCutAcrossCalls() {
        TypedHolder holder = new TypedHolder(java.nio.charset.StandardCharsets.UTF_8);
        // Only 3 bytes count: 'a' and the first two bytes of the three-byte euro sign. The cut
        // character is held back, so the call returns just "a".
        assertEquals("a", holder.decodeBytes(new byte[]{'a', -30, -126, 'x'}, 3));
        // The leftover byte -84 completes the euro sign kept from the previous call, so the output
        // is the euro sign followed by b.
        assertEquals("\u20acb", holder.decodeBytes(new byte[]{-84, 'b'}, 2));
        // The invalid byte -1 makes the whole call fail: it returns the empty string and logs the
        // error. The next call then decodes normally again.
        assertEquals("", holder.decodeBytes(new byte[]{'a', -1, 'b', 'c', 'd', 'e'}, 6));
        assertEquals("failed to decode string from byte array", ShadowLog.getLogsForTag("ReactNative").get(0).msg);
        assertEquals("ok", holder.decodeBytes(new byte[]{'o', 'k'}, 2));
    }

    @Test
    public void locationFailureResumesWithNull() {
        LocationTaskOwner owner = new LocationTaskOwner();
        owner.logger = (level, message, error) -> calls.add(error);
        Exception failure = new IOException();
        // Kind 2 first logs the failure through the owner's logger and then resumes the target
        // with null, which is the order calls records.
        new TypedHolder(2, owner, (ResumeTarget) calls::add).onFailure(failure);
        assertEquals(Arrays.asList(failure, null), calls);
    }

    @Test
    public void imageFailureKeepsOrWrapsCause() {
        Exception coded = new CodedException("", null), plain = new IOException();
        TypedHolder holder = new TypedHolder(5, (ResumeTarget) calls::add, Uri.parse("a:b"));
        // A CodedException becomes the cause of a failure whose message names the image URI. Any
        // other exception is first wrapped in UnexpectedException, so its cause chain is one level
        // deeper.
        holder.onFailure(coded);
        holder.onFailure(plain);
        Throwable first = ((FailureResult) calls.get(0)).exception, wrapped = ((FailureResult) calls.get(1)).exception.getCause();
        assertEquals("Could not load the image: a:b", first.getMessage());
        assertSame(coded, first.getCause());
        assertSame(plain, ((UnexpectedException) wrapped).getCause());
    }

    /**
     * Builds a gradient shader with one stop per position, numbered 1, 2, 3 in order. A null
     * position leaves that stop without an explicit offset.
     */
    static Shader shader(GradientDirection direction, float w, float h, Float... positions) {
        ArrayList<ColorStop> stops = new ArrayList<>();
        for (Float position : positions) {
            stops.add(new ColorStop(stops.size() + 1, position));
        }
        return new TypedHolder(1, direction, stops).createShader(w, h);
    }

    /**
     * Reads the private start and end fields, giving {x0, y0, x1, y1}.
     */
    static float[] line(Shader g) {
        return new float[]{getField(g, "mX0"), getField(g, "mY0"), getField(g, "mX1"), getField(g, "mY1")};
    }

    @Test
    public void shaderAt45DegreesRunsToTopRight() {
        // At 45 degrees in a 100 by 100 box, the line runs from bottom-left (0,100) to top-right
        // (100,0).
        assertArrayEquals(new float[]{0, 100, 100, 0}, line(shader(new AngleDirection(45), 100, 100, null, null)), 1e-3f);
    }

    @Test
    public void stopsBecomeFractionsMissingOnesSpread() {
        // Five stops and only the middle one placed, at 100 on a 200-wide horizontal line, which
        // is 0.5. The unplaced ends become 0 and 1, and the gaps fill evenly with 0.25 and 0.75.
        Shader g = shader(new AngleDirection(90), 200, 50, null, null, 100f, null, null);
        assertArrayEquals(new float[]{0, 0.25f, 0.5f, 0.75f, 1}, getField(g, "mPositions"), 1e-6f);
    }

    @Test
    public void cornerGradientEndsFacingItsCorner() {
        for (GradientCorner corner : GradientCorner.values()) {
            float[] l = line(shader(new CornerDirection(corner), 200, 100, null, null));
            float x = corner.name().endsWith("RIGHT") ? 200 : 0, y = corner.name().startsWith("TOP") ? 0 : 100;
            // The dot product of (corner minus end) and (end minus start) is about zero, so the
            // corner lies on the line through the end point that is perpendicular to the gradient.
            assertEquals(corner.name(), 0, (x - l[2]) * (l[2] - l[0]) + (y - l[3]) * (l[3] - l[1]), 0.5f);
        }
    }

    /**
     * Puts an EmojiSpanNode over [1, spanEnd) and the cursor at the given offset.
     */
    static SpannableStringBuilder text(String s, int spanEnd, int cursor) {
        SpannableStringBuilder text = new SpannableStringBuilder(s);
        text.setSpan(new EmojiSpanNode(), 1, spanEnd, 0);
        Selection.setSelection(text, cursor);
        return text;
    }

    @Test
    public void deleteTakesWholeEmojiSpanInOneBatch() {
        // Here the span covers the surrogate pair at 1..3 and the cursor is after it. Asking to
        // delete 1 before and 0 after removes the whole pair, leaving "ab", inside one batch.
        SpannableStringBuilder t = text("a\uD83D\uDE00b", 3, 3);
        assertTrue(TypeSystemAdapter.deleteAroundCursor(editor, t, 1, 0, true));
        assertEquals("ab", t.toString());
        assertEquals(Arrays.asList("begin", "end"), calls);
    }

    @Test
    public void deleteLeavesTextAloneOutsideSpans() {
        // In plain the span covers only 'b' and the deletion after the cursor reaches 'd'. In
        // broken the span covers a lone low surrogate. Both calls decline and change nothing.
        SpannableStringBuilder plain = text("abcd", 2, 3), broken = text("a\uDE00b", 2, 2);
        assertFalse(TypeSystemAdapter.deleteAroundCursor(editor, plain, 0, 1, false));
        assertFalse(TypeSystemAdapter.deleteAroundCursor(editor, broken, 1, 0, true));
        assertEquals("abcd" + "a\uDE00b", plain + "" + broken);
    }

    @Test
    public void sizeListsKeyValuePairs() {
        TypedHolder holder = new TypedHolder(new Size(3, 4));
        // Pairs are appended as name=value in call order, separated by a comma and a space, inside
        // the Size braces.
        holder.appendKeyValue(3, "width");
        holder.appendKeyValue(4, "height");
        assertEquals("Size{width=3, height=4}", holder.toString());
    }
}
