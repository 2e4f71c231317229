/*
 * Binds a choice-type parameter input into a form row, choosing among a single-select list, a
 * single-select image strip, a multi-select image grid, or a multi-select list with an
 * All/Selected toggle. bindInput resolves the input and installs one ChoiceListener as
 * binding.template. Every adapter reports through that listener, which forwards values to
 * valueUpdater and formState. For non-image multi-selects, the listener also rebuilds the toggle
 * and lists through bindChoiceList. The chosen scope is remembered in viewModel.selectionScopes,
 * keyed by input id, so a recycled or rebound row reopens on the same view. showDisplayState then
 * toggles list, chipList and secondaryList visibility to match.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import choicelist.ChoiceAdapter
import choicelist.ChoiceImageAdapter
import choicelist.ChoiceListAdapter
import choicelist.ChoiceListener
import choicelist.SelectedChoiceAdapter
import app.barcode.ClientScriptAffectedInputViewHolder
import app.input.toHexColor
import app.ui.util.ColorUtils2 as ColorTools
import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.general.IconModel
import app.binding2.ParameterFormBinding2 as ParameterChoicePagingItemBinding
import app.locale.LocaleStringFormatter
import app.resources2.OfflineModeManager
import app.parameter.page.InputValue
import app.parameter.page.InputValueListener
import app.resources.StringIds
import app.model.ThemeColors

internal class ParameterChoicePagingItemViewHolder(
    val binding: ParameterChoicePagingItemBinding,
    val valueUpdater: InputValueListener,
    private val viewModel: ParameterViewModel?,
    private val viewPool: RecyclerView.RecycledViewPool?,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val offlineModeTracker: OfflineModeManager,
) : ParameterInputViewHolder(binding) {

    /**
     * Each state names which RecyclerView is visible: list for ALL, chipList for SELECTED,
     * secondaryList for IMAGE, none of them for NONE.
     */
    private enum class DisplayState {
        ALL,
        SELECTED,
        IMAGE,
        NONE
    }

    /**
     * Assigned in bindInput; click handlers and the ChoiceListener read it lazily, so they must
     * not fire before the first bind or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var input: Input

    /**
     * Declared above the init block so it is already constructed when init passes it to
     * binding.setFilter; property initializers and init blocks run in declaration order.
     */
    private val pagingController = ClientScriptAffectedInputViewHolder<Input>(
        binding.contentLayout,
        offlineModeTracker,
        themeColorsLiveData,
        viewModel?.getInputNames() ?: MutableLiveData(),
        this,
        binding
    )

    /**
     * A null choice list becomes an empty list. sortedWith is stable, so choices with equal order
     * keep their source order.
     */
    private fun sortChoices(choices: List<Choice>?): List<Choice> {
        return choices?.toMutableList()?.sortedWith(ChoiceOrderComparator()) ?: emptyList()
    }

    private class ChoiceOrderComparator : Comparator<Choice> {
        override fun compare(o1: Choice, o2: Choice): Int = compareValues(o1.order, o2.order)
    }

    /**
     * allChoices feeds the full list and initialChoices (the current selection) feeds both the
     * count label and the selected-only chip list. With 3 selected, the Selected button reads "3 "
     * followed by the common_selected string and is activated.
     */
    private fun bindChoiceList(allChoices: List<Choice>, initialChoices: List<Choice>) {
        val labelBuilder = StringBuilder()
        val itemCount = initialChoices.size
        binding.setItemCount(itemCount)
        // The All button unlocks editing, remembers the ALL scope for this input id and shows the
        // full list. It captures itemCount from this call, which stays current because each
        // selection change calls this method again.
        binding.header.button.setOnClickListener {
            binding.setEditable(true)
            input.id?.let { id -> viewModel?.selectionScopes?.put(id, ParameterViewModel.SelectionMode.ALL) }
            showDisplayState(DisplayState.ALL)
            updateButtonColors(false, itemCount)
        }
        if (itemCount > 0) {
            labelBuilder.append(itemCount.toString()).append(" ")
                .append(binding.root.context.getString(R.string.common_selected))
            binding.sectionHeader.button.isActivated = true
            // isValid() is compared with true, so a null result is treated like invalid and gets
            // the filled Selected-button style.
            if (binding.isValid() == true) {
                updateButtonColors(false, itemCount)
            } else {
                updateButtonColors(true, itemCount)
            }
            binding.sectionHeader.button.setOnClickListener {
                resetAction()
                input.id?.let { id ->
                    viewModel?.selectionScopes?.put(
                        id,
                        ParameterViewModel.SelectionMode.SELECTED
                    )
                }
            }
        } else {
            labelBuilder.append(binding.root.context.getString(R.string.common_selected))
            // Replaces the handler set in bindInput, so with zero selections tapping Selected does
            // nothing.
            binding.sectionHeader.button.setOnClickListener { }
            binding.sectionHeader.button.isActivated = false
            if (binding.isValid() == true) {
                updateButtonColors(false, itemCount)
            } else {
                updateButtonColors(true, itemCount)
            }
            showDisplayState(DisplayState.NONE)
        }
        binding.sectionHeader.button.text = labelBuilder.toString()

        // The full list marks initialChoices as checked within allChoices, while the chip list
        // shows only initialChoices, passing them as both the items and the selection.
        binding.list.adapter =
            ChoiceAdapter(
                allChoices,
                listener = binding.template,
                input = input,
                initialChoices,
                themeColorsLiveData
            )
        binding.chipList.adapter = ChoiceAdapter(
            initialChoices,
            listener = binding.template,
            input = input,
            initialChoices,
            themeColorsLiveData
        )
        // The view mode follows the remembered scope when there is one, otherwise validity, so an
        // invalid input with no remembered scope opens on the selected view.
        when (viewModel?.selectionScopes?.get(input.id)) {
            ParameterViewModel.SelectionMode.SELECTED -> showDisplayState(DisplayState.SELECTED)
            ParameterViewModel.SelectionMode.ALL -> showDisplayState(DisplayState.ALL)
            else -> if (binding.isValid() == true) {
                showDisplayState(DisplayState.ALL)
            } else {
                showDisplayState(DisplayState.SELECTED)
            }
        }
    }

    /**
     * true paints the Selected button filled. false with a positive count gives an outlined style
     * in the positive colour. false with zero dims text and stroke with a 0.25f alpha. false with
     * a null count leaves colours unchanged. Nothing is painted while binding.stateData has no
     * value.
     */
    private fun updateButtonColors(isSelectedButtonSelected: Boolean, numberOfSelectedItems: Int?) {
        if (isSelectedButtonSelected) {
            binding.sectionHeader.run {
                binding.stateData?.value?.let {
                    setBackgroundColor(it.positiveButtonTextColor)
                    setTextColor(it.themeColorLowerAltZ)
                    setStrokeColor(it.borderColor)
                }
            }
        } else {
            binding.sectionHeader.run {
                if (numberOfSelectedItems != null) {
                    if (numberOfSelectedItems > 0) {
                        binding.stateData?.value?.let {
                            setBackgroundColor(it.dialogBackgroundColor)
                            setTextColor(it.positiveButtonTextColor)
                            setStrokeColor(it.positiveButtonTextColor)
                        }
                    } else {
                        binding.stateData?.value?.let {
                            setTextColor(ColorTools.withAlpha(it.positiveButtonTextColor, 0.25f))
                            setStrokeColor(ColorTools.withAlpha(it.positiveButtonTextColor, 0.25f))
                            setBackgroundColor(it.dialogBackgroundColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * A lambda property rather than a function; it locks editing and switches to the selected-only
     * chip view. The null count only matters in the false branch, so it is ignored here.
     */
    private val resetAction = {
        binding.setEditable(false)
        showDisplayState(DisplayState.SELECTED)
        updateButtonColors(true, null)
    }

    /**
     * Every branch sets all three lists, so the previous state never leaks into the new one.
     */
    private fun showDisplayState(displayState: DisplayState) {
        when (displayState) {
            DisplayState.ALL -> {
                binding.list.visibility = VISIBLE
                binding.chipList.visibility = GONE
                binding.secondaryList.visibility = GONE
            }

            DisplayState.SELECTED -> {
                binding.list.visibility = GONE
                binding.chipList.visibility = VISIBLE
                binding.secondaryList.visibility = GONE
            }

            DisplayState.IMAGE -> {
                binding.list.visibility = GONE
                binding.chipList.visibility = GONE
                binding.secondaryList.visibility = VISIBLE
            }

            DisplayState.NONE -> {
                binding.list.visibility = GONE
                binding.chipList.visibility = GONE
                binding.secondaryList.visibility = GONE
            }
        }
    }

    /**
     * Each RecyclerView gets its own decoration instance. The tint is read once from the theme
     * value present at construction; later theme emissions do not retint the dividers.
     */
    init {
        val dividerItemDecoration =
            DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
        val dividerItemDecoration2 =
            DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
        themeColorsLiveData.value?.let {
            dividerItemDecoration.drawable?.setTint(it.dividerColor)
            dividerItemDecoration2.drawable?.setTint(it.dividerColor)
        }
        binding.list.addItemDecoration(dividerItemDecoration)
        binding.chipList.addItemDecoration(dividerItemDecoration2)
        binding.header.button.text = binding.root.context.getString(R.string.common_all)
        binding.sectionHeader.button.text =
            binding.root.context.getString(R.string.common_selected)
        binding.setStateData(themeColorsLiveData)
        binding.setFilter(pagingController)
    }

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        pagingController.setInputValue(inputValue)
        // The view model may substitute a resolved input; without a view model, or on a null
        // result, the raw element is used.
        input = viewModel?.resolveChoiceInput(inputValue.inputElement) ?: inputValue.inputElement

        val inputElementValue = inputValue.value
        binding.setInput(input)
        // Only multi-select inputs not rendered as images are flagged required.
        binding.setRequired(input.attributes?.multiSelect == true &&
                input.attributes?.renderType != RenderType.IMAGE)

        // Editing is locked only when SELECTED is remembered for this id; ALL or no entry leaves
        // it editable.
        binding.setEditable(when (viewModel?.selectionScopes?.get(input.id)) {
            ParameterViewModel.SelectionMode.SELECTED -> false
            else -> true
        })

        // Default Selected handler for every render type; bindChoiceList overwrites it for
        // non-image multi-selects.
        binding.sectionHeader.button.setOnClickListener {
            resetAction()
            input.id?.let { id ->
                viewModel?.selectionScopes?.put(
                    id,
                    ParameterViewModel.SelectionMode.SELECTED
                )
            }
        }

        binding.template = object : ChoiceListener {
            override fun onSelectionChanged(checkedItems: List<Choice>) {
                valueUpdater.onInputValueChanged(input, checkedItems.map { it.value })
                binding.formState?.setInputValue(input, checkedItems.map { it.value })
                // Image inputs live in secondaryList and track their own selection, so only
                // list-style inputs rebuild the count, colours and chip list.
                if (input.attributes?.renderType != RenderType.IMAGE) {
                    bindChoiceList(sortChoices(input.choices?.filterNotNull()), checkedItems)
                }
            }

            override fun onChoiceSelected(selectedItem: Choice) {
                valueUpdater.onInputValueChanged(input, selectedItem.value)
                binding.formState?.setInputValue(input, selectedItem.value)
            }
        }

        val sortedChoices = sortChoices(input.choices?.filterNotNull())
        if (input.attributes?.multiSelect != true) {
            // A non-String value becomes "", so nothing is preselected unless some choice has the
            // value "".
            val selectedValue = (inputElementValue as? String) ?: ""
            val selectedItem = sortedChoices.find { it.value == selectedValue }
            if (input.attributes?.renderType == RenderType.IMAGE) {
                showDisplayState(DisplayState.IMAGE)
                val adapter = SelectedChoiceAdapter(
                    sortedChoices,
                    listener = binding.template,
                    input = input,
                    selectedChoice = selectedItem,
                    this.themeColorsLiveData
                )
                binding.secondaryList.setRecycledViewPool(viewPool)
                binding.secondaryList.adapter = adapter
            } else {
                showDisplayState(DisplayState.ALL)
                val adapter = ChoiceListAdapter(
                    sortedChoices,
                    listener = binding.template,
                    input = input,
                    selectedChoice = selectedItem,
                    this.themeColorsLiveData
                )
                binding.list.setRecycledViewPool(viewPool)
                binding.list.adapter = adapter
            }
        } else {
            // Values are coerced to strings. null gives [], and listOf("a", 3) gives ["a"]. A lone
            // "a" gives ["a"], and any other single object gives [].
            val selectedValues = when (inputElementValue) {
                null -> emptyList<String>()
                is List<*> -> inputElementValue.filterIsInstance<String>()
                else -> listOf(inputElementValue as? String).filterIsInstance<String>()
            }
            // The result follows sortedChoices order, not the stored value order, and repeated
            // values never duplicate a choice.
            val selectedChoices = sortedChoices.filterTo(ArrayList()) { selectedValues.contains(it.value) }
            if (input.attributes?.renderType == RenderType.IMAGE) {
                showDisplayState(DisplayState.IMAGE)
                val adapter = ChoiceImageAdapter(
                    sortedChoices,
                    listener = binding.template,
                    input = input,
                    selectedChoices = selectedChoices,
                    themeColorsLiveData
                )
                binding.secondaryList.setRecycledViewPool(viewPool)
                binding.secondaryList.adapter = adapter
            } else {
                bindChoiceList(sortedChoices, selectedChoices)
            }
        }

        // The extra icon container appears only for inputs whose oneExtendType is "gen_ai" while
        // online. With no theme value, the colour falls back to 0.
        if (input.oneExtendType == "gen_ai" && !offlineModeTracker.isOffline()) {
            binding.container.visibility = VISIBLE
            binding.icon.setIcon(IconModel(
                name = "now-mobile-icons-cards",
                color = (themeColorsLiveData.value?.dialogTitleColor ?: 0).toHexColor(),
                unicode = "e936"
            ))
        } else {
            binding.container.visibility = GONE
        }
        // Mandatory inputs announce their label wrapped in the required-field accessibility
        // string; others announce the bare label.
        binding.summary.titleText.contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    StringIds.authAccessibilityRequiredField,
                    input.displayLabel
                )
            } else {
                input.displayLabel
            }
        // Applies pending data-binding changes now, so a recycled row shows this input's values
        // before it is drawn.
        binding.executePendingBindings()
    }
}
