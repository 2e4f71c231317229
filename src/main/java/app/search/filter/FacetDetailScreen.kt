/*
 * Shows a facet's options as a scrollable check list whose ticks come entirely from the caller.
 * Tapping a row only reports the option through onOptionToggled, so a tick changes only when a new
 * selectedValues is passed in. The only local state is the search query. The visible options are
 * recomputed when the query or the option list changes. Clear is enabled while anything is
 * selected.
 */
package app.search.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.LocalTextStyle
import app.theme.color
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.FacetOption

/**
 * Multiple-selection detail of one facet: the options with a check box each (the checked ones are
 * those whose value is in [selectedValues]), a search bar from 10 options on, and a bottom bar
 * with clear and apply (apply enabled once [hasChanged]). Laid out like
 * [SingleSelectFacetDetailScreen].
 */
@Composable
fun FacetDetailScreen(
    facet: Facet,
    selectedValues: Set<String>,
    hasChanged: Boolean,
    onBack: () -> Unit,
    onOptionToggled: (FacetOption) -> Unit,
    onApply: () -> Unit,
    onClear: () -> Unit
) {
    // Kept across recompositions with remember, not rememberSaveable. It starts empty, so every
    // offered option shows at first.
    val searchQuery = remember { mutableStateOf("") }
    // Null options give an empty list, which means no search bar and no rows.
    val options = facet.options ?: emptyList()
    // Counts options before zero-count ones are dropped. A facet with 10 options, 3 of them with
    // zero count, still gets the search bar; 9 options get none.
    val hasSearch = options.size >= 10

    // A case-insensitive match, so "SN_SOURCE" also gets the localised title. A null type falls
    // through to the facet name.
    val title = if (facet.type?.equals("sn_source", ignoreCase = true) == true) {
        stringResource(com.zennetec.mobilesky.R.string.search_filter_source)
    } else {
        // A missing name gives an empty title, which is also used as the pane title.
        facet.name ?: ""
    }

    // Options with a zero (or missing) count are not offered, as in the single-selection screen.
    val filteredOptions = remember(searchQuery.value, options) {
        // Only a count of zero or null is dropped. The filter runs before the search, so hidden
        // options never match a query.
        val baseOptions = options.filter { (it.count ?: 0) != 0 }
        if (searchQuery.value.isEmpty()) {
            baseOptions
        } else {
            // Substring match ignoring case; the query "net" matches "Network" and "Internet". An
            // option with a null label never matches a non-empty query.
            baseOptions.filter { option ->
                option.label?.contains(searchQuery.value, ignoreCase = true) ?: false
            }
        }
    }

    // The paneTitle semantics lets accessibility services announce this screen by its title.
    Scaffold(
        modifier = Modifier.semantics { paneTitle = title },
        topBar = {
            SharedTopBar(title = title, navigationType = NavigationAction.BACK, onNavigationClick = onBack)
        },
        bottomBar = {
            SharedBottomBar(
                onApply = onApply,
                onClear = onClear,
                clearEnabled = selectedValues.isNotEmpty(),
                applyEnabled = hasChanged
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(color { it.dialogBackgroundColor }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The search bar and its divider appear together, only for facets with at least 10
            // options.
            if (hasSearch) {
                FacetSearchBar(
                    query = searchQuery.value,
                    onQueryChange = { searchQuery.value = it }
                )
                Divider(color = color { it.themeColorLowerT }, thickness = 1.dp)
            }
            // weight(1f) gives the list the height left below the search bar, so the list scrolls
            // inside the column.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .background(color { it.dialogBackgroundColor })
            ) {
                // Ticks compare option.value. An option with a null value never shows as checked,
                // but tapping it still reports the option.
                items(filteredOptions) { option ->
                    FacetOptionCheckItem(
                        option = option,
                        isChecked = option.value != null && option.value in selectedValues,
                        onToggle = { onOptionToggled(option) }
                    )
                    // Inset divider after every row, including the last one.
                    Divider(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        color = color { it.themeColorLowerT },
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}

@Composable
private fun FacetOptionCheckItem(
    option: FacetOption,
    isChecked: Boolean,
    onToggle: () -> Unit
) {
    // The whole row is one toggle target with the Checkbox role. mergeDescendants makes screen
    // readers read the box and the label as one element.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = isChecked, onValueChange = { onToggle() }, role = Role.Checkbox)
            .semantics(mergeDescendants = true) { }
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null onCheckedChange makes the box display-only, so a tap is handled once, by the
        // row's toggleable.
        Checkbox(
            checked = isChecked,
            onCheckedChange = null,
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .padding(end = 2.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = color { it.positiveButtonTextColor },
                uncheckedColor = color { it.positiveButtonTextColor }
            )
        )
        // Example: label "Docs" with count 12 shows "Docs (12+)". A count of 0, null or negative
        // shows just the label.
        val displayText = if ((option.count ?: 0) > 0) {
            "${option.label ?: ""} (${option.count}+)"
        } else {
            option.label ?: ""
        }
        // weight(1f) gives the label the width left after the check box, so a long label wraps
        // instead of pushing the box aside.
        Text(
            text = displayText,
            modifier = Modifier.weight(1f),
            color = color { it.dialogTitleColor },
            style = LocalTextStyle.current.body
        )
    }
}
