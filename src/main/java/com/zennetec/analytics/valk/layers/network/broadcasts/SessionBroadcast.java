/*
 * Event carrying a Session whose value, set at construction, can be replaced through setSession
 * while the same broadcast object is passed along.
 */
package com.zennetec.analytics.valk.layers.network.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

/**
 * Broadcast carrying a session
 */
public final class SessionBroadcast extends BroadcastEvent {
    private Session session;

    public SessionBroadcast(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
