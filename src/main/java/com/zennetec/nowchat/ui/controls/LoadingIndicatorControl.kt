/*
 * Inline control whose configure call returns a LoadingIndicatorViewHolder. The holder is built
 * from the given container binding and compose view, plus the injected progress view factory and
 * resources.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.Resources
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory
import javax.inject.Inject

/**
 * Constructs view holders and their associated views for the LoadingIndicatorView
 */
class LoadingIndicatorControl @Inject constructor(
    private val progressViewFactory: ProgressViewBuilderFactory,
    private val resources: Resources
) : InlineControl {
    /**
     * Each call makes a new holder, while the factory and resources are shared by every holder.
     * The holder adds its own spinner while it is being constructed.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder =
        LoadingIndicatorViewHolder(
            inlineControlContainerBinding,
            composeView,
            progressViewFactory,
            resources
        )
}
