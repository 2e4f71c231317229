package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.menu.DefaultFeedbackId
import com.zennetec.nowchat.ui.menu.FeedbackId
import com.zennetec.nowchat.ui.menu.FeedbackItem
import kotlin.reflect.KClass

/**
 * One row of the conversation list: which inline control draws it ([getControlClass]), on which
 * side it stands, who sent it and how it reads to accessibility services. Rows with the same [id]
 * are the same item; [hasSameVisualRepresentation] tells whether it must be redrawn.
 */
abstract class InlineViewModel(
    val id: Id,
    val alignment: Alignment = Alignment.START,
    val senderName: String? = null,
    var avatarPath: String? = null,
    open val accessibilityString: String? = null,
    val isInputDisabled: Boolean = false,
    allTopicsButtonText: String? = null,
    buttonText: String? = null,
    val followupChatMessage: String? = null,
    override val feedbackState: FeedbackState = FeedbackState.FeedbackDisabled(),
) : FeedbackItem {

    /** Identity of a row: the message it comes from and, for rows made from one message, which. */
    data class Id(val messageId: String?, val otherId: String? = null)

    /** When the message was sent, in milliseconds, if known. */
    var date: Long? = null

    /** Hidden rows take no space in the list. */
    var isHidden: Boolean = false

    /** True while the row is selected in the long-click (copy / feedback) mode. */
    var isSelected: Boolean = false

    /** Changed to replay the row's entrance animations. */
    var animationRefreshKey: Int = 0

    /** A string resource read to accessibility services when [accessibilityString] is null. */
    open val accessibilityStringRes: Int? = null

    /** The text copied for this row; null when the row cannot be copied. */
    override val stringRepresentation: String? get() = accessibilityString

    /** Forces the sender's avatar shown or hidden; null leaves it to the list. */
    open val overrideIsAvatarVisible: Boolean? = null

    override val feedbackId: FeedbackId get() = DefaultFeedbackId(id.messageId.orEmpty())

    override val messageId: String? get() = id.messageId

    /** The inline control that draws this row. */
    abstract fun getControlClass(): KClass<out InlineControl>

    /** True when [otherItem] draws exactly like this row. */
    abstract fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean

    /** What changed from this row to [newItem], for a partial rebind; null for a full one. */
    open fun getChangePayload(newItem: InlineViewModel): Any? = null
}

/** Rows that never show the sender's avatar. */
interface InlineAvatarHidden
