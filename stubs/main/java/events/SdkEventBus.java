/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): hands each posted message to the registered subscribers.
 */
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkEventBus {

    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final SdkEventBus instance = new SdkEventBus();
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static SdkEventBus getInstance() {
        return instance;
    }

    public boolean isRegistered(Subscriber subscriber) {
        return subscriber != null && subscribers.contains(subscriber);
    }

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
