package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.chart2.CircleDrawable
import app.resources2.LayoutIds
import app.resources2.ResourceIdTable
import app.resources2.ResourceIdTableTwo
import app.ui.util.ViewUtils
import app.model.ThemeColors

/**
 * Chip filter implementation
 * @property isLineVisible - Bool var, if filter is checked true, unchecked false
 * @property context - Application Context
 * @property color - Filter color
 * @property title - Text Title for chip
 * @property attribute - chip style attribute
 * @property themeColorsLiveData - live data model with theme colors
 */
open class ChipFilter(context: Context, color: Int, title: String, isLineVisible: Boolean,
                      attribute: Int = LayoutIds.titleRes, val themeColorsLiveData: LiveData<ThemeColors>) : BaseChartFilter(context, color, title, attribute) {
    init {
        text = title
        // setChecked runs before updateColors, and setIsChecked after it so the icon it picks
        // comes from updateColors.
        setChecked(isLineVisible)
        updateColors()
        if (ViewUtils.isLandscape(context)) {
            // Only landscape uses the reduced minimum chip height.
            chipMinHeight = context.resources.getDimension(ResourceIdTable.chipMinHeight)
        }

        setIsChecked(isLineVisible)
    }

    /**
     * Creates filter icon
     * @param color - Color
     * @param isChecked - Checked flag
     * @return Created icon
     */
    private fun createFilterIcon(color: Int, isChecked: Boolean): Drawable? {
        val drawable = if (isChecked) {
            ContextCompat.getDrawable(context, ResourceIdTableTwo.filterCheckedIcon)
        } else {
            CircleDrawable(color, context.resources.getDimension(ResourceIdTable.filterCircleSize))
        }
        // SRC_IN tints both icons in the series color, replacing the drawable's own colors.
        drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        return drawable
    }

    /**
     * Sets the border color based on the theme
     * @param themeColors - the theme colors
     */
    private fun setBorderColor(themeColors: ThemeColors) {
        val strokeColors = intArrayOf(themeColors.borderColor)
        // One empty state set matches every state, so the border keeps this color whether checked,
        // pressed or disabled.
        val states = arrayOf<IntArray?>(intArrayOf())
        chipStrokeColor = ColorStateList(states, strokeColors)
    }

    open fun updateColors() {
        checkedFilterIcon = createFilterIcon(color, true)
        unCheckedFilterIcon = createFilterIcon(color, false)
        // If the theme colors have no value yet, only the icons are updated and text, border and
        // background keep their defaults.
        val themeColors = themeColorsLiveData.value
        themeColors?.let {
            setTextColor(it.dialogTitleColor)
            chipStrokeWidth = 1.0f
            setBorderColor(it)
            // This overrides the title color set just above, so text ends up in the negative
            // button color.
            setTextColor(it.negativeButtonTextColor)
            chipBackgroundColor = ColorStateList.valueOf(it.dialogBackgroundColor)
        }
    }
}
