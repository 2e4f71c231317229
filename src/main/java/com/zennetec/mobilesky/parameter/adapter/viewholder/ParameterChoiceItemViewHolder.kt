package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import app.barcode.ClientScriptAffectedInputViewHolder
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.InputFormHelper
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.IconModel
import app.binding2.DetailBinding
import app.input.DialogFactory
import helpers.toHexColor
import app.parameter.page.InputValue
import app.locale.LocaleStringFormatter
import app.resources2.OfflineModeManager
import app.resources.StringIds
import app.model.ThemeColors

/**
 * Binds a choice input as one row whose caption lists the labels of the selected choices.
 */
class ParameterChoiceItemViewHolder(
    private val binding: DetailBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val offlineModeTracker: OfflineModeManager,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView: Int,
) : ParameterInputViewHolder(binding) {

    private val stateHolder = ClientScriptAffectedInputViewHolder<Input>(
        shimmerView = binding.shimmerView,
        offlineModeTracker = offlineModeTracker,
        themeColors = themeColorsLiveData,
        allInputNames = viewModel.inputNames,
        inputViewHolder = this,
        dataBinding = binding,
    )

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        stateHolder.setInputValue(inputValue)
        val input = viewModel.resolveChoiceInput(inputValue.inputElement)

        // A focus request that is still pending for this input is applied on each bind, using the
        // main-thread handler.
        focusIfPending(input, viewModel, mainThreadHandler)
        // A null value becomes an empty string, so the caption resolves to empty instead of
        // failing.
        val inputValueObject = inputValue.value ?: ""

        binding.input = input
        binding.data = themeColorsLiveData
        binding.loading = isDarkLiveData
        binding.options = stateHolder
        binding.flag = viewModel.hasScreenInputActions(input.parameterActions)

        val choices = input.choices?.toList() ?: emptyList()

        // A String value shows the label of the matching choice. A collection shows the labels
        // joined with ", ", and an element with no matching choice prints as "null". An unknown
        // value or any other type gives an empty caption.
        val selectionDisplayValue =
            when (inputValueObject) {
                is String -> {
                    choices.find { it.value == inputValueObject }?.label ?: ""
                }
                is Collection<*> -> {
                    inputValueObject.map { item ->
                        choices.find { it.value == (item as? String) }?.label
                    }.joinToString(", ")
                }
                else -> ""
            }

        binding.captionText.text = selectionDisplayValue
        binding.subtitleText.contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    id = StringIds.authAccessibilityRequiredField,
                    input.displayLabel,
                )
            } else {
                input.displayLabel
            }
        InputFormHelper.setupFormContainer(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView,
        )
        // The icon appears only for gen_ai inputs while online, tinted with the dialog title
        // color. A missing theme falls back to 0.
        if (input.oneExtendType == "gen_ai" && !offlineModeTracker.isOffline) {
            binding.container.visibility = View.VISIBLE
            val themecolor = themeColorsLiveData.value?.dialogTitleColor ?: 0
            binding.iconView.setIcon(
                IconModel(
                    iconType = "now-mobile-icons-cards",
                    color = themecolor.toHexColor(),
                    pathCode = "e936",
                )
            )
        } else {
            binding.container.visibility = View.GONE
        }
        // Pending bindings run now so the recycled row shows this input at once.
        binding.executePendingBindings()
    }
}
