/*
 * Pairs a feature name with a long version; the name is a public field and the version is read
 * through getVersion.
 */
package unnamed;

public final class ServiceFeature {
    public final String name;
    private final long version;

    public ServiceFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long getVersion() {
        return version;
    }
}
