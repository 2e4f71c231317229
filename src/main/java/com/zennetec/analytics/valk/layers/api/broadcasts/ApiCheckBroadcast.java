/*
 * Carries one API-tracked event across the broadcast bus. Name, parameters and source are fixed
 * when it is posted; session and user id are set afterwards by subscribers, so readers must allow
 * them to be null until then.
 */
package com.zennetec.analytics.valk.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

import java.util.Map;

/**
 * An event tracked through the API: its name, parameters and source. The session lifecycle manager attaches the
 * current session to it before the tracking layer stores it.
 */
public final class ApiCheckBroadcast extends BroadcastEvent {

    private final String eventName;
    private final Map<String, Object> params;
    private final String source;
    private String channelNumber;
    private int flags;
    /**
     * Null until a subscriber calls setSession, which sets it after the broadcast is constructed.
     */
    private Session session;
    private String userId;

    public ApiCheckBroadcast(String eventName, Map<String, Object> params, String source) {
        this.eventName = eventName;
        this.params = params;
        this.source = source;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getSource() {
        return source;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public int getFlags() {
        return flags;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Like the session, set after construction and null until then.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
