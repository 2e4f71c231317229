/*
 * Base for parts that share one EventBus and may own a Handler. Subclasses send events either at
 * once or queued with a completion, and register subscribers tagged with this instance as owner.
 * release ties these together by dropping every subscription owned by this instance, quitting the
 * handler's looper, then calling the onRelease hook.
 */
package com.zennetec.analytics.internal.layers.common;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.internal.utils.broadcasts.Completion;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.broadcasts.Subscriber;

/**
 * Base class for components.
 */
public class Component {

    protected final EventBus bus;
    private final Handler handler;

    public Component(EventBus bus, Handler handler) {
        this.bus = bus;
        this.handler = handler;
    }

    public final Handler getHandler() {
        return handler;
    }

    protected <T extends BroadcastEvent> void postBroadcast(T event) {
        // Dispatches at once through dispatchNow, unlike publish, which goes through post with a
        // completion callback.
        bus.dispatchNow(event);
    }

    protected <T extends BroadcastEvent> void publish(T event, Completion completion){
        bus.post(event, completion);
    }

    /**
     * Releases the component.
     */
    public final void release() {
        bus.unregisterOwner(this);
        if (handler != null) {
            // Runs after the bus subscriptions are dropped; once its looper quits, the handler
            // should not be reused.
            handler.getLooper().quit();
        }
        // The hook runs last, after subscriptions and the looper are gone.
        onRelease();
    }

    /**
     * A hook method that's called when releasing a component. The default implementation is no-op.
     */
    protected void onRelease() {
    }

    public <T> void subscribeOnHandler(Class<T> type, Subscriber<T> subscriber, Handler handler) {
        bus.subscribe(this, type, subscriber, handler, Integer.MIN_VALUE, true);
    }

    public <T> void subscribeWithPriority(Class<T> type, Subscriber<T> subscriber, Handler handler, int priority) {
        bus.subscribe(this, type, subscriber, handler, priority, true);
    }

    public <T> void subscribeWithDelay(Class<T> type, Subscriber<T> subscriber, int delay) {
        // The delay is passed in the same argument position that the other methods use for
        // priority.
        bus.subscribe(this, type, subscriber, handler, delay, true);
    }

    public <T> void subscribe(Class<T> type, Subscriber<T> subscriber) {
        // Uses this component's own handler and the lowest priority, Integer.MIN_VALUE.
        bus.subscribe(this, type, subscriber, handler, Integer.MIN_VALUE, true);
    }

    public EventBus getBus() {
        return bus;
    }
}
