/*
 * Sets a search field's end padding according to how many search icons are visible, reading the
 * matching dimension and keeping the start, top and bottom padding as they were.
 */
package app.globalsearch

import android.content.Context
import com.zennetec.sdk.mam.ui.views.EditText
import app.resources2.ResourceIdTable
import timber.log.Timber

class SearchViewPaddingHelper @javax.inject.Inject constructor() {
    fun updateEndPadding(
        context: Context,
        isVoiceSearchVisible: Boolean,
        isImageRecognitionVisible: Boolean,
        searchView: EditText
    ) {
        var numberOfSearchIcons = 0
        if (isVoiceSearchVisible) {
            numberOfSearchIcons += 1
        }
        if (isImageRecognitionVisible) {
            numberOfSearchIcons += 1
        }
        val endPadding: Int
        // For example, voice search visible and image recognition hidden gives a count of 1 and
        // the one-icon dimension, truncated to whole pixels by toInt(). With only two flags the
        // count never exceeds 2, so the else branch is not reached.
        when (numberOfSearchIcons) {
            1 -> endPadding = context.getResources().getDimension(ResourceIdTable.search_end_padding_one_icon).toInt()
            2 -> endPadding = context.getResources().getDimension(ResourceIdTable.search_end_padding_two_icons).toInt()
            0 -> endPadding = context.getResources().getDimension(ResourceIdTable.search_end_padding_no_icons).toInt()
            else -> {
                Timber.e("3 or more search icons, dynamicallySetSearchEditTextEndPadding() must be updated")
                endPadding = 0
            }
        }
        searchView.setPaddingRelative(
            searchView.getPaddingStart(),
            searchView.getPaddingTop(),
            endPadding,
            searchView.getPaddingBottom()
        )
    }
}
