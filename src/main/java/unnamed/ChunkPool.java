/*
 * Pool of byte arrays kept in fixed-size buckets, each with its own stack of free arrays. get and
 * release are both synchronized on the pool.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;

public class ChunkPool implements BytePool {
    public final int[] bucketSizes;
    public final HashMap<Integer, ArrayDeque<byte[]>> free = new HashMap<>();

    /** bucketSizes ascending; a request above the largest is allocated and never pooled. */
    public ChunkPool(int... bucketSizes) {
        this.bucketSizes = bucketSizes;
    }

    @Override
    public synchronized byte[] get(int size) {
        // Picks the first fitting bucket, which is the smallest one. With buckets 16 and 64,
        // get(20) returns a 64-byte array, either new or reused.
        for (int bucket : bucketSizes) {
            if (bucket >= size) {
                ArrayDeque<byte[]> arrays = free.get(bucket);
                return arrays == null || arrays.isEmpty() ? new byte[bucket] : arrays.pop();
            }
        }
        return new byte[size];
    }

    @Override
    public synchronized void release(byte[] array) {
        // binarySearch relies on the ascending order. An array whose length is not exactly a
        // bucket size, such as 20, is dropped instead of pooled.
        if (Arrays.binarySearch(bucketSizes, array.length) >= 0) {
            // push and pop work at the same end, so the array released last is the first to be
            // reused.
            free.computeIfAbsent(array.length, k -> new ArrayDeque<>()).push(array);
        }
    }
}
