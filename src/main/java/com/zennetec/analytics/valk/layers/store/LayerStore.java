/*
 * Defines the contract for a per-session store of tracking events, performance records and session
 * states. Each kind can be added and cleared, events and records read back, states removed, and
 * the owning session fetched.
 */
package com.zennetec.analytics.valk.layers.store;

import com.zennetec.analytics.DefaultPerformanceTrace;
import com.zennetec.analytics.valk.layers.SessionState;
import com.zennetec.analytics.valk.layers.TrackingEvent;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

import java.util.List;

public interface LayerStore {

    List<TrackingEvent> getEvents();
    void addEvent(TrackingEvent event);

    void addRecord(DefaultPerformanceTrace record);
    List<DefaultPerformanceTrace> getRecords();

    void addState(SessionState state);
    void removeState(SessionState state);

    void clearEvents();
    void clearRecords();
    void clearStates();

    // state / session
    Session getSession();
}
