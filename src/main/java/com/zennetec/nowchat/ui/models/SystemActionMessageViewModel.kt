/*
 * End-aligned message without an avatar, drawn by SystemActionMessageControl, with an optional
 * accessibility string and a mask type that defaults to NONE.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import kotlin.reflect.KClass

open class SystemActionMessageViewModel(
    id: Id,
    message: String,
    accessibilityString: String? = null,
    val maskType: TextInputTransformer.MaskType = TextInputTransformer.MaskType.NONE) : MessageViewModel(
    id = id,
    alignment = Alignment.END,
    avatarPath = null,
    message = message,
    accessibilityString = accessibilityString
) {
    override fun getControlClass(): KClass<out InlineControl> = SystemActionMessageControl::class

    /**
     * Adds a type check to the MessageViewModel comparison, so an item of another class never
     * matches; maskType is not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return super.hasSameVisualRepresentation(otherItem) &&
                otherItem is SystemActionMessageViewModel
    }
}
