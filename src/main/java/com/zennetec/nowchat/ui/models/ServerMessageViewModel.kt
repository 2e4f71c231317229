/*
 * Message view model fixed to start alignment and drawn by ServerMessageInlineControl. It adds a
 * subtype that defaults to REGULAR, a streaming flag and optional animated-message state on top of
 * MessageViewModel.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.AnimatedMessage
import kotlin.reflect.KClass

open class ServerMessageViewModel(
    id: Id,
    message: String,
    senderName: String?,
    avatarPath: String?,
    val subtype: Subtype = Subtype.REGULAR,
    val streamMessage: Boolean = false,
    // animated message view state
    val animatedMessage: AnimatedMessage? = null
) : MessageViewModel(
    id = id,
    alignment = Alignment.START,
    message = message,
    senderName = senderName,
    avatarPath = avatarPath
) {
    override fun getControlClass(): KClass<out InlineControl> = ServerMessageInlineControl::class

    /**
     * True only when animatedMessage was passed in, so the null default turns animation off.
     */
    fun showAnimatedMessage(): Boolean = animatedMessage != null

    enum class Subtype { REGULAR, AGENT, ERROR }
}
