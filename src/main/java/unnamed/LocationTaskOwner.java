/*
 * Holds a public, mutable TaskLogger reference, which is null until assigned.
 */
package unnamed;

public class LocationTaskOwner {
    public TaskLogger logger;
}
