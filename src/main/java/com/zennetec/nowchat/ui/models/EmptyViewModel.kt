/*
 * Placeholder inline item built from a message id alone, with no alignment, displayed through
 * EmptyInlineControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class EmptyViewModel(messageId: String) : InlineViewModel(Id(messageId), Alignment.NONE) {
    override fun getControlClass(): KClass<out InlineControl> = EmptyInlineControl::class
    /**
     * Reports a match for any other item, whatever its type.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = true
}
