/*
 * View holder for an inline loading spinner. The superclass inflates the loading layout, and this
 * class then adds a progress view to that layout's spinner container during construction. Bind and
 * theme do nothing, so the spinner looks the same whatever model or theme is applied.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.Resources
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlLoadingIndicatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory

/**
 * Uses the inline_control_loading_indicator layout and the Center option of GrowFrom from the base
 * class.
 */
class LoadingIndicatorViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    private val progressViewFactory: ProgressViewBuilderFactory,
    resources: Resources
) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding,
    R.layout.inline_control_loading_indicator,
    composeView,
    InlineControlViewHolder.GrowFrom.Center
) {

    /**
     * holderView comes from the superclass, which Kotlin initializes before this property, so the
     * binding is ready for the init block below.
     */
    val binding = InlineControlLoadingIndicatorBinding.bind(holderView)

    init {
        // The progress view is built with the container's context, so it picks up that context's
        // configuration.
        val progressView = progressViewFactory
            .create(inlineControlContainerBinding.root.context)
            .buildProgressView()
        // The spinner is a square whose side is the loading_indicator_spinner_size dimension,
        // rounded to whole pixels.
        val size = resources.getDimensionPixelSize(R.dimen.loading_indicator_spinner_size)
        binding.spinnerContainer.addView(progressView, LinearLayout.LayoutParams(size, size))
    }

    /**
     * No operation since the [LoadingIndicatorControl] is not dependent on an [InlineViewModel]
     */
    override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) = Unit

    override fun theme(themingManager: ThemingManager) {
        // No-op
    }
}
