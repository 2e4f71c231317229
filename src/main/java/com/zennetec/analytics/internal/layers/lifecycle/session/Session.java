package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.detection.crash.CrashReport;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;

import java.util.List;

/**
 * Core session state interface for analytics tracking.
 *
 * Defines the contract for managing user session lifecycle including state transitions,
 * timing, configuration, and data payload collection.
 */
public interface Session {
    /**
     * Returns unique session identifier string.
     */
    String getId();

    /**
     * Returns maximum idle time (milliseconds).
     */
    long getMaxIdleTime();

    /**
     * Returns elapsed session time (milliseconds).
     */
    long getElapsedTime();

    /**
     * Returns the offset of the given time within the session (milliseconds).
     *
     * @param endTime The end timestamp to calculate the offset for
     */
    long getOffsetTime(long endTime);

    /**
     * Returns whether the session is active.
     */
    boolean isActive();

    /**
     * Returns whether the session has expired.
     */
    boolean isExpired();

    /**
     * Returns current network configuration for this session.
     */
    NetworkConfig getNetworkConfig();

    /**
     * Returns whether the session is paused.
     */
    boolean isPaused();

    /**
     * Returns current session state.
     */
    SessionState getState();

    /**
     * Returns elapsed time since specified timestamp (milliseconds).
     *
     * @param timestamp Reference timestamp for calculation
     */
    long getTimeSince(long timestamp);

    /**
     * Returns collected session data payloads.
     */
    List<SessionData> getPayloads();

    /**
     * Returns whether the session is ready.
     */
    boolean isReady();

    /**
     * Returns session creation timestamp in milliseconds.
     */
    long getCreatedTime();

    /**
     * Returns the session token.
     */
    String getToken();

    /**
     * Returns whether the session is in the foreground.
     */
    boolean isForeground();

    /**
     * Returns SDK session information.
     */
    com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession getSdkInfo();

    /**
     * Returns session end timestamp in milliseconds.
     */
    long getEndTime();

    /**
     * Returns crash report associated with this session.
     */
    CrashReport getCrashReport();

    /**
     * Returns the SDK config key for this session.
     */
    ConfigKey getSdkStatus();
}
