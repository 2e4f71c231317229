package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import theme.color

/**
 * The path a file was picked from, one line, entries joined by " > " in list order; a path too
 * long for the row is cut at the end.
 */
@Composable
fun Breadcrumbs(breadcrumbs: List<String>) {
    Text(
        text = breadcrumbs.joinToString(" > "),
        color = color { secondaryTextColor },
        style = MaterialTheme.typography.bodySmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
