/*
 * Holds one app session created by SessionLifecycleManager and times it with the manager's time
 * source. The start time fixes getDuration, while a separate idle mark, reset on each takeIdleTime
 * call, measures the gap between timeout checks. The manager changes state through setState, and
 * the app key and SDK data are read from the wrapped SdkSession.
 */
package com.zennetec.analytics.valk.layers.lifecycle.session;

import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.FieldNames;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession;

import java.util.UUID;

public final class SessionRecord implements Session {

    final SessionLifecycleManager manager;
    private final SdkSession sdkSession;
    private final String id;

    private final long startTime;
    private long lastIdleTime;

    private SessionState state;

    public SessionRecord(SessionLifecycleManager mgr, SdkSession session) {
        this.manager = mgr;
        this.startTime = manager.timeSource.get();
        this.lastIdleTime = startTime;
        this.sdkSession = session;
        this.state = SessionState.ACTIVE;
        // Removes a decoded substring from a random UUID, so each record gets its own id.
        this.id = UUID.randomUUID().toString().replace(JsonUtils.decode(""), "");
    }

    @Override public String getId() {
        return id;
    }

    @Override public String getAppKey(){
        return sdkSession.getAppKey();
    }

    @Override
    public void setAppKey(String appKey){
        // With no SdkSession, the new key is dropped without notice.
        if(sdkSession!=null)
            sdkSession.setAppKey(appKey);
    }

    @Override public boolean isActive() {
        return this.state==SessionState.ACTIVE;
    }


    /**
     * Returns the time since the previous call (or the session start) and resets the idle mark.
     */
    public long takeIdleTime(){
        // Example: with the mark at 1000 and the clock at 4000, this returns 3000 and moves the
        // mark to 4000. The clock is read twice, so the result can include time after the reset.
        long last = this.lastIdleTime;
        this.lastIdleTime = manager.timeSource.get();
        return manager.timeSource.get() - last;
    }

    @Override
    public SessionState getState() {
        return state;
    }

    @Override
    public long getDuration() {
        return manager.timeSource.get() - startTime;
    }

    @Override public Long getStartTime() {
        return startTime;
    }

    @Override
    public void setState(SessionState state) {
        this.state = state;
    }

    @Override
    public SdkSession getSdkSession() {
        return sdkSession;
    }

    @Override
    public FieldNames getSdkData() {
        return sdkSession.getSdkData();
    }
}
