/*
 * Models a client message that is always END-aligned with no sender name, adding a sync status and
 * an input mask type on top of MessageViewModel.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import kotlin.reflect.KClass

open class ClientMessageViewModel(
    id: InlineViewModel.Id,
    message: String,
    val syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    accessibilityString: String? = null,
    val maskType: TextInputTransformer.MaskType = TextInputTransformer.MaskType.NONE
) : MessageViewModel(
    id = id,
    alignment = Alignment.END,
    senderName = null,
    message = message,
    accessibilityString = accessibilityString
) {

    override fun getControlClass(): KClass<out InlineControl> =
        ClientMessageInlineControl::class

    /**
     * Runs the shared MessageViewModel checks first, then also requires the other item to be a
     * ClientMessageViewModel with the same sync status; maskType is not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = super.hasSameVisualRepresentation(otherItem) &&
        otherItem is ClientMessageViewModel &&
        otherItem.syncStatus == syncStatus
}
