/*
 * The base chip for chart series filters. It holds the filter's color and title and the two icons
 * for the checked and unchecked states. setIsChecked applies a state all at once by setting the
 * alpha, the icon and the accessibility description. Subclasses assign the icons before calling
 * it.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.google.android.material.chip.Chip
import com.zennetec.mobilesky.R
import com.zennetec.sdk.utils.AccessibilityUtils
import app.resources2.LayoutIds

/**
 * attribute becomes the Chip's default style attribute.
 */
abstract class BaseChartFilter(
    context: Context,
    val color: Int,
    val title: String,
    attribute: Int = LayoutIds.iconRes
) : Chip(context, null, attribute) {
    var checkedFilterIcon: Drawable? = null
    var unCheckedFilterIcon: Drawable? = null

    /**
     * This runs before any subclass init block, which may set the text and checked state again.
     */
    init {
        text = title
        ellipsize = TextUtils.TruncateAt.END
        isChecked = true
        contentDescription = title
    }

    fun setIsChecked(isCheckedNew: Boolean) {
        isChecked = isCheckedNew
        // An unchecked filter is drawn at 40% opacity.
        alpha = if (isCheckedNew) 1.0f else 0.4f
        chipIcon = if (isCheckedNew) checkedFilterIcon else unCheckedFilterIcon
        // The remove string is used when checked and the show string when unchecked.
        val accessibilityLabelId = if (isCheckedNew) R.string.documents_remove_from_chart else R.string.documents_show_on_chart
        val accessibilityLabel = resources.getString(accessibilityLabelId)
        AccessibilityUtils.setCheckedDescription(this, accessibilityLabel, isCheckedNew)
    }
}
