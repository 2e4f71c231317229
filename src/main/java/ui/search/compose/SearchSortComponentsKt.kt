/*
 * Renders a sort control for search results: a full-width row with the current option's label and
 * a sort icon, plus a dropdown listing the given options, with the selected one marked by an icon.
 * SearchSortComponent holds the only local state, whether the menu is open. The button opens it,
 * and both dismissing the menu and picking an item close it. The chosen option is not stored here:
 * it goes out through onSortOptionSelected, and the caller must pass it back as selectedOption
 * before the label and marker change.
 */
package ui.search.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import app.theme.NowComposeTheme
import theme.color
import app.theme.createDefaultTextStyle
import app.theme.createMenuItemTextStyle

import com.zennetec.lang.R.string
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.SortOption

import app.resources2.ResourceIdTableTwo

@Composable
fun SearchSortComponent(
    sortOptions: List<SortOption>,
    selectedOption: SortOption,
    onSortOptionSelected: (SortOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps this open flag across recompositions only, so the menu starts closed whenever
    // this composable enters the composition again.
    var isMenuExpanded by remember { mutableStateOf(false) }

    // Get screen width for calculating 80% width
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val menuWidth = 0.8f * screenWidth
    // For a 400 dp wide screen, menuWidth is 320 dp and centerOffset is 20 dp, which is applied
    // below as a negative x offset that moves the menu 20 dp to the left.
    val centerOffset = screenWidth * 0.05f

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        SortButton(
            option = selectedOption,
            onClick = { isMenuExpanded = true }
        )

        // The menu is composed on every pass and shown or hidden by the expanded flag, with the
        // caller's callback passed straight through.
        SortDropdownMenu(
            expanded = isMenuExpanded,
            onDismissRequest = { isMenuExpanded = false },
            sortOptions = sortOptions,
            selectedOption = selectedOption,
            onOptionSelected = onSortOptionSelected,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(menuWidth),
            offset = DpOffset(x = -centerOffset, y = 0.dp)
        )
    }
}

@Composable
fun SortButton(
    option: SortOption,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clicking anywhere on the padded full-width row opens the menu, and Arrangement.End pushes
    // the label and icon to the right edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = option.label ?: "",
            modifier = Modifier.padding(end = 4.dp),
            color = color { buttonTextColor },
            style = NowComposeTheme.createDefaultTextStyle()
        )

        Icon(
            painter = painterResource(ResourceIdTableTwo.sortingStateIcon),
            contentDescription = stringResource(string.common_sorting_state),
            modifier = Modifier.size(20.dp),
            tint = color { buttonTextColor }
        )
    }
}

@Composable
fun SortDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    sortOptions: List<SortOption>,
    selectedOption: SortOption,
    onOptionSelected: (SortOption) -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp)
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .background(
                color = color { menuTextColor },
                shape = RoundedCornerShape(4.dp)
            ),
        offset = offset
    ) {
        // Items appear in the order of sortOptions; an empty list opens an empty menu.
        sortOptions.forEach { option ->
            val isSelected = option.id == selectedOption.id

            SortDropdownMenuItem(
                option = option,
                selected = isSelected,
                onClick = {
                    onOptionSelected(option)
                    onDismissRequest()
                }
            )
        }
    }
}

@Composable
private fun SortDropdownMenuItem(
    option: SortOption,
    selected: Boolean,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = option.label ?: "",
                style = NowComposeTheme.createMenuItemTextStyle(),
                color = color { itemTextColor },
                modifier = Modifier.weight(1f)
            )

            // Rows that are not selected draw no icon, so their label takes the whole row.
            if (selected) {
                Icon(
                    painter = painterResource(id = ResourceIdTableTwo.selectedIcon),
                    contentDescription = stringResource(id = string.common_selected),
                    tint = color { buttonTextColor },
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}
