/*
 * Holds whether support agents are available and the average wait time as text. An extension maps
 * the network entity's nested result into this model, setting both fields explicitly.
 */
package com.zennetec.nowchat.models

import com.zennetec.nowchat.network.SupportQueueResultEntity

data class SupportQueueResult(
    val agentsAvailable: Boolean = false,
    val averageWaitTime: String
) {
    companion object {
        fun SupportQueueResultEntity.to(): SupportQueueResult =
            SupportQueueResult(
                agentsAvailable = result.agentsAvailable,
                averageWaitTime = result.averageWaitTime
            )
    }
}
