package unnamed;

import java.util.Queue;

/**
 * Key that remembers the queue it belongs to. Equality and hash come only from id, so keys with
 * equal ids match even if their pools differ, and id must be non-null because both methods
 * dereference it. offer() puts this key back on its own queue.
 */
public final class PoolKey {
    public final Queue<PoolKey> pool;
    public final Object id;

    public PoolKey(Queue<PoolKey> pool, Object id) {
        this.pool = pool;
        this.id = id;
    }

    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PoolKey && id.equals(((PoolKey) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
