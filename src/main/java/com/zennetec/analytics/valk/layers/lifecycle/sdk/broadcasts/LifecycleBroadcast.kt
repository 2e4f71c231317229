/*
 * Describes an SDK lifecycle event as a broadcast carrying the SDK status, its session, an
 * optional tracking level and whether the SDK is enabled. It is annotated Subscribe and exposes a
 * static Stickiness.NONE setting. details reads the session's sdkData on each access.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts

import com.zennetec.analytics.constants.Constants
import com.zennetec.analytics.SNAnalyticsTrackingLevel
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchGestureRules
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe
import com.zennetec.analytics.valk.layers.lifecycle.sdk.FieldNames
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkStatus

@Subscribe
internal class LifecycleBroadcast(
        val state: SdkStatus,
        val config: SdkSession,
        val trackingLevel: SNAnalyticsTrackingLevel? = null,
        val isEnabled: Boolean
): BroadcastEvent() {

    companion object {
        @JvmStatic
        internal val STICKINESS = Stickiness.NONE
    }

    val details: FieldNames?
        get() = config.sdkData

    override fun toString(): String {
        // A null tracking level is appended as the text null.
        return StringBuilder().insert(0, TouchGestureRules.decode("")).append(state).append(Constants.decodeString("")).append(config).append(TouchGestureRules.decode("")).append(trackingLevel).append(Constants.decodeString("")).append(isEnabled).append(')').toString()
    }
}
