/*
 * Shows a modal list of choices for the parameter input currently selected in a ParameterViewModel
 * that it shares with its parent fragment, and writes the user's picks back to that view model.
 * onCreateView builds the binding, view model, dividers, theme and search. onViewCreated then
 * resolves the input and takes the multi-select path when viewModel.isEditingLocked is true, and
 * the single-select path otherwise. Picks arrive through the ChoiceListener callbacks: a single
 * pick stores one value and schedules a return after 300 ms, while multi-select changes store a
 * list of values and refresh the All/Selected toolbar. Three RecyclerViews share the screen, and
 * showState keeps at most one of them visible.
 */
package com.zennetec.mobilesky.parameter.input.choice

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration

import choicelist.ChoiceAdapter
import choicelist.ChoiceImageAdapter
import choicelist.ChoiceListAdapter
import choicelist.ChoiceListener
import choicelist.SelectedChoiceAdapter

import app.ui.util.ColorUtils2 as ColorUtils3

import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType

import dagger.android.support.DaggerFragment

import app.binding2.ParamsListBinding5

import javax.inject.Inject
import javax.inject.Provider

import logging.Logger

import app.params.search.ParamsSearchBinder
import app.params.search.SearchCallback

import app.resources2.ResourceIdTableTwo

import app.model.ThemeColors

import app.barcode.di.ViewModelFactory2

/**
 * Acts as the ChoiceListener for every adapter it builds and as the SearchCallback for the search
 * helper, so all list and search events arrive here. input is only set once onViewCreated has
 * resolved an input.
 */
class ParameterChoiceModalFragment : DaggerFragment(), ChoiceListener, SearchCallback {
  companion object {

    /**
     * Takes no arguments because onViewCreated reads the input to show from the shared view model.
     */
    fun create(): ParameterChoiceModalFragment {
      return ParameterChoiceModalFragment()
    }
  }

  /**
   * Picks which list showState makes visible: ALL shows titleList (every choice), SELECTED shows
   * resultList (only checked choices), IMAGE shows paramsList, and NONE hides all three.
   */
  private enum class ListState {
    ALL,
    SELECTED,
    IMAGE,
    NONE,
  }

  /**
   * compareValues puts a null order before any non-null order, so choices without an order come
   * first.
   */
  private class ChoiceOrderComparator : Comparator<Choice> {
    override fun compare(o1: Choice, o2: Choice): Int {
      return compareValues(o1.order, o2.order)
    }
  }

  @Inject lateinit var viewModelFactory: ViewModelFactory2
  @Inject lateinit var themeColors: Provider<ThemeColors>
  @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
  @Inject lateinit var mainThreadHandler: Handler
  @Inject lateinit var modalSearchViewHelper: ParamsSearchBinder

  lateinit var binding: ParamsListBinding5
  /**
   * Bound reference to showSelectedState, shared by both Selected-button handlers.
   */
  private val selectedAction: () -> Unit = this::showSelectedState
  /**
   * Kept as one instance so that removeCallbacks can cancel the exact runnable that postDelayed
   * scheduled.
   */
  private val navigateBackRunnable = Runnable { navigateBack() }
  lateinit var viewModel: ParameterViewModel
  lateinit var input: Input
  lateinit var itemDividerDecorator: DividerItemDecoration

  /**
   * setupRecyclerViews must run before observeThemeColors and applyThemeColors, because both reach
   * itemDividerDecorator, which would otherwise be uninitialized. LiveData may also deliver a
   * current value as soon as it is observed. initViewModel must come before setupSearchView, which
   * reads the view model.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ParamsListBinding5.inflate(inflater, container, false)
    binding.traceData = themeColorsLiveData
    binding.lifecycleOwner = viewLifecycleOwner

    setupCloseButton()
    initViewModel()
    setupRecyclerViews()
    observeThemeColors()
    applyThemeColors()
    setupSearchView()

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If resolveChoiceInput returns null, the raw selected input is used instead. With no selected
    // input at all, the screen stays unconfigured.
    val rawInput = viewModel.getSelectedInput()
    val resolvedInput =
      rawInput?.let { viewModel.resolveChoiceInput(it) } ?: viewModel.getSelectedInput()
    if (resolvedInput == null) {
      Logger.d("Unable to configure without an Input")
      return
    }

    input = resolvedInput
    binding.setInput(resolvedInput)

    // The multi-select visibility flag is false for image inputs, even when multiSelect is set.
    val isMultiSelectVisible =
      resolvedInput.attributes?.multiSelect == true &&
        resolvedInput.attributes?.renderType != RenderType.IMAGE
    binding.setVisible(isMultiSelectVisible)
    // The primary (All) button starts disabled when this input's stored scope is SELECTED.
    binding.enabled =
      viewModel.selectionScopes[resolvedInput.id] != ParameterViewModel.SelectionMode.SELECTED

    // Set listener for button bar Selected to update this parameter to Selected
    binding.secondaryInclude.button.setOnClickListener { onSelectedButtonClicked(resolvedInput) }

    // On the multi-select text path, updateSelectionUi replaces the Selected-button listener set
    // just above, so this call must stay after it.
    if (viewModel.isEditingLocked) {
      setupMultiSelect()
    } else {
      setupSingleSelect()
    }
  }

  private fun setupCloseButton() {
    binding.headerInclude.closeButton.setOnClickListener { onCloseClicked() }
  }

  private fun initViewModel() {
    // The view model comes from the parent fragment's store, so this modal and its parent work on
    // the same ParameterViewModel instance. Without a parent fragment, viewModel is never
    // assigned.
    parentFragment?.viewModelStore?.let {
      viewModel = ViewModelProvider(it, viewModelFactory).get(ParameterViewModel::class.java)
    }

    // The callback is tied to this fragment's lifecycle. Back presses, including those sent by
    // onCloseClicked and navigateBack through the dispatcher, reach handleBackPress while this
    // callback is active.
    activity?.onBackPressedDispatcher?.addCallback(this) {
      onBackPressed()
    }
  }

  private fun setupRecyclerViews() {
    // One decorator instance is shared by titleList and resultList, so applyThemeColors retints
    // both lists at once.
    itemDividerDecorator = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
    binding.titleList.addItemDecoration(itemDividerDecorator)
    binding.resultList.addItemDecoration(itemDividerDecorator)

    binding.toolbarInclude.button.text = binding.root.context.getString(R.string.common_all)
    binding.secondaryInclude.button.text = binding.root.context.getString(R.string.common_selected)
  }

  private fun observeThemeColors() {
    themeColorsLiveData.observe(viewLifecycleOwner) { applyThemeColors() }
  }

  private fun setupSearchView() {
    // Not currently allowing search on image types
    val selectedInput = viewModel.getSelectedInput()
    // Search is shown only when all three conditions hold: a CHOICE input, a non-image render type
    // and enableSearch set to true. In every other case the search view and its divider are
    // hidden.
    val shouldEnableSearch = selectedInput?.type == InputType.CHOICE &&
        selectedInput?.attributes?.renderType != RenderType.IMAGE &&
        viewModel.getSelectedInput()?.attributes?.enableSearch == true

    if (!shouldEnableSearch) {
      binding.searchView.visibility = View.GONE
      binding.divider.visibility = View.GONE
    } else {
      modalSearchViewHelper.bind(
        binding.searchView,
        selectedInput,
        themeColorsLiveData,
        this
      )
    }
  }

  private fun setupMultiSelect() {
    // Set up header for Multi Select
    binding.headerInclude.setTitle(input.category)
    val value = viewModel.getInputValue(input)
    val choices = sortedChoices(input.choices)
    // Normalises the stored value to a list of strings. For example, "A" becomes ["A"], ["A", 3]
    // becomes ["A"], and null becomes an empty list.
    val selectedValues = when (value) {
      is List<*> -> value.mapNotNull { it as? String }
      is String -> listOf(value)
      else -> emptyList()
    }
    // Filtering the sorted choices keeps the selected ones in display order, whatever order the
    // stored values are in.
    val selectedChoices = choices.filter { selectedValues.contains(it.value) }
    if (input.attributes?.renderType == RenderType.IMAGE) {
      showState(ListState.IMAGE)
      binding.paramsList.adapter =
        ChoiceImageAdapter(choices, this, input, selectedChoices, themeColorsLiveData)
    } else {
      showState(ListState.ALL)
      // Will populate the displayed List using the full array of choices
      binding.titleList.adapter =
        ChoiceAdapter(choices, this, input, selectedChoices, themeColorsLiveData)
      // Fills resultList and the toolbar counts for the text list.
      updateSelectionUi(choices, selectedChoices)
    }
  }

  private fun setupSingleSelect() {
    // Set up header for Single Select
    binding.headerInclude.setTitle(input.category)
    val choices = sortedChoices(input.choices)
    val value = viewModel.getInputValue(input)
    // A missing or non-string value becomes "", so no choice matches unless a choice has an empty
    // value.
    val selectedValue = value as? String ?: ""
    val selectedChoice = choices.firstOrNull { it.value == selectedValue }
    if (input.attributes?.renderType == RenderType.IMAGE) {
      showState(ListState.IMAGE)
      val selectionAdapter =
        SelectedChoiceAdapter(choices, this, input, selectedChoice, themeColorsLiveData)
      binding.paramsList.adapter = selectionAdapter
    } else {
      showState(ListState.ALL)
      // Will populate the displayed List using the full array of choices
      setSingleChoiceAdapter(choices, selectedChoice)
    }
  }

  override fun onChoiceSelected(selectedItem: Choice) {
    // Stores a single value, not a list.
    viewModel.setInputValue2(input, selectedItem.value)
    // Navigate back after a short delay
    mainThreadHandler.removeCallbacks(navigateBackRunnable)
    mainThreadHandler.postDelayed(navigateBackRunnable, 300)
  }

  override fun onDestroyView() {
    // Stops a pending auto-navigation from firing after the view is gone.
    mainThreadHandler.removeCallbacks(navigateBackRunnable)
    super.onDestroyView()
  }

  override fun onFocusChanged(hasFocus: Boolean) {
    // The binding's loading flag follows the search view's focus.
    binding.setLoading(hasFocus)
  }

  override fun onQueryChanged(query: String) {
    filterChoices(query)
  }

  override fun onSearchSubmitted(query: String) {
    // Intentional no-op
  }

  override fun onSelectionChanged(checkedItems: List<Choice>) {
    // Stores the values of all checked choices as a list, replacing any earlier selection.
    viewModel.setInputValue2(input, checkedItems.map { it.value })

    // Image inputs have no toolbar or resultList to refresh.
    if (input.attributes?.renderType != RenderType.IMAGE) {
      updateSelectionUi(sortedChoices(input.choices), checkedItems)
    }
  }

  private fun filterChoices(query: String) {
    val choices = sortedChoices(input.choices)
    // isBlank treats whitespace-only queries as empty, so "  " shows every choice.
    val filteredChoices = if (query.isBlank()) {
      // If query is blank, don't filter
      choices
    } else {
      choices.filter {
        val searchType = input.attributes?.searchType
        // For the query "ap" and labels "Apple" and "Grape", "contains" (in any letter case) keeps
        // both, while any other searchType keeps only "Apple". Choices with a null label never
        // match.
        if (searchType.equals("contains", ignoreCase = true)) {
          it.label?.contains(query, ignoreCase = true) == true
        } else {
          it.label?.startsWith(query, ignoreCase = true) == true
        }
      }
    }

    // isEditingLocked selects the multi-select adapter here as well, matching the choice made in
    // onViewCreated.
    if (viewModel.isEditingLocked) {
      // Keep the selections of the current adapter when replacing it with the filtered list
      val previousSelectedChoices =
        (binding.titleList.adapter as? ChoiceAdapter)?.selectedChoices()?.toList() ?: emptyList()
      binding.titleList.adapter = ChoiceAdapter(
        filteredChoices, this, input, previousSelectedChoices, themeColorsLiveData
      )
    } else {
      // The single selection is re-derived from the stored value. It becomes null when the filter
      // hides the selected choice.
      val selectedValue = viewModel.getInputValue(input) as? String ?: ""
      setSingleChoiceAdapter(
        filteredChoices,
        filteredChoices.firstOrNull { it.value == selectedValue }
      )
    }
  }

  /**
   * The divider tint is read from the Provider rather than the LiveData value. Both adapters are
   * fully rebound so their rows pick up the new colors.
   */
  @SuppressLint("NotifyDataSetChanged")
  private fun applyThemeColors() {
    // Apply theme to itemDecoration
    val drawable =
      AppCompatResources.getDrawable(binding.root.context, ResourceIdTableTwo.divider_horizontal)
    drawable?.let {
      it.setTint(themeColors.get().dividerColor)
      itemDividerDecorator.setDrawable(it)
    }

    binding.paramsList.adapter?.notifyDataSetChanged()
    binding.titleList.adapter?.notifyDataSetChanged()
  }

  private fun onCloseClicked() {
    // Goes through the dispatcher so that closing takes the same path as a hardware back press.
    activity?.onBackPressedDispatcher?.onBackPressed()
  }

  private fun onSelectedButtonClicked(input: Input) {
    // Switches to showing only the checked choices and records SELECTED as this input's scope in
    // the view model.
    selectedAction()
    input.id?.let {
      viewModel.selectionScopes[it] = ParameterViewModel.SelectionMode.SELECTED
    }
  }

  private fun updateSelectionUi(allChoices: List<Choice>, choicesList: List<Choice>) {
    // Update Title toolbar
    val selectedButtonTitleBuilder = StringBuilder()
    // The count comes from the list passed in, which callers build from the current selection.
    val numberOfSelected = choicesList.size
    binding.setCount(numberOfSelected)

    // The count is captured when the listener is set, so the All button restyles with the count
    // from the most recent update.
    binding.toolbarInclude.button.setOnClickListener { onSelectAllClicked(numberOfSelected) }
    if (numberOfSelected > 0) {
      selectedButtonTitleBuilder.append(numberOfSelected.toString())
      selectedButtonTitleBuilder.append(" ")
      selectedButtonTitleBuilder.append(binding.root.context.getString(R.string.common_selected))
      binding.secondaryInclude.button.isActivated = true
      // enabled true means the All scope is active, so the Selected button gets the secondary
      // styling; otherwise it gets the primary styling.
      if (binding.enabled == true) {
        updateSelectedButtonColors(false, numberOfSelected)
      } else {
        updateSelectedButtonColors(true, numberOfSelected)
      }
      binding.secondaryInclude.button.setOnClickListener { onSelectedClicked() }
    } else {
      selectedButtonTitleBuilder.append(
        binding.root.context.getString(R.string.common_selected)
      )
      // With nothing checked, tapping Selected does nothing.
      binding.secondaryInclude.button.setOnClickListener { onNoOp() }
      binding.secondaryInclude.button.isActivated = false
      if (binding.enabled == true) {
        updateSelectedButtonColors(false, numberOfSelected)
      } else {
        updateSelectedButtonColors(true, numberOfSelected)
      }
      showState(ListState.NONE)
    }
    binding.secondaryInclude.button.text = selectedButtonTitleBuilder.toString()

    // Update the choices
    (binding.resultList.adapter as? ChoiceAdapter)?.updateChoices(allChoices)
    // Set the choices list to be the selected choices
    binding.resultList.adapter =
      ChoiceAdapter(choicesList, this, input, choicesList, themeColorsLiveData)

    // The final state follows the current scope: titleList under ALL, resultList under SELECTED.
    if (binding.enabled == true) {
      showState(ListState.ALL)
    } else {
      showState(ListState.SELECTED)
    }
  }

  // Apply selected theme colors for title view buttons
  private fun updateSelectedButtonColors(
    isSelectedButtonSelected: Boolean,
    numberOfSelectedItems: Int?
  ) {
    // Three cases: the primary colors when Selected is the active view, full-strength outlined
    // colors when items are checked, and 25% alpha text and stroke when none are. A null count
    // together with false changes nothing.
    if (isSelectedButtonSelected) {
      // Choice selected is viewing the selected button which is primary button type
      binding.traceData?.value?.let {
        binding.secondaryInclude.setBackgroundColor(it.positiveButtonTextColor)
        binding.secondaryInclude.setTextColor(it.themeColorLowerAltZ)
        binding.secondaryInclude.setStrokeColor(it.buttonStrokeColor)
      }
    } else if (numberOfSelectedItems != null) {
      // White is applied first and then replaced by the dialog background. White therefore remains
      // only when the theme LiveData has no value yet.
      if (numberOfSelectedItems > 0) {
        // secondary theme button should have white background color
        binding.secondaryInclude.setBackgroundColor(
          ContextCompat.getColor(
            binding.root.context, android.R.color.white
          )
        )

        binding.traceData?.value?.let {
          binding.secondaryInclude.setBackgroundColor(it.dialogBackgroundColor)
          binding.secondaryInclude.setTextColor(it.positiveButtonTextColor)
          binding.secondaryInclude.setStrokeColor(it.positiveButtonTextColor)
        }
      } else {
        // Apply alpha to primary button title color
        binding.traceData?.value?.let {
          // withAlpha at 0.25f dims the text and stroke to a quarter opacity to mark the button as
          // having nothing to show.
          binding.secondaryInclude.setTextColor(
            ColorUtils3.withAlpha(
              it.positiveButtonTextColor, 0.25f
            )
          )
          binding.secondaryInclude.setStrokeColor(
            ColorUtils3.withAlpha(
              it.positiveButtonTextColor, 0.25f
            )
          )
          binding.secondaryInclude.setBackgroundColor(it.dialogBackgroundColor)
        }
      }
    }
  }

  /**
   * Single-select text list. It gets one selected choice, or null for none.
   */
  private fun setSingleChoiceAdapter(choices: List<Choice>, selectedChoice: Choice?) {
    binding.titleList.adapter =
      ChoiceListAdapter(
        choices, this, input, selectedChoice, themeColorsLiveData
      )
  }

  /**
   * Records ALL as this input's scope, so the next time the modal opens onViewCreated enables the
   * primary button.
   */
  private fun onSelectAllClicked(numberOfSelectedItems: Int) {
    showAllState(numberOfSelectedItems)
    input.id?.let {
      viewModel.selectionScopes[it] = ParameterViewModel.SelectionMode.ALL
    }
  }

  private fun onSelectedClicked() {
    selectedAction()
    input.id?.let {
      viewModel.selectionScopes[it] = ParameterViewModel.SelectionMode.SELECTED
    }
  }

  /**
   * enabled drives both the primary button state and the color choice in updateSelectionUi.
   */
  private fun showAllState(numberOfSelectedItems: Int) {
    // Enable Primary button
    binding.enabled = true
    showState(ListState.ALL)

    // Apply secondary theme button colors
    updateSelectedButtonColors(false, numberOfSelectedItems)
  }

  /**
   * With enabled false, later calls to updateSelectionUi keep resultList visible and the Selected
   * button in primary colors.
   */
  private fun showSelectedState() {
    // Disable Primary button
    binding.enabled = false
    showState(ListState.SELECTED)

    // Apply selected theme colors for button bar
    updateSelectedButtonColors(isSelectedButtonSelected = true, null)
  }

  /**
   * Sets the visibility of every list in each branch, so the previous state never leaks through.
   */
  private fun showState(listState: ListState) {
    when (listState) {
      ListState.ALL -> {
        binding.titleList.visibility = View.VISIBLE
        binding.resultList.visibility = View.GONE
        binding.paramsList.visibility = View.GONE
      }
      ListState.SELECTED -> {
        binding.titleList.visibility = View.GONE
        binding.resultList.visibility = View.VISIBLE
        binding.paramsList.visibility = View.GONE
      }
      ListState.IMAGE -> {
        binding.titleList.visibility = View.GONE
        binding.resultList.visibility = View.GONE
        binding.paramsList.visibility = View.VISIBLE
      }
      ListState.NONE -> {
        binding.titleList.visibility = View.GONE
        binding.resultList.visibility = View.GONE
        binding.paramsList.visibility = View.GONE
      }
    }
  }

  /**
   * Sends a back press through the dispatcher, so the view model's handleBackPress runs when this
   * fragment's callback is active.
   */
  private fun navigateBack() {
    activity?.onBackPressedDispatcher?.onBackPressed()
  }

  private fun onNoOp() {
    // Intentional no-op
  }

  /**
   * A null list gives an empty result and null entries are dropped. sortedWith is stable, so
   * choices with equal order keep their original relative order.
   */
  private fun sortedChoices(choices: List<Choice?>?): List<Choice> {
    return choices
      ?.filterNotNull()
      ?.sortedWith(ChoiceOrderComparator())
      ?: emptyList()
  }

  /**
   * Delegates back handling entirely to the shared view model. This fragment does not pop itself.
   */
  private fun onBackPressed() {
    viewModel.handleBackPress()
  }
}
