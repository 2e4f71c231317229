package app.lanvito

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.NowComposeTheme
import app.theme.color
import java.util.Locale

/**
 * The assistant's suggestions for the typed text, under the group's [title]: one row per
 * suggestion, the typed part in bold; a tap passes the suggestion to [onSuggestionClick].
 * Colours come from the theme provided above.
 */
@Composable
fun LanviToSuggestions(
    suggestionNames: List<String>,
    onSuggestionClick: (String) -> Unit,
    title: String,
    enteredText: String,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = color { it.dialogTitleColor },
            style = NowComposeTheme.textStyle.subheadOne,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        suggestionNames.forEach { suggestion ->
            Text(
                text = boldMatch(suggestion, enteredText),
                color = color { it.dialogTitleColor },
                style = NowComposeTheme.textStyle.body,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSuggestionClick(suggestion) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/** The suggestion with the first case-insensitive occurrence of the trimmed typed text in bold. */
private fun boldMatch(suggestion: String, enteredText: String): AnnotatedString {
    val match = enteredText.trim()
    val start = if (match.isEmpty()) -1
    else suggestion.lowercase(Locale.getDefault()).indexOf(match.lowercase(Locale.getDefault()))
    return buildAnnotatedString {
        append(suggestion)
        if (start >= 0 && start + match.length <= suggestion.length) {
            addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + match.length)
        }
    }
}
