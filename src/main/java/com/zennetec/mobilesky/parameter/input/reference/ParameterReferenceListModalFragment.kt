/*
 * Shows a modal list of reference choices for the input currently selected in a ParameterViewModel
 * held by the parent fragment, in single-select or multi-select form, with optional search. The
 * view model is fetched in onAttach and must exist before onCreate, which either resets or keeps
 * per-input state (current value, selection scope, cached search query) depending on whether saved
 * state exists. onCreateView builds the search bar, header, recyclers and All/Selected buttons;
 * onViewCreated then loads the paged list through the view model and feeds it to the single- or
 * multi-select adapter. Adapters call back through ReferenceListActionHandler: a single pick is
 * written to the view model and the modal closes after a short delay, while multi-select changes
 * update the buttons, the selected-items list and the stored input value.
 */
package com.zennetec.mobilesky.parameter.input.reference

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.mobilesky.utils.SnackbarHelper
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.offline.ReferenceListGenerationException
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import app.barcode.di.ViewModelFactory2 as ViewModelFactory
import searchview.OpenCloseListener
import searchview.QueryTextListener
import app.binding2.ReferenceListModalBinding
import app.model.ThemeColors
import app.parameter.multiselect.GradientScrollListener
import app.parameter.multiselect.PagedReferenceListAdapter
import app.parameter.multiselect.ReferenceListActionHandler
import app.parameter.multiselect.ReferenceListAdapter
import app.parameter.multiselect.ReferenceListAdapter2 as SelectedItemWithItemViewsAdapter
import app.parameter.multiselect.ReferenceListAdapter3 as SelectedItemWithDisplayValueAdapter
import app.parameter.multiselect.ReferenceListObserver
import app.parameter2.applySearchState
import app.resources2.DrawableIds as Drawables
import app.resources2.ViewIds
import app.ui.util.ColorUtils2 as ColorUtils
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException

/**
 * Single & multi select reference list fragment.
 */
class ParameterReferenceListModalFragment : DaggerFragment(), ReferenceListActionHandler {

    /**
     * Used in onAttach with the parent fragment's view model store, so the view model is scoped to
     * the parent rather than to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Besides being bound into the layout, its current value is read directly whenever a view is
     * styled, and each such styling step is skipped while it holds no value.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Set in onCreateView; every setup and observer method reads it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: ReferenceListModalBinding

    /**
     * Assigned in onAttach only when a parent fragment exists; onCreate reads it at once, so the
     * fragment must be hosted inside another fragment or this lateinit access throws.
     */
    lateinit var viewModel: ParameterViewModel

    /**
     * Single-select adapter; it receives paged lists and marks the stored value through
     * selectedId.
     */
    @Inject
    lateinit var singleSelectReferenceListAdapter: PagedReferenceListAdapter

    /**
     * Multi-select adapter for the 'all' list; onSelectionsChanged also reads its currentList to
     * rebuild the selected-items list.
     */
    @Inject
    lateinit var multiSelectReferenceListAdapter: ReferenceListAdapter

    /**
     * The LiveData currently feeding the 'all' list, kept so fetchReferenceList can detach its
     * observers before a new query replaces it.
     */
    private var referenceListData: LiveData<PagedList<AttachmentListItem>>? = null

    /**
     * True when onCreate received saved state; observeViewModel then reuses a cached query
     * directly, and the flag is passed to the view model and to referenceListHelper.
     */
    private var restored = false

    /**
     * supportsItemViews() on the current API version decides which of the two selected-items
     * adapters is configured and shown.
     */
    @Inject
    lateinit var apiVersionProvider: Provider<ApiVersion>

    /**
     * Selected-items adapter used when the API version supports item views; it is also handed to
     * referenceListHelper.
     */
    @Inject
    internal lateinit var selectedItemWithItemViewsAdapter: SelectedItemWithItemViewsAdapter

    /**
     * Selected-items adapter used otherwise; it is fed plain selection lists through selectedItems
     * and submitSelection.
     */
    @Inject
    internal lateinit var selectedItemWithDisplayValueAdapter: SelectedItemWithDisplayValueAdapter

    /**
     * Runs the delayed close after a single-select pick.
     */
    @Inject
    internal lateinit var mainThreadHandler: Handler

    /**
     * Takes over observing selected items for the initial, unfiltered load; see observeViewModel.
     */
    @Inject
    internal lateinit var referenceListHelper: ReferenceListObserver

    /**
     * Relays the initial unfiltered list LiveData, added as a source in observeViewModel, to
     * observeListLoading and referenceListHelper.
     */
    private val mergedReferenceList = MediatorLiveData<PagedList<AttachmentListItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start, clears this input's current value, its All/Selected scope and its
        // cached search query, so the modal opens unfiltered; with saved state these are kept and
        // only the restored flag is set.
        if (savedInstanceState == null) {
            viewModel.setCurrentInputValue(null)
            viewModel.selectionScopes.remove(viewModel.getSelectedInput()?.id)
            viewModel.getSelectedInput()?.id?.let { viewModel.cachedValues.remove(it) }
        } else {
            restored = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReferenceListModalBinding.inflate(inflater, container, false).apply {
            setThemeColors(themeColorsLiveData)
            titleView.setThemeColors(themeColorsLiveData)
            setInput(viewModel.getSelectedInput())
            // Search is offered only when the input has REFERENCE type, enableSearch is true and
            // mobileScriptExecutingObservable holds true; a null anywhere along the way counts as
            // false.
            val searchable = viewModel.getSelectedInput()?.let {
                    it.type == InputType.REFERENCE &&
                    it.attributes?.enableSearch == true &&
                    viewModel.mobileScriptExecutingObservable.get() == true
            } ?: false
            if (searchable) {
                searchView.visibility = View.VISIBLE
                searchContainer.visibility = View.VISIBLE

                themeColorsLiveData.value?.let {
                    // The search view starts closed, labelled with the input's label.
                    searchView.applySearchState(false, it, viewModel.getSelectedInput()?.label)
                }

                // Clears only the typed text; the cached query and the loaded list stay as they
                // are until a query is submitted.
                searchView.clearImageView.setOnClickListener {
                    binding.searchView.searchEditText.setText("")
                }
                // Opening enters search mode and tints the logo with the title colour; closing
                // only re-tints it and leaves searchMode unchanged.
                searchView.setOnOpenCloseListener(object : OpenCloseListener {
                    override fun onOpen() {
                        applySearchMode(true)
                        themeColorsLiveData.value?.let {
                            searchView.tintLogo(it.dialogTitleColor)
                        }
                    }
                    override fun onClose() {
                        themeColorsLiveData.value?.let {
                            searchView.tintLogo(it.negativeButtonTextColor)
                        }
                    }
                })
                // The logo toggles search mode. When leaving it, the text is cleared, and if a
                // query was cached for this input, an empty query is set with the flag true and
                // the cache entry removed, so a later load in observeViewModel starts unfiltered.
                searchView.setHardOnLogoClickListener {
                    // searchMode is a nullable binding variable; null is treated as off.
                    val searchMode = binding.searchMode ?: false
                    applySearchMode(!searchMode)
                    if (searchMode) {
                        binding.searchView.searchEditText.setText("")
                        viewModel.getSelectedInput()?.id?.let { inputId ->
                            if (viewModel.cachedValues[inputId] != null) {
                                binding.searchView.setQueryText("", true)
                                viewModel.cachedValues.remove(inputId)
                            }
                        }
                    }
                }
                // The input's own placeholder wins; the common search string is the fallback.
                viewModel.getSelectedInput()?.attributes?.searchPlaceHolder?.let {
                    searchView.setHint(it)
                } ?: searchView.setHint(R.string.common_search)
                searchView.setOnQueryTextListener(object : QueryTextListener {
                    // A non-blank query is cached under the input id and fetched; a blank query
                    // clears the cache and reloads with null, for example "  " loads the
                    // unfiltered list. Either way search mode is switched off afterwards.
                    override fun onQueryTextSubmit(query: CharSequence): Boolean {
                        val searchString = query.toString()
                        if (!searchString.isBlank()) {
                            viewModel.getSelectedInput()?.id?.let {
                                viewModel.cachedValues[it] = searchString
                            }
                            fetchReferenceList(searchString)
                        } else {
                            viewModel.getSelectedInput()?.id?.let {
                                viewModel.cachedValues.remove(it)
                            }
                            fetchReferenceList(null)
                        }
                        applySearchMode(false)

                        return true
                    }

                    override fun onQueryTextChange(query: CharSequence) {}
                })
            }

            // The title shows a display value only when the stored value is a single
            // ReferenceListSelection; for any other value type, the safe cast gives null.
            viewModel.getSelectedInput()?.let {
                val selection = viewModel.getInputValue(it) as? ReferenceListSelection
                titleView.setDisplayText(selection?.displayValue)
            }
        }

        // Order matters: observeListLoading hooks mergedReferenceList before onViewCreated adds
        // any source, and setupViews runs after setupRecyclerViews, so its adapter and selection
        // settings are the last applied.
        observeListLoading()
        setupHeader()
        setupRecyclerViews()
        setupViews()
        return binding.root
    }

    private fun setupHeader() {
        binding.header.apply {
            setSubtitle(viewModel.getSelectedInput()?.label)
            // Tapping the header acts as a back press through the activity's dispatcher, which
            // dismisses the modal.
            container.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Switches to the 'Selected' look: it clears allActive and paints the Selected button in its
     * active style. The count is null because the active branch of updateSelectionButtons does not
     * use it.
     */
    private val backAction = {
        binding.allActive = false
        updateSelectionButtons(true, null)
    }

    private fun setupViews() {
        binding.apply {
            allButton.button.text = root.context.getString(R.string.common_all)
            selectedButton.button.text = root.context.getString(R.string.common_selected)
            val input = viewModel.getSelectedInput()
            if (input != null) {
                binding.input = input
                binding.multiSelect = input.attributes?.multiSelect == true
                // A missing scope counts as 'All'; only an explicit SELECTED entry opens the modal
                // on the selected tab.
                binding.allActive = viewModel.selectionScopes[input.id] != ParameterViewModel.SelectionMode.SELECTED

                // Registered for every input; for multi-select it is replaced below, by the same
                // action when something is selected or by null when nothing is.
                binding.selectedButton.button.setOnClickListener {
                    backAction()
                    binding.input?.id?.let { id ->
                        viewModel.selectionScopes[id] = ParameterViewModel.SelectionMode.SELECTED
                    }
                }
                val multiSelect = input.attributes?.multiSelect == true
                if (multiSelect) {
                    multiSelectReferenceListAdapter.referenceListActionHandler = this@ParameterReferenceListModalFragment

                    // Only the selected-items adapter that matches the API version gets the
                    // handler and input; the other stays unconfigured.
                    if (apiVersionProvider.get().supportsItemViews()) {
                        selectedItemWithItemViewsAdapter.referenceListActionHandler = this@ParameterReferenceListModalFragment
                        selectedItemWithItemViewsAdapter.input = input
                    } else {
                        selectedItemWithDisplayValueAdapter.referenceListActionHandler = this@ParameterReferenceListModalFragment
                        selectedItemWithDisplayValueAdapter.input = input
                    }

                    val inputValue = viewModel.getInputValue(input)
                    // The stored value is converted to a list of selections; with no value, the
                    // count is 0.
                    val inputValueSelections = if (inputValue != null) inputValue.asReferenceListSelectionList() else null
                    val selectedCount = inputValueSelections?.size ?: 0

                    // Uses the active style when the scope is SELECTED, otherwise the enabled or
                    // disabled 'All' style chosen by count.
                    updateSelectionButtons(binding.allActive == false, selectedCount)

                    val builder = StringBuilder()
                    binding.selectedCount = selectedCount

                    // The count is captured here; onSelectionsChanged registers a new listener, so
                    // the captured count follows later changes.
                    allButton.button.setOnClickListener {
                        binding.allActive = true
                        binding.input?.id?.let { id ->
                            viewModel.selectionScopes[id] = ParameterViewModel.SelectionMode.ALL
                        }
                        updateSelectionButtons(false, selectedCount)
                    }
                    binding.selectedButton.button.isActivated = selectedCount > 0
                    binding.selectedButton.enabledState = selectedCount > 0

                    // Label example: with 3 selections, the button reads "3", a space, then the
                    // common selected string; with 0, it shows only that string and has no click
                    // listener.
                    if (selectedCount > 0) {
                        binding.selectedButton.button.setOnClickListener {
                            backAction()
                            binding.input?.id?.let { id ->
                                viewModel.selectionScopes[id] = ParameterViewModel.SelectionMode.SELECTED
                            }
                        }
                        builder.append(selectedCount).append(" ").append(root.context.getString(R.string.common_selected))
                    } else {
                        builder.append(root.context.getString(R.string.common_selected))
                        binding.selectedButton.button.setOnClickListener(null)
                    }
                    if (inputValueSelections != null) {
                        // Each adapter gets its own copy of the stored selections rather than
                        // sharing one list.
                        multiSelectReferenceListAdapter.selectedChoices = inputValueSelections.toMutableList()
                        if (apiVersionProvider.get().supportsItemViews()) {
                            selectedItemWithItemViewsAdapter.selectedChoices = inputValueSelections.toMutableList()
                        } else {
                            selectedItemWithDisplayValueAdapter.selectedItems = inputValueSelections.toList()
                            selectedItemWithDisplayValueAdapter.submitSelection(inputValueSelections.toList())
                        }
                    }

                    binding.selectedButton.button.text = builder.toString()
                    allReferenceListRecycler.adapter = multiSelectReferenceListAdapter
                    // The adapter choice mirrors the one configured above.
                    selectedReferenceListRecycler.adapter = if (apiVersionProvider.get().supportsItemViews()) selectedItemWithItemViewsAdapter else selectedItemWithDisplayValueAdapter
                }
            }
        }
    }

    /**
     * Marks the list as loaded once the number of non-initial paged lists received reaches
     * the view model's current page index.
     */
    private fun observeListLoading() {
        // loadCount lives as long as this observer, and placeholder InitialPagedList emissions are
        // not counted. Example: with getCurrentPageIndex() returning 2, the loaded flag is set on
        // the second real list; with 0 or 1, on the first.
        mergedReferenceList.observe(viewLifecycleOwner, object : Observer<PagedList<AttachmentListItem>?> {
            private var loadCount = 0

            @SuppressLint("RestrictedApi")
            override fun onChanged(list: PagedList<AttachmentListItem>?) {
                if (list !is InitialPagedList<*, *>) {
                    loadCount++
                    if (loadCount >= viewModel.getCurrentPageIndex()) {
                        binding.setListLoaded(true)
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Loading starts here, once onCreateView has built the binding and adapters that the
        // observers write into.
        observeViewModel()
    }

    private fun setupRecyclerViews() {
        binding.allReferenceListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.selectedReferenceListRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        // One divider, tinted with themeColorLowerAltV when theme colours exist, is shared by both
        // recyclers; if the drawable is missing, the default divider stays.
        val divider = DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL)
        val dividerDrawable = AppCompatResources.getDrawable(binding.root.context, Drawables.listDivider)
        if (dividerDrawable != null) {
            themeColorsLiveData.value?.let {
                dividerDrawable.setTint(it.themeColorLowerAltV)
            }
            divider.setDrawable(dividerDrawable)
        }
        binding.allReferenceListRecycler.addItemDecoration(divider)
        binding.selectedReferenceListRecycler.addItemDecoration(divider)
        val input = viewModel.getSelectedInput()
        if (input != null) {
            val multiSelect = input.attributes?.multiSelect == true
            if (multiSelect) {
                multiSelectReferenceListAdapter.referenceListActionHandler = this
                // Prefers the view model's current value, which onSelectionsChanged sets, and
                // falls back to the stored input value only when none is set; onCreate clears it
                // on a fresh start.
                var inputValueSelections: List<ReferenceListSelection>? = viewModel.currentInputValue?.let { it.asReferenceListSelectionList() }
                if (inputValueSelections == null) {
                    val inputValue = viewModel.getInputValue(input)
                    inputValueSelections = if (inputValue != null) inputValue.asReferenceListSelectionList() else null
                }
                if (inputValueSelections != null) {
                    multiSelectReferenceListAdapter.selectedChoices = inputValueSelections.toMutableList()
                }
                binding.allReferenceListRecycler.adapter = multiSelectReferenceListAdapter
            } else {

                // Single-select marks the stored selection by its value; any other value type
                // leaves selectedId null.
                singleSelectReferenceListAdapter.referenceListActionHandler = this
                val selected = viewModel.getInputValue(input) as? ReferenceListSelection
                singleSelectReferenceListAdapter.selectedId = selected?.value
                binding.allReferenceListRecycler.adapter = singleSelectReferenceListAdapter
            }
        }
        // Both recyclers drive the same gradient view, each through its own listener.
        val gradientListener = GradientScrollListener()
        gradientListener.attach(binding.allReferenceListRecycler, binding.gradient)
        val gradientScrollListener = GradientScrollListener()
        gradientScrollListener.attach(binding.selectedReferenceListRecycler, binding.gradient)
    }

    @SuppressLint("RestrictedApi")
    private fun fetchReferenceList(searchQueryString: String?) {
        // Detaches this view lifecycle's observers from the previous query's LiveData, so its
        // later pages cannot overwrite the new results.
        referenceListData?.removeObservers(viewLifecycleOwner)
        // Progress shows only when an input is selected. The third argument is false for a search,
        // and unlike the initial load, the new LiveData is not added to mergedReferenceList.
        referenceListData = viewModel.getSelectedInput()?.let { input ->
            val multiSelect = input.attributes?.multiSelect == true
            binding.progressView.visibility = View.VISIBLE
            viewModel.getReferenceListLiveData(input, searchQueryString, false, null)?.apply {
                observe(viewLifecycleOwner) {
                    with (multiSelect) {
                        if (this) multiSelectReferenceListAdapter.submitSelection(it, input)
                        else singleSelectReferenceListAdapter.submitPagedList(it, input)
                    }
                    // Placeholder InitialPagedList emissions reach the adapter but leave progress
                    // visible; the first real list hides it and shows either the recycler or, for
                    // size 0, the empty state.
                    if (it !is InitialPagedList<*, *>) {
                        binding.allReferenceListRecycler.visibility = if (it.size > 0) View.VISIBLE else View.GONE
                        binding.emptyState = it.size == 0
                        binding.progressView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun applySearchMode(searchModeOn: Boolean) {
        // The binding always gets the mode; the search view is restyled only when theme colours
        // are available.
        binding.searchMode = searchModeOn

        themeColorsLiveData.value?.let {
            binding.searchView.applySearchState(searchModeOn, it, viewModel.getSelectedInput()?.label)
        }
    }

    private fun observeViewModel() {
        val input = viewModel.getSelectedInput()
        if (input != null) {
            viewModel.scriptFailures.observe(viewLifecycleOwner) {
                // A ReferenceListGenerationException gets the reference-list message and any other
                // failure gets the document-loading message, shown as an error snackbar anchored
                // to the activity's snackbarAnchor view.
                val errorString = if (it is ReferenceListGenerationException)
                    resources.getString(com.zennetec.mobilesky.R.string.parameter_screen_generating_reference_list_error)
                else
                    resources.getString(com.zennetec.mobilesky.R.string.parameter_screen_err_loading_document)
                SnackbarHelper.createErrorSnackbar(
                    errorString,
                    themeColorsLiveData.value
                ).showIn(activity?.findViewById(ViewIds.snackbarAnchor))
            }

            viewModel.scriptExceptions.observe(viewLifecycleOwner) {
                // The error view is visible while the latest script exception is non-null.
                binding.errorVisible = it != null
            }

            viewModel.warningMessages.observe(viewLifecycleOwner) {
                showErrorSnackbar(it)
            }
            // onCreate drops the cached query on a fresh start, so with restored false a cached
            // query can only come from a submit made since then. When restored, the text is set
            // with flag false and the filtered list loaded here; otherwise the text is set with
            // flag true.
            input.id?.let { inputId ->
                val cachedValue = viewModel.cachedValues[inputId]
                if (cachedValue != null) {
                    if (restored) {
                        binding.searchView.setQueryText(cachedValue, false)
                        referenceListData = loadReferenceList(input, cachedValue)
                    } else {
                        binding.searchView.setQueryText(cachedValue, true)
                    }
                } else {

                    // With no cached query, selected items are observed through
                    // referenceListHelper and the unfiltered list is loaded; only this path feeds
                    // mergedReferenceList.
                    val multiSelect = input.attributes?.multiSelect == true
                    referenceListHelper.observeSelectedItems(
                        isMultiSelect = multiSelect,
                        input = input,
                        shouldUseCacheBecauseOfDeviceRotation = restored,
                        lifecycleOwner = viewLifecycleOwner,
                        isRomeOrLater = apiVersionProvider.get().supportsItemViews(),
                        viewModel = viewModel,
                        selectedItemWithItemViewsAdapter = selectedItemWithItemViewsAdapter,
                        initialRequestsHaveFinishedMediatorLiveData = mergedReferenceList
                    )

                    referenceListData = loadReferenceList(input, null)
                    referenceListData?.let {
                        // Forwards each paged list unchanged, so observeListLoading sees the same
                        // emissions as the adapter.
                        mergedReferenceList.addSource(it) { pagedList ->
                            mergedReferenceList.value = pagedList
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the restored flag as the view model's third argument; every emission goes to the
     * matching adapter and marks the list loaded.
     */
    private fun loadReferenceList(input: Input, query: String?): LiveData<PagedList<AttachmentListItem>>? {
        val multiSelect = input.attributes?.multiSelect == true

        return viewModel.getReferenceListLiveData(input, query, restored, null)?.apply {
            observe(viewLifecycleOwner, object : Observer<PagedList<AttachmentListItem>> {
                private var firstLoad = false
                override fun onChanged(list: PagedList<AttachmentListItem>) {
                    with (multiSelect) {
                        if (this) multiSelectReferenceListAdapter.submitSelection(list, input) else singleSelectReferenceListAdapter.submitPagedList(list, input)
                    }
                    binding.setListLoaded(true)
                    // The first emission never shows the empty state.
                    if (!firstLoad) {
                        firstLoad = true
                        binding.setEmptyState(false)
                    } else {
                        // Later emissions show the empty state exactly when the list is empty; for
                        // example, emissions [] then [] keep it hidden after the first and show it
                        // after the second.
                        binding.setEmptyState(list.isEmpty())
                    }
                }
            })
        }
    }

    /**
     * Shows view model warning messages in the warning snackbar style, anchored like the error
     * snackbar.
     */
    private fun showErrorSnackbar(message: String) {
        SnackbarHelper.createWarningSnackbar(
            message,
            themeColorsLiveData.value
        ).showIn(activity?.findViewById(ViewIds.snackbarAnchor))
    }

    /**
     * isSelected true gives the filled active style and enables the button. isSelected false with
     * a count gives the outlined style when count > 0, or a 25% alpha stroke and icon with a
     * background-coloured ripple and the disabled state when count is 0; a null count changes
     * nothing. Colours apply only when theme colours exist.
     */
    private fun updateSelectionButtons(isSelected: Boolean, selectedCount: Int?) {
        if (isSelected) {
            binding.selectedButton.apply {
                themeColorsLiveData.value?.let {
                    setBackgroundColor(it.positiveButtonTextColor)
                    setStrokeColor(it.positiveButtonTextColor)
                    setTextColor(it.themeColorLowerAltZ)
                }
            }
            binding.selectedButton.enabledState = true
        } else {
            binding.selectedButton.apply {
                selectedCount?.let { count ->
                    val enabled = count > 0
                    binding.selectedButton.enabledState = enabled
                    if (enabled) {
                        themeColorsLiveData.value?.let {
                            setBackgroundColor(it.dialogBackgroundColor)
                            setStrokeColor(it.positiveButtonTextColor)
                            setTextColor(it.positiveButtonTextColor)
                        }
                    } else {
                        themeColorsLiveData.value?.let {
                            setStrokeColor(ColorUtils.withAlpha(it.positiveButtonTextColor, 0.25f))
                            setIconColor(ColorUtils.withAlpha(it.positiveButtonTextColor, 0.25f))
                            setRippleColor(it.dialogBackgroundColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-select path: writes the pick as the input value, then posts a back press to run 300
     * ms later on the main thread; if the activity is gone by then, nothing happens.
     */
    override fun onSelectionChanged(referenceListSelection: ReferenceListSelection) {
        viewModel.getSelectedInput()?.let {
            viewModel.setInputValue(it, referenceListSelection)
        }
        mainThreadHandler.postDelayed({
            activity?.onBackPressedDispatcher?.onBackPressed()
        }, 300)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.viewModelStore?.let {
            // ViewModelProvider returns the instance already in the parent's store, creating it
            // through viewModelFactory only if absent.
            viewModel = ViewModelProvider(it, viewModelFactory).get(ParameterViewModel::class.java)
        }
    }

    /**
     * Multi-select path, called on each toggle. It keeps the current value, rebuilds the count
     * label and button listeners, mirrors the selection into both adapters and then writes the
     * input value.
     */
    override fun onSelectionsChanged(referenceListSelections: List<ReferenceListSelection>) {
        viewModel.setCurrentInputValue(referenceListSelections)
        binding.setInput(viewModel.getSelectedInput())
        val builder = StringBuilder()
        val selectedCount = referenceListSelections.size
        binding.selectedCount = selectedCount
        binding.allButton.button.setOnClickListener {
            binding.allActive = true
            binding.input?.id?.let { id ->
                viewModel.selectionScopes[id] = ParameterViewModel.SelectionMode.ALL
            }
            updateSelectionButtons(false, selectedCount)
        }
        val enabled = selectedCount > 0
        binding.selectedButton.enabledState = enabled
        binding.selectedButton.button.isActivated = enabled
        // Both branches keep the current tab: 'All' active gives the count-based style, otherwise
        // the active Selected style.
        if (enabled) {
            builder.append(selectedCount.toString()).append(" ").append(binding.root.context.getString(R.string.common_selected))
            if (binding.allActive == true) {
                updateSelectionButtons(false, selectedCount)
            } else {
                updateSelectionButtons(true, selectedCount)
            }
            binding.selectedButton.button.setOnClickListener {
                backAction()
                binding.input?.id?.let { id ->
                    viewModel.selectionScopes[id] = ParameterViewModel.SelectionMode.SELECTED
                }
            }
        } else {
            builder.append(binding.root.context.getString(R.string.common_selected))
            // An empty listener leaves the button clickable, but taps do nothing.
            binding.selectedButton.button.setOnClickListener {}
            if (binding.allActive == true) {
                updateSelectionButtons(false, selectedCount)
            } else {
                updateSelectionButtons(true, selectedCount)
            }
        }
        binding.selectedButton.button.text = builder.toString()
        (binding.allReferenceListRecycler.adapter as? ReferenceListAdapter)?.let { referenceListAdapter ->
            val references = referenceListAdapter.currentList
            // Runs only when the 'all' recycler holds the multi-select adapter and it has a
            // current list; the item-views adapter needs those references alongside the choices,
            // while the other takes only the selections.
            if (references != null) {
                if (apiVersionProvider.get().supportsItemViews()) {
                    selectedItemWithItemViewsAdapter.submitItemsWithChoices(references, referenceListSelections.toMutableList())
                } else {
                    selectedItemWithDisplayValueAdapter.selectedItems = referenceListSelections.toList()
                    selectedItemWithDisplayValueAdapter.submitSelection(referenceListSelections)
                }
                referenceListAdapter.updateSelectedChoices(referenceListSelections.toMutableList())
            }
        }
        // An empty selection is stored as an empty string instead of an empty list; for example,
        // unticking the last of 2 items writes "".
        if (referenceListSelections.isEmpty()) {
            val currentInput = viewModel.getSelectedInput()
            if (currentInput != null) {
                viewModel.setInputValue(currentInput, "")
            }
        } else {
            val currentInput = viewModel.getSelectedInput()
            if (currentInput != null) {
                viewModel.setInputValue(currentInput, referenceListSelections)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads its input and values from the shared view model.
         */
        fun create(): ParameterReferenceListModalFragment {
            return ParameterReferenceListModalFragment()
        }
    }
}
