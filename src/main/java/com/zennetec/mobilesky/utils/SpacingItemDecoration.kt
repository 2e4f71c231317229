/*
 * Adds a fixed gap after each RecyclerView item along the layout direction, given in any
 * TypedValue unit and turned into pixels once at construction. The last item gets no gap unless
 * lastItemPaddingEnabled is set.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *  Simple RecyclerView Item Decoration that applies a specified spacing as item padding in the
 *  direction of the RecyclerView layout.
 */
open class SpacingItemDecoration(
    context: Context,
    size: Float,
    unit: Int,
    private val orientation: Int,
    private val lastItemPaddingEnabled: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * Example: 8 in COMPLEX_UNIT_DIP on a screen with density 2.0 gives 16 pixels.
     */
    private val spacing: Float =
        TypedValue.applyDimension(
            unit,
            size,
            context.resources.displayMetrics
        )

    protected fun getSpacing(): Float = spacing

    fun isLastItemPaddingEnabled(): Boolean = lastItemPaddingEnabled

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val currentItemPosition = parent.getChildAdapterPosition(view)
        // The adapter position is compared with the item count from state, so only the final item
        // is skipped.
        if (!isLastItemPaddingEnabled() && currentItemPosition == state.itemCount - 1) {
            return
        }

        if (orientation == RecyclerView.VERTICAL) {
            // toInt truncates, so 16.7 pixels becomes 16.
            outRect.bottom = spacing.toInt()
        } else {
            // Horizontal gaps go on the trailing side: right for left-to-right layouts and left
            // for right-to-left layouts.
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                outRect.right = spacing.toInt()
            } else {
                outRect.left = spacing.toInt()
            }
        }
    }

    companion object
}
