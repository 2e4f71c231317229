/*
 * End-aligned message with a required avatar path, drawn by ClientMessageInlineControl and
 * otherwise keeping MessageViewModel's behavior, including its visual comparison.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class TextInputMessageViewModel(
    id: Id,
    message: String,
    avatarPath: String
) : MessageViewModel(
    id = id,
    alignment = Alignment.END,
    message = message,
    avatarPath = avatarPath
) {
    override fun getControlClass(): KClass<out InlineControl> = ClientMessageInlineControl::class
}
