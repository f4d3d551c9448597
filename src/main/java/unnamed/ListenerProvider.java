/*
 * Provider with one shared DEFAULT instance.
 */
package unnamed;

public class ListenerProvider {
    public static final ListenerProvider DEFAULT = new ListenerProvider();
}
