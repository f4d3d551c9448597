/*
 * Class identifier that is compared and hashed by its name alone.
 */
package unnamed;

public final class ClassKey {
    public final String name;

    public ClassKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        return o instanceof ClassKey && ((ClassKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
