/*
 * Binds one reference-list parameter input into a recycler row, covering single- or multi-select
 * lists, the All/Selected filter buttons and an optional search bar. bindInput is the entry point.
 * It first clears the observers left by the previous binding, then takes per-input adapters from
 * the view model's actionTracker providers and installs a ReferenceListActionHandler that turns
 * list selections into input values, button styles and labels. It then starts the initial load
 * through viewModel.getReferenceListLiveData, or replays a cached search query instead. Search
 * submissions go through loadReferenceList, which swaps the LiveData whose pages reach the
 * adapters. The holder shares state with the view model through selectionScopes (the remembered
 * All/Selected section), cachedValues (the last submitted query per input id) and the dirty flag.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcode.ClientScriptAffectedInputViewHolder
import app.ui.util.ColorUtils2 as ColorUtils3
import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.offline.ReferenceListGenerationException
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import com.zennetec.sdk.utils.AccessibilityUtils
import app.resources2.OfflineModeManager
import app.resources2.ResourceIdTableTwo
import app.resources2.ResourceIdsMisc
import app.binding2.ParamsInputBinding
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.parameter.multiselect.GradientScrollListener
import app.parameter.multiselect.PagedReferenceListAdapter
import app.parameter.multiselect.ReferenceListActionHandler
import app.parameter.multiselect.ReferenceListAdapter
import app.parameter.multiselect.ReferenceListObserver
import app.parameter.page.InputValue
import app.parameter.page.InputValueListener
import app.parameter2.applySearchState
import app.resources.StringIds
import searchview.OpenCloseListener
import searchview.QueryTextListener
import com.zennetec.analytics.internal.utils.StringUtils

/**
 * Both callbacks run only from applySearchMode: hideParentSectionLabel when search mode turns on,
 * showParentSectionLabel when it turns off. If lifecycleOwner is null, no LiveData is observed
 * anywhere in the holder. Lists are still requested, but no pages reach the adapters and no
 * script-failure messages are shown.
 */
class ParameterInlineReferenceListViewHolder(
    val binding: ParamsInputBinding,
    private val lifecycleOwner: LifecycleOwner?,
    val viewModel: ParameterViewModel,
    val adapterValueUpdater: InputValueListener,
    private val singleSelectReferenceListAdapter: PagedReferenceListAdapter,
    private val apiVersion: ApiVersion,
    private val hideParentSectionLabel: () -> Unit,
    private val showParentSectionLabel: () -> Unit,
    viewPool: RecyclerView.RecycledViewPool?,
    private val offlineModeTracker: OfflineModeManager,
    private val referenceListHelper: ReferenceListObserver,
    themeColorsLiveData: LiveData<ThemeColors>,
) : ParameterInputViewHolder(binding) {

    /**
     * Holds the list LiveData whose observers currently feed the adapters. Both loadReferenceList
     * and bindInput remove its observers before registering new ones, so only the newest query or
     * binding submits pages.
     */
    private var currentPagedListLiveData: LiveData<PagedList<AttachmentListItem>>? = null
    /**
     * This mediator stays the same for the holder's lifetime and is the one handed to
     * referenceListHelper.observeSelectedItems. It mirrors whichever list source bindInput adds,
     * so the helper never needs the changing source itself.
     */
    private val pagedListLiveData = MediatorLiveData<PagedList<AttachmentListItem>>()
    /**
     * Records the source currently added to the mediator so bindInput can call removeSource on
     * rebind. MediatorLiveData rejects adding the same source again with a different observer, and
     * each bind creates a new lambda.
     */
    private var pagedListSource: LiveData<PagedList<AttachmentListItem>>? = null

    /**
     * Shows script failures for whichever input is currently bound. A single instance is kept so
     * that rebinding does not add further observers.
     */
    private val scriptFailureObserver = Observer<Throwable?> { throwable ->
        binding.setShowList(true)
        // The type test is false for null, so a null emission also falls through to the generic
        // loading-error message.
        val messageResourceId: Int = if (throwable is ReferenceListGenerationException) {
            com.zennetec.mobilesky.R.string.parameter_screen_generating_reference_list_error
        } else {
            com.zennetec.mobilesky.R.string.parameter_screen_err_loading_document
        }
        val message: String? = binding.root.context.getString(messageResourceId)
        message?.let {
            // The message is shown only when the binding's value object is set; otherwise the
            // failure only reveals the list.
            binding.getValue()?.showMessage(it)
        }
    }
    /**
     * Switches the row to the Selected section by hiding the description and painting the Selected
     * button in its filled style. The count is passed as null because the filled style does not
     * depend on it.
     */
    private val resetSelectedSection = {
        binding.setShowDescription(false)
        // Show the Selected filter button as selected
        updateFilterButtonColors(true, null)
    }

    /**
     * Sets the accessibility text of both filter buttons. The Selected button gets a plural
     * "selected count" string when anything is selected, using the count both to choose the plural
     * form and as the format argument (for example 3 gives the form for 3 filled with 3). With no
     * selections it gets the disabled-filter text. The All button's text depends only on whether
     * the All segment is active.
     */
    private fun updateFilterContentDescriptions(
        isAllSegmentSelected: Boolean,
        currentSelectedSize: Int
    ) {
        binding.apply {
            val toolbarButton = toolbar.button

            val filterContentDescription = if (currentSelectedSize > 0) {
                LocaleStringFormatter.getQuantityStringSafe(
                    binding.root.context.resources,
                    ResourceIdsMisc.selectedCount,
                    currentSelectedSize,
                    currentSelectedSize
                )
            } else {
                binding.root.context.getString(com.zennetec.mobilesky.R.string.parameter_screen_unselected_disabled_selected_filter_button)
            }

            // Selected filter button
            toolbarButton.contentDescription = filterContentDescription

            // All filter button
            header.button.contentDescription = binding.root.context.getString(
                if (isAllSegmentSelected) {
                    com.zennetec.mobilesky.R.string.parameter_screen_selected_all_filter_button
                } else {
                    com.zennetec.mobilesky.R.string.parameter_screen_unselected_all_filter_button
                }
            )
        }
    }

    /**
     * Paints the Selected filter button in one of three styles. If it is the active section, it is
     * filled. If it is inactive with selections, it is outlined with a background fill. If it is
     * inactive with no selections, it gets a faded stroke. Colors come from the ThemeColors
     * LiveData stored by setStatus and fall back to 0 while that LiveData has no value, so
     * setStatus must run before this is called.
     */
    private fun updateFilterButtonColors(
        isSelectedButtonSelected: Boolean,
        numberOfSelectedItems: Int?,
    ) {
        // In the filled style, the theme text color set inside the let block is then replaced by
        // white, because the second setTextColor call runs last.
        if (isSelectedButtonSelected) {
            binding.toolbar.apply {
                binding.getStatus()?.let { themeColors ->
                    // Fill Color Code
                    setFillColor(themeColors.value?.positiveButtonTextColor ?: 0)

                    // Set Border Color
                    setBorderColor(themeColors.value?.positiveButtonTextColor ?: 0)

                    // Set Text Color
                    setTextColor(themeColors.value?.selectedButtonTextColor ?: 0)
                }
            }

            // Text on the filled button is white.
            binding.toolbar.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    android.R.color.white
                )
            )
        } else {
            // A null count in the inactive case changes nothing, so the button keeps whatever
            // style it had.
            binding.toolbar.apply {
                // Check the button is fill mode?
                numberOfSelectedItems?.let {
                    // For example, 2 selections give the dialog-background fill with full-strength
                    // positive border and text. 0 selections give the positive color at 25% alpha
                    // for the border and 80% alpha for the text.
                    if (it > 0) {
                        // Fill
                        binding.getStatus()?.let { themeColors ->
                            setFillColor(themeColors.value?.dialogBackgroundColor
                                ?: 0)

                            // Set Border Color
                            setBorderColor(themeColors.value?.positiveButtonTextColor
                                ?: 0)

                            // Set Text Color
                            setTextColor(themeColors.value?.positiveButtonTextColor
                                ?: 0)
                        }
                    } else {
                        // Stroke
                        binding.getStatus()?.let { themeColors ->
                            // Set Border Color
                            setBorderColor(
                                themeColors.value?.let { themeColors ->
                                    ColorUtils3.withAlpha(
                                        themeColors.positiveButtonTextColor,
                                        0.25f
                                    )
                                }
                                    ?: 0)

                            // Set Text Color
                            setTextColor(
                                themeColors.value?.let { themeColors ->
                                    ColorUtils3.withAlpha(
                                        themeColors.positiveButtonTextColor,
                                        0.8f
                                    )
                                }
                                    ?: 0)

                            // Fill Color Code
                            setFillColor(themeColors.value?.dialogBackgroundColor
                                ?: 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns search mode on or off. It updates the binding and view-model flags, restyles the
     * search bar with the selected input's label, and hides or shows the parent section label. It
     * is called from the logo toggle, from the search bar opening and after a query is submitted.
     */
    private fun applySearchMode(
        isSearchModeOn: Boolean,
        themeColors: ThemeColors
    ) {
        // 1. Update Data & Binding State
        binding.setHasSelection(isSearchModeOn)
        viewModel.setSearching(isSearchModeOn)

        // 2. Delegate the heavy UI work to the Styler
        binding.search.applySearchState(
            isSearchOn = isSearchModeOn,
            themeColors = themeColors,
            referenceLabel = viewModel.getSelectedInput()?.label
        )

        // 3. Handle Parent Layout Logic
        if (isSearchModeOn) {
            hideParentSectionLabel()
        } else {
            showParentSectionLabel()
        }
    }

    /**
     * Loads the reference list for the given input.
     *
     * @param input the parameter input
     * @param searchQueryString the query string
     */
    @SuppressLint("RestrictedApi")
    private fun loadReferenceList(
        input: Input,
        searchQueryString: String?
    ) {
        // Removes the observers of the previous list first, so results from an earlier query
        // cannot overwrite the new ones.
        lifecycleOwner?.let {
            currentPagedListLiveData?.removeObservers(it)
        }

        val isMultiSelect = input.attributes?.multiSelect == true
        binding.progress.visibility = View.VISIBLE
        // Unlike the initial load in bindInput, a search always asks for cached data.
        var cachedLiveData = viewModel.getReferenceListLiveData(
            referenceListInput = input,
            searchQueryString = searchQueryString,
            shouldUseCache = true,
            commaSeparatedSysIds = null
        )

        // Each page list goes to the multi-select adapter for this input or to the shared
        // single-select adapter, matching how bindInput attached the adapters.
        lifecycleOwner?.let { lifecycleOwner ->
            cachedLiveData?.observe(lifecycleOwner) {

                // Observe updated data
                if (isMultiSelect) {
                    viewModel.actionTracker
                        .multiSelectReferenceListAdapterProvider.adapterFor(input)
                        .submitSelection(it, input)
                } else {
                    singleSelectReferenceListAdapter.submitPagedList(
                        it, input
                    )
                }

                // Update views are here.
                if (it is InitialPagedList<*, *>) {
                    // Initial loading...
                } else {
                    // An InitialPagedList is the placeholder before real data arrives, so views
                    // change only for real lists. For example, an empty result hides the results
                    // list, sets the loading flag to true and announces the no-items text.
                    binding.results.visibility =
                        if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.setLoading(it.isEmpty())
                    binding.progress.visibility = View.GONE
                    binding.setSearchable(true)
                    // Announce result for accessibility after results updated.
                    val am = binding.root.context.getSystemService(
                        Context.ACCESSIBILITY_SERVICE
                    ) as AccessibilityManager
                    // The announcement uses the system AccessibilityManager so screen-reader users
                    // hear whether the search found anything.
                    val textToAnnounce = if (it.isNotEmpty()) binding.root.context.getString(R.string.common_results_available) else
                        binding.root.context.getString(com.zennetec.mobilesky.R.string.parameter_screen_no_items_found)
                    AccessibilityUtils.announce(
                        am,
                        textToAnnounce,
                        binding.root.context.packageName
                    )
                }
            }
        }

        // Only the observed LiveData is swapped here. The mediator passed to referenceListHelper
        // still mirrors the source added in bindInput.
        currentPagedListLiveData = cachedLiveData
    }

    /**
     * Built with the container, theme colors and the view model's input names, and registered as
     * the binding's adapter in the init block. bindInput gives it the current InputValue on each
     * bind.
     */
    private val clientScriptHolder = ClientScriptAffectedInputViewHolder<Input>(
        binding.container,
        offlineModeTracker,
        themeColorsLiveData = themeColorsLiveData,
        affectedInputsLiveData = viewModel.getInputNames(),
        lifecycleOwner = this,
        binding = binding
    )

    /**
     * One decoration is shared by both lists. bindInput later replaces its drawable with a
     * theme-tinted divider.
     */
    private val dividerDecoration = DividerItemDecoration(
        binding.root.context,
        DividerItemDecoration.VERTICAL
    )

    /**
     * The init block reads clientScriptHolder and dividerDecoration. Kotlin runs property
     * initializers and init blocks in textual order, so those properties must stay declared above
     * it.
     */
    init {
        binding.results.layoutManager = LinearLayoutManager(binding.root.context)
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        binding.setAdapter(clientScriptHolder)
        binding.results.addItemDecoration(dividerDecoration)
        binding.list.addItemDecoration(dividerDecoration)
        // Both lists take the same optional pool, which lets row views be reused between them.
        binding.results.setRecycledViewPool(viewPool)
        binding.list.setRecycledViewPool(viewPool)
        binding.header.button.text = binding.root.context.getString(R.string.common_all)
        binding.toolbar.button.text = binding.root.context.getString(R.string.common_selected)
        binding.setHasSelection(false)
        // Each list gets its own scroll listener, but both draw onto the same overlay view.
        GradientScrollListener().attach(binding.results, binding.overlay)
        GradientScrollListener().attach(binding.list, binding.overlay)
    }

    /**
     * The order matters: setStatus must run before any updateFilterButtonColors call, and old
     * observers and mediator sources must be removed before new ones are added. Otherwise a
     * recycled row could keep receiving pages meant for the input it showed before.
     */
    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // The client-script holder is updated first so script-affected state matches the new input
        // before the rest of the binding changes.
        clientScriptHolder.setInputValue(inputValue)
        val input = inputValue.inputElement

        // A REFERENCE input follows the view model's loading subject; any other type is expanded
        // only while online.
        binding.setExpanded(if(input.type == InputType.REFERENCE) viewModel.getLoadingSubject().get() else !offlineModeTracker.isOffline())
        binding.setInput(input)
        binding.setMultiSelect(input.attributes?.multiSelect == true)
        // The description (All section) is shown unless SELECTED was remembered for this input id.
        // A missing entry or a null scope map therefore opens the All section.
        binding.setShowDescription(
            viewModel.selectionScopes?.get(input.id) != ParameterViewModel.SelectionMode.SELECTED)
        binding.setStatus(themeColorsLiveData)
        binding.footer.setThemeColors(themeColorsLiveData)

        lifecycleOwner?.let { it ->
            pagedListLiveData.removeObservers(it)
            currentPagedListLiveData?.removeObservers(it)
            pagedListSource?.let { source -> pagedListLiveData.removeSource(source) }
            pagedListSource = null
            // A fresh observer object resets changeCount on every bind.
            pagedListLiveData.observe(it, object : Observer<PagedList<AttachmentListItem>> {
                private var changeCount = 0

                @SuppressLint("RestrictedApi")
                override fun onChanged(value: PagedList<AttachmentListItem>) {
                    // Placeholder lists are ignored and do not count toward changeCount.
                    if(value is InitialPagedList<*, *>) return
                    // Mark searchable once enough non-initial lists have arrived.
                    if (++changeCount >= viewModel.getCurrentPageIndex())
                        binding.setSearchable(true)
                }
            })
        }

        // Display item label of selected value in parent section.
        binding.footer.setDisplayText(
            (viewModel.getInputValue(input) as? ReferenceListSelection)?.displayValue
        )

        // Mandatory inputs get the required-field accessibility string wrapped around the label;
        // others use the plain label.
        binding.emptyText.contentDescription = if (input.mandatory) {
            LocaleStringFormatter.getStringFromResources(
                binding.root.resources,
                StringIds.authAccessibilityRequiredField,
                input.displayLabel
            )
        } else {
            input.displayLabel
        }

        val isMultiSelect = input.attributes?.multiSelect == true
        // The row is searchable only for a REFERENCE input with search enabled and a loading
        // subject of exactly true; a null loading subject counts as false.
        val isSearchable = input.type == InputType.REFERENCE
                && input.attributes?.enableSearch == true
                        && viewModel.getLoadingSubject().get() == true
        binding.setShowEmpty(isSearchable)
        val searchHint = input.attributes?.searchPlaceHolder

        // Receives list selections. onSelectionsChanged handles multi-select and
        // onSelectionChanged handles single-select; both report to adapterValueUpdater first and
        // then update the row.
        val stateHandler = object : ReferenceListActionHandler {
            override fun onSelectionsChanged(referenceListSelections: List<ReferenceListSelection>) {
                adapterValueUpdater.onInputValueChanged(input, referenceListSelections)
                val count = referenceListSelections.size
                val text = StringBuilder()
                binding.setCount(count)
                // The All listener is reinstalled on every change so its closure uses the newest
                // count.
                binding.header.button.setOnClickListener {
                    // Switch to the All section
                    binding.setShowDescription(true)
                    // Set all in selection
                    binding.getInput()?.let {
                        it.id?.let {
                            viewModel.selectionScopes?.put(it, ParameterViewModel.SelectionMode.ALL)
                        }
                    }

                    //Reset filter section & make button not selected mode
                    updateFilterButtonColors(
                        isSelectedButtonSelected = false,
                        numberOfSelectedItems = count
                    )
                    updateFilterContentDescriptions(
                        isAllSegmentSelected = true,
                        currentSelectedSize = count
                    )
                }

                // With selections, the Selected button is activated, labelled with the count and
                // made clickable. Its colors still depend on which section is shown.
                if (count > 0) {
                    text.append(count.toString()).append(" ")
                        .append(binding.root.context.getString(R.string.common_selected))

                    binding.toolbar.button.isActivated = true
                    binding.toolbar.apply {
                        // A true showDescription means the All section is visible, so the Selected
                        // button is painted inactive and All is described as active.
                        if (binding.showDescription == true) {
                            // Make button not selected mode
                            updateFilterButtonColors(
                                isSelectedButtonSelected = false,
                                numberOfSelectedItems = count
                            )
                            updateFilterContentDescriptions(
                                isAllSegmentSelected = true,
                                currentSelectedSize = count
                            )
                        } else {
                            // Make button selected mode
                            updateFilterButtonColors(
                                isSelectedButtonSelected = true,
                                numberOfSelectedItems = count
                            )
                            updateFilterContentDescriptions(
                                isAllSegmentSelected = false,
                                currentSelectedSize = count
                            )
                        }
                    }

                    binding.toolbar.button.setOnClickListener {
                        // Switch to the Selected section
                        resetSelectedSection.invoke()

                        // Update content descriptions
                        updateFilterContentDescriptions(
                            isAllSegmentSelected = false,
                            currentSelectedSize = count
                        )

                        // Remember the Selected scope
                        binding.getInput()?.let {
                            it.id?.let {
                                viewModel.selectionScopes?.put(
                                    it,
                                    ParameterViewModel.SelectionMode.SELECTED
                                )
                            }
                        }
                    }
                } else {
                    text.append(binding.root.context.getString(R.string.common_selected))
                    // With no selections, the Selected button's click does nothing and the button
                    // is deactivated, but the same section-based coloring still applies.
                    binding.toolbar.button.setOnClickListener { }
                    binding.toolbar.button.isActivated = false
                    binding.toolbar.apply {
                        if (binding.showDescription == true) {
                            // Make button not selected mode
                            updateFilterButtonColors(
                                isSelectedButtonSelected = false,
                                numberOfSelectedItems = count
                            )
                            updateFilterContentDescriptions(
                                isAllSegmentSelected = true,
                                currentSelectedSize = count
                            )
                        } else {
                            // Make button selected mode
                            updateFilterButtonColors(
                                isSelectedButtonSelected = true,
                                numberOfSelectedItems = count
                            )
                            updateFilterContentDescriptions(
                                isAllSegmentSelected = false,
                                currentSelectedSize = count
                            )
                        }
                    }
                }
                binding.toolbar.button.text = text.toString()

                // The selected-items adapters are refreshed only when the results adapter is a
                // ReferenceListAdapter that already holds a list; before the first page arrives
                // this step is skipped.
                val pagedAdapter = binding.results.adapter as? ReferenceListAdapter
                if (pagedAdapter != null) {
                    val currentList = pagedAdapter.currentList
                    if (currentList != null) {
                        // The item-views adapter is used when the API supports the query cache and
                        // the app is online; otherwise the display-value adapter is used. The same
                        // condition picks the list adapter in the multi-select setup, so these
                        // checks must agree.
                        if (apiVersion.supportsQueryCache() && !offlineModeTracker.isOffline()) {
                            (viewModel.actionTracker.selectedReferenceListItemViewsAdapterProvider.adapterFor(input))
                                .submitItemsWithChoices(
                                    currentList,
                                    referenceListSelections.toMutableList()
                                )

                        } else {
                            (viewModel.actionTracker.selectedReferenceListDisplayValueAdapterProvider.adapterFor(input))
                                .apply {
                                    selectedItems = referenceListSelections.toList()
                                    submitSelection(referenceListSelections)
                                }
                        }
                        // The full list adapter also gets the new choices so its check marks
                        // match.
                        pagedAdapter.updateSelectedChoices(referenceListSelections.toMutableList())
                    }
                }

                binding.getValue()?.apply {
                    // Clearing every selection stores an empty string rather than an empty list.
                    if (referenceListSelections.isEmpty()) {
                        setInputValue(input, "")
                    } else setInputValue(input, referenceListSelections)
                }
            }

            // For a single selection, the value is reported, stored on the value object and shown
            // as the footer text.
            override fun onSelectionChanged(referenceListSelection: ReferenceListSelection) {
                adapterValueUpdater.onInputValueChanged(input, referenceListSelection)
                binding.getValue()?.apply {
                    setInputValue(input, referenceListSelection)
                }
                // Display item name of selected value in parent section.
                binding.footer.apply {
                    setDisplayText(referenceListSelection.displayValue)
                }
            }
        }

        // Setup selection section data state.
        binding.setState(stateHandler)
        if (isMultiSelect) {
            // Adapters come from per-input providers, so each input keeps its own multi-select
            // adapter across rebinds; the handler is reattached because it captures this bind's
            // input.
            val multiSelectHandler = viewModel.actionTracker.multiSelectReferenceListAdapterProvider
                .adapterFor(input)
                .apply {
                    referenceListActionHandler = stateHandler
                }

            // Setup default list state...
            if (apiVersion.supportsQueryCache() && !offlineModeTracker.isOffline()) {
                viewModel.actionTracker.selectedReferenceListItemViewsAdapterProvider
                    .adapterFor(input)
                    .apply {
                        referenceListActionHandler = stateHandler
                        this.input = input
                    }
            } else {
                viewModel.actionTracker.selectedReferenceListDisplayValueAdapterProvider.adapterFor(input)
                    .apply {
                        referenceListActionHandler = stateHandler
                        this.input = input
                    }
            }

            // A missing stored value gives null selections and a count of 0.
            val selections = viewModel.getInputValue(input)?.run {
                asReferenceListSelectionList()
            }
            val count = selections?.size ?: 0

            // Initial filter button state.
            updateFilterButtonColors(
                isSelectedButtonSelected = binding.showDescription == false,
                numberOfSelectedItems = count
            )
            updateFilterContentDescriptions(
                isAllSegmentSelected = binding.showDescription != false,
                currentSelectedSize = count
            )

            val text = StringBuilder()
            binding.setCount(count)
            binding.header.button.setOnClickListener {
                // Switch to the All section
                binding.setShowDescription(true)
                // Set all in selection
                binding.getInput()?.let {
                    it.id?.let {
                        viewModel.selectionScopes?.put(it, ParameterViewModel.SelectionMode.ALL)
                    }
                }

                // Reset filter section & make button not selected mode
                updateFilterButtonColors(isSelectedButtonSelected = false, numberOfSelectedItems = count)
                updateFilterContentDescriptions(isAllSegmentSelected = true, currentSelectedSize = count)
            }

            binding.toolbar.button.setOnClickListener {
                // Switch to the Selected section
                resetSelectedSection.invoke()

                // Update content descriptions
                updateFilterContentDescriptions(
                    isAllSegmentSelected = false,
                    currentSelectedSize = count
                )

                // Remember the Selected scope
                input.id?.let {
                    viewModel.selectionScopes?.put(it, ParameterViewModel.SelectionMode.SELECTED)
                }
            }

            // With existing selections the Selected button starts activated and clickable; with
            // none its click listener is removed.
            if (count > 0) {
                // Mark the Selected button as active
                binding.toolbar.button.isActivated = true
                binding.toolbar.button.setOnClickListener {
                    // Switch to the Selected section
                    resetSelectedSection.invoke()

                    // Update content descriptions
                    updateFilterContentDescriptions(
                        isAllSegmentSelected = false,
                        currentSelectedSize = count
                    )

                    // Remember the Selected scope
                    binding.getInput()?.let {
                        it.id?.let {
                            viewModel.selectionScopes?.put(
                                it,
                                ParameterViewModel.SelectionMode.SELECTED
                            )
                        }
                    }
                }
                text.append(count.toString()).append(" ")
                    .append(binding.root.context.getString(R.string.common_selected))
            } else {
                text.append(binding.root.context.getString(R.string.common_selected))
                binding.toolbar.button.isActivated = false
                binding.toolbar.button.setOnClickListener(null)
            }

            // Previously stored selections seed both the full list's chosen items and the
            // selected-items adapter, so the row opens with them marked.
            selections?.let {
                // Add initial selected value
                multiSelectHandler.selectedChoices = it.toMutableList()

                if (apiVersion.supportsQueryCache() && !offlineModeTracker.isOffline()) {
                    viewModel.actionTracker.selectedReferenceListItemViewsAdapterProvider
                        .adapterFor(input)
                        .apply {
                            selectedChoices = it.toMutableList()
                        }
                } else {
                    viewModel.actionTracker.selectedReferenceListDisplayValueAdapterProvider.adapterFor(input)
                        .apply {
                            selectedItems = it.toList()
                            submitSelection(it.toList())
                        }
                }
            }

            binding.toolbar.button.text = text.toString()
            // The results list shows every item with selection controls; the second list shows
            // only the chosen items.
            binding.results.adapter = multiSelectHandler
            binding.list.adapter =
                if (apiVersion.supportsQueryCache() && !offlineModeTracker.isOffline()) viewModel.actionTracker.selectedReferenceListItemViewsAdapterProvider
                    .adapterFor(input) else
                    (viewModel.actionTracker.selectedReferenceListDisplayValueAdapterProvider.adapterFor(
                        input
                    ))
        } else {
            // The shared single-select adapter gets this bind's handler and the stored selection's
            // value as its selected id.
            singleSelectReferenceListAdapter.referenceListActionHandler =
                stateHandler

            val value = viewModel.getInputValue(input) as? ReferenceListSelection
            singleSelectReferenceListAdapter.selectedId = value?.value

            binding.results.adapter = singleSelectReferenceListAdapter
        }

        // The progress view is enabled only when this input is alone on its page.
        binding.setShowProgress(isInputAloneInPage)
        // A searchable input uses its own placeholder when it has one and the generic search hint
        // otherwise.
        if (isSearchable) {
            if (searchHint != null) {
                binding.search.setHint(searchHint)
            } else {
                binding.search.setHint(R.string.common_search)
            }
        }

        // Apply search bar look
        themeColorsLiveData.value?.let { themeColors ->
            binding.search.applySearchState(
                isSearchOn = false,
                themeColors = themeColors,
                referenceLabel = viewModel.getSelectedInput()?.label
            )
        }

        // Set default visibility.
        binding.search.visibility = if (isSearchable) View.VISIBLE else View.GONE

        // The clear button empties the text only for searchable inputs.
        binding.search.clearImageView.setOnClickListener {
            if (isSearchable) {
                binding.search.searchEditText.setText("")
            }
        }

        // The logo toggles search mode based on viewModel.progressVisible, which counts as off
        // when it is null. Leaving search mode clears the text and, only if a query was cached for
        // this input, resets the query and drops the cache entry.
        binding.search.setHardOnLogoClickListener {
            // Toggle search mode
            val isSearching = viewModel.progressVisible?.value ?: false
            themeColorsLiveData.value?.let {
                applySearchMode(!isSearching, it)
            }

            // Leaving search mode clears the text and any cached query
            if (isSearching) {
                binding.search.searchEditText.setText("")
                viewModel.cachedValues[input.id]?.run {
                    binding.search.setQuery("", true)
                    viewModel.cachedValues.remove(input.id)
                }
            }
        }

        // Opening tints the logo and enters search mode. Closing only re-tints the logo and does
        // not leave search mode.
        binding.search.setOnOpenCloseListener(object : OpenCloseListener {
            override fun onClose() {
                themeColorsLiveData.value?.let {
                    binding.search.tintLogo(it.negativeButtonTextColor)
                }
            }

            override fun onOpen() {
                themeColorsLiveData.value?.let {
                    binding.search.tintLogo(it.dialogTitleColor)
                    applySearchMode(true, it)
                }
            }
        })

        // Non-searchable inputs get no query listener at all.
        binding.search.setOnQueryTextListener(
            if (isSearchable) {
                object : QueryTextListener {
                    override fun onQueryTextChange(query: CharSequence) {
                    }

                    /**
                     * Typing does nothing; only submission reloads. A non-blank query is cached
                     * under the input id and used to filter. A blank query drops the cache entry
                     * and reloads the unfiltered list. In both cases search mode is then switched
                     * off, and the true return value reports the submission as handled.
                     */
                    override fun onQueryTextSubmit(query: CharSequence): Boolean {
                        if (!StringUtils.isBlank(query.toString())) {
                            //Maintained cache only if search query submitted.
                            input.id?.let { viewModel.cachedValues[it] = query.toString() }
                            loadReferenceList(input, query.toString())
                        } else {
                            input.id?.let { viewModel.cachedValues.remove(it) }
                            loadReferenceList(input, null)
                        }

                        // Leave search mode
                        themeColorsLiveData.value?.let {
                            applySearchMode(false, it)
                        }

                        return true
                    }
                }
            } else null
        )

        // Reusing the same observer instance means registering it again with the same owner does
        // not add a second observer.
        lifecycleOwner?.let { it ->
            viewModel.scriptFailures.observe(it, scriptFailureObserver)

            // Without an input id, nothing below runs: no cached-query replay, no selected-items
            // observation and no initial load.
            input.id?.let { inputId ->
                if (offlineModeTracker.isOffline()) {
                    binding.setSearchable(true)
                }

                // A cached query is replayed with submit set to true, and the initial load and
                // selected-items observation below are skipped.
                if (viewModel.cachedValues[inputId] != null) {
                    // Restore the cached query
                    binding.search.setQuery(viewModel.cachedValues[inputId], true)
                } else {
                    // The dirty state counts only when the view model is dirty and the value
                    // object is a ParameterTemplateFragment with restored state; any other value
                    // object counts as not dirty.
                    val isDirty =
                        if (!viewModel.isDirty) false
                        else (binding.getValue() as? ParameterTemplateFragment)?.isStateRestored ?: false

                    val selectedInputsCache = viewModel.actionTracker.selectedReferenceListItemViewsAdapterProvider
                        .adapterFor(input)

                    val supportsQueryCache =
                        apiVersion.supportsQueryCache()

                    // The helper is given the stable mediator, so it sees the pages of whichever
                    // source is added below.
                    referenceListHelper.observeSelectedItems(
                        isMultiSelect,
                        input,
                        isDirty,
                        it,
                        supportsQueryCache,
                        viewModel,
                        selectedInputsCache,
                        pagedListLiveData
                    )

                    // Reset the dirty flag once it has been used
                    if (isDirty) {
                        // The dirty flag is cleared after one use, so only the first bind after a
                        // restore skips the cache.
                        viewModel.setDirty(false)
                    }

                    // Load initial data from parameter page load.
                    if (!offlineModeTracker.isOffline() || input.type!= InputType.SCREEN) {
                        if(input.type != InputType.REFERENCE || viewModel.getLoadingSubject().get() != false) {
                            // Restored dirty state disables the cache so the list is fetched
                            // fresh.
                            var cachedLiveData = viewModel.getReferenceListLiveData(
                                referenceListInput = input, searchQueryString = null, shouldUseCache = !isDirty, commaSeparatedSysIds = null
                            )

                            // A null LiveData leaves pagedListSource null, so nothing is loaded
                            // and there is nothing to remove on the next bind.
                            cachedLiveData?.let { liveData ->
                                pagedListSource = liveData
                                currentPagedListLiveData = liveData
                                pagedListLiveData.addSource(liveData) { list ->
                                    pagedListLiveData.value = list
                                }
                                // This observer also receives InitialPagedList placeholders,
                                // unlike the one in loadReferenceList, and submits them to the
                                // adapters as well.
                                liveData.observe(it, object : Observer<PagedList<AttachmentListItem>> {
                                    // The first change only clears the loading flag, whatever the
                                    // list holds. Later changes set it to whether the list is
                                    // empty. For example, an empty first list gives false and an
                                    // empty second list gives true.
                                    private var isFirstChange = false
                                    override fun onChanged(value: PagedList<AttachmentListItem>) {
                                        validateItemsBinding(value, input, isMultiSelect)
                                    }

                                    fun validateItemsBinding(
                                        it: PagedList<AttachmentListItem>, input: Input, isMultiSelect: Boolean) {

                                        if (isMultiSelect) {
                                            viewModel.actionTracker.multiSelectReferenceListAdapterProvider
                                                .adapterFor(input)
                                                .submitSelection(it, input)
                                        } else singleSelectReferenceListAdapter.submitPagedList(
                                            it, input
                                        )

                                        binding.setSearchable(true)
                                        // The first change never shows the empty state
                                        if (!isFirstChange) {
                                            isFirstChange = true
                                            binding.setLoading(false)
                                            return
                                        }

                                        binding.setLoading(it.isEmpty())
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }

        // The divider drawable is always installed; it is tinted only when theme colors are
        // already available.
        AppCompatResources.getDrawable(binding.root.context, ResourceIdTableTwo.listDivider)?.let { drawable ->
            themeColorsLiveData.value?.let { themeColors ->
                drawable.setTint(themeColors.dividerColor)
            }
            dividerDecoration.setDrawable(drawable)
        }

        // Applies pending data-binding changes now so the row shows this input's state before the
        // RecyclerView lays it out.
        binding.executePendingBindings()
    }
}
