/*
 * Declares the contract for a layer that builds per-session state, updates it from broadcasts,
 * saves it with a completion callback and handles session close.
 */
package com.zennetec.analytics.internal.layers.store;

import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;

public interface StateLayer<T extends StoredSession> {

    T createState(Session session) throws Exception;

    void onSessionClosed(T state);

    void onBroadcast(BaseBroadcast broadcast, T state);

    void attach(SessionStoreManager sessionStoreManager);

    void saveState(T state, Runnable saveCallback);
}
