/*
 * Wires a ParamsSearchView to a SearchCallback. It sets the hint, starts in non-search mode and
 * installs listeners for clearing, expanding, collapsing, logo taps and query edits. Each mode
 * switch goes through updateSearchMode, which reports focus to the callback and then restyles the
 * view from the current theme colors. Query text reaches the callback as a plain string on each
 * edit and on submit.
 */
package app.params.search

import androidx.lifecycle.LiveData

import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

import app.parameter2.applySearchState
import app.model.ThemeColors

import searchview.OpenCloseListener
import searchview.QueryTextListener

import javax.inject.Inject

class ParamsSearchBinder @Inject constructor() {

    fun bind(
        searchView: ParamsSearchView,
        pendingInput: Input?,
        themeColorsLiveData: LiveData<ThemeColors>,
        callback: SearchCallback,
    ) {
        // Falls back to the shared search string when the input, its attributes or its placeholder
        // is null.
        pendingInput?.attributes?.searchPlaceHolder?.let { searchView.setHint(it) }
            ?: searchView.setHint(R.string.common_search)

        val label = pendingInput?.label

        // Initialize in non-search mode
        updateSearchMode(searchView, false, themeColorsLiveData, label, callback)

        // Clear button
        searchView.getClearImageView().setOnClickListener {
            // Empties the field and then tells the callback directly that the query is now empty.
            searchView.getSearchEditText().setText("")
            callback.onQueryChanged("")
        }

        // Search view expanded/collapsed
        searchView.setOnOpenCloseListener(object : OpenCloseListener {
            override fun onOpen() {
                // expanded
                updateSearchMode(searchView, true, themeColorsLiveData, label, callback)
                // While expanded, the logo takes the dialog title color. Collapsing switches it to
                // the negative button text color but does not leave search mode.
                themeColorsLiveData.value?.let { searchView.tintLogo(it.dialogTitleColor) }
            }

            override fun onClose() {
                // collapsed
                themeColorsLiveData.value?.let { searchView.tintLogo(it.negativeButtonTextColor) }
            }
        })

        // Logo click leaves search mode and clears the query
        searchView.setHardOnLogoClickListener {
            // Leaves search mode before emptying the field, then reports the empty query
            // explicitly.
            updateSearchMode(searchView, false, themeColorsLiveData, label, callback)
            searchView.getSearchEditText().setText("")
            callback.onQueryChanged("")
        }

        // Search input
        searchView.setOnQueryTextListener(object : QueryTextListener {
            override fun onQueryTextSubmit(query: CharSequence): Boolean {
                callback.onSearchSubmitted(query.toString())
                // Reports the submitted query first, then switches back to non-search mode.
                updateSearchMode(searchView, false, themeColorsLiveData, label, callback)
                return true
            }

            override fun onQueryTextChange(query: CharSequence) {
                callback.onQueryChanged(query.toString())
            }
        })
    }

    private fun updateSearchMode(
        searchView: ParamsSearchView,
        isSearchModeOn: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
        label: String?,
        callback: SearchCallback
    ) {
        // Focus is reported even when the theme LiveData holds no value yet; only the restyling is
        // skipped then.
        callback.onFocusChanged(isSearchModeOn)
        themeColorsLiveData.value?.let { colors ->
            searchView.applySearchState(isSearchModeOn, colors, label)
        }
    }
}
