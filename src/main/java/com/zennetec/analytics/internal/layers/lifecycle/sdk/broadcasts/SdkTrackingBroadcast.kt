/*
 * Packages SDK state into a broadcast event; getInfo reaches into the optional session for its
 * key, toString renders every field, and the companion exposes a fixed stickiness value.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts

import com.zennetec.analytics.SNAnalyticsTrackingLevel
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchGestureRules
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkStatus
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe

/**
 * Broadcast carrying the SDK status, session, tracking level and enabled flag.
 */
@Subscribe
class SdkTrackingBroadcast( val sdkConfig: SdkStatus, val sdkSettings: LifecycleSession?, val trackingLevel: SNAnalyticsTrackingLevel? = null, val enabled: Boolean) : BroadcastEvent(){

    /**
     * Returns null when no session is attached, otherwise that session's key.
     */
    fun getInfo(): ConfigKey? {
        return sdkSettings?.key
    }

    override fun toString(): String {
        return buildString {
            // Each field is preceded by a label from TouchGestureRules.decode and the text ends
            // with a closing parenthesis; sdkSettings and trackingLevel print as null when absent.
            append(TouchGestureRules.decode(""))
            append(sdkConfig)
            append(TouchGestureRules.decode(""))
            append(sdkSettings)
            append(TouchGestureRules.decode(""))
            append(trackingLevel)
            append(TouchGestureRules.decode(""))
            append(enabled)
            append(')')
        }
    }


    companion object{
        private val STICKINESS = Stickiness.NONE
        @JvmStatic
        val stickiness: Stickiness get() = STICKINESS
    }

}
