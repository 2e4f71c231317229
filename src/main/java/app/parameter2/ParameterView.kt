package app.parameter2

import app.parameter.page.InputAdapterItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

/**
 * View contract for the parameter page; it includes the attachment operations too.
 */
interface ParameterView: AttachmentView {
    /**
     * Shows a message
     *
     * @param message message string passed
     */
    fun showMessage(message: String)

    /**
     * Shows the input editor for a specific Input
     *
     * @param input the input
     */
    fun showInputEditor(input: Input?)
    /**
     * Shows the input actions for a specific Input
     *
     * @param input the input
     * @param actionsHandler handler of the actions
     */
    fun showInputActions(input: Input?, actionsHandler: ParameterView)

    /**
     * Sets a value to a specific input item
     * @param input the input
     * @param value value for the input
     */
    fun setInputValue(input: Input?, value: Any?)

    /**
     * Updates the value of a specific input item
     * @param input the input
     * @param value value for the input
     */
    fun updateInputValue(input: Input?, value: Any?)

    /**
     * Shows input list
     * @param inputs inputs to show
     * @param maxEntries maximum number of entries
     * @param groupScanToolbarTitle title of the group scan toolbar
     */
    fun showInputList(inputs: List<Input>, maxEntries: String, groupScanToolbarTitle: String)

    /**
     * Sets validity error to an input
     * @param input
     * @param isValid
     */
    fun setInputValidity(input: Input?, isValid: Boolean)

    /**
     * Shows an input
     */
    fun showInput(input: Input)

    /**
     * Hides an input
     */
    fun hideInput(input: Input?)

    /**
     * Removes an input (the attachment entry of the input actions sheet)
     */
    fun removeInput(input: Input?)

    /**
     * Shows an error message
     *
     * @param message Message to show
     */
    fun showError(message: String)

    /**
     * Adds an input item in the creation UI
     *
     * @param inputAdapterItem The adapter item to add
     */
    fun addInputAdapterItem(inputAdapterItem: InputAdapterItem)

    /**
     * Shows an input element
     *
     * @param inputElement The input element to show
     */

    fun showInputElement(inputElement: InputElement?)
}
