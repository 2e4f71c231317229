package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.NowChatTheme

/**
 * A row drawn with Compose in the chat's theme: [render] draws the bound view model's content.
 */
abstract class ComposeInlineControlViewHolder(
    containerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    animationGrowFrom: GrowFrom = GrowFrom.Start,
) : InlineControlViewHolder(containerBinding, composeView, animationGrowFrom) {
    protected var themingManager: ThemingManager? = null

    override fun theme(themingManager: ThemingManager) {
        this.themingManager = themingManager
    }

    /** Shows [content] in the row, inside the chat theme when a theming manager was given. */
    protected fun render(content: @Composable () -> Unit) {
        val manager = themingManager
        setContent {
            if (manager != null) {
                NowChatTheme(colorState = manager.themeColorsComposableState(), content = content)
            } else {
                content()
            }
        }
    }
}
