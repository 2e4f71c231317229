/*
 * Event posted whenever a session's state is set. It carries the session itself, so subscribers
 * read its current state.
 */
package com.zennetec.analytics.valk.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.SetMultimap;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

import java.util.Objects;

/** Broadcast when a session's state is set */
public final class SessionBroadcast extends BroadcastEvent {
    public final Session session;

    public SessionBroadcast(final Session session) {
        this.session = session;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || SessionBroadcast.class != o.getClass()) return false;

        SessionBroadcast that = (SessionBroadcast) o;

        // Equality follows the session's own equals. SessionRecord keeps identity equality, so two
        // broadcasts match only for the same record.
        return session.equals(that.session);
    }

    @Override
    public int hashCode() {
        // Hashes only the session, which keeps it consistent with equals.
        return Objects.hash(session);
    }

    @Override public String toString() {
        // The state is read at print time, so it can differ from the state when the event was
        // posted.
        return CollectionUtils2.decode("") + session + SetMultimap.decode("") + session.getState();
    }
}
