/*
 * Builds the Compose filter list screen for a FilterListFragment. It reads the facet and loading
 * state from the fragment's view model and maps each FilterScreen callback to a view model call, a
 * back-stack pop or the fragment's facet navigation. Every handler reaches the view model and
 * activity through the fragment, so the fragment must still be attached when a callback fires.
 */
package com.zennetec.mobilesky.ui.search.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.search.filter.FilterScreen
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet

internal class FilterListContent(private val fragment: FilterListFragment) {
    @Composable
    fun Content() {
        // collectAsState with no initial value needs these flows to be StateFlows. Each new value
        // recomposes FilterScreen.
        val facets by fragment.viewModel.getFacetsFlow().collectAsState()
        val isLoading by fragment.viewModel.getLoadingFlow().collectAsState()

        FilterScreen(
            facets = facets,
            isLoading = isLoading,
            onRecordEntry = { onDoneClick(fragment) },
            onClose = { onApplyClick(fragment) },
            onFacetClick = { onFacetClick(fragment, it) },
            onClear = { onResetClick(fragment) },
            onApply = { onNavigateBack(fragment) },
        )
    }

    private fun onNavigateBack(fragment: FilterListFragment) {
        // The pending selections are applied before the pop, while requireActivity can still reach
        // the activity.
        fragment.viewModel.applyPendingSelections()
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onDoneClick(fragment: FilterListFragment) {
        fragment.viewModel.commitSelections()
    }

    private fun onApplyClick(fragment: FilterListFragment) {
        // Selections are reset to the initial ones only while loading is true. Otherwise the
        // screen closes and keeps the current selections.
        if (fragment.viewModel.getLoadingFlow().value) {
            fragment.viewModel.resetToInitialSelections()
        }
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onFacetClick(fragment: FilterListFragment, facet: Facet) {
        fragment.handleFacetSelected(facet)
    }

    private fun onResetClick(fragment: FilterListFragment) {
        fragment.viewModel.clearAllSelections()
    }
}
