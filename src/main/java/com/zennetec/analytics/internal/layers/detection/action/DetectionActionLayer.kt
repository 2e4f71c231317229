/*
 * Builds the action detection layer on the given event bus with a single component, a
 * TouchBroadcastLayer that holds this layer and the gesture host so it can post broadcasts back
 * through it.
 */
package com.zennetec.analytics.internal.layers.detection.action

import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost
import com.zennetec.analytics.internal.utils.broadcasts.EventBus

class DetectionActionLayer(
    eventBus: EventBus,
    private val host: GestureDetectionHost,
) : BaseDetectionLayer(eventBus) {

    override fun createComponents(): Array<DetectionComponent> {
        return arrayOf(
            TouchBroadcastLayer(this, host),
        )
    }
}
