package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * Base of the detection events (screen changes, touches, view events, API events). The session
 * lifecycle manager attaches each event to the session it belongs to; the stores then keep the
 * storable ones in that session's records.
 */
public abstract class BaseBroadcast extends BroadcastEvent {

    private Session session;

    /** The session the event was attached to, or null before the lifecycle manager routed it. */
    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    /**
     * Whether the event answers an earlier event; such an event is routed to the earlier event's
     * session instead of the current one.
     */
    public boolean isResponse() {
        return false;
    }

    /** Whether the event is kept in its session's store. */
    public boolean isStorable() {
        return true;
    }

    /** Whether the event carries everything it will carry (multi-part events finish later). */
    public boolean isComplete() {
        return true;
    }

    /** Whether a detector consumed the event. */
    public boolean isHandled() {
        return false;
    }

    /** Whether the event can be tracked. */
    public boolean isValid() {
        return true;
    }

    /** Values logged for the event; subclasses append their own. */
    public Object[] toParams() {
        return new Object[]{getTimestamp(), getThreadName()};
    }
}
