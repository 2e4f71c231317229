package app.ui.state

import app.ui.model.NavItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Now Assist state of a parameter (form) screen: whether the refine button is shown, a refine is
 * running, or the refined suggestions are shown in the bottom sheet.
 */
sealed class ParameterState {
    object Initial : ParameterState()

    object Idle : ParameterState()

    /** Refine button hidden (blank text, offline, or still typing). */
    object Hidden : ParameterState()

    /** Refine actions are being fetched. */
    object Loading : ParameterState()

    /** Refine actions are known: the refine button can be shown. */
    object Ready : ParameterState()

    object Visible : ParameterState()

    object Cleared : ParameterState()

    sealed class Refining : ParameterState() {
        object InProgress : Refining()

        /** A refined text shown to the user; content is the suggestion, context the full text. */
        data class Suggestion(val content: String, val context: String) : Refining()
    }

    sealed class BottomSheetState : ParameterState() {
        sealed class Items : BottomSheetState() {
            abstract val input: Input?
            abstract val items: List<NowAssistItem>
            abstract val details: NavItem.RootItem?

            data class Show(
                override val input: Input?,
                override val items: List<NowAssistItem.Selectable>,
                override val details: NavItem.RootItem?
            ) : Items()
        }
    }
}
