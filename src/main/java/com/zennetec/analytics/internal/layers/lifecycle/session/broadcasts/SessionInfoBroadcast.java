/*
 * Immutable, subscribable event that pairs a Session with the SessionState it was reported in.
 * Both values are exposed as public final fields, and the getter returns the same session.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;
import com.zennetec.analytics.internal.utils.JsonUtils;

@Subscribe
public final class SessionInfoBroadcast extends BroadcastEvent {
    public final Session session;

    public final SessionState context;

    public SessionInfoBroadcast(final Session session, final SessionState context) {
        this.session = session;
        this.context = context;
    }

    public Session getSession() {
        return session;
    }

    @Override
    public String toString() {
        return JsonUtils.decode("") + session;
    }

    public static final Stickiness STICKINESS = Stickiness.NONE;
}
