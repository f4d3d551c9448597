package unnamed;

public final class PropertyHolder {
    public static final PropertyRef[] properties = new PropertyRef[0];
}
