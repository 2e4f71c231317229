/*
 * Waiting-for-agent indicator with no alignment and no avatar, carrying the live-agent wait time
 * and whether to display it; WaitingForAgentControl draws it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl
import kotlin.reflect.KClass

class SpinnerViewModel(
        messageId: String?,
        message: String,
        waitTimeForLiveAgent: Double?,
        displayWaitTime: Boolean?,
        val allowLlmUiOverride: Boolean = false) : MessageViewModel(
    id = Id(messageId, SPINNER_OTHER_ID),
    alignment = Alignment.NONE,
    avatarPath = null,
    message = message,
    waitTimeForLiveAgent = waitTimeForLiveAgent,
    displayWaitTime = displayWaitTime
) {
    companion object {
        /**
         * Second part of every spinner's Id, so spinners differ only by messageId, and two
         * spinners built with the same messageId get equal ids.
         */
        const val SPINNER_OTHER_ID = "spinner_other_id"
    }

    override fun getControlClass(): KClass<out InlineControl> = WaitingForAgentControl::class

    /**
     * Only another spinner can match, and id and allowLlmUiOverride are left out, so a change in
     * either alone still counts as the same look.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return if (otherItem is SpinnerViewModel) {
            otherItem.message == message &&
                otherItem.waitTimeForLiveAgent == waitTimeForLiveAgent &&
                otherItem.displayWaitTime == displayWaitTime &&
                otherItem.avatarPath == avatarPath
        } else false
    }
}
