/*
 * Callback invoked with a Subscriber when an event is received.
 */
package unnamed;

public interface SubscriberSink {
    void onReceiveEvent(Subscriber subscriber);
}
