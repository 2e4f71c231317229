/*
 * Event on the broadcast bus that carries a Session along with a mutable counter. Receivers read
 * the session and can call increment to raise the count, which starts at zero.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.internal.utils.concurrency.Outcome;

public final class SessionCounterBroadcast extends BroadcastEvent {
    public SessionCounterBroadcast(SessionLifecycleManager owner, Session session) {
        this.session = session;
    }

    private Session session;

    /**
     * Starts at zero and changes only through increment. It has no upper bound, so past
     * Integer.MAX_VALUE it wraps to negative values.
     */
    private int count;

    public Session getSession() {
        return session;
    }

    public int getCount() {
        return count;
    }

    public void increment() {
        count++;
    }

    @Override
    public String toString() {
        return Outcome.decodeString("") + session;
    }
}
