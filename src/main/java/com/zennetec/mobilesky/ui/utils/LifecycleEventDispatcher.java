/*
 * Lets subclasses attach callbacks to the lifecycle events of one LifecycleOwner. The constructor
 * registers the dispatcher as an observer of the owner's lifecycle. Each annotated invoke method
 * then calls dispatchEvent, which runs the callbacks stored under that event in registration order
 * and passes them the owner. On ON_DESTROY the callbacks run first, and then the dispatcher
 * unregisters and drops the owner.
 */
package com.zennetec.mobilesky.ui.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LifecycleEventDispatcher<T extends LifecycleOwner> implements androidx.lifecycle.LifecycleObserver {

    public interface LifecycleCallback<T> {
        void invoke(T lifecycleOwner);
    }

    /**
     * The lists keep insertion order and allow duplicates, so a callback added twice runs twice
     * per event.
     */
    private final Map<Lifecycle.Event, List<LifecycleCallback<T>>> listenersByEvent = new HashMap<>();
    private T lifecycleOwner;

    protected LifecycleEventDispatcher(T lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
        this.lifecycleOwner = lifecycleOwner;
    }

    private void dispatchEvent(Lifecycle.Event event) {
        if (listenersByEvent.containsKey(event)) {
            // Callbacks run synchronously, one after another, on the thread that delivers the
            // lifecycle event.
            for (LifecycleCallback<T> callback : listenersByEvent.get(event)) {
                callback.invoke(lifecycleOwner);
            }
        }
    }

    protected void addListener(Lifecycle.Event onEventType, LifecycleCallback<T> callback) {
        if (!listenersByEvent.containsKey(onEventType)) {
            listenersByEvent.put(onEventType, new ArrayList<>());
        }
        listenersByEvent.get(onEventType).add(callback);
    }

    /**
     * An ON_ANY method is called for every lifecycle event, so listeners on ON_ANY run alongside
     * the event-specific ones.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void invokeAny() {
        dispatchEvent(Lifecycle.Event.ON_ANY);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void invokeCreate() {
        dispatchEvent(Lifecycle.Event.ON_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void invokeStart() {
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void invokeResume() {
        dispatchEvent(Lifecycle.Event.ON_RESUME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void invokePause() {
        dispatchEvent(Lifecycle.Event.ON_PAUSE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void invokeStop() {
        dispatchEvent(Lifecycle.Event.ON_STOP);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void invokeDestroy() {
        dispatchEvent(Lifecycle.Event.ON_DESTROY);
        // Removal comes after dispatch so ON_DESTROY listeners still receive the owner; clearing
        // the field releases the reference to it.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }
    }

}
