package com.renretro.core.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The kinds of event an {@link EventBus} fires; each kind keeps its listeners.
 */
public enum EventType {

    /** the model was rebuilt: views rebuild what they show */
    REBUILD;

    private final List<IEventListener> listeners = new CopyOnWriteArrayList<IEventListener>();

    public void addListener(IEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IEventListener listener) {
        listeners.remove(listener);
    }

    List<IEventListener> getListeners() {
        return listeners;
    }
}
