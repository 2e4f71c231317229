/*
 * Inline skip-question button whose text doubles as its accessibility string. It hides the avatar
 * through InlineAvatarHidden and is drawn by SkipQuestionButtonControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl
import kotlin.reflect.KClass

class SkipQuestionButtonViewModel(
    id: Id,
    senderName: String?,
    val skipQuestionButtonText: String
) : InlineViewModel(
    id = id,
    senderName = senderName,
    accessibilityString = skipQuestionButtonText
), InlineAvatarHidden {

    override fun getControlClass(): KClass<out InlineControl> = SkipQuestionButtonControl::class

    /**
     * Only another skip button with equal text matches; id and senderName are not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is SkipQuestionButtonViewModel
            && otherItem.skipQuestionButtonText == skipQuestionButtonText
    }
}
