/*
 * ChunkPool subclass that passes its bucket sizes straight to the base constructor.
 */
package unnamed;

public final class SharedBytePool extends ChunkPool {
    public SharedBytePool(int... bucketSizes) {
        super(bucketSizes);
    }
}
