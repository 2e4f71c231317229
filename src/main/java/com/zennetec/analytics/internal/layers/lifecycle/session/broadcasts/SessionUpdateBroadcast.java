/*
 * Subscribable event that reports a change to a Session and carries the session together with its
 * SessionState. Equality and hashing use only the session. So two updates for the same session
 * with different states compare equal. The CLASS stickiness constant is published for the
 * broadcast machinery to read.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;
import com.zennetec.analytics.internal.utils.CollectionUtils2;

import java.util.Objects;

@Subscribe
public final class SessionUpdateBroadcast extends BroadcastEvent {

    private SessionLifecycleManager owner;

    public final Session session;

    public final SessionState context;

    public SessionUpdateBroadcast(SessionLifecycleManager owner, Session session,
                                  SessionState context) {
        this.session = session;
        this.context = context;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SessionUpdateBroadcast other = (SessionUpdateBroadcast) obj;

        // Only the session is compared, and context is ignored. A null session here throws
        // NullPointerException.
        return session.equals(other.session);
    }



    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        // Objects.hash accepts a null session.
        return Objects.hash(session);
    }

    @Override
    public String toString() {
        return CollectionUtils2.decode("") + session + CollectionUtils2.decode("") + context;
    }

    public static final Stickiness STICKINESS = Stickiness.CLASS;
}
