/*
 * Binds an attachment input row by pushing theme, flag and input data into the generated binding,
 * building an accessibility label, then attaching the shared input form to the optional footer.
 * All work happens in bindInput, which ends by flushing the binding so the row shows the new input
 * at once.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding2.ParameterModalBaseBinding2
import app.input.DialogFactory
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.resources.StringIds
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

internal class ParameterAttachmentItemViewHolder(
    private val binding: ParameterModalBaseBinding2,
    private val isDarkLiveData: LiveData<Boolean>,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView: Int,
) : ParameterInputViewHolder(binding) {

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        val input = inputValue.inputElement
        // Pending focus is handled before any rebinding, using the main-thread handler from the
        // constructor.
        focusIfPending(input, viewModel, mainThreadHandler)

        // Binding data
        binding.setData(themeColorsLiveData)
        binding.setLoading(isDarkLiveData)
        binding.setFlag(viewModel.hasScreenInputActions(input.parameterActions))
        binding.setTitle(input.attributes?.hiddenAttachmentSources.orEmpty())
        // Mandatory inputs get the label wrapped in the localized required-field string; optional
        // ones announce the bare label.
        binding.valueView.contentDescription = if (input.mandatory) {
            LocaleStringFormatter.getStringFromResources(
                binding.root.resources,
                StringIds.authAccessibilityRequiredField,
                input.displayLabel
            )
        } else {
            input.displayLabel
        }
        binding.setInput(input)

        // The lifecycle owner lets LiveData-backed variables such as the theme colors update the
        // row; with null they are not observed.
        binding.lifecycleOwner = lifecycleOwner
        // The footer view is nullable, so the form is bound only when the layout supplies it.
        binding.footerBody?.let { bindInputForm(it, inputValue.inputElement, inputValue.inputElement.label, viewModel, parameterDialogHelper, currentPositionInRecyclerView) }
        binding.executePendingBindings()
    }
}
