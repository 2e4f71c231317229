/*
 * Draws a horizontal divider drawable between adjacent visible rows, inset 16dp on each side, and
 * reserves the divider's height above every row except adapter position 0. A null drawable draws
 * nothing and reserves no space, and a null color leaves the tint unchanged.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.utilities.dpToPx

class TopicPickerDividerItemDecoration(
    private val mDivider: Drawable?,
    private val themeColor: Int?
) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + 16.dpToPx
        val right = parent.width - parent.paddingRight - 16.dpToPx
        val childCount = parent.childCount
        // Stops one short of the last laid-out child so no divider is drawn under the final
        // visible row; with zero or one child the range is empty.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // Example: with a child bottom of 100, a bottom margin of 0 and an intrinsic height of
            // 2, the divider covers 100 to 102.
            val bottom = top + (mDivider?.intrinsicHeight ?: 0)
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(canvas)
            themeColor?.let {
                mDivider?.setTint(themeColor)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // No top offset for position 0 matches onDraw, which puts each divider below a row and so
        // never above the first one.
        if (parent.getChildAdapterPosition(view) == 0) {
            return
        }
        outRect.top = mDivider?.intrinsicHeight ?: 0
    }
}
