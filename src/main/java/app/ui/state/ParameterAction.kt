package app.ui.state

import app.ui.model.NavItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/** User actions on the Now Assist parts of a parameter screen. */
sealed class ParameterAction {
    /** The keyboard (and with it the refine button) was shown or hidden. */
    data class Visibility(val isVisible: Boolean) : ParameterAction()

    /** Thumbs up/down on the refined item at index; isSelected = the thumb was already on. */
    sealed class Feedback : ParameterAction() {
        abstract val index: Int
        abstract val isSelected: Boolean
        abstract val responseId: String
        abstract val refineAction: NavItem.RootItem
        abstract val input: Input?

        data class ThumbsUp(
            override val index: Int,
            override val isSelected: Boolean,
            override val responseId: String,
            override val refineAction: NavItem.RootItem,
            override val input: Input?
        ) : Feedback()

        data class ThumbsDown(
            override val index: Int,
            override val isSelected: Boolean,
            override val responseId: String,
            override val refineAction: NavItem.RootItem,
            override val input: Input?
        ) : Feedback()
    }
}
