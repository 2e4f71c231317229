/*
 * Shows a choice input as a wrapping row of inline chips, limited to a maximum count, with a
 * trailing "see all" item when some choices do not fit. bindInput resolves the input, fills the
 * data binding, and then either creates the InlineChoiceAdapter or refreshes it through
 * buildItemList. A tap goes through onInlineChoiceSelected to applyChoiceSelection. That method
 * works out the new value, passes it to valueUpdater, viewModel and actionsHandler, and rebuilds
 * the chips from that value. The shimmer flag in stateHolder is the only shared state that blocks
 * taps.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import app.parameter2.ParameterView
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import app.barcode.ClientScriptAffectedInputViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.IconModel
import app.binding2.ActionDetailBinding
import app.input.DialogFactory
import app.input.toHexColor
import inlinechoice.InlineChoiceAdapter
import app.choice.InlineChoiceItem
import app.parameter.page.InputValue
import app.parameter.page.InputValueListener
import app.locale.LocaleStringFormatter
import app.resources2.OfflineModeManager
import app.resources.StringIds
import app.model.ThemeColors

class ParameterChoiceInlineItemViewHolder(
    private val binding: ActionDetailBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val viewModel: ParameterViewModel,
    private val offlineModeTracker: OfflineModeManager,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val actionsHandler: ParameterView?,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView: Int,
    private val valueUpdater: InputValueListener,
) :
    ParameterInputViewHolder(binding) {

    /**
     * Observes the view model's input names with this holder as lifecycle owner. Its
     * shimmerVisibleLiveData decides whether taps are applied.
     */
    private val stateHolder = ClientScriptAffectedInputViewHolder<Input>(
        shimmerView = binding.card,
        offlineModeTracker = offlineModeTracker,
        themeColorsLiveData = themeColorsLiveData,
        affectedInputsLiveData = viewModel.getInputNames(),
        lifecycleOwner = this,
        binding = binding,
    )

    /**
     * Called only when the recycler has no InlineChoiceAdapter yet. Later binds keep the same
     * adapter and call updateItems, so the layout manager and click callback are created once per
     * recycler.
     */
    private fun setupAdapter(
        input: Input,
        selectedValue: Any?,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        val layoutManager =
            FlexboxLayoutManager(binding.root.context).apply {
                setFlexDirection(0)
                setJustifyContent(0)
            }

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter =
            InlineChoiceAdapter(
                input = input,
                items = buildItemList(input, selectedValue = selectedValue),
                themeColorsLiveData = themeColorsLiveData,
                isDarkModeLiveData = isDarkLiveData,
                onItemClicked = onInlineChoiceSelected(),
            )
    }

    /**
     * Posting queues requestLayout behind the current work on the view's message queue, so the
     * flexbox layout measures again after the new items are in place.
     */
    private fun postLayoutRequest() {
        binding.recycler.post { binding.recycler.requestLayout() }
    }

    /**
     * Multi-select inputs get AttachmentItem and single-select inputs get ChoiceItem, both taken
     * from the first maxItemsCount ordered choices. For example, with choices a, b, c, a limit of
     * 2 and selection ["b"], the result is a unselected and b selected.
     */
    private fun buildChoiceItems(
        input: Input,
        selectedChoices: List<String>,
        maxItemsCount: Int,
    ) =
        if (input.attributes?.multiSelect == true)
            input.getOrderedChoices().take(maxItemsCount).map { choice ->
                InlineChoiceItem.AttachmentItem(
                    choice = choice,
                    readOnly = input.readOnly,
                    isSelected = choice.value in selectedChoices,
                )
            }
        else
            input.getOrderedChoices().take(maxItemsCount).map { choice ->
                InlineChoiceItem.ChoiceItem(
                    choice = choice,
                    readOnly = input.readOnly,
                    isSelected = choice.value in selectedChoices,
                )
            }

    /**
     * Each selected value counts once if any choice carries it, so duplicates count again and
     * values not among the choices count zero.
     */
    private fun countSelectedChoices(choices: List<Choice>, selectedChoices: List<String>): Int {
        return selectedChoices.count { selectedChoiceValue ->
            choices.any { choice -> choice.value == selectedChoiceValue }
        }
    }

    // Clicks are ignored while the shimmer is shown.
    private fun onInlineChoiceSelected(): (Input, InlineChoiceItem) -> Unit = { input, inlineChoiceItem ->
        if (stateHolder.shimmerVisibleLiveData.value != true) {
            applyChoiceSelection(input, viewModel, inlineChoiceItem)
        }
    }

    /**
     * For example, take 10 choices a to j, a limit of 8, single-select, and selected "j". The
     * first 8 hold 0 selected and the rest hold 1, so the label becomes
     * parameter_screen_see_selected, formatted with 1.
     */
    private fun buildItemList(input: Input, selectedValue: Any?): List<InlineChoiceItem> {
        val maxItems = getMaxItems(input)

        val selectedChoices = toStringList(selectedValue)

        val choiceItems = buildChoiceItems(input, selectedChoices, maxItems)

        // When every choice fits within the limit, no see-all item is added.
        if (input.getOrderedChoices().size > maxItems) {
            val selectedChoicesCountInMaxNumberOfItems =
                countSelectedChoices(input.getOrderedChoices().take(maxItems), selectedChoices)
            val selectedChoicesCountInRemainingItems =
                countSelectedChoices(input.getOrderedChoices().drop(maxItems), selectedChoices)

            // No selection beyond the limit gives the plain see-all text. Otherwise single-select
            // uses the see-selected text. Multi-select picks between two strings depending on
            // whether any visible chip is also selected; for example, ["a","j"] gives 1 visible
            // and 1 hidden, so the multi_selection_selected string is used.
            val seeAllItemLabelTextId =
                when (selectedChoicesCountInRemainingItems == 0) {
                    true -> LangR.string.common_see_all_text
                    false ->
                        when (input.attributes?.multiSelect == true) {
                            true ->
                                when (selectedChoicesCountInMaxNumberOfItems == 0) {
                                    true -> R.string.indoor_maps_selected_instance
                                    false -> R.string.parameter_screen_parameter_inline_choice_multi_selection_selected
                                }

                            false -> R.string.parameter_screen_see_selected
                        }
                }

            // The count of hidden selected choices is always passed as the format argument, even
            // for the plain see-all text.
            return choiceItems +
                InlineChoiceItem.SeeAllItem(
                    seeAllItemLabel =
                        LocaleStringFormatter.getStringFromContext(
                            binding.root.context,
                            seeAllItemLabelTextId,
                            selectedChoicesCountInRemainingItems,
                        )
                )
        }
        return choiceItems
    }

    // A negative limit shows all choices; a missing or zero limit falls back to 8.
    private fun getMaxItems(input: Input) =
        input.attributes?.inlineChoiceMaxItems.takeUnless { it == null || it == 0 }?.let {
            if (it < 0) {
                input.getOrderedChoices().size
            } else {
                it
            }
        } ?: 8

    /**
     * Collection elements go through toString, so a null element becomes "null". Any type other
     * than Collection or String, such as a number, gives an empty list and so marks nothing as
     * selected.
     */
    private fun toStringList(selectedValue: Any?) =
        when (selectedValue) {
            is Collection<*> -> selectedValue.map { it.toString() }
            is String -> listOf(selectedValue)
            else -> listOf()
        }

    /**
     * Single-select toggles: tapping the selected chip clears the value to null, and any other
     * chip replaces it. Multi-select reads the current value from the view model rather than from
     * the chips, then removes or appends the tapped value. The see-all item only asks
     * actionsHandler to show the full input and returns before any value changes.
     */
    private fun applyChoiceSelection(
        input: Input,
        viewModel: ParameterViewModel?,
        clickedItem: InlineChoiceItem,
    ) {
        val value =
            when (clickedItem) {
                is InlineChoiceItem.ChoiceItem -> {
                    if (clickedItem.isSelected) {
                        null
                    } else {
                        clickedItem.choice.value
                    }
                }
                is InlineChoiceItem.AttachmentItem -> {
                    val currentSelection =
                        viewModel?.let { toStringList(viewModel.getInputValue(input)) } ?: listOf()
                    if (clickedItem.isSelected) {
                        // List minus removes only the first matching element.
                        currentSelection - clickedItem.choice.value
                    } else {
                        currentSelection + clickedItem.choice.value
                    }
                }
                is InlineChoiceItem.SeeAllItem -> {
                    actionsHandler?.showInputElement(input)
                    return
                }
            }
        // The icon container that bindInput shows for gen_ai inputs is hidden after any value
        // change made here.
        binding.container.visibility = View.GONE
        valueUpdater.onInputValueChanged(input, value)
        viewModel?.setInputValue2(input, value)
        actionsHandler?.setInputValue(input, value)
        (binding.recycler.adapter as? InlineChoiceAdapter)?.updateItems(
            screenInput = input,
            items = buildItemList(input, value),
        )
    }

    /**
     * Sets the role description that accessibility services read for the title, with different
     * strings for multi-select and single-select.
     */
    private fun setAccessibilityDelegate(labelTextView: View, isMultiSelect: Boolean) {
        ViewCompat.setAccessibilityDelegate(
            labelTextView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = if (isMultiSelect) {
                        labelTextView.context.getString(R.string.parameter_screen_multi_selection_accessibility)
                    } else {
                        labelTextView.context.getString(R.string.parameter_screen_accessibility_single_selection)
                    }
                }
            },
        )
    }

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        // The state holder gets the new value first, before the binding is filled from it.
        stateHolder.setInputValue(inputValue)
        val input = viewModel.resolveChoiceInput(inputValue.inputElement)
        binding.setInput(input)
        binding.setItems(themeColorsLiveData)
        binding.setVisible(isDarkLiveData)
        binding.setEnabled(viewModel.hasScreenInputActions(input.parameterActions))
        binding.setStyle(stateHolder)
        bindInputForm(
            binding.footer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView,
        )
        // A recycled holder keeps its adapter and only swaps its items.
        val currentAdapter = binding.recycler.adapter as? InlineChoiceAdapter
        if (currentAdapter != null) {
            currentAdapter.updateItems(input, buildItemList(input, inputValue.value))
        } else {
            setupAdapter(
                input,
                selectedValue = inputValue.value,
                themeColorsLiveData = themeColorsLiveData,
            )
        }
        postLayoutRequest()
        // A fresh delegate is set on every bind, so the role follows the current input's
        // multiSelect flag.
        setAccessibilityDelegate(binding.titleText, input.attributes?.multiSelect == true)
        binding.titleText.contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    resId = StringIds.authAccessibilityRequiredField,
                    input.displayLabel,
                )
            } else {
                input.displayLabel
            }

        // The gen_ai icon appears only while online. Its tint is iconTintColor, or 0 when the
        // theme has not yet been delivered.
        if (input.oneExtendType == "gen_ai" && !offlineModeTracker.isOffline()) {
            binding.container.visibility = View.VISIBLE
            val themecolor = themeColorsLiveData.value?.iconTintColor ?: 0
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
        // Applies the pending binding changes now instead of on the next frame, so a recycled row
        // does not show the previous input's data.
        binding.executePendingBindings()
    }
}
