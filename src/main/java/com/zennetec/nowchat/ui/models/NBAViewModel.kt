package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.synthesized.NBAInlineControl
import app.search.results.CardCitation

/**
 * A view model representing a response and a list of citations.
 *
 * @property citations the list of citations attached to the view model
 * @property isCitationsEnabled boolean denoting if the citations should be displayed
 */
class NBAViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val citations: List<CardCitation>,
    val isCitationsEnabled: Boolean,
    override val stringRepresentation: String?
) : InlineViewModel(
    id = id,
    avatarPath = avatarPath,
    senderName = senderName,
    alignment = Alignment.START,
    buttonText = null
) {
    override fun getControlClass() = NBAInlineControl::class


    /**
     * Forces the avatar to show for this model whatever the base class would decide.
     */
    override val overrideIsAvatarVisible: Boolean = true

    /**
     * Matches only NBAViewModel with the same id, citations and citations flag.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        otherItem is NBAViewModel &&
                otherItem.id == id &&
                otherItem.citations == citations &&
                otherItem.isCitationsEnabled == isCitationsEnabled
}
