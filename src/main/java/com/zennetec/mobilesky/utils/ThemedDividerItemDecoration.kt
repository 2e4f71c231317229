package com.zennetec.mobilesky.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors

/**
 * A list divider drawn after every item ([orientation] as in LinearLayoutManager): [divider]
 * below each row of a vertical list or after each column of a horizontal one, tinted with the
 * theme's divider colour by [applyThemeColors].
 */
class ThemedDividerItemDecoration(
    private val divider: Drawable?,
    private val orientation: Int,
) : RecyclerView.ItemDecoration() {

    fun applyThemeColors(themeColors: ThemeColors) {
        divider?.setTint(themeColors.themeColorLowerAltV)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight.coerceAtLeast(0))
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth.coerceAtLeast(0), 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == RecyclerView.VERTICAL) {
                val bottom = bounds.bottom + Math.round(child.translationY)
                drawable.setBounds(parent.paddingLeft, bottom - drawable.intrinsicHeight, parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + Math.round(child.translationX)
                drawable.setBounds(right - drawable.intrinsicWidth, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            drawable.draw(canvas)
        }
    }
}
