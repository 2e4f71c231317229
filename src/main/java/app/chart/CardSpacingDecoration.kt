/*
 * Sizes and spaces chart cards inside a RecyclerView. For each child it picks a fixed width by
 * view type. If that width across all items plus the gaps exceeds the parent's inner width, the
 * fixed width is kept; otherwise the inner width is split evenly. Edge margins then go on the
 * first and last cards, or around a lone card.
 */
package app.chart

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.utils.SpacingItemDecoration
import com.zennetec.sdk.utils.setMargins
import com.zennetec.mobilesky.R.dimen as Dimens

/**
 * Spacing and margins logic for the cards.
 */
class CardSpacingDecoration(context: Context) : SpacingItemDecoration(context,
    context.resources.getDimension(Dimens.cardGap), 0, 0, false) {

    private val edgeMargin = context.resources.getDimension(Dimens.cardEdgeMargin)
    private val cardSpacing = context.resources.getDimensionPixelSize(Dimens.cardWidth)
    private val headerSpacing = context.resources.getDimensionPixelSize(Dimens.headerCardWidth)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = parent.adapter ?: return
        val itemCount = state.itemCount
        if (itemCount == 0) {
            return
        }

        val position = parent.getChildAdapterPosition(view)
        val itemSpacing = spacingFor(adapter.getItemViewType(position))

        // Gaps sit between items, plus one after the last item when last-item padding is enabled.
        val spacingCount = if (isLastItemPaddingEnabled()) itemCount else itemCount - 1

        val parentWidth = parent.width - parent.paddingStart - parent.paddingEnd
        // Example: three 200 px cards with 16 px gaps and no trailing padding total 632 px. In a
        // 600 px parent they keep 200 px; in a 700 px parent each gets (700 - 32) / 3, truncated
        // to 222 px.
        val totalSpacing = (itemSpacing * itemCount) + (getSpacing() * spacingCount)
        if (totalSpacing > parentWidth && itemCount > 1) {
            // Layout is requested only when the width actually changes, which avoids repeated
            // layout passes.
            if (view.layoutParams == null || view.layoutParams.width != itemSpacing) {
                view.layoutParams?.width = itemSpacing
                view.requestLayout()
            }
        } else {
            val cardWidth = ((parentWidth - (spacingCount * getSpacing())) / itemCount).toFloat()

            if (view.layoutParams == null || view.layoutParams.width != cardWidth.toInt()) {
                view.layoutParams?.width = cardWidth.toInt()
                view.requestLayout()
            }
        }

        // A single card gets the edge margin with no gravity and skips the first/last handling.
        if (itemCount == 1) {
            view.setMargins(edgeMargin, Gravity.NO_GRAVITY)
            return
        }

        val isFirstItem = position == 0
        val isLastItem = position == itemCount - 1

        applyEdgeMargins(isLastItem, isFirstItem, view)
    }

    private fun spacingFor(itemType: Int): Int {
        return when (itemType) {
            HeaderType.DURATION_HEADER.value -> headerSpacing
            HeaderType.LONG_HEADER_WITH_SUBTITLE.value -> headerSpacing
            else -> cardSpacing
        }
    }


    private fun applyEdgeMargins(isLastPosition: Boolean, firstPosition: Boolean, view: View) {
        when {
            firstPosition -> view.setMargins(edgeMargin, Gravity.START)
            isLastPosition -> view.setMargins(edgeMargin, Gravity.END)
            else -> view.setMargins(0f, Gravity.NO_GRAVITY)
        }
    }
}
