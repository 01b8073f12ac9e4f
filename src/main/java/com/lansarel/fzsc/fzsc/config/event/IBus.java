/*
 * Bus contract reached through BusProvider. Events carry an int tag and a text message so
 * subscribers can tell them apart.
 */
package com.lansarel.fzsc.fzsc.config.event;

/**
 * Event bus: subscribers register, events are posted to every registered subscriber.
 */
public interface IBus {

    void register(Object object);

    void unregister(Object object);

    void post(IEvent event);

    interface IEvent {
        int getTag();

        String getMsg();
    }
}
