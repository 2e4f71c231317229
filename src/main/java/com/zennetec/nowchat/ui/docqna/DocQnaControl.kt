/*
 * Supplies the inline control for DocQna items: configure wraps the given container binding and
 * ComposeView in a DocQnaStatusMessageViewHolder, which draws the status message.
 */
package com.zennetec.nowchat.ui.docqna

import androidx.compose.ui.platform.ComposeView

import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl

import javax.inject.Inject

/**
 * Inline control for DocQna status messages. Renders them with [DocQnaStatusMessageViewHolder]
 */
class DocQnaControl @Inject constructor() : InlineControl {
    /**
     * Builds a new holder on each call, and the control itself keeps no state.
     */
    override fun configure(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView): InlineControlViewHolder {
        return DocQnaStatusMessageViewHolder(inlineControlContainerBinding, composeView = composeView)
    }
}
