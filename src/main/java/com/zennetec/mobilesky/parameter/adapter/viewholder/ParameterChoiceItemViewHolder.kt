/*
 * Shows a choice input as a single row whose caption lists the labels of the selected choices.
 * This file has no tap handling. bindInput hands the value to stateHolder, resolves the input,
 * runs focusIfPending on the main-thread handler, fills the data binding, and then sets the
 * caption, the accessibility label, the footer form and the optional gen_ai icon. It ends by
 * running executePendingBindings so the row is up to date at once.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import app.barcode.ClientScriptAffectedInputViewHolder
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.IconModel
import app.binding2.DetailBinding
import app.input.DialogFactory
import app.input.toHexColor
import app.parameter.page.InputValue
import app.locale.LocaleStringFormatter
import app.resources2.OfflineModeManager
import app.resources.StringIds
import app.model.ThemeColors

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

    /**
     * Observes the view model's input names with this holder as lifecycle owner, and has the card
     * view as its shimmer target.
     */
    private val stateHolder = ClientScriptAffectedInputViewHolder<Input>(
        shimmerView = binding.cardView,
        offlineModeTracker = offlineModeTracker,
        themeColorsLiveData = themeColorsLiveData,
        affectedInputsLiveData = viewModel.getInputNames(),
        lifecycleOwner = this,
        binding = binding,
    )

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        stateHolder.setInputValue(inputValue)
        val input = viewModel.resolveChoiceInput(inputValue.inputElement)

        focusIfPending(input, viewModel, mainThreadHandler)
        // A null value becomes "", which takes the String branch and matches only a choice whose
        // value is the empty string.
        val inputValueObject = inputValue.value ?: ""

        binding.setInput(input)
        binding.setData(themeColorsLiveData)
        binding.setLoading(isDarkLiveData)
        binding.setOptions(stateHolder)
        binding.setFlag(viewModel.hasScreenInputActions(input.parameterActions))

        // A null choice list and null entries are both dropped before the lookup.
        val choices = input.choices?.filterNotNull() ?: emptyList()

        // A String value shows the label of the matching choice. A collection shows the labels
        // joined with ", ", and an element with no matching choice is skipped. An unknown
        // value or any other type gives an empty caption.
        val selectionDisplayValue =
            when (inputValueObject) {
                is String -> {
                    choices.find { it.value == inputValueObject }?.label ?: ""
                }
                is Collection<*> -> {
                    // For example, ["a", "b"] with labels Alpha and Beta gives "Alpha, Beta",
                    // while ["a", "x"] gives just "Alpha".
                    inputValueObject.mapNotNull { item ->
                        choices.find { it.value == (item as? String) }?.label
                    }.joinToString(", ")
                }
                else -> ""
            }

        binding.captionText.text = selectionDisplayValue
        // A mandatory input has its label wrapped in the required-field accessibility string, and
        // an optional input uses the bare display label.
        binding.subtitleText.contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    resId = StringIds.authAccessibilityRequiredField,
                    input.displayLabel,
                )
            } else {
                input.displayLabel
            }
        bindInputForm(
            binding.footer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView,
        )
        // Same gen_ai rule as the inline holder, but the tint here comes from dialogTitleColor,
        // with 0 when the theme is not loaded yet.
        if (input.oneExtendType == "gen_ai" && !offlineModeTracker.isOffline()) {
            binding.container.visibility = View.VISIBLE
            val themecolor = themeColorsLiveData.value?.dialogTitleColor ?: 0
            binding.iconView.setIcon(
                IconModel(
                    name = "now-mobile-icons-cards",
                    color = themecolor.toHexColor(),
                    unicode = "e936",
                )
            )
        } else {
            binding.container.visibility = View.GONE
        }
        binding.executePendingBindings()
    }
}
