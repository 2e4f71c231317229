/*
 * Binds a reference or reference-list input as a row that opens a modal. The row shows the current
 * selection as text, and the method sets a loading flag, accessibility descriptions and an inline
 * input form. A ClientScriptAffectedInputViewHolder is created once per view holder from the
 * shimmer view, the offline tracker and the input names. Each bind first gives it the new
 * InputValue and then sets it as the binding's holder, so the layout reads its state from it. The
 * row's visibility is copied from the form container after the form is bound, and
 * executePendingBindings flushes everything at the end.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.os.Handler
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.barcode.ClientScriptAffectedInputViewHolder
import app.binding2.ReferenceListModalBinding2
import app.input.AccessibilityHelper
import app.input.DialogFactory
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.resources.StringIds
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList

internal class ParameterReferenceListModalOpenerViewHolder(
    private val binding: ReferenceListModalBinding2,
    private val isDarkLiveData: LiveData<Boolean>,
    private val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val offlineModeTracker: OfflineModeManager,
    private val parameterVoiceOver: AccessibilityHelper,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView: Int,
) : ParameterInputViewHolder(binding) {

    /**
     * This is built in the initializer, so it uses the theme colours passed to the constructor,
     * not those passed to each bindInput call.
     */
    private val selectionHelper =
        ClientScriptAffectedInputViewHolder<Input>(
            binding.shimmerView,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel.getInputNames(),
            this,
            binding,
        )

    @Suppress("ComplexMethod")
    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        // It is updated first so the helper already holds this input when the binding receives it
        // as holder.
        selectionHelper.setInputValue(inputValue)
        val input = inputValue.inputElement
        focusIfPending(input, viewModel, mainThreadHandler)

        // Read the input value
        val value = inputValue.value
        val context = binding.root.context

        // Bind the selection helper
        binding.holder = selectionHelper

        binding.input = inputValue.inputElement
        binding.openerView.contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    StringIds.authAccessibilityRequiredField,
                    input.displayLabel,
                )
            } else {
                input.displayLabel
            }
        // REFERENCE inputs take the view model's loading subject; every other type, such as
        // REFERENCELIST, shows loading whenever the tracker is not offline.
        binding.loading =
            if (input.type == InputType.REFERENCE) {
                // Loading value for @see InputType.REFERENCE fields
                viewModel.getLoadingSubject().get()
            } else {
                // Loading value for @see InputType.REFERENCELIST fields
                !offlineModeTracker.isOffline
            }
        // A single selection shows its displayValue. Otherwise the value is converted to a
        // selection list and joined, so selections "Room 1" and "Room 2" become "Room 1, Room 2".
        // If that conversion yields null, toString() is used instead.
        val displayText =
            if (value is ReferenceListSelection) {
                value.displayValue
            } else {
                value?.asReferenceListSelectionList().asDisplayValues() ?: value?.toString()
            }
        binding.displayText.text = displayText ?: ""

        val loadingDescriptionString: String =
            buildString {
                // The no-value text is added only when the display text is null or empty, while
                // the offline notice is always appended.
                if (displayText.isNullOrEmpty()) {
                    append(context.getString(R.string.parameter_screen_no_value))
                }
                append(context.getString(R.string.parameter_screen_input_cannot_change_offline))
            }
        binding.valueView.contentDescription = loadingDescriptionString
        binding.themeColors = themeColorsLiveData
        binding.isDark = isDarkLiveData
        binding.hasActions = viewModel?.hasScreenInputActions(input.parameterActions)
        parameterVoiceOver.setupAccessibility(
            binding,
            input.mandatory,
            viewModel.getInputNames(),
        )
        bindInputForm(
                binding.inputFormContainer,
                inputValue.inputElement,
                inputValue.inputElement.label,
                viewModel,
                parameterDialogHelper,
                currentPositionInRecyclerView,
            )
        // This is read after bindInputForm so it reflects the form row's visibility once the form
        // is bound.
        binding.visible = binding.inputFormContainer.rowLayout.isVisible
        binding.executePendingBindings()
    }

    private fun List<ReferenceListSelection>?.asDisplayValues(): String? {
        return this?.joinToString(", ") { it.displayValue ?: "" }
    }
}
