/*
 * Shows the editor for one facet's options. It collects the selected facet from FilterViewModel as
 * Compose state and seeds a local selection set from the options marked selected. Toggle and clear
 * change only that local set. Apply writes the set back only when it differs from the starting
 * set, applies pending selections when the screen was not opened from the filter list, and then
 * pops the back stack.
 */
package com.zennetec.mobilesky.ui.search.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import app.search.filter.FacetDetailScreen
import app.search.filter.FilterViewModel

/**
 * Reads the selected facet from the ViewModel, manages local selection state,
 * and delegates rendering to [FacetDetailScreen].
 */
@Composable
internal fun FacetDetailContent(
    viewModel: FilterViewModel,
    requireActivity: FragmentActivity,
    hasFilterListSource: Boolean,
) {
    val selectedFacet by viewModel.getSelectedFacetFlow().collectAsState()
    val facet = selectedFacet
    if (facet != null) {
        // Keyed on facet, so the set is rebuilt when a new facet arrives. Options with a null
        // value are dropped: A(selected), B(unselected) and a selected option with a null value
        // give {A}.
        val initialValues = remember(facet) {
            facet.options.orEmpty()
                .filter { it.selected == true }
                .mapNotNull { it.value }
                .toSet()
        }
        // Also keyed on facet, so local edits are discarded whenever the facet instance changes.
        var selectedValues by remember(facet) { mutableStateOf(initialValues) }
        // Compares sets, so toggling A off and back on leaves hasChanged false.
        val hasChanged = selectedValues != initialValues

        FacetDetailScreen(
            facet = facet,
            selectedValues = selectedValues,
            hasChanged = hasChanged,
            onBack = { requireActivity.supportFragmentManager.popBackStack() },
            onOptionToggled = { option ->
                val v = option.value ?: return@FacetDetailScreen
                selectedValues = if (v in selectedValues) selectedValues - v else selectedValues + v
            },
            onApply = {
                if (hasChanged) {
                    // A facet with a null name skips the update but still goes on to pop.
                    facet.name?.let { viewModel.updateFacetSelection(it, selectedValues.toList()) }
                }
                if (!hasFilterListSource) {
                    // Not opened from the filter list: apply the pending selections right away.
                    viewModel.applyPendingSelections()
                }
                requireActivity.supportFragmentManager.popBackStack()
            },
            onClear = { selectedValues = emptySet() },
        )
    } else {
        // With no selected facet there is nothing to edit, so the screen removes itself.
        requireActivity.supportFragmentManager.popBackStack()
    }
}
