/*
 * Chip filter for one line of an accessible line chart, handing the line's color, stroke width and
 * dash effect to its parent chip. Like the bar chip, its height is the measured height of a sample
 * of capital letters plus twice the internal chip spacing, rounded to whole pixels and used as
 * both the chip's and the view's minimum height. For example, 15.2 px of text and 6 px of spacing
 * give 27.2, stored as 27. The icon is 16 dp and both side paddings come from the same resource.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.utils.Utils
import android.content.Context
import android.graphics.DashPathEffect
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipLineFilter
import com.zennetec.mobilesky.utils.measureTextHeight
import com.zennetec.mobilesky.R
import kotlin.math.roundToInt

class VisualizationAccessibleLineChipFilter(
    context: Context,
    color: Int,
    strokeWidth: Float,
    dashPathEffect: DashPathEffect,
    title: String,
    isLineVisible: Boolean,
) : AccessibleChipLineFilter(
    context = context,
    color = color,
    title = title,
    strokeWidth = strokeWidth,
    dashPathEffect = dashPathEffect,
    isLineVisible = isLineVisible,
) {
    init {
        setChipIconSize(Utils.convertDpToPixel(16f))
        setChipStartPaddingResource(R.dimen.acc_chart_chip_padding_10dp)
        setChipEndPaddingResource(R.dimen.acc_chart_chip_padding_10dp)

        // To set the chip minHeight accessibility
        val textHeight = paint.measureTextHeight("ABCDEFGHIGQLMNOPQRSTUVWXYZ")
        val chipVerticalPadding = context.resources.getDimension(R.dimen.abs_chip_internal_spacing_h) * 2
        chipMinHeight = (textHeight + chipVerticalPadding).roundToInt().toFloat()

        // Pass the rounded chip minHeight on as the baseline height
        setMinHeight(chipMinHeight.roundToInt())
    }
}
