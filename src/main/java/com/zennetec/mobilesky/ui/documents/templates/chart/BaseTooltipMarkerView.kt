/*
 * Provides a chart tooltip marker that looks up its category and value text views and its base,
 * centre, right and left layouts by id when it is built. Construction tints the centre, right and
 * left backgrounds and both text colours from the current theme colours. It then forces
 * left-to-right layout while the text views inherit text direction. Subclasses can use isRtlText
 * to detect right-to-left text and alignToEnd to end-align a text view.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.sdk.mam.ui.views.TextView
import app.resources2.ViewIds
import app.model.ThemeColors

open class BaseTooltipMarkerView(
    context: Context,
    layoutResource: Int,
    val themeColorsLiveData: LiveData<ThemeColors>
) : MarkerView(context, layoutResource) {

    var mOffset: MPPointF? = null
    var categoryTextView: TextView = findViewById(ViewIds.tooltipCategory)
    var yValueTextView: TextView = findViewById(ViewIds.tooltipValue)
    var tooltipBaseLayout: LinearLayout = findViewById(ViewIds.tooltipBase)
    var tooltipLayout: LinearLayout = findViewById(ViewIds.tooltip)
    var tooltipRightLayout: LinearLayout = findViewById(ViewIds.tooltipRight)
    var tooltipLeftLayout: LinearLayout = findViewById(ViewIds.tooltipLeft)

    var selectedEntry: Entry? = null

    /**
     * The property initializers above run before this block, so every view is already found when
     * it is tinted.
     */
    init {
        applyThemeColors()
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        categoryTextView.textDirection = View.TEXT_DIRECTION_INHERIT
        yValueTextView.textDirection = View.TEXT_DIRECTION_INHERIT
    }

    fun alignToEnd(textView: TextView) {
        textView.textAlignment = TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * Tests the last character for values and the first for categories, and counts both
     * right-to-left classes. Empty text returns false; for example "abc" starts with a
     * left-to-right letter, so it also returns false.
     */
    fun isRtlText(text: String, isValue: Boolean): Boolean {
        if (text.isEmpty()) return false
        val direction = if (isValue) Character.getDirectionality(text[text.length - 1]) else Character.getDirectionality(text[0])
        return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
    }

    fun applyThemeColors() {
        // Colours are read once from the current value and not observed, so if the LiveData has no
        // value yet nothing is tinted.
        themeColorsLiveData.value?.let { colors ->
            DrawableCompat.setTint((tooltipLayout.background), colors.tooltipBackground)
            DrawableCompat.setTint((tooltipRightLayout.background), colors.tooltipBackground)
            DrawableCompat.setTint((tooltipLeftLayout.background), colors.tooltipBackground)
            yValueTextView.setTextColor(colors.tooltipText)
            categoryTextView.setTextColor(colors.tooltipText)
        }
    }


}
