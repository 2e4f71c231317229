/*
 * Chip filter used for accessible pie chart categories, telling them apart by a pattern index
 * passed to the parent chip. Its height is the measured height of a sample of capital letters plus
 * twice the internal chip spacing, rounded to whole pixels and applied both as the chip's minimum
 * height and the view's minimum height. For example, 14.6 px of text and 8 px of spacing give
 * 30.6, stored as 31. updateFilterIcons is overridden empty, so the parent's icon refresh does
 * nothing here.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.utils.Utils
import android.content.Context
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipBarFilter
import com.zennetec.mobilesky.utils.measureTextHeight
import com.zennetec.mobilesky.R
import kotlin.math.roundToInt

class VisualizationAccessibleBarChipFilter(
    context: Context,
    color: Int,
    patternIndex: Int,
    title: String,
    isLineVisible: Boolean,
    isDarkTheme: Boolean) : AccessibleChipBarFilter(
    context = context,
    color = color,
    patternIndex = patternIndex,
    title = title,
    isLineVisible = isLineVisible,
    isDarkTheme = isDarkTheme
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

    override fun updateFilterIcons() {}
}
