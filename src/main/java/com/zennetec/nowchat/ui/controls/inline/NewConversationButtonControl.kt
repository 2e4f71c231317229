package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.textStyleProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.NewConversationButtonViewModel
import javax.inject.Inject

class NewConversationButtonControl @Inject constructor(private val themingManager: ThemingManager): InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return NewConversationButtonViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class NewConversationButtonViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InlineControlViewHolder(inlineControlContainerBinding, composeView) {
        private var viewModel: NewConversationButtonViewModel? = null
        /**
         * Left empty because the colors come from the constructor's ThemingManager inside
         * renderComposeUI, not from the manager passed in here.
         */
        override fun theme(themingManager: ThemingManager) {
        }

        private fun renderComposeUI(buttonText: String, onClick: () -> Unit) {
            // Theme colors and text styles are provided around the button so it draws with the
            // current theme state on each composition.
            setContent {
                WithProviders(
                    value = listOf(
                        themeColorsProvider(
                            themeColors = themingManager.themeColorsComposableState()
                        ),
                        textStyleProvider()
                    )
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        NewConversationButton(buttonText, onClick)
                    }
                }
            }
        }

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // The avatar is hidden on every bind, after super.bind, so a recycled holder cannot
            // carry over an avatar that super.bind showed.
            containerBinding.avatarContainer.visibility = View.GONE
            viewModel = inlineViewModel as? NewConversationButtonViewModel
            // Nothing is rendered when the model is not a NewConversationButtonViewModel, so a
            // recycled holder keeps whatever content it last showed.
            if (viewModel != null) {
                // The button tap calls the model's buttonAction; the onClick passed to bind is not
                // used here.
                renderComposeUI(viewModel!!.buttonText, viewModel!!.buttonAction)
            }
        }
    }
}
