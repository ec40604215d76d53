/*
 * Routes register, unregister and posting of MessageEvent objects through the default EventBus;
 * register skips a subscriber that is already registered, so repeated calls do nothing.
 */
package com.calvalia.tuitui.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Static shortcuts to the default EventBus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus rejects registering the same subscriber twice, hence this check.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(MessageEvent event) {
        // A sticky event is kept by the bus and is also delivered to sticky subscribers that
        // register later.
        EventBus.getDefault().postSticky(event);
    }
}
