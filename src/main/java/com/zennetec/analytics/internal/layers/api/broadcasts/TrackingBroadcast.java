/*
 * Carries a tracking level through the bus and lets subscribers ask whether tracking is on.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

public final class TrackingBroadcast extends BroadcastEvent {

    private SNAnalyticsTrackingLevel level;

    public TrackingBroadcast(SNAnalyticsTrackingLevel level) {
        this.level = level;
    }

    public SNAnalyticsTrackingLevel getLevel() {
        return level;
    }

    public boolean isTrackingEnabled() {
        // Any level other than Disabled counts as enabled, including a null level, since this is a
        // plain reference comparison.
        return level != SNAnalyticsTrackingLevel.Disabled;
    }

    @Override
    public String toString() {
        return Constants.decodeString("") + level;
    }
}
