/*
 * Shows a ranking input as a single row whose text lists the chosen labels, with an inline input
 * form and an accessibility description beneath it. bindInput first requests focus if focus is
 * pending, then fills the binding fields from the input and the view model. It binds the form for
 * this row's position and flushes data binding at the end, so the row is correct before it is
 * drawn.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.os.Handler
import androidx.lifecycle.LiveData
import app.binding2.RankingItemBinding
import app.input.DialogFactory
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.resources.StringIds
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

internal class ParameterRankingItemViewHolder(
    private val binding: RankingItemBinding,
    private val viewModel: ParameterViewModel,
    private val isDarkLiveData: LiveData<Boolean>,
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
        focusIfPending(input, viewModel, mainThreadHandler)

        // Set the value
        val value = inputValue.value ?: input.choices
        binding.input = input
        binding.valueText.text =
            when (value) {
                is Collection<*> -> {
                    // Non-Choice elements and choices without labels still add an empty entry
                    // between the commas.
                    value.joinToString(", ") { (it as? Choice)?.label ?: "" }
                }

                is Choice -> {
                    value.label ?: ""
                }

                else -> {
                    ""
                }
            }

        binding.themeColors = themeColorsLiveData
        binding.isDark = isDarkLiveData
        binding.hasActions = viewModel.hasScreenInputActions(input.parameterActions)

        bindInputForm(
                binding.inputFormContainer,
                inputValue.inputElement,
                inputValue.inputElement.label,
                viewModel,
                parameterDialogHelper,
                currentPositionInRecyclerView,
            )

        // Mandatory inputs announce the label through the required-field string resource, while
        // optional ones use the plain display label.
        binding
            .contentView
            .contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    StringIds.authAccessibilityRequiredField,
                    input.displayLabel,
                )
            } else {
                input.displayLabel
            }
        binding.executePendingBindings()
    }
}
