package com.renretro.core.events;

/**
 * Fires an event type to the listeners added to that type.
 */
public class EventBus {

    public void fire(EventType key) {
        for (IEventListener listener : key.getListeners()) {
            listener.eventHappened(this, key);
        }
    }
}
