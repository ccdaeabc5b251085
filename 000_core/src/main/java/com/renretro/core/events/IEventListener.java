/*
 * Callback that an EventBus makes on each listener added to the EventType it fires.
 */
package com.renretro.core.events;

public interface IEventListener {

    void eventHappened(EventBus eventBus, EventType key);
}
