/*
 * Shows a list-select inline control. The holder inflates the option-select layout into the shared
 * container. On each bind it hands the option-select view a config built by the
 * ListConfigProvider, together with the click callback. A ThemingManager received through theme()
 * is kept, so every later bind re-themes the background, tail layout and text, whichever of
 * theme() and bind() runs first.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlOptionSelectBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.sdk.mam.ui.views.TextView

class ListSelectViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    val control: ListConfigProvider,
) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding,
    R.layout.inline_control_option_select,
    composeView,
) {
    private val binding = InlineControlOptionSelectBinding.bind(holderView)

    /**
     * Null until theme() runs, and while it is null bind skips theming.
     */
    private var themingManager: ThemingManager? = null

    override fun bind(
        inlineViewModel: InlineViewModel?,
        recyclerView: RecyclerView,
        onClick: () -> Unit,
    ) {
        themingManager?.let {
            applyTheme(it)
        }
        // Only a SelectOptionViewModel configures the view; a null or any other model leaves it as
        // it was.
        when (inlineViewModel) {
            is SelectOptionViewModel -> binding.optionSelectView.configure(
                config = control.getViewConfig(inlineViewModel),
                onClick = onClick,
            )
        }
    }

    private fun applyTheme(themingManager: ThemingManager) {
        themingManager.themeBackground(
            binding.optionSelectView,
            ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
        )
        themingManager.themeTailLinearLayout(
            binding.tailLinearLayout
        )
        // Precondition: the option-select view must contain a TextView with id textView, or the !!
        // throws.
        themingManager.themeTextViewPrimary(
            binding.optionSelectView.findViewById<TextView>(R.id.textView)!!
        )
    }

    override fun theme(themingManager: ThemingManager) {
        this.themingManager = themingManager
        applyTheme(themingManager)
    }
}
