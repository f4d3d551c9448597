/*
 * Event that reports its name as a string.
 */
package unnamed;

public interface ReactEvent {
    String getEventName();
}
