/*
 * A chart filter chip whose icon is a pattern drawable selected by patternIndex. Its init block
 * sets the text, checked state and icon size, and adds chip padding in landscape. It then builds
 * the icons before setIsChecked applies the requested state, because setIsChecked picks the chip
 * icon from them. Both icons use the same pattern, so the checked state shows through the base
 * class's alpha change.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.chart2.ChartDrawableFactory
import app.resources2.LayoutIds
import app.resources2.ResourceIdTable
import app.ui.util.ViewUtils

/**
 * Accessible icon handling for chip filter
 * @param isLineVisible - Bool var, if filter is checked true, unchecked false
 * @param context - Application Context
 * @param color - Filter color
 * @property patternIndex - Pattern Index
 * @param title - Text Title for chip
 */
open class AccessibleChipBarFilter(context: Context, color: Int, val patternIndex: Int,
                                   title: String, isLineVisible: Boolean, isDarkTheme: Boolean) : BaseChartFilter(context, color, title, LayoutIds.iconRes) {
    /**
     * Property initializers run in declaration order before the init block below, so this must
     * stay above init, which uses it through updateFilterIcons.
     */
    val patternsProvider = ChartDrawableFactory(context, true, isDarkTheme)

    init {
        text = title
        isChecked = true
        chipIconSize = context.resources.getDimension(ResourceIdTable.chipIconSize)
        if (ViewUtils.isLandscape(context)) {
            applyChipPadding()
        }

        // The software layer is set before the icons are built and attached.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        updateFilterIcons()
        setIsChecked(isLineVisible)
    }

    private fun createPatternIcon(): Drawable {
        // The cast throws if no drawable exists for the resolved resource id.
        return ContextCompat.getDrawable(context, patternsProvider.getPatternRes(patternIndex)) as Drawable
    }

    open fun updateFilterIcons() {
        checkedFilterIcon = createPatternIcon()
        unCheckedFilterIcon = createPatternIcon()
    }

    /**
     * The same padding value is used on all four sides and for the chip's start and end padding.
     */
    protected open fun applyChipPadding() {
        chipMinHeight = context.resources.getDimension(ResourceIdTable.chipMinHeight)
        val chipPadding = context.resources.getDimension(ResourceIdTable.chipPadding).toInt()
        setPadding(chipPadding, chipPadding, chipPadding, chipPadding)
        chipStartPadding = chipPadding.toFloat()
        chipEndPadding = chipPadding.toFloat()
    }
}
