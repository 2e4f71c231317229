/*
 * Reacts to each Int emitted by a flow by applying the filter view model's current facet
 * selections to the results fragment's view model; the emitted value itself is ignored. Selections
 * under the first facet whose type is sn_source, compared ignoring case, are treated as sources.
 * Each matching search template filter is passed to onSourceSelected, and the source ids together
 * with the encoded remaining selections go to selectFacets. With no selected sources, the
 * selection summary is passed instead, or nulls when nothing is selected. Both view models are
 * read through static getters, and an unset one throws UninitializedPropertyAccessException.
 */
package com.zennetec.mobilesky.ui.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import app.search.filter.FacetQueryEncoder
import kotlinx.coroutines.flow.FlowCollector

class SearchFilterCollector(private val fragment: GlobalSearchResultsFragment) : FlowCollector<Int> {
    private suspend fun handleSearchFilters(i: Int) {
        val filterViewModel = GlobalSearchResultsFragment.getFilterViewModel(fragment)
            ?: throw UninitializedPropertyAccessException("lateinit property filterViewModel has not been initialized")

        val facets = filterViewModel.getFacetsFlow().value as List<Facet>
        // With no facets loaded, nothing is sent to the view model at all.
        if (facets.isEmpty()) {
            return
        }

        val selections = filterViewModel.getSelectionsFlow().value
        val viewModel = GlobalSearchResultsFragment.getViewModel(fragment)
            ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")

        val sourceFacet = facets.firstOrNull { it.type?.equals("sn_source", true) == true }
        val sourceFacetName = sourceFacet?.name
        val selectedSources = sourceFacetName?.let { selections[it] }

        if (selectedSources != null && selectedSources.isNotEmpty()) {
            // select each chosen source, then pass the source ids along with the remaining facets
            val sourceIdList = selectedSources.joinToString(", ")
            // Template filters whose ids are not among the selections are skipped, and a missing
            // template gives an empty list, but the ids are still sent to selectFacets.
            val validSources = viewModel.searchTemplate?.filters?.filter { source ->
                selectedSources.contains(source.id)
            } ?: emptyList()

            validSources.forEach { source ->
                GlobalSearchResultsFragment.onSourceSelected(fragment, source)
            }

            // remove the selected sources from the overall facet filters
            val remainingSelections = selections.filter { (key, _) ->
                key != sourceFacetName
            }

            val encodedFacetSelections = FacetQueryEncoder.encodeFacets(remainingSelections)
            viewModel.selectFacets(sourceIdList, encodedFacetSelections)
        } else {
            // there was no selected source found, so pass along the rest of the selected filters
            val encodedFacetSelections = filterViewModel.getSelectionSummary()
            // An empty selection map sends two nulls rather than the summary.
            if (selections.isEmpty()) {
                viewModel.selectFacets(null, null)
            } else {
                viewModel.selectFacets(null, encodedFacetSelections)
            }
        }
    }

    override suspend fun emit(value: Int) {
        handleSearchFilters(value)
    }
}
