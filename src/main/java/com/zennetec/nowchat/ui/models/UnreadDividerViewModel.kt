/*
 * The unread divider row is identified by the message it precedes plus a fixed other id, never
 * shows an avatar, and reads a string resource to accessibility services.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl
import kotlin.reflect.KClass

/** Marks where the unread messages start, above the message [messageId]. */
class UnreadDividerViewModel(messageId: String?) :
    InlineViewModel(id = Id(messageId, UNREAD_DIVIDER_OTHER_ID), alignment = Alignment.NONE), InlineAvatarHidden {
    /**
     * No accessibilityString is passed, so this resource is what gets read.
     */
    override val accessibilityStringRes: Int? get() = com.zennetec.nowchat.R.string.snowchat_unread_divider_content_description

    override fun getControlClass(): KClass<out InlineControl> = UnreadDividerControl::class

    /**
     * A divider has no content of its own, so any two dividers draw alike.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean = otherItem is UnreadDividerViewModel

    companion object {
        /**
         * Keeps the divider's id distinct from the message row with the same message id.
         */
        const val UNREAD_DIVIDER_OTHER_ID = "unread_divider"
    }
}
