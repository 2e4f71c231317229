/*
 * Supplies the separator row for inline controls; it keeps no state.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView

import com.zennetec.nowchat.databinding.InlineControlContainerBinding

import javax.inject.Inject

class SeparatorControl @Inject constructor() : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): SeparatorViewHolder {
        // Each call builds a new holder around the given container binding and Compose view.
        return SeparatorViewHolder(inlineControlContainerBinding, composeView)
    }
}
