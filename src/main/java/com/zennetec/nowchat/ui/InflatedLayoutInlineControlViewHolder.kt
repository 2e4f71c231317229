package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.menu.LongClickMenuManager

/**
 * Used for [InlineViewModel] that's view layout is defined as a plain .xml file without [ViewBinding].
 *
 * @param layoutId the layoutId to be used during the inflation of the view.
 */
abstract class InflatedLayoutInlineControlViewHolder(
    containerBinding: InlineControlContainerBinding,
    @LayoutRes layoutId: Int,
    composeView: ComposeView,
    animationGrowFrom: InlineControlViewHolder.GrowFrom = InlineControlViewHolder.GrowFrom.Start,
    longClickMenuManager: LongClickMenuManager? = null,
): InlineControlViewHolder(containerBinding, composeView, animationGrowFrom, longClickMenuManager) {
    /**
     * The layout is attached straight into the shared container at construction, so subclasses can
     * find their views through holderView as soon as they are initialised.
     */
    val holderView: View =
        LayoutInflater.from(containerBinding.root.context)
            .inflate(layoutId, containerBinding.inlineControlContainer, true)
}
