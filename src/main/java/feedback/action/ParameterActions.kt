package feedback.action

import app.ui.model.NavItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/** User actions on the feedback options sheet, dispatched to the parameter view model. */
sealed class ParameterActions {

    /**
     * Thumbs up/down on the option [id] at [position]; isShowAllSelected is the thumbs-up state and
     * isCancelSelected the thumbs-down state as they were before the tap.
     */
    sealed class Thumbs : ParameterActions() {
        abstract val isShowAllSelected: Boolean
        abstract val isCancelSelected: Boolean
        abstract val id: String
        abstract val fieldName: Input
        abstract val position: Int
        abstract val navItem: NavItem.RootItem

        data class Up(
            override val isShowAllSelected: Boolean,
            override val isCancelSelected: Boolean,
            override val id: String,
            override val fieldName: Input,
            override val position: Int,
            override val navItem: NavItem.RootItem
        ) : Thumbs()

        data class Down(
            override val isShowAllSelected: Boolean,
            override val isCancelSelected: Boolean,
            override val id: String,
            override val fieldName: Input,
            override val position: Int,
            override val navItem: NavItem.RootItem
        ) : Thumbs()
    }

    /** The option's text was picked for [input]. */
    data class ItemClicked(
        val input: Input,
        val text: String,
        val parameterAction2: ParameterAction2,
        val navItem: NavItem.RootItem
    ) : ParameterActions()

    /** The details of the option [id] were requested. */
    data class DetailsClicked(val id: String) : ParameterActions()
}
