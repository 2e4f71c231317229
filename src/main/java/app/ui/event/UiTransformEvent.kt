package app.ui.event

import app.ui.model.NavItem
import app.ui.model.RefinedTextModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/** Events that move the Now Assist state of a parameter screen (see UiStateTransformer). */
sealed class UiTransformEvent {
    /** Refine a shown suggestion again: content = suggestion, context = full text. */
    data class Refine(val content: String, val context: String) : UiTransformEvent()

    /** Refined texts came back for refineAction. */
    data class Refined(val refinements: List<RefinedTextModel>, val refineAction: NavItem.RootItem) : UiTransformEvent()

    object Error : UiTransformEvent()

    /** The text of input was changed while refinements are shown. */
    data class InputChanged(val input: Input, val value: String) : UiTransformEvent()
}
