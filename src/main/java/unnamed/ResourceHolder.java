/*
 * Holds one final value and returns it unchanged.
 */
package unnamed;

public final class ResourceHolder {
    public final Object value;

    public ResourceHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
