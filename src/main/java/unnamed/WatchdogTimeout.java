/*
 * Holds the state shared by all timeouts: one static lock with its condition, the timeout queue, a
 * 60-second idle limit and a sentinel that WatchdogThread treats as its signal to exit. Each
 * instance carries a deadline returned by deadlineNanoTime, a queue index and a state. timedOut
 * does nothing here, and subclasses can override it.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final TimeoutQueue queue = new TimeoutQueue();
    public static final long idleTimeoutMillis = 60_000L;
    /**
     * 60_000 ms times 1_000_000 gives 60_000_000_000 ns, computed as a long because the
     * millisecond value is a long.
     */
    public static final long idleTimeoutNanos = idleTimeoutMillis * 1_000_000L;
    public static WatchdogTimeout sentinel;
    public long deadline;
    public long timeoutAt;
    public int index;
    public int state;

    public long deadlineNanoTime() {
        return deadline;
    }

    public void timedOut() {
    }
}
