/*
 * Keeps the facet filter screen's state as flows: the facets with per-option selected flags, live
 * selections keyed by facet name, a saved copy of them, the focused facet and a change counter.
 * updateFacets seeds live and saved selections from option flags on first load. Edits rewrite live
 * selections and option flags together and bump the counter. applyPendingSelections or
 * commitSelections copy live into saved, and the loading flow is true while the two differ.
 */
package app.search.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FilterViewModel @Inject constructor() : ViewModel() {

    // This will hold facet_name to list of facet_values (user selected)
    private val _selections = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    private val selections: StateFlow<Map<String, List<String>>> = _selections
    private val _facets = MutableStateFlow<List<Facet>>(emptyList())
    private val facets: StateFlow<List<Facet>> = _facets
    private val _selectedFacet =
        MutableStateFlow<Facet?>(null) // currently selected facet
    private val selectedFacet: StateFlow<Facet?> = _selectedFacet
    private val _filterCount = MutableStateFlow(0)
    private val filterCount: StateFlow<Int> = _filterCount
    private val _filterSelections = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    private val _isLoading = MutableStateFlow(false)
    private val isLoading: StateFlow<Boolean> = _isLoading
    /**
     * Lets updateFacets seed the saved selections; true at construction and after resetSelections,
     * then set false by the first updateFacets and by every edit, so later facet reloads leave the
     * saved copy alone.
     */
    private var isInitialLoad = true

    init {
        // True while the current selections differ from the saved filter selections
        combine(selections, _filterSelections) { applied, pending ->
            normalizeSelections(applied) != normalizeSelections(pending)
        }
            .onEach { _isLoading.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Rebuilds the map as a LinkedHashMap with each list copied; the init comparison uses map
     * equality, which ignores key order but not value order, so values a,b against b,a still count
     * as different.
     */
    private fun normalizeSelections(selections: Map<String, List<String>>): Map<String, List<String>> {
        if (selections.isEmpty()) return emptyMap()
        val copy = LinkedHashMap<String, List<String>>()
        for ((name, values) in selections) {
            copy[name] = values.toList()
        }
        return copy
    }

    fun getLoadingFlow(): StateFlow<Boolean> = isLoading

    fun getSelectedFacetFlow(): StateFlow<Facet?> = selectedFacet

    fun getSelectionsFlow(): StateFlow<Map<String, List<String>>> = selections

    fun applyPendingSelections() {
        _filterSelections.value = normalizeSelections(_selections.value)
    }

    fun commitSelections() {
        _filterSelections.value = normalizeSelections(_selections.value)
    }

    fun resetSelections() {
        // Re-arms first-load seeding, so the next updateFacets call rebuilds the saved selections
        // from the incoming option flags.
        isInitialLoad = true
        _selections.value = emptyMap()
        _facets.value = emptyList()
        _filterSelections.value = emptyMap()
    }

    fun resetToInitialSelections() {
        viewModelScope.launch {
            isInitialLoad = false
            val pending = _filterSelections.value
            _selections.value = pending
            // Re-marks each option to match the saved values for its facet; a facet with no name
            // or no saved entry ends with every option unselected.
            _facets.value = _facets.value.map { facet ->
                val selectedValues = facet.name?.let { pending[it]?.toSet() } ?: emptySet()
                val updatedOptions = facet.options.orEmpty().map { option ->
                    option.copy(selected = option.value?.let { it in selectedValues } ?: false)
                }
                facet.copy(options = updatedOptions)
            }
            // Each edit adds one, so observers of getCountFlow get a new value even when the
            // selections come out unchanged.
            _filterCount.value = _filterCount.value + 1
        }
    }

    fun selectFacet(facet: Facet) {
        _selectedFacet.value = facet
    }

    fun updateFacetSelection(facetName: String, selectedValues: List<String>) {
        viewModelScope.launch {
            isInitialLoad = false
            val updated = _selections.value.toMutableMap()
            // An empty list drops the key instead of storing an empty entry, e.g. selecting
            // nothing for color removes color, matching how updateFacets builds its map.
            if (selectedValues.isEmpty()) {
                updated.remove(facetName)
            } else {
                updated[facetName] = selectedValues.toList()
            }
            _selections.value = normalizeSelections(updated)
            // Only the facet with the matching name is rewritten; its options with a null value
            // become unselected.
            _facets.value = _facets.value.map { facet ->
                if (facet.name == facetName) {
                    val selected = selectedValues.toSet()
                    val updatedOptions = facet.options.orEmpty().map { option ->
                        option.copy(selected = option.value?.let { it in selected } ?: false)
                    }
                    facet.copy(options = updatedOptions)
                } else {
                    facet
                }
            }
            _filterCount.value = _filterCount.value + 1
        }
    }

    fun updateFacets(facets: List<Facet>) {
        viewModelScope.launch {
            _facets.value = facets
            val selections = mutableMapOf<String, List<String>>()
            // Gathers selected, non-null option values per facet, skipping unnamed facets and ones
            // with nothing selected; e.g. size with S selected and M not gives size=[S].
            facets.forEach { facet ->
                val values = facet.options.orEmpty()
                    .filter { it.selected == true }
                    .mapNotNull { it.value }
                if (facet.name.isNullOrEmpty().not() && values.isNotEmpty()) {
                    selections[facet.name!!] = values
                }
            }

            val normalizedSelections = normalizeSelections(selections)
            if (isInitialLoad) {
                _filterSelections.value = normalizedSelections
                // On first load the counter moves only when something was preselected.
                if (normalizedSelections.isNotEmpty()) {
                    _filterCount.value = _filterCount.value + 1
                }
                isInitialLoad = false
            }
            // Live selections follow the incoming facets on every call, so a later reload can
            // leave them different from the saved copy and turn the loading flow true.
            _selections.value = normalizedSelections
        }
    }

    fun clearAllSelections() {
        viewModelScope.launch {
            isInitialLoad = false
            _selections.value = emptyMap()
            _facets.value = _facets.value.map { facet ->
                val clearedOptions = facet.options.orEmpty().map { option ->
                    option.copy(selected = false)
                }
                facet.copy(options = clearedOptions)
            }
            _filterCount.value = _filterCount.value + 1
        }
    }

    fun getFacetsFlow(): StateFlow<List<Facet>> = facets
    /**
     * Encodes the live selections, not the saved ones.
     */
    fun getSelectionSummary(): String? = FacetQueryEncoder.encodeFacets(_selections.value)
    fun getCountFlow(): StateFlow<Int> = filterCount
}
