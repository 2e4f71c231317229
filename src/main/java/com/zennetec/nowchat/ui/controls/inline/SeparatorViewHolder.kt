/*
 * Shows a themed divider inside an inline control container by inflating the separator layout and
 * binding its divider view. Theming can arrive before or after bind: theme stores the manager and
 * bind reapplies it, so the divider gets its styling whichever call comes first.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.ViewPropertyAnimator

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlSeparatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel

class SeparatorViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView
) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding,
    R.layout.inline_control_separator,
    composeView
) {
    private val binding = InlineControlSeparatorBinding.bind(holderView)
    /**
     * Stays null until theme is called, and until then applyTheme does nothing.
     */
    private var themingManager: ThemingManager? = null

    private fun applyTheme() {
        themingManager?.themeSeparator(binding.divider)
    }

    /**
     * Returning null gives this row no entry animation.
     */
    override fun animateIn(): ViewPropertyAnimator? {
        return null
    }

    override fun animateOut(): ViewPropertyAnimator? {
        return null
    }

    override fun bind(
        inlineViewModel: InlineViewModel?,
        recyclerView: RecyclerView,
        onClick: () -> Unit
    ) {
        applyTheme()
    }

    override fun theme(themingManager: ThemingManager) {
        this.themingManager = themingManager
        applyTheme()
    }
}
