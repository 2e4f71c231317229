/*
 * Supplies a view holder that, after the base bind, hides the whole row container and sets its
 * height to zero on every bind, whatever model is given; theming is ignored.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import javax.inject.Inject

/** Draws nothing: the rows of messages that have nothing to show take no space. */
class EmptyInlineControl @Inject constructor() : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = EmptyViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Nested rather than inner, since it uses nothing from the control.
     */
    class EmptyViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : InlineControlViewHolder(containerBinding, composeView) {
        // The theming manager is dropped because this row never draws anything.
        override fun theme(themingManager: ThemingManager) = Unit

        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            containerBinding.root.visibility = View.GONE
            // GONE alone is paired with a zero height on the root's existing layout params object,
            // so the row takes no space.
            containerBinding.root.layoutParams.height = 0
        }
    }
}
