/*
 * Supplies an injectable inline control whose configure step wraps the given container binding and
 * ComposeView in a view holder. The holder is themed first, which stores the theming manager, and
 * is then bound. Binding fills the ComposeView with a session state indicator built from a
 * web-search view model's status message and active flag.
 */
package com.zennetec.nowchat.ui.webSearch

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineViewModel

import javax.inject.Inject

class WebSearchControl @Inject constructor() : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return WebSearchStatusMessageViewHolder(
            binding = inlineControlContainerBinding,
            composeView = composeView
        )
    }

    inner class WebSearchStatusMessageViewHolder(
        binding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InlineControlViewHolder(binding, composeView) {
        /**
         * Set only by theme(). bind reads it inside its composable content, so theme must run
         * before that content composes, or the access throws UninitializedPropertyAccessException.
         */
        lateinit var themingManager: ThemingManager

        public override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // The base bind runs first on every call, even for view models this holder does not
            // render.
            super.bind(
                inlineViewModel,
                recyclerView,
                onClick
            )

            // A null view model, or one of any other type, gets no content set here.
            if (inlineViewModel !is WebSearchViewModel)
                return

            setContent {
                // Theme colors are taken from the stored manager's composable state, so the
                // indicator's colors come from the current theme.
                WithProviders(
                    listOf(themeColorsProvider(themingManager.themeColorsComposableState())),
                ) {
                    SessionStateIndicator(
                        inlineViewModel.statusMessage.asString(),
                        inlineViewModel.isActive
                    )
                }
            }
        }
    }
}
