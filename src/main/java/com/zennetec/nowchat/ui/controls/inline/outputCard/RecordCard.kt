package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState

/**
 * Preview only; the description is long enough to span at least two lines, so wrapping and
 * collapsing can be checked.
 */
@Preview
@Composable
private fun RecordCardPreview() {
    // The first two lambdas are positional and ignore their argument.
    RecordCard.RecordCard(
        cardProps = DefaultCard.CardValues(
            { _: CardAction -> },
            { _: DefaultCard.CardValues -> },
            state = SynthesizedCardState.Enabled,
            title = "Incident",
            description = "This is a description: Something isn't working, let me write a lot of text. I'm going to make it at least two lines long.",
            attributes = listOf("Category" to "Inquiry/help", "State" to "new"),
            id = "INC001233"
        )
    )
}
