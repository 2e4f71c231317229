package choicelist

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice

/** Receives the choices picked in the choice lists of a choice input. */
interface ChoiceListener {
    /** A single-select list: [selectedItem] was picked. */
    fun onChoiceSelected(selectedItem: Choice)

    /** A multi-select list: [checkedItems] are all the choices checked now. */
    fun onSelectionChanged(checkedItems: List<Choice>)
}
