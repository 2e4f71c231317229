/*
 * Draws a search filter screen that lists facets and passes user actions up to the caller.
 * FilterScreen builds a scaffold with a close bar on top, clear and apply buttons at the bottom,
 * and FilterContent in between. FilterContent reorders the facets and shows each one as a
 * FacetItem row. A FacetItem shows the facet's title, the labels of its selected options and a
 * navigate icon. A tap on a row goes to onFacetClick, and no selection state is kept here.
 */
package app.search.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import app.resources2.ResourceIdTableTwo
import theme.color
import app.theme.LocalTextStyle

import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet

import kotlin.text.equals

@Composable
fun FacetItem(facet: Facet, onClick: () -> Unit) {
    // A null options list and an empty one both count as having no options. This one flag turns
    // off clicks and sets the row to 0.25 alpha, so such a facet stays visible but does nothing
    // when tapped.
    val hasOptions = !facet.options.isNullOrEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .clickable(enabled = hasOptions, onClick = { onClick() })
            .alpha(if (hasOptions) 1f else 0.25f)
            .background(color { backgroundColor }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The weight(1f) makes the row take the rest of the fixed 76dp height, which keeps the
        // divider at the bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                val title = when {
                    // A null type gives null == true, which is false, so it falls to the name
                    // branch. Any casing of "sn_source" shows the localized source label instead
                    // of the facet's name, and a null name shows as an empty title.
                    facet.type?.equals("sn_source", true) == true -> stringResource(R.string.search_filter_source)
                    else -> facet.name ?: ""
                }
                Text(
                    text = title,
                    color = color { titleColor },
                    style = LocalTextStyle.current.titleTwo
                )
                // An option whose selected is null counts as not selected. A null label joins as
                // an empty entry, so labels "A", null and "C" give "A, , C". The summary line only
                // appears when at least one option is selected.
                val selectedOptions = facet.options?.filter { it.selected == true } ?: emptyList()
                if (selectedOptions.isNotEmpty()) {
                    Text(
                        text = selectedOptions.joinToString(", ") { it.label ?: "" },
                        modifier = Modifier.padding(top = 4.dp),
                        color = color { optionsColor },
                        style = LocalTextStyle.current.subheadTwo
                    )
                }
            }
            Icon(
                imageVector = ImageVector.vectorResource(ResourceIdTableTwo.navigateIcon),
                contentDescription = stringResource(R.string.documents_action_navigate),
                modifier = Modifier.size(24.dp),
                tint = color { navigateIconColor }
            )
        }
        // Padding comes before background, so the coloured line is inset 16dp on each side.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(horizontal = 16.dp)
                .background(color { dividerColor })
        )
    }
}

@Composable
fun FilterContent(
    facets: List<Facet>,
    onFacetClick: (Facet) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxSize(),
        color = color { backgroundColor },
    ) {
        // Facets with options come first; each group is sorted by order, facets without an order last
        val (facetsWithoutOptions, facetsWithOptions) = remember(facets) {
            // partition returns the matching facets (those without options) first, which is why
            // the destructuring names withoutOptions before withOptions.
            val (withoutOptions, withOptions) = facets.partition { it.options.isNullOrEmpty() }
            // A missing order maps to Int.MAX_VALUE, so it sorts last. sortedBy is stable, so
            // orders 2, null, 1 become 1, 2, null, and equal orders keep their input order.
            val sortedWithOptions = withOptions.sortedBy { it.order ?: Int.MAX_VALUE }
            withoutOptions.sortedBy { it.order ?: Int.MAX_VALUE } to sortedWithOptions
        }
        // This is keyed on the two sorted lists, which change only when facets changes, so the
        // join is not redone on every recomposition.
        val orderedFacets = remember(facetsWithoutOptions, facetsWithOptions) {
            facetsWithOptions + facetsWithoutOptions
        }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(orderedFacets) { facet ->
                FacetItem(
                    facet = facet,
                    onClick = { onFacetClick(facet) }
                )
            }
        }
    }
}

@Composable
fun FilterScreen(
    facets: List<Facet>,
    isLoading: Boolean,
    onRecordEntry: () -> Unit,
    onClose: () -> Unit,
    onFacetClick: (Facet) -> Unit,
    onClear: () -> Unit,
    onApply: () -> Unit
) {
    // The effect restarts whenever facets or isLoading changes by equality. So onRecordEntry runs
    // each time a non-loading state arrives, including when the facets change after loading, not
    // just once.
    LaunchedEffect(facets, isLoading) {
        if (!isLoading) onRecordEntry()
    }
    
    // The bottom bar enables clear only when some facet has a selected option, and it disables
    // apply while loading.
    Scaffold(
        modifier = Modifier.semantics {
            paneTitle = "Filters"
        },
        topBar = {
            SharedTopBar(
                title = stringResource(com.zennetec.lang.R.string.common_filters),
                navigationType = NavigationAction.CLOSE,
                onNavigationClick = onClose
            )
        },
        bottomBar = {
            val hasSelections = facets.any { facet ->
                facet.options?.any { it.selected == true } == true
            }
            SharedBottomBar(
                onApply = onApply,
                onClear = onClear,
                clearEnabled = hasSelections,
                applyEnabled = !isLoading,
                showApply = true
            )
        },
        backgroundColor = color { backgroundColor },
        content = { padding ->
            FilterContent(
                facets = facets,
                onFacetClick = onFacetClick,
                modifier = Modifier.padding(padding)
            )
        }
    )
}
