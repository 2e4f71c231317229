/*
 * Defines the pieces a finished synthesized response is rendered from: a card carousel with a
 * hidden flag, or typed text with its inline citation mapping.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.inlinecitations.TextType

sealed class SynthesizedResponseUiComponent {
    data class Carousel(val items: List<CardOption>, val carouselHidden: Boolean) : SynthesizedResponseUiComponent()
    data class Text(
        val text: String,
        val textType: TextType,
        val citationOrderMapping: List<InlineCitationMapping>,
    ) : SynthesizedResponseUiComponent()
}
