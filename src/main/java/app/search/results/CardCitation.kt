package app.search.results

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption

/**
 * Encapsulates the citation data for a card in the chat interface.
 *
 * @param citation The citation of this card
 * @param cardOption An optional card option for this card
 */
data class CardCitation(val citation: Citation, val cardOption: CardOption? = null) {
    /** The citation this card stands for. */
    fun baseCitation(): Citation = citation

    /** The citation, to tell its kind (info, knowledge graph, person...) by its class. */
    fun type(): Citation = citation
}
