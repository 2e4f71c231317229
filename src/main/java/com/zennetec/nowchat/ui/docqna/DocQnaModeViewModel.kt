/*
 * Describes one DocQna status line in the inline list. It carries an id and a StringValue, has no
 * follow-up chat message and hides the avatar. It names DocQnaControl as the control that renders
 * it.
 */
package com.zennetec.nowchat.ui.docqna

import com.zennetec.nowchat.providers.StringValue
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineAvatarHidden
import com.zennetec.nowchat.ui.models.InlineViewModel

import kotlin.reflect.KClass

internal class DocQnaModeViewModel(
    messageId: InlineViewModel.Id, val statusMessage: StringValue,
) : InlineViewModel(
    id = messageId,
    followupChatMessage = null,
), InlineAvatarHidden {
    /**
     * Two DocQna mode items look the same when their status messages are equal.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is DocQnaModeViewModel &&
                otherItem.statusMessage == this.statusMessage
    }


    /**
     * Ties this model to DocQnaControl, whose configure builds the holder that shows
     * statusMessage.
     */
    override fun getControlClass(): KClass<out InlineControl> = DocQnaControl::class
}
