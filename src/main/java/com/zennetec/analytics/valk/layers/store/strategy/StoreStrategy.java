package com.zennetec.analytics.valk.layers.store.strategy;

import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.valk.layers.TrackingEvent;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;
import com.zennetec.analytics.valk.layers.store.TrackingLayer;

/**
 * Represents a strategy to store usage records.
 * <p/>
 */
public interface StoreStrategy<T> {

    /**
     * Starts a new application layer.
     */
    T create(Session snapshot) throws Exception;

    /**
     * Submit an API usage entry.
     */
    void submit(TrackingEvent event, T layer);

    void schedule(T layer, Runnable action);

    void onDetection(BaseBroadcast detection, T layer);

    /**
     * Releases the given application layer.
     */
    void release(T layer);

    void attach(TrackingLayer tracker);
}
