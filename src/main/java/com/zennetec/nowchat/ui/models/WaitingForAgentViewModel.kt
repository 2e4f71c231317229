/*
 * Message item for the waiting-for-agent notice, drawn by WaitingForAgentControl with no
 * alignment.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl
import kotlin.reflect.KClass

class WaitingForAgentViewModel(
    id: String?,
    message: String,
    timestamp: Double?,
    hidden: Boolean?,
) : MessageViewModel(
    id = Id(id, WAITING_FOR_AGENT_OTHER_ID),
    alignment = Alignment.NONE,
    message = message,
) {
    init {
        // toLong truncates a fractional timestamp toward zero, so 1700.9 becomes 1700, and a null
        // timestamp leaves date null.
        date = timestamp?.toLong()
        // A null hidden flag counts as not hidden.
        isHidden = hidden == true
    }

    companion object {
        const val WAITING_FOR_AGENT_OTHER_ID = "waiting_for_agent_other_id"
    }

    override fun getControlClass(): KClass<out InlineControl> {
        return WaitingForAgentControl::class
    }

    /**
     * Always true, so any item compared with this one counts as looking the same, whatever its
     * type or content.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return true
    }
}
