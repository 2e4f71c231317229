/*
 * Draws a full-width, single-line search row with a leading search icon and a borderless,
 * transparent text field, all colored from the app theme. The caller owns the query text: the
 * field shows query and passes each edit to onQueryChange, so the text on screen only changes once
 * the caller passes the new value back.
 */
package app.search.filter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.color
import app.theme.LocalTextStyle
import com.zennetec.lang.R

/**
 * Search bar composable for the facet filter page
 */
@Composable
fun FacetSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The surface uses the theme's defaultTextColor as its background, and the field's transparent
    // background lets it show through.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = color { it.defaultTextColor }
    ) {
        // The horizontal padding sits on the row, so the icon and the field share the same 16dp
        // inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = stringResource(R.string.common_search),
                modifier = Modifier.size(20.dp),
                tint = color { it.iconColor }
            )
            // The cursor and the typed text use the theme's dialog title and positive button
            // colors.
            val cursorColor = color { themeColors -> themeColors.dialogTitleColor }
            val textColor = color { themeColors -> themeColors.positiveButtonTextColor }
            // Both indicator colors are transparent, which hides the underline when focused and
            // when not; singleLine keeps the text on one line.
            TextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp),
                textStyle = LocalTextStyle.current.body,
                placeholder = { Text(stringResource(R.string.filter_search_criteria)) },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    backgroundColor = Color.Transparent,
                    cursorColor = cursorColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}
