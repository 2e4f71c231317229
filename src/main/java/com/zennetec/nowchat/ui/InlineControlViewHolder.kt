/*
 * Base RecyclerView holder for inline controls whose content is drawn by a ComposeView placed
 * inside a container from a view binding. Subclasses call setContent to put their Compose content
 * into the container, and they must implement theme. An item animator can call prepareAnimateIn
 * then animateIn to grow the container from zero scale, animateOut to shrink it, and animateEnd to
 * restore it. All of these scale around a pivot on the bottom edge, set by GrowFrom. bind shows or
 * collapses the row from the model's hidden flag and sends clicks and long-clicks to the optional
 * menu manager.
 */
package com.zennetec.nowchat.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel

abstract class InlineControlViewHolder(
    val containerBinding: InlineControlContainerBinding,
    val composeView: ComposeView,
    private val animationGrowFrom: GrowFrom = GrowFrom.Start,
    private val longClickMenuManager: LongClickMenuManager? = null,
) : RecyclerView.ViewHolder(containerBinding.root) {

    /**
     * Sets the horizontal pivot for the grow and shrink animations; see getPivot.
     */
    enum class GrowFrom {
        Start,
        Center,
        End
    }

    open fun animateMoveEnabled(): Boolean {
        return true
    }

    open fun animateOut(): ViewPropertyAnimator? {
        containerBinding.inlineControlContainer.also {
            it.scaleX = 1f
            it.scaleY = 1f
            it.pivotX = getPivot()
            // Because the pivot is on the bottom edge, the container shrinks toward its bottom
            // start corner, bottom middle or bottom end corner.
            it.pivotY = it.height.toFloat()
            it.alpha = 1f
        }.also { view: View ->
            return view.animate().scaleX(0f).scaleY(0f)
        }
    }

    /**
     * Turns GrowFrom into an x offset in pixels, taken from the item's width. For a 300 px wide
     * item, Start gives 0, Center gives 150 and End gives 300.
     */
    private fun getPivot(): Float {
        return when (animationGrowFrom) {
            GrowFrom.Start -> 0f
            GrowFrom.Center -> itemView.width / 2f
            GrowFrom.End -> itemView.width.toFloat()
        }
    }

    open fun animateIn(): ViewPropertyAnimator? {
        containerBinding.inlineControlContainer.also { it ->
            // Reset to the starting state
            prepareAnimateIn()
            return it.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
        }
    }

    open fun prepareAnimateIn() {
        containerBinding.inlineControlContainer.also {
            it.scaleX = 0f
            it.scaleY = 0f
            it.pivotX = getPivot()
            it.pivotY = it.height.toFloat()
            it.alpha = 1f
        }
    }

    /**
     * Sets full scale and opacity on both the container and the row, so no partial scale or alpha
     * is left after an animation.
     */
    open fun animateEnd() {
        containerBinding.inlineControlContainer.also {
            it.scaleX = 1f
            it.scaleY = 1f
            it.alpha = 1f
        }
        itemView.apply {
            alpha = 1f
        }
    }


    open fun bindUpdate(inlineViewModel: InlineViewModel?, payload: List<Any>) {
        // handle specific update payloads
    }

    open fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
        // do any common work
        val isHidden = inlineViewModel?.isHidden ?: false
        // A hidden row is made GONE and given zero height so it takes no space; a visible row
        // wraps its content.
        containerBinding.root.also {
            it.visibility = if (!isHidden) View.VISIBLE else View.GONE
        }.layoutParams.also { it ->
            it.height = if (!isHidden) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }

        containerBinding.inlineControlContainer.also {
            it.isLongClickable = true
            it.isClickable = true
            it.isFocusable = true
        }
        // Listeners are set only when both a menu manager and a model exist. Otherwise, listeners
        // from an earlier bind of this recycled holder stay in place.
        if (longClickMenuManager != null && inlineViewModel != null) {
            containerBinding.inlineControlContainer.setOnLongClickListener {
                longClickMenuManager.onLongClicked(it.context, inlineViewModel)
                true
            }
            containerBinding.inlineControlContainer.setOnClickListener {
                longClickMenuManager.onClicked(it.context, inlineViewModel)
            }
        }
    }

    abstract fun theme(themingManager: ThemingManager)

    fun setContent(content: @Composable () -> Unit) {

        composeView.setContent { content() }
        // The container is cleared first, so the ComposeView is its only child.
        containerBinding.inlineControlContainer.removeAllViews()
        containerBinding.inlineControlContainer.addView(composeView)
    }
}
