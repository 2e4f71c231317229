package app.parameter2

import android.view.View
import app.adapters.ThemeBindingAdapters
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.DrawableIds
import app.ui.util.ColorUtils2
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView

/**
 * Updates search view UI state and styling based on search mode.
 *
 * When search is ON:
 * - Applies the search margins
 * - Shows clear button if text exists
 * - Displays back icon and makes the logo important for accessibility
 * - Sets focus to edit text with cursor visible
 *
 * When search is OFF:
 * - Applies the default margins
 * - Hides clear button
 * - Displays default icon and excludes the logo from accessibility
 * - Clears focus from edit text
 *
 * @param isSearchOn True if search mode is active
 * @param themeColors Theme colors used for styling
 * @param referenceLabel Text used for accessibility announcements
 */
fun ParamsSearchView.applySearchState(
    isSearchOn: Boolean,
    themeColors: ThemeColors,
    referenceLabel: String?,
) {
    // The description is set before the theme binding and the mode-specific styling.
    searchLinearLayoutView.contentDescription = LocaleStringFormatter.getStringFromContext(
        context,
        R.string.common_accessibility_search,
        referenceLabel
    )



    ThemeBindingAdapters.bindSearchViewTheme(this, themeColors)
    if (isSearchOn) {
        // 5001 and 5002 select the search and default margin sets in setVersionMargins.
        setVersionMargins(5001)
        // The clear button is shown only when text is present; null text counts as empty.
        clearImageView.visibility = if ((searchEditText.text?.length
                ?: 0) > 0
        ) View.VISIBLE else View.GONE
        var color =
            ColorUtils2.getTintedDrawable(context, DrawableIds.backIcon, themeColors.dialogTitleColor)
        setLogoIcon(color)
        // In search mode the logo works as a back button, so it needs to be announced.
        logoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        logoView.contentDescription = context?.getString(R.string.common_back_button)
        clearImageView.contentDescription =  context?.getString(R.string.common_clear)
        searchEditText.requestFocus()
        searchEditText.isCursorVisible = true
        onSearchEnabled()
    } else {
        setVersionMargins(5002)
        clearImageView.visibility = View.GONE
        var color =
            ColorUtils2.getTintedDrawable(context, DrawableIds.defaultLogoIcon, themeColors.dialogTitleColor)
        setLogoIcon(color)
        logoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        clearImageView.contentDescription = context?.getString(R.string.common_clear)
        searchEditText.clearFocus()
        onSearchDisabled()
    }

}
