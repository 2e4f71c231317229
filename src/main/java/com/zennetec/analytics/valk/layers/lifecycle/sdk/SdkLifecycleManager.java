/*
 * Tracks whether the SDK is active by combining three inputs that arrive as broadcasts: the
 * tracking level, a start signal and a session built from SDK data. A reset forces the level to
 * Disabled. Each handler updates its own field and then calls publishChanges, which recomputes the
 * state from all three and posts a LifecycleBroadcast with the state, session, level and start
 * flag. Nothing is posted until a session exists, so the first lifecycle broadcast follows the
 * first SdkSessionBroadcast.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk;

import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.layers.api.broadcasts.EmptyBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SimpleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingBroadcast;
import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkStatus;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.SdkDataBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;

/**
 * The current pipeline's SDK state: builds the SDK session from the start data, and computes the state from the
 * tracking level, the start/reset calls and the session (active while tracking is not disabled, the SDK is started
 * and a session is set); posts the session and each state change.
 */
public final class SdkLifecycleManager extends Component {

    /**
     * Null until the first SdkDataBroadcast arrives; each later one replaces it with a new
     * session.
     */
    private SdkSession session;
    /**
     * Starts null, which does not count as Disabled, so at first only the start flag and the
     * missing session keep the state INACTIVE.
     */
    private SNAnalyticsTrackingLevel trackingLevel;
    private boolean enabled;
    private SdkStatus state;

    public SdkLifecycleManager(EventBus bus, Handler handler) {
        super(bus, handler);
        subscribe(SdkDataBroadcast.class, this::onSdkData);
        subscribe(EmptyBroadcast.class, this::onStart);
        subscribe(SimpleBroadcast.class, this::onReset);
        subscribe(TrackingBroadcast.class, this::onTrackingLevel);
    }

    private void onSdkData(SdkDataBroadcast broadcast) {
        session = new DefaultSdkSession(broadcast.getData(), AnalyticsSdk.getAppSysId(), AnalyticsSdk.getInstanceId());
        postBroadcast(new SdkSessionBroadcast(session));
        // Passing true means a lifecycle broadcast always follows the session broadcast, and that
        // broadcast carries any level or start change made while no session existed.
        publishChanges(true);
    }

    private void onStart(EmptyBroadcast broadcast) {
        // Only the first start counts as a change, since this class never clears the flag.
        boolean changed = !enabled;
        enabled = true;
        publishChanges(changed);
    }

    private void onReset(SimpleBroadcast broadcast) {
        boolean changed = trackingLevel != SNAnalyticsTrackingLevel.Disabled;
        trackingLevel = SNAnalyticsTrackingLevel.Disabled;
        publishChanges(changed);
    }

    private void onTrackingLevel(TrackingBroadcast broadcast) {
        boolean changed = trackingLevel != broadcast.getLevel();
        trackingLevel = broadcast.getLevel();
        publishChanges(changed);
    }

    private void publishChanges(boolean changed) {
        SdkStatus newState = (trackingLevel == SNAnalyticsTrackingLevel.Disabled || !enabled || session == null)
                ? SdkStatus.INACTIVE : SdkStatus.ACTIVE;
        // The first call always counts as a change because state starts null and newState never
        // is.
        changed |= newState != state;
        state = newState;
        if (changed && session != null) {
            postBroadcast(new LifecycleBroadcast(state, session, trackingLevel, enabled));
        }
    }
}
