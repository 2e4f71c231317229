package app.filters.callbacks

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.DrawableIds
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.SnackbarHelper
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.utils.AccessibilityUtils

/**
 * Base filtering cell containing a title and two input fields for a min/max value. Also provides
 * refresh capabilities to recolor the cell based on the validity of the range
 */
abstract class AbstractFilterCell(
    context: Context,
    cellFilter: CellFilter,
    position: Int,
    themeColors: ThemeColors
) : FilterTextWatcher(context, cellFilter, position, themeColors) {

    abstract fun getTitleView(): TextView

    abstract fun getFromInput(): View

    abstract fun getFromLabel(): TextView

    abstract fun getToInput(): View

    abstract fun getToLabel(): TextView

    abstract fun getSeparator(): View

    /**
     * @return true if the range specified is valid, false otherwise.
     */
    abstract fun isValid(): Boolean

    /**
     * Updates the background of a filtered cell view with a min and max value.
     */
    private fun updateBackground(isValid: Boolean) {
        val boxDrawable: Drawable?
        if (isValid) {
            boxDrawable = ContextCompat.getDrawable(context, DrawableIds.filterBoxBackground)
        } else {
            boxDrawable = ContextCompat.getDrawable(context, DrawableIds.filterBoxErrorBackground)
        }
        if (boxDrawable != null) {
            // Both inputs and the separator each get their own copy of this tinted drawable.
            val wrappedBoxDrawable = DrawableCompat.wrap(boxDrawable.mutate())
            if (!isValid) {
                DrawableCompat.setTint(
                    wrappedBoxDrawable,
                    themeColors.errorColor
                )
            } else {
                DrawableCompat.setTint(
                    wrappedBoxDrawable,
                    themeColors.inputBorderColor
                )
            }
            getFromInput().background = wrappedBoxDrawable
            getToInput().background= wrappedBoxDrawable.constantState?.newDrawable()?.mutate() ?: wrappedBoxDrawable
            getSeparator().background=wrappedBoxDrawable.constantState?.newDrawable()?.mutate() ?: wrappedBoxDrawable
        }
    }

    /**
     * Changes the individual text fields based to the current theme
     */
    private fun updateTextColors(isValid: Boolean, themeColors: ThemeColors) {
        // A valid range uses the neutral negative-button text color; an invalid one uses the error
        // color for the title and both labels.
        val color: Int = if (isValid) {
            themeColors.negativeButtonTextColor
        } else {
            themeColors.errorColor
        }
        getTitleView().setTextColor(color)
        getFromLabel().setTextColor(color)
        getToLabel().setTextColor(color)
    }

    /**
     * Colors the background and labels based on whether the current from/to range is valid.
     */
    fun refresh() {
        // Validity is computed once so the background, the text colors and the announcement all
        // agree.
        val isValid = isValid()
        updateBackground(isValid)
        updateTextColors(isValid, themeColors)

        // Screen-reader users get a snackbar naming the title and the quoted from/to labels, since
        // the color change alone is not conveyed.
        if (!isValid && AccessibilityUtils.isAccessibilityEnabled(context)) {
            // This assumes the context is an Activity; any other context would throw on the cast.
            val rootView =
                (context as Activity).findViewById<View>(android.R.id.content)
            SnackbarHelper.createErrorSnackbar(
                LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.documents_accessibility_be_filter_not_correct_values,
                    getTitleView().text,
                    "\"" + getFromLabel().text + "\"",
                    "\"" + getToLabel().text + "\""
                ),
                themeColors
            ).show(rootView)
        }
    }
}
