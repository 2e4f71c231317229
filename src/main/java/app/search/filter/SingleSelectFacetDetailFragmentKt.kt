/*
 * Shows one search facet as a single-choice radio list with a back-arrow top bar and a clear
 * action at the bottom. The selected value is owned by the caller: it arrives as selectedValue,
 * and taps are only reported through onOptionSelect. The screen owns just the search text, which
 * narrows the visible options by label. The bottom-bar state follows selectedValue, so it is
 * enabled only while something is chosen.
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
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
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
import app.theme.color
import app.theme.LocalTextStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.FacetOption

@Composable
public fun SingleSelectFacetDetailScreen(
    facet: Facet,
    selectedValue: String?,
    onBack: () -> Unit,
    onOptionSelect: (FacetOption) -> Unit,
    onClear: () -> Unit
) {
    // The query lives only in this composition, so it starts empty each time the screen enters
    // composition.
    val searchQuery = remember { mutableStateOf("") }
    val options = facet.options ?: emptyList()
    // The search bar only appears for longer lists: 10 options show it, 9 do not.
    val hasSearch = options.size >= 10
    
    // A facet whose type is sn_source in any letter case gets the localized source title. Any
    // other facet uses its own name, or an empty title when the name is null.
    val title = if (facet.type?.equals("sn_source", ignoreCase = true) == true) {
        stringResource(com.zennetec.mobilesky.R.string.search_filter_source)
    } else {
        facet.name ?: ""
    }
    
    // Filter out options with count = 0
    val filteredOptions = remember(searchQuery.value, options) {
        // A null count is read as 0, so those options are dropped too. Recomputation runs only
        // when the query or the option list changes.
        val baseOptions = options.filter { (it.count ?: 0) != 0 }
        if (searchQuery.value.isEmpty()) {
            baseOptions
        } else {
            // The match is a case-insensitive substring test, so the query "ab" keeps the label
            // "Lab". An option with a null label never matches a non-empty query.
            baseOptions.filter { option ->
                option.label?.let { it.contains(searchQuery.value, ignoreCase = true) } ?: false
            }
        }
    }
    
    Scaffold(
        modifier = Modifier.semantics {
            // The pane title lets accessibility services announce the screen by the same title as
            // the top bar.
            paneTitle = title
        },
        topBar = {
            SharedTopBar(title = title, navigationType = NavigationAction.BACK, onNavigationClick = onBack)
        },
        bottomBar = {
            SingleSelectFacetDetailBottomBar(onClear = onClear, enabled = selectedValue != null)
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
            // Without the search bar the query stays empty, so every option with a non-zero count
            // is listed.
            if (hasSearch) {
                FacetSearchBar(
                    query = searchQuery.value,
                    onQueryChange = { searchQuery.value = it }
                )
                Divider(color = color { it.themeColorLowerT }, thickness = 1.dp)
            }
            // The weight gives the list whatever height is left below the optional search bar.
            SingleSelectFacetOptionsList(
                options = filteredOptions,
                selectedValue = selectedValue,
                onOptionSelect = onOptionSelect,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun SingleSelectFacetOptionsList(
    options: List<FacetOption>,
    selectedValue: String?,
    onOptionSelect: (FacetOption) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(color { it.dialogBackgroundColor })
    ) {
        // An option shows as selected when its value equals selectedValue. A divider follows every
        // row, the last one included.
        items(options) { option ->
            SingleSelectFacetOptionItem(
                option = option,
                isSelected = selectedValue == option.value,
                onSelect = { onOptionSelect(option) }
            )
            Divider(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = color { it.themeColorLowerT },
                thickness = 1.dp
            )
        }
    }
}

@Composable
internal fun SingleSelectFacetOptionItem(
    option: FacetOption,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // The whole row handles the tap and carries the radio-button role. The merged semantics make
    // the row one accessibility node.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = isSelected,
                onClick = onSelect,
                role = Role.RadioButton
            )
            .semantics(mergeDescendants = true) { }
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Passing a null onClick keeps the radio button from taking taps itself, so the row's
        // selectable handles them.
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = androidx.compose.ui.Modifier
                .minimumInteractiveComponentSize()
                .padding(end = 2.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = color { it.positiveButtonTextColor },
                unselectedColor = color { it.positiveButtonTextColor }
            )
        )

        // A positive count is appended with a plus sign: count 5 gives "Label (5+)". A zero,
        // negative or null count shows the label alone.
        val displayText = if ((option.count ?: 0) > 0) {
            "${option.label ?: ""} (${option.count}+)"
        } else {
            option.label ?: ""
        }

        Text(
            text = displayText,
            modifier = Modifier.weight(1f),
            color = color { it.dialogTitleColor },
            style = LocalTextStyle.current.body
        )
    }
}

@Composable
fun SingleSelectFacetDetailBottomBar(
    onClear: () -> Unit,
    enabled: Boolean
) {
    // No apply handler is passed. The enabled flag is forwarded as applyEnabled.
    SharedBottomBar(onApply = null, onClear = onClear, applyEnabled = enabled)
}
