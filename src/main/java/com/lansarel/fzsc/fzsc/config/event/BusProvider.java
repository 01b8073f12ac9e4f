/*
 * Exposes one static IBus that delegates to the default greenrobot EventBus. Checking isRegistered
 * first makes register and unregister idempotent.
 */
package com.lansarel.fzsc.fzsc.config.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one bus, on the default greenrobot EventBus (subscribers use its @Subscribe).
 */
public class BusProvider {

    private static final IBus bus = new EventBusImpl();

    public static IBus getBus() {
        return bus;
    }

    private static class EventBusImpl implements IBus {

        @Override
        public void register(Object object) {
            // EventBus rejects a second registration of the same object, so this check lets
            // callers register again without error.
            if (!EventBus.getDefault().isRegistered(object)) {
                EventBus.getDefault().register(object);
            }
        }

        @Override
        public void unregister(Object object) {
            // Likewise, unregistering an object that was never registered is skipped instead of
            // being passed to EventBus.
            if (EventBus.getDefault().isRegistered(object)) {
                EventBus.getDefault().unregister(object);
            }
        }

        @Override
        public void post(IEvent event) {
            EventBus.getDefault().post(event);
        }
    }
}
