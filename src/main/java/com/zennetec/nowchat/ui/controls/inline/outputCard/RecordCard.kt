/*
 * Renders a record card by passing its values, modifier and background color unchanged to
 * DefaultCard.DefaultCard, with no layout or state of its own. The preview builds sample values
 * with two no-op callbacks, an enabled state, a title, a description, two fields and a subtitle.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState

/**
 * A record (incident, request...) drawn as a [DefaultCard]: its title, its fields and its
 * subtitle as the description; the card link opens the record.
 */
object RecordCard {
    @Composable
    fun RecordCard(
        cardValues: DefaultCard.CardValues,
        modifier: Modifier = Modifier,
        backgroundColor: Color = MaterialTheme.colors.surface
    ) {
        // The background defaults to the surface color of the current MaterialTheme, which is read
        // when the card is composed.
        DefaultCard.DefaultCard(cardValues = cardValues, modifier = modifier, backgroundColor = backgroundColor)
    }
}

@Preview
@Composable
private fun RecordCardPreview() {
    // The two lambdas fill the first two positional parameters of CardValues and do nothing here.
    RecordCard.RecordCard(
        cardValues = DefaultCard.CardValues(
            { _: CardAction -> },
            { _: DefaultCard.CardValues -> },
            cardState = SynthesizedCardState.Enabled,
            headerTitle = "Incident",
            description = "This is a description: Something isn't working, let me write a lot of text. I'm going to make it at least two lines long.",
            fields = listOf("Category" to "Inquiry/help", "State" to "new"),
            headerSubtitle = "INC001233"
        )
    )
}
