/*
 * Keeps events, performance records and session states for one session in copy-on-write lists. Add
 * and remove calls run under the instance's monitor, which is the same one UploadStrategy locks
 * while it writes and clears a layer. addEvent stamps each event with the session id of the most
 * recently added state.
 */
package com.zennetec.analytics.valk.layers.store;

import com.zennetec.analytics.DefaultPerformanceTrace;
import com.zennetec.analytics.valk.layers.SessionState;
import com.zennetec.analytics.valk.layers.TrackingEvent;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simple in-memory application layer implementation.
 * <p/>
 */
public final class MemoryLayerStore implements LayerStore {
    private final List<TrackingEvent> events = new CopyOnWriteArrayList<>();
    private final List<DefaultPerformanceTrace> records = new CopyOnWriteArrayList<>();
    private final List<SessionState> states = new CopyOnWriteArrayList<>();
    /**
     * Static, so the latest state added to any instance is shared by all instances and used by
     * addEvent on every one of them.
     */
    public static SessionState currentState;

    private final Session session;

    public MemoryLayerStore(Session session) {
        this.session = session;
    }

    @Override
    public List<TrackingEvent> getEvents() {
        // Returns the live list rather than a copy, so callers see later adds and clears.
        return events;
    }

    @Override
    public void addRecord(DefaultPerformanceTrace record) {
        synchronized(this){
            records.add(record);
        }
    }

    @Override
    public List<DefaultPerformanceTrace> getRecords() {
        return records;
    }

    @Override
    public void addState(SessionState state) {
        synchronized(this){
            states.add(state);
            currentState = state;
        }
    }

    @Override
    public void removeState(SessionState state) {
        synchronized(this){
            states.remove(state);
        }
    }

    public List<SessionState> getStates() {
        return states;
    }

    @Override
    public void addEvent(TrackingEvent event) {
        synchronized(this){
            // Before any addState call, the event keeps whatever session id it was built with.
            if(currentState != null){
                event.setSessionId(currentState.getSessionId());
            }
            events.add(event);
        }
    }

    @Override
    public void clearEvents() {
        this.events.clear();
    }

    @Override
    public void clearRecords() {
        this.records.clear();
    }

    @Override
    public void clearStates() {
        this.states.clear();
    }

    @Override
    public Session getSession() {
        return session;
    }
}
