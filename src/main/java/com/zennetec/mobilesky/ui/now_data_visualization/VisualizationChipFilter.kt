/*
 * A ChipFilter used for visualization filters that fixes the chip's icon size, horizontal padding
 * and minimum height when it is built. The minimum height comes from the measured height of
 * capital letters in the chip's paint plus vertical padding above and below, so the chip is tall
 * enough for a full line of text.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.Context
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.ChipFilter
import com.zennetec.mobilesky.utils.measureTextHeight
import app.ui.util.ViewUtils
import app.resources2.ResourceIdTable
import app.model.ThemeColors
import kotlin.math.roundToInt

class VisualizationChipFilter(
    context: Context,
    color: Int,
    title: String,
    isLineVisible: Boolean,
    attribute: Int,
    themeColorsLiveData: LiveData<ThemeColors>
) : ChipFilter(context, color, title, isLineVisible, attribute, themeColorsLiveData) {

    init {
        // The 16dp icon size is converted to pixels for the current display density.
        chipIconSize = ViewUtils.dpToPx(16f, resources).toFloat()
        setChipStartPaddingResource(ResourceIdTable.chipHorizontalPadding)
        setChipEndPaddingResource(ResourceIdTable.chipHorizontalPadding)

        // Height of a line of capitals plus vertical padding above and below
        chipMinHeight = (paint.measureTextHeight("ABCDEFGHIGQLMNOPQRSTUVWXYZ") +
                (2 * context.resources.getDimension(ResourceIdTable.chipVerticalPadding))).roundToInt().toFloat()
        // The view's minimum height is set to the same rounded pixel value as the chip's minimum
        // height, so the two agree.
        setMinHeight(chipMinHeight.roundToInt())
    }
}
