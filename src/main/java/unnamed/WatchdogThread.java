/*
 * Loops forever, taking the next timeout from the shared queue while holding WatchdogTimeout.lock
 * and calling its timedOut callback after the lock is released. It stops only when the queue hands
 * back the sentinel, which it clears before returning.
 */
package unnamed;

public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            WatchdogTimeout timeout;
            WatchdogTimeout.lock.lock();
            try {
                timeout = TypeSystemAdapter.takeFromQueue();
                // Idle long enough: the next scheduleTimeout starts a new thread.
                if (timeout == WatchdogTimeout.sentinel) {
                    WatchdogTimeout.sentinel = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                // The finally block still unlocks before the loop retries, so an interrupt neither
                // stops the thread nor leaves the lock held.
                continue;
            } finally {
                WatchdogTimeout.lock.unlock();
            }
            if (timeout != null) {
                // The callback runs without the shared lock held, so a slow timedOut does not
                // block other users of the lock.
                timeout.timedOut();
            }
        }
    }
}
