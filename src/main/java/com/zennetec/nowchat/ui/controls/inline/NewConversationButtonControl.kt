/*
 * Shows a single full-width Compose button as an inline chat control. configure returns a holder
 * whose bind hides the avatar and keeps the model only if it is a NewConversationButtonViewModel.
 * It then sets Compose content that wraps the button in theme-color and text-style providers.
 * Colors come from the ThemingManager injected into the outer control, not from the theme
 * callback, which does nothing. The button's click runs the model's buttonAction, while the
 * onClick given to bind is only forwarded to the base class.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowviews.composeTextView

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
        /**
         * This is a mutable property, so Kotlin cannot smart-cast it after the null check, and
         * bind uses !! instead.
         */
        private var viewModel: NewConversationButtonViewModel? = null
        /**
         * Left empty because renderComposeUI reads its colors from the outer control's injected
         * themingManager when it renders.
         */
        override fun theme(themingManager: ThemingManager) {
        }

        private fun renderComposeUI(buttonText: String, onClick: () -> Unit) {
            setContent {
                // The theme color state and text style are supplied through providers, so the
                // composables inside can read them.
                WithProviders(
                    providers = listOf(
                        themeColorsProvider(
                            themeColors = themingManager.themeColorsComposableState()
                        ),
                        textStyleProvider()
                    )
                ) {
                    // A horizontal padding of 16 dp insets the full-width button from the row
                    // edges.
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
            // The avatar is hidden after super.bind, so this row never shows an avatar, whatever
            // the base bind set.
            containerBinding.avatarContainer.visibility = View.GONE
            viewModel = inlineViewModel as? NewConversationButtonViewModel
            if (viewModel != null) {
                // The model's buttonAction, not the bind onClick, becomes the click handler; when
                // the model has another type, nothing new is rendered.
                renderComposeUI(viewModel!!.buttonText, viewModel!!.buttonAction)
            }
        }
    }
}

/**
 * Draws a full-width button 40 dp tall with 8 dp rounded corners that calls onClick when tapped.
 */
@Composable
fun NewConversationButton(text: String, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val shape = RoundedCornerShape(8.dp)
        val outlineColor = color { primary }
        // Both container and content use the primary color; the label's color is instead given
        // explicitly as textActionable through composeTextView.
        val outlineBorder = ButtonDefaults.outlinedButtonColors(
            containerColor = color { primary },
            contentColor = outlineColor,
        )

        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            shape = shape,
            colors = outlineBorder,
        ) {
            composeTextView(
                text = text,
                textColor = colorInt { textActionable },
                textAppearance = R.style.Subhead1
            )
        }
    }
}

/**
 * Preview for the design tools only, with fixed text and a click that does nothing.
 */
@Preview
@Composable
private fun NewConversationButtonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NewConversationButton(text = "Start new conversation", onClick = {})
    }
}
