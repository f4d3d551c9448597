/*
 * Pool of byte arrays that are handed out by size and given back through release.
 */
package unnamed;

public interface BytePool {
    byte[] get(int size);

    void release(byte[] array);
}
