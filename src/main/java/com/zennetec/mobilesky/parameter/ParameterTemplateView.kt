package com.zennetec.mobilesky.parameter

import app.parameter.page.InputAdapterItem
import app.parameter2.ParameterView
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType

/**
 * The form's handler of its inputs' taps ([ParameterView]), handed to the pages' adapters
 * (PageRepository.styleConfig): an input that opens its own screen asks the form's view model for
 * it. So far a barcode input opens its scan ([ParameterViewModel.handleBarcodeScan]), a grouped
 * barcode section its grouped scan ([showInputList]), and the
 * scanned value shows in its row when the form comes back ([updateInputValue]).
 */
class ParameterTemplateView(private val viewModel: ParameterViewModel, private val fragment: ParameterTemplateFragment? = null) : ParameterView {
    /** The adapters of the form's sections' inputs, registered as the sections bind, by section id. */
    private val inputAdapters = mutableMapOf<String?, InputAdapterItem>()

    override fun showInputElement(inputElement: InputElement?) {
        val input = inputElement as? Input ?: return
        if (input.type == InputType.BARCODE && !input.readOnly) {
            viewModel.handleBarcodeScan(input)
        }
        if (input.type == InputType.RANKING && !input.readOnly) viewModel.showRankingModal(input)
        if (input.type == InputType.CUSTOM_MAP && !input.readOnly) {
            // The page holding the tapped input is the one shown, which the map loads for.
            viewModel.setCurrentPage(viewModel.getParameterTemplateLiveData().value?.getPageFromInput(input))
            viewModel.showIndoorMap(input)
        }
        if (input.type == InputType.DATE_TIME && !input.readOnly) fragment?.showDateTimePicker(input)
        // A reference picks one of the instance's records in its list.
        if (input.type == InputType.REFERENCE && !input.readOnly) viewModel.showReferenceList(input)
        // A signature is drawn (or a name typed) in its modal.
        if (input.type == InputType.SIGNATURE && !input.readOnly) viewModel.showSignature(input)
        // A choice shown as a list (not inline) picks in its modal, one choice or several.
        if (input.type == InputType.CHOICE && !input.readOnly && (input.attributes?.inline == false || input.attributes?.renderType == RenderType.IMAGE)) {
            viewModel.showChoiceModal(input, input.attributes?.multiSelect == true)
        }
    }

    override fun setInputValue(input: Input?, value: Any?) = viewModel.setInputValue(input, value)

    override fun showMessage(message: String) {}
    /** A row that opens an editor (a ranking's) asks for it as a tapped input does. */
    override fun showInputEditor(input: Input?) = showInputElement(input)
    /** An input's action icon shows its input actions in the actions sheet over the form. */
    override fun showInputActions(input: Input?, actionsHandler: ParameterView) {
        val actions = input?.parameterActions?.filterNotNull() ?: return
        fragment?.let { ActionsBottomSheetDialogFragment.newInputInstance(actions, actionsHandler, input).show(it.childFragmentManager, "ActionsBottomSheetDialogFragment") }
    }
    /** The input's row shows the value (a modal stored it while the form was hidden, not rebuilt). */
    override fun updateInputValue(input: Input?, value: Any?) {
        inputAdapters.values.map { it.parameterInputAdapter }.forEach { adapter ->
            val rows = adapter.currentList
            if (rows.any { it.inputElement.name == input?.name && it.value != value }) {
                adapter.submitList(rows.map { if (it.inputElement.name == input?.name) it.copy(value = value) else it })
            }
        }
    }
    /** A grouped barcode section opens the scan that collects its inputs' codes. */
    override fun showInputList(inputs: List<Input>, maxEntries: String, groupScanToolbarTitle: String) =
        viewModel.showBarcodeMultiScan(inputs, maxEntries, groupScanToolbarTitle)
    override fun setInputValidity(input: Input?, isValid: Boolean) {}
    override fun showInput(input: Input) {}
    override fun hideInput(input: Input?) {}
    /** The sheet's attachment action opens the input's attachment modal. */
    override fun removeInput(input: Input?) { input?.let { viewModel.showAttachmentAction(it) } }
    override fun showError(message: String) {}
    override fun addInputAdapterItem(inputAdapterItem: InputAdapterItem) {
        inputAdapters[inputAdapterItem.id] = inputAdapterItem
    }
    /** An attachment input's sources: the camera's options, the gallery (request code 104), the files (105). */
    override fun showAttachmentField(name: String, hiddenAttachmentSources: String, isReadOnly: Boolean) { fragment?.pickAttachment(name, 104) }
    override fun showAttachmentPicker(name: String, hiddenAttachmentSources: String, isReadOnly: Boolean) {
        fragment?.let { viewModel.getSession().setFileChosenHandler(it); viewModel.openAttachmentPicker(it, name) }
    }
    override fun showAttachmentList(name: String, hiddenAttachmentSources: String, isReadOnly: Boolean) { fragment?.pickAttachment(name, 105) }
}
