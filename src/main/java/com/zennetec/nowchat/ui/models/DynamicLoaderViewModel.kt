/*
 * Inline chat item that pairs a list of progress messages with an optional header and a fallback
 * header, and is displayed through DynamicLoaderControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.network.ProgressMessage
import com.zennetec.nowchat.ui.controls.inline.DynamicLoaderControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class DynamicLoaderViewModel(
    id: InlineViewModel.Id, senderName: String?, alignment: Alignment,
    avatarPath: String?, accessibilityString: String,
    val progressMessages: List<ProgressMessage>,
    val header: String?,
    val defaultHeader: String
) : InlineViewModel(id, alignment, senderName, avatarPath, accessibilityString = accessibilityString) {

    override fun getControlClass(): KClass<out InlineControl> = DynamicLoaderControl::class

    /**
     * Two loader items count as visually equal only when the message lists, headers and default
     * headers all match by equals; id, alignment, sender and avatar are not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        otherItem is DynamicLoaderViewModel && otherItem.progressMessages == progressMessages &&
                otherItem.defaultHeader == defaultHeader && otherItem.header == header
}
