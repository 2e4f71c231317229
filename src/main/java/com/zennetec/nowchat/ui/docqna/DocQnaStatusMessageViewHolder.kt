/*
 * Draws a DocQna status message with Compose. theme stores the ThemingManager, and bind later
 * reads it to wrap a SessionStateIndicator in NowChatTheme. For a DocQnaModeViewModel, theme must
 * run before bind, because the manager is set only there.
 */
package com.zennetec.nowchat.ui.docqna

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.NowChatTheme
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * Shows the status message of a [DocQnaModeViewModel] as a session state indicator.
 */
internal class DocQnaStatusMessageViewHolder(
    binding: InlineControlContainerBinding, composeView: ComposeView,
) : InlineControlViewHolder(binding, composeView) {
    /**
     * Set only by theme, so reading it in bind before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var themingManager: ThemingManager


    override fun bind(
        inlineViewModel: InlineViewModel?,
        recyclerView: RecyclerView,
        onClick: () -> Unit,
    ) {
        super.bind(inlineViewModel, recyclerView, onClick)
        // Other model types get only the base binding and no new Compose content.
        if (inlineViewModel is DocQnaModeViewModel) {
            setContent {
                NowChatTheme(themingManager.themeColorsComposableState()) {
                    // The StringValue is turned into text when bind runs, so each bind shows its
                    // current value.
                    SessionStateIndicator(inlineViewModel.statusMessage.asString())
                }
            }
        }
    }

    override fun theme(themingManager: ThemingManager) {
        this.themingManager = themingManager
    }
}
