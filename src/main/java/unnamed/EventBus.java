/*
 * Static front over one Otto Bus, so every class posts and subscribes through the same instance.
 * Otto rejects unregistering an object that is not registered, so each register needs exactly one
 * matching unregister.
 */
package unnamed;

import com.squareup.otto.Bus;

/**
 * The app's one event bus; subscribers are registered and events posted on the main thread.
 */
public class EventBus {
    private static final Bus BUS = new Bus();

    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
