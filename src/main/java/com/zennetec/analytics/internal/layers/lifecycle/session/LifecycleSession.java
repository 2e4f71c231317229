package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashEvent;
import com.zennetec.analytics.internal.layers.detection.crash.CrashReport;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserInfo;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.layers.store.SessionDataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A session whose state is driven by its {@link SessionLifecycleManager} host.
 */
final class LifecycleSession implements Session {
    final SessionLifecycleManager host;
    private final long createdAt;
    private final ArrayList<SessionData> events;
    transient com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession sdkSession;
    private CrashReport crashReport;

    SessionState state;
    private boolean paused;
    private NetworkConfig networkConfig;
    private UserInfo user;
    private long startTime;
    private long endTime;
    private String configName;

    public LifecycleSession(
            final SessionLifecycleManager host,
            final com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession sdkSession) {
        this.host = host;
        this.sdkSession = sdkSession;
        createdAt = host.timeSource.get();
        events = new ArrayList<>();
        // Set the initial user of the session
        updateUser(host.userProfile);
    }

    /**
     * Sets the session's user; while the session is started, a payload
     * for the new user is recorded as well.
     * @param info The information available to use for the update.
     */
    final void updateUser(UserInfo info) {
        user = info;
        if (state == SessionState.STARTED) {
            events.add(new SessionStartPayload(this, getCurrentOffset(), info));
        }
    }

    private long effectiveEndTime() {
        return isActive() ? -1L : endTime;
    }

    /**
     * @param newState The new state we are transition into.
     */
    public void changeState(SessionState newState) {
        if (newState == SessionState.STARTED) {
            events.add(new SessionStartPayload(this, -1L, user));
            startTime = host.timeSource.get();
            SessionDataStore.getInstance().setStartTime(startTime);
            state = newState;
            return;
        }
        if (newState == SessionState.READY)
            SessionDataStore.getInstance().clearSession(true);
        final boolean wasActive = isActive();
        state = newState;
        if (wasActive && !isActive())
            endTime = host.timeSource.get();
    }

    /**
     * @return The ID for the token described by the session's {@link NetworkConfig}.
     */
    @Override
    public String getId() {
        return configName;
    }

    /**
     * @return The time the session has been alive for.
     */
    @Override
    public long getMaxIdleTime() {
        final long now = effectiveEndTime() == -1L ? host.timeSource.get() : endTime;
        return now - createdAt;
    }

    /**
     * @return The elapsed time the session has been recording for so far.
     */
    @Override
    public long getElapsedTime() {
        final long now = effectiveEndTime() == -1L ? host.timeSource.get() : endTime;
        return now - startTime;
    }

    /**
     * @param time A time from the host's time source
     * @return       An offset since the session began, or 0 if it has not begun or the time is earlier
     */
    @Override
    public long getOffsetTime(final long time) {
        if (startTime != 0L && time >= startTime) {
            return time - startTime;
        }
        return 0;
    }

    /**
     * Attaches a crash to the session.
     */
    public void attachCrash(final CrashEvent report) {
        this.crashReport = report.crashReport;
    }

    /**
     * @return A value indicating whether the session is in an active state.
     */
    @Override
    public boolean isActive() {
        return state == SessionState.ACTIVE || state == SessionState.STARTED;
    }

    /**
     * @return A value indicating whether a crash report has been attached to the session.
     */
    @Override
    public boolean isExpired() {
        return crashReport != null;
    }

    /**
     * @return The network configuration associated with the session.
     */
    @Override
    public NetworkConfig getNetworkConfig() {
        return networkConfig == null ? NetworkConfig.getInstance() : networkConfig;
    }

    /**
     * @return A value indicating whether the session is paused.
     */
    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * Sets a flag for pausing or unpausing the session.
     * @param paused The new value of the flag.
     */
    public void setPaused(final boolean paused) {
        this.paused = paused;
    }

    /**
     * @return The current SessionState of the session.
     */
    @Override
    public SessionState getState() {
        return state;
    }

    /**
     * @param time    A time from the host's time source
     * @return          An offset since the session was created, or 0 if the time is earlier
     */
    @Override
    public long getTimeSince(final long time) {
        return time < createdAt ? 0L : time - createdAt;
    }

    /**
     * <i><b>Note:</b> For internal use only.</i>
     * @return The payloads associated with the session.
     */
    @Override
    public List<SessionData> getPayloads() {
        return Collections.unmodifiableList(events);
    }

    /**
     * @return A value indicating whether the session is in the ready state.
     */
    @Override
    public boolean isReady() {
        return state == SessionState.READY;
    }

    /**
     * Sets the {@link NetworkConfig} for the {@link LifecycleSession}.
     *
     * @param config The {@link NetworkConfig} for this {@link LifecycleSession}.
     */
    public void setNetworkConfig(final NetworkConfig config) {
        configName = config.getUserId();
        this.networkConfig = config;
    }

    /**
     * @return The time the session was constructed,
     *          according to {@link SessionLifecycleManager#timeSource}
     */
    @Override
    public long getCreatedTime() {
        return createdAt;
    }

    /**
     * Get the user ID of the session's user.
     */
    @Override
    public String getToken() {
        return user.getUserId();
    }

    @Override
    public String toString() {
        return getId();
    }

    @Override
    public boolean isForeground() {
        return state == SessionState.READY ||
                state == SessionState.STARTED ||
                state == SessionState.FOREGROUND ||
                state == SessionState.RESUMED;
    }

    /**
     * Get the Session info from the SDK.
     *
     * @return The Session info passed to the SDK.
     */
    @Override
    public com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession getSdkInfo() {
        return sdkSession;
    }

    @Override
    public long getEndTime() {
        return (startTime == 0L ? host.timeSource.get() : startTime) - createdAt;
    }

    /**
     * Get the crash report associated to the Session.
     *
     * @return The crash report if any happened for the Session, null if no crash happened for this Session.
     */
    @Override
    public CrashReport getCrashReport() {
        return crashReport;
    }

    /**
     * Get the current status of the Session configured in the SDK.
     *
     * @return The status of the configuration associated to this Session.
     */
    @Override
    public ConfigKey getSdkStatus() {
        return sdkSession.getKey();
    }

    public long getCurrentOffset() {
        return getOffsetTime(host.timeSource.get());
    }
}
