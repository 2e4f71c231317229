/*
 * Shows a single button for a multi-part reply. configure creates a holder that inflates the
 * more-multipart layout and grows in from the centre. On bind the button takes the model's text. A
 * tap first runs the list's onClick callback and then reports the model to the
 * UIInteractionHandler with data set to true. A ThemingManager passed to theme() is kept, so every
 * later bind restyles the button, whichever call comes first.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlMoreMultipartBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel
import javax.inject.Inject

class MoreMultipartInlineControl @Inject constructor(
    val uiInteractionHandler: UIInteractionHandler,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): MoreMultipartViewHolder {
        return MoreMultipartViewHolder(
            inlineControlContainerBinding,
            composeView,
        )
    }

    inner class MoreMultipartViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_more_multipart,
        composeView,
        animationGrowFrom = InlineControlViewHolder.GrowFrom.Center,
    ) {
        private val binding = InlineControlMoreMultipartBinding.bind(holderView)

        /**
         * Null until theme() runs, and while it is null bind leaves the button's styling as it is.
         */
        private var themingManager: ThemingManager? = null

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit,
        ) {
            themingManager?.let {
                applyTheme(themingManager = it)
            }
            // Any model other than MoreMultipartViewModel, including null, leaves the button's
            // text and listener from its previous bind.
            when (inlineViewModel) {
                is MoreMultipartViewModel -> {
                    binding.button.text = inlineViewModel.text
                    // Setting a new listener on each bind stops a reused holder from reporting the
                    // model it showed before.
                    binding.button.setOnClickListener {
                        onClick()
                        // A multi-part reply is always "done!", so the data sent along is only the
                        // user-initiated flag.
                        uiInteractionHandler.handleInlineViewModel(
                            item = inlineViewModel,
                            data = true,
                        )
                    }
                }
            }
        }

        private fun applyTheme(themingManager: ThemingManager) {
            themingManager.themeButtonTextView(
                binding.button,
            )
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            applyTheme(themingManager)
        }
    }
}
