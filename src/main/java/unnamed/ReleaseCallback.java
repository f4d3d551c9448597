/*
 * Callback that SharedRef.close invokes with the value being freed.
 */
package unnamed;

public interface ReleaseCallback {
    void release(Object value);
}
