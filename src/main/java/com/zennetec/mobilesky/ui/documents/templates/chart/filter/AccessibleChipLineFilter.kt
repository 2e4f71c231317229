/*
 * A chart filter chip whose icon is a dashed line drawn in the filter's color, stroke width and
 * dash effect.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import android.view.View
import app.ui.drawable.DashedLineDrawable

open class AccessibleChipLineFilter(context: Context, color: Int, val strokeWidth: Float,
                                    private val dashPathEffect: DashPathEffect, title: String, isLineVisible: Boolean) : BaseChartFilter(context, color, title) {
    init {
        text = title
        isChecked = true

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The icons must exist before setIsChecked, which assigns one of them as the chip icon.
        updateFilterIcons()
        setIsChecked(isLineVisible)
    }

    private fun createLineIcon(): Drawable {
        return DashedLineDrawable(color, dashPathEffect, strokeWidth)
    }

    /**
     * Both icons are separate but identical line drawables.
     */
    open fun updateFilterIcons() {
        checkedFilterIcon = createLineIcon()
        unCheckedFilterIcon = createLineIcon()
    }
}
