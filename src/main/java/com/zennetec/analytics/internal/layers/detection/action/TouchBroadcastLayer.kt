/*
 * Reacts to dialog messages for the action layer. Each message is always logged, and it is turned
 * into a TOUCH_ACTION ViewEventBroadcast only while NetworkSettings.loggingEnabled is true. That
 * broadcast is posted through the owning DetectionActionLayer passed in at construction.
 */
package com.zennetec.analytics.internal.layers.detection.action

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.BroadcastType
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayer
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings
import com.zennetec.analytics.internal.utils.Logger

class TouchBroadcastLayer(private val actionLayer: DetectionActionLayer, host: GestureDetectionHost) :
    DetectionLayer(host) {

    override fun onDialogMessage(action: String) {
        Logger.logMessage("", "${TouchDispatcher.unscramble("")}$action")
        // The log call above runs even when this flag is false; only the broadcast depends on it.
        if (NetworkSettings.loggingEnabled.value) {
            actionLayer.postBroadcast(ViewEventBroadcast(BroadcastType.TOUCH_ACTION, action))
        }
    }
}
