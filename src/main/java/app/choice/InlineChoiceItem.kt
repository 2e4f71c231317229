package app.choice

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice

/**
 * A chip of an inline choice list: a choice of a single-select input ([ChoiceItem]), a choice of a
 * multi-select input ([AttachmentItem]), or the chip that opens the full list ([SeeAllItem]).
 */
sealed class InlineChoiceItem {

    /** A choice of a single-select input; it cannot be changed while [readOnly]. */
    data class ChoiceItem(
        val choice: Choice,
        val readOnly: Boolean,
        val isSelected: Boolean,
    ) : InlineChoiceItem() {
        val isDisabled: Boolean get() = readOnly
    }

    /** A choice of a multi-select input; it cannot be changed while [readOnly]. */
    data class AttachmentItem(
        val choice: Choice,
        val readOnly: Boolean,
        val isSelected: Boolean,
    ) : InlineChoiceItem() {
        val isDisabled: Boolean get() = readOnly
    }

    /** The chip after the shown choices, labelled with [seeAllItemLabel]. */
    data class SeeAllItem(val seeAllItemLabel: String) : InlineChoiceItem() {
        val text: String get() = seeAllItemLabel
    }
}
