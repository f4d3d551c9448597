/*
 * Binary min-heap of WatchdogTimeout entries ordered by timeoutAt, stored from index 1 to size, so
 * the children of slot i are 2i and 2i+1. set keeps each entry's index field equal to its slot,
 * which lets remove find an entry directly. insertAt sifts an entry up from a given slot; remove
 * moves the last entry into the hole, sifts it down, then up.
 */
package unnamed;

public final class TimeoutQueue {
    public WatchdogTimeout[] items = new WatchdogTimeout[16];
    public int size;

    public void insertAt(int i, WatchdogTimeout timeout) {
        // Moves larger parents down one level at a time; inserting 3 at slot 4 under a parent of 5
        // moves the 5 to slot 4 and then tries slot 2.
        while (i > 1 && items[i / 2].timeoutAt > timeout.timeoutAt) {
            set(i, items[i / 2]);
            i /= 2;
        }
        set(i, timeout);
    }

    public void remove(WatchdogTimeout timeout) {
        int i = timeout.index;
        // Slot size holds the last entry, which will fill the hole left by the removed one.
        WatchdogTimeout last = items[size];
        items[size--] = null;
        // When the removed entry was the last one, nothing needs reordering.
        if (last == timeout) {
            return;
        }
        while (2 * i <= size) {
            int child = 2 * i;
            // Picks the smaller child; child < size makes sure the right child exists.
            if (child < size && items[child + 1].timeoutAt < items[child].timeoutAt) {
                child++;
            }
            if (items[child].timeoutAt >= last.timeoutAt) {
                break;
            }
            set(i, items[child]);
            i = child;
        }
        // Ends with a sift-up from the slot reached, which places last and also covers the case
        // where it is smaller than the hole's parent.
        insertAt(i, last);
    }

    /**
     * Every placement goes through here, so an entry's index always matches its slot.
     */
    private void set(int i, WatchdogTimeout timeout) {
        items[i] = timeout;
        timeout.index = i;
    }
}
