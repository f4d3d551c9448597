/*
 * Checks a shared timeout scheduler and two header helpers. TypeSystemAdapter.scheduleTimeout puts
 * a WatchdogTimeout into the static heap WatchdogTimeout.queue under WatchdogTimeout.lock, and a
 * thread waiting on WatchdogTimeout.condition calls timedOut on entries as their timeoutAt passes,
 * earliest first. Because the queue is static, each test removes the long-lived entries it adds.
 * The last tests parse a Content-Range value and format an optional int.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class WatchdogTest {
    /**
     * One hour in nanoseconds, far enough ahead that such entries never fire during a test.
     */
    private static final long HOUR = 3_600_000_000_000L;

    /**
     * Runs scheduleTimeout under WatchdogTimeout.lock, as every call here does, and unlocks even
     * when scheduling throws.
     */
    private static void schedule(WatchdogTimeout timeout, long nanos, boolean hasDeadline) {
        WatchdogTimeout.lock.lock();
        try {
            TypeSystemAdapter.scheduleTimeout(timeout, nanos, hasDeadline);
        } finally {
            WatchdogTimeout.lock.unlock();
        }
    }

    @Test
    public void watchdogFiresTimeoutsInDeadlineOrder() throws Exception {
        List<WatchdogTimeout> fired = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        WatchdogTimeout[] timeouts = new WatchdogTimeout[3];
        for (int i = 0; i < 3; i++) {
            timeouts[i] = new WatchdogTimeout() {
                @Override
                public void timedOut() {
                    synchronized (fired) {
                        fired.add(this);
                    }
                    done.countDown();
                }
            };
        }
        // Due times: timeouts[1] at 100 ms, timeouts[2] at its 200 ms deadline since it passes no
        // timeout, timeouts[0] at 300 ms, so they must fire as 1, 2, 0.
        timeouts[2].deadline = System.nanoTime() + 200_000_000L;
        schedule(timeouts[0], 300_000_000L, false);
        schedule(timeouts[1], 100_000_000L, false);
        schedule(timeouts[2], 0L, true);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(timeouts[1], timeouts[2], timeouts[0]), fired);
        for (WatchdogTimeout timeout : timeouts) {
            assertEquals(2, timeout.state);
        }
    }

    @Test
    public void earlierTimeoutWakesWaitingWatchdog() throws Exception {
        // The hour-long entry leaves the watchdog waiting on the condition; the loop polls until
        // that wait has begun.
        WatchdogTimeout hour = new WatchdogTimeout();
        schedule(hour, HOUR, false);
        boolean waiting = false;
        while (!waiting) {
            Thread.sleep(10);
            WatchdogTimeout.lock.lock();
            waiting = WatchdogTimeout.lock.hasWaiters(WatchdogTimeout.condition);
            WatchdogTimeout.lock.unlock();
        }
        CountDownLatch fired = new CountDownLatch(1);
        // Scheduling an earlier entry must wake that wait, or this 100 ms timeout would miss the
        // one-second limit.
        schedule(new WatchdogTimeout() {
            @Override
            public void timedOut() {
                fired.countDown();
            }
        }, 100_000_000L, false);
        boolean inTime = fired.await(1, TimeUnit.SECONDS);
        // The hour entry is removed before asserting, so a failure does not leave it in the shared
        // queue.
        WatchdogTimeout.lock.lock();
        WatchdogTimeout.queue.remove(hour);
        WatchdogTimeout.lock.unlock();
        assertTrue(inTime);
    }

    @Test
    public void heapGrowsWithoutLosingSlots() {
        TimeoutQueue queue = WatchdogTimeout.queue;
        WatchdogTimeout.lock.lock();
        try {
            // 40 pending timeouts grow the heap from 16 to 32 to 64 slots; each copy must keep every slot.
            for (int i = 40; i > 0; i--) {
                // Scheduling in descending order makes each new entry the earliest so far, so
                // every insert moves to the root.
                TypeSystemAdapter.scheduleTimeout(new WatchdogTimeout(), i * HOUR, false);
            }
            assertEquals(40, queue.size);
            for (int k = 1; k <= 40; k++) {
                // Slots are 1-based and each entry records its own slot in index.
                assertEquals(k, queue.items[k].index);
            }
            // Repeatedly removing the root must give nondecreasing timeoutAt values, which checks
            // heap order after growth.
            for (long previous = 0; queue.size > 0; ) {
                WatchdogTimeout first = queue.items[1];
                assertTrue(first.timeoutAt >= previous);
                previous = first.timeoutAt;
                queue.remove(first);
            }
        } finally {
            WatchdogTimeout.lock.unlock();
        }
    }

    @Test
    public void timeoutAtIsTheEarlierOfTimeoutAndDeadline() {
        WatchdogTimeout timeout = new WatchdogTimeout();
        timeout.deadline = System.nanoTime() + HOUR;
        WatchdogTimeout.lock.lock();
        try {
            // The deadline, one hour away, is earlier than the two-hour timeout, so it becomes
            // timeoutAt.
            TypeSystemAdapter.scheduleTimeout(timeout, 2 * HOUR, true);
            assertEquals(timeout.deadline, timeout.timeoutAt);
            WatchdogTimeout.queue.remove(timeout);
            // A zero timeout without a deadline is rejected with AssertionError.
            assertThrows(AssertionError.class, () -> TypeSystemAdapter.scheduleTimeout(new WatchdogTimeout(), 0L, false));
        } finally {
            WatchdogTimeout.lock.unlock();
        }
    }

    @Test
    public void parseContentRange() {
        assertNull(TypeSystemAdapter.parseContentRange(null));
        ContentRange range = TypeSystemAdapter.parseContentRange("bytes 0-99/200");
        assertEquals(0, range.start);
        assertEquals(99, range.end);
        // An end of 199 in a total of 200 is the last byte and comes back as Integer.MAX_VALUE, an
        // open end.
        assertEquals(Integer.MAX_VALUE, TypeSystemAdapter.parseContentRange("bytes 100-199/200").end);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> TypeSystemAdapter.parseContentRange("bytes 5-4/200"));
        assertEquals("Invalid Content-Range header value: \"bytes 5-4/200\"", e.getMessage());
    }

    @Test
    public void formatOptionalIntLeavesAnOpenEndEmpty() {
        // Integer.MAX_VALUE, the open end that parseContentRange returns, is written as an empty
        // string; other values are written in decimal.
        assertEquals("", TypeSystemAdapter.formatOptionalInt(Integer.MAX_VALUE));
        assertEquals("42", TypeSystemAdapter.formatOptionalInt(42));
    }
}
