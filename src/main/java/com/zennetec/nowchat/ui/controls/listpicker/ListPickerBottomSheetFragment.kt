/*
 * Shows a list of options inside a Material bottom sheet hosted by a parent fragment, as either a
 * single-select list or a multi-select list with an All/Selected toggle, plus search and paged
 * loading. The config arrives as a JSON string in the arguments and is decoded with Moshi on every
 * read of configArg. A ListPickerViewModel scoped to the parent fragment holds options,
 * selections, the search term and the last sheet state, so they outlive this fragment's view.
 * onCreateView wires adapters, observers and theming; onViewCreated attaches the
 * BottomSheetBehavior to the root's parent and, after the first layout pass, measures, picks the
 * starting state and reports the sheet height to the ChatFragment. Each later sheet state change
 * switches which sections are visible and is mirrored into the view model, and onDestroyView
 * detaches the callback and tells the parent the sheet is gone.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import app.snackbar2.AccessibilityHelpers
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentListPickerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.ChatFragment
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowviews.safeArgs.SafeArgsFragment
import com.squareup.moshi.Moshi
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.resources.StringIds
import app.ui.util.ViewUtils

/**
 * Must sit directly inside a view whose BottomSheetBehavior can be found from binding.root.parent,
 * nested in a parent fragment, since the view model and height reporting both rely on the parent.
 */
class ListPickerBottomSheetFragment() : SafeArgsFragment() {

    /**
     * Null outside the view lifecycle; set in onCreateView and cleared at the end of
     * onDestroyView.
     */
    private var _binding: FragmentListPickerBinding? = null
    /**
     * Assigned in setUpBottomSheetBehavior from onViewCreated; any earlier read throws because it
     * is lateinit.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * True when the estimated full picker height passes 60% of the display height; stays false
     * unless calculateHeight runs with a ChatFragment parent.
     */
    private var isPickerGreaterThanHalfScreenSize: Boolean = false
    lateinit var viewModel: ListPickerViewModel
    private lateinit var optionsViewContainer: ViewGroup
    private lateinit var progressView: View
    private var textWatcher: TextWatcher? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var singleSelectOptionsAdapter: SingleSelectOptionsAdapter? = null
    private var multiSelectOptionsAdapter: MultiSelectOptionsAdapter? = null
    /**
     * Row count used in height estimates and in shouldShowSearch; set from the config, the view
     * model, or the size of the list last posted to the adapter.
     */
    private var visibleOptionsCount: Int = 0
    /**
     * Option count used for the threshold of 10 that decides whether a multi-select picker shows
     * the All/Selected toggle.
     */
    private var originalOptionsCount: Int = 0
    private var isSingleSelect: Boolean = true

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var listPickerRepo: ListPickerRepo
    @Inject lateinit var moshi: Moshi
    @Inject lateinit var progressViewFactory: ProgressViewBuilderFactory
    @Inject lateinit var markdownUtils: MarkdownUtils
    @Inject lateinit var themingManager: ThemingManager

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /** LIFECYCLE METHODS **/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must run before viewModelFactory and the other injected fields are read just
        // below.
        AndroidSupportInjection.inject(this)
        _binding = FragmentListPickerBinding.inflate(inflater, container, false)
        // Scoped to the parent fragment, so a recreated view of this fragment gets the same view
        // model and its saved options, search term and sheet state; requireParentFragment throws
        // if this fragment is not nested.
        viewModel =
            ViewModelProvider(
                    requireParentFragment(),
                    viewModelFactory,
                )
                .get(ListPickerViewModel::class.java)
        // Reads configArg, so arguments must already hold a "config" string or this throws.
        viewModel.init(config = configArg)
        viewModel.observeMultiSelectRepo()

        optionsViewContainer = binding.optionsLayout

        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context)

        setUpOptionRecyclerViewAdapter()
        observeRecyclerViewScroll()

        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        setUpButtons()

        // The block runs on each theme emission while the view lifecycle is active, so every color
        // below is reapplied on a theme change.
        themingManager.collectThemeWithLifecycle(
            viewLifecycleOwner.lifecycleScope,
            viewLifecycleOwner.lifecycle,
        ) {
            binding.pickerTitle.setTextColor(
                Color.parseColor(themingManager.themeColors.textPrimary)
            )
            themingManager.themeSearchEditText(binding.searchEditText)
            binding.mandatoryIndicator.drawable.setTint(
                Color.parseColor(themingManager.themeColors.mandatory)
            )
            binding.dragHandle.drawable.setTint(
                Color.parseColor(themingManager.themeColors.separatorTertiary)
            )
            binding.clearSearchIcon.imageTintList =
                ColorStateList.valueOf(Color.parseColor(themingManager.themeColors.textPrimary))
            binding.noSearchResultsText.setTextColor(
                Color.parseColor(themingManager.themeColors.textSecondary)
            )
            binding.separator.setBackgroundColor(
                Color.parseColor(themingManager.themeColors.separatorTertiary)
            )
            // themeButtons also marks All as selected and Selected as unselected, so a theme
            // emission sets the toggle back to its All appearance.
            themeButtons()
            // Adapters are refreshed so existing rows re-read theme colors on rebind.
            singleSelectOptionsAdapter?.notifyDataSetChanged()
            multiSelectOptionsAdapter?.notifyDataSetChanged()
        }

        // At this point isPickerGreaterThanHalfScreenSize is still false, so this returns without
        // touching emptyView until calculateHeight has run.
        showSpaceFiller()
        showMandatoryQuestionIndicator()
        // Runs before setUpSearchListener adds the text watcher in onViewCreated, so the setText
        // inside does not trigger handleSearchTextChanged; the search is issued directly instead.
        checkForSavedSearchTerm()

        return binding.root
    }

    override fun onDestroyView() {
        // The behavior belongs to the parent view, so the callback is removed here to stop it
        // calling into a view that no longer exists.
        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        // Done before super.onDestroyView and before binding is cleared, while the parent can
        // still react to the sheet closing.
        notifyChatFragmentOnBottomSheetDestroy()

        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model persist its own state whenever the fragment state is saved.
        viewModel.saveState()
    }

    override fun onStart() {
        super.onStart()
        // The progress view is added to the options container once per view.
        if (!::progressView.isInitialized || progressView.parent !== binding.optionsLayout) {
            // A progress view left over from a previous view has a different parent, so the check
            // rebuilds it for each new options layout.
            buildProgressView()
            // The spinner observer is also attached once per view, both tied to the view lifecycle.
            observeSpinner()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the global layout listener fires, because that listener reads
        // bottomSheetBehavior.
        setUpBottomSheetBehavior()
        setUpSearchListener()
        // Measured heights are zero until layout, so sizing and the initial state wait for the
        // first global layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the sizing and state setup run only once per view, not on
                    // every later layout.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    calculateHeight()
                    val initialState = getInitialState()
                    // Sets the state directly; the callback's onStateChanged is not relied on
                    // here, so the parent is notified explicitly just below.
                    bottomSheetBehavior.setState(initialState)

                    // The sheet view is the parent of binding.root, the same view the behavior was
                    // taken from.
                    val bottomSheet = binding.root.parent as View
                    notifyChatFragmentOnBottomSheetStateChanged(bottomSheet)
                    // Restores the Selected tab when the view model records that the user was on
                    // it before the view was recreated.
                    if (!viewModel.isAllSelected) {
                        binding.selectedButton.performClick()
                    }
                    // Done after the sheet has its state, so accessibility focus lands on the
                    // title once it is laid out.
                    setUpAccessibility()
                }
            }
        )
    }

    /** SETUP AND HELPER METHODS **/
    val configArg: PickerBottomSheetConfig
        get() {
            // A missing "config" string or a JSON payload that Moshi decodes to null both reach
            // the throw below.
            val adapter = moshi.adapter(PickerBottomSheetConfig::class.java)
            return safeArguments.getString("config")?.let { adapter.fromJson(it) }
                ?: throw Exception("No config found in arguments")
        }

    /**
     * Replaces the whole arguments bundle, so any earlier arguments are dropped.
     */
    fun setConfigArg(configString: String) {
        safeArguments =
            Bundle().apply {
                putString(
                    "config",
                    configString,
                )
            }
    }

    /**
     * Starts hidden; observeSpinner toggles its visibility from the view model afterwards.
     */
    private fun buildProgressView() {
        optionsViewContainer = binding.optionsLayout
        val context: Context = optionsViewContainer.context
        progressView = progressViewFactory.create(context).buildProgressView()
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = Gravity.CENTER_HORIZONTAL
        progressView.layoutParams = params

        optionsViewContainer.addView(progressView)
        progressView.visibility = View.GONE
    }

    fun clearViewModel() {
        viewModel.clearData()
    }

    /**
     * Estimates full height as the non-list chrome (root minus recycler) plus the anchored button
     * plus one fixed-height row per initial option; for example 400 − 100 = 300, plus 150, plus 12
     * × 60 = 720, gives 1170, which is above 0.6 × 1800 = 1080, so the flag becomes true.
     */
    private fun calculateHeight() {
        val parentFragment = parentFragment
        if (parentFragment is ChatFragment) {
            val pickerAnchoredButtonHeight = parentFragment.pickerAnchoredButtonHeight
            isPickerGreaterThanHalfScreenSize =
                (binding.root.measuredHeight - binding.optionsRecyclerView.measuredHeight) +
                    (pickerAnchoredButtonHeight +
                        configArg.initialOptions.count() *
                            resources.getDimensionPixelSize(R.dimen.picker_option_height)) >
                    resources.displayMetrics.heightPixels * 0.6
        }
    }

    /**
     * Picks a remote search when the All button is selected and a local filter of selections
     * otherwise, then shows the clear icon.
     */
    private fun checkForSavedSearchTerm() {
        if (viewModel.searchTerm.isNotEmpty()) {
            binding.searchEditText.setText(viewModel.searchTerm)
            if (binding.allButton.isSelected) {
                viewModel.fetchSearchFirstPage(viewModel.searchTerm)
            } else {
                postSelectedListSearchResults(viewModel.searchTerm)
            }
            binding.clearSearchIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the list for the no-results text only when the count is zero.
     */
    private fun checkIfNoSearchResultsFound(optionsListCount: Int) {
        if (optionsListCount == 0) {
            binding.optionsRecyclerView.visibility = View.GONE
            binding.noSearchResultsText.visibility = View.VISIBLE
        } else {
            binding.optionsRecyclerView.visibility = View.VISIBLE
            binding.noSearchResultsText.visibility = View.GONE
        }
    }

    private fun clearKeyboardFocus() {
        binding.searchEditText.clearFocus()
        ViewUtils.hideSoftKeyboard(binding.searchEditText)
    }

    /**
     * The cast throws if the parent is not a ChatFragment; callers only reach this when
     * isPickerGreaterThanHalfScreenSize is true, which calculateHeight sets only for a
     * ChatFragment parent.
     */
    private fun doesPickerFillScreen(): Boolean {
        val parentFragment = parentFragment as ChatFragment
        val pickerAnchoredButtonHeight = parentFragment.pickerAnchoredButtonHeight

        // For example root 1000 − emptyView 200 − recycler 500 = 300 of chrome, plus 20 × 60 =
        // 1200 for rows, plus 150 for the button gives 1650, above 0.9 × 1800 = 1620, so the
        // picker counts as filling the screen.
        val combinedPickerHeight =
            (binding.root.measuredHeight -
                binding.emptyView.measuredHeight -
                binding.optionsRecyclerView.measuredHeight) +
                (visibleOptionsCount *
                    resources.getDimensionPixelSize(R.dimen.picker_option_height)) +
                pickerAnchoredButtonHeight

        return combinedPickerHeight > (resources.displayMetrics.heightPixels * 0.9)
    }

    /**
     * Disabling also restyles the button, so its look always follows its enabled state.
     */
    private fun enableSelectedButton(enable: Boolean) {
        binding.selectedButton.isEnabled = enable
        if (enable) {
            themingManager.themeButtonSecondary(binding.selectedButton)
        } else {
            themingManager.themeButtonDisabled(binding.selectedButton)
        }
    }

    /**
     * Values match BottomSheetBehavior constants: 3 is expanded, 4 collapsed, 6 half-expanded. A
     * saved state in the view model wins over the size-based default.
     */
    private fun getInitialState(): Int {
        var defaultState = 6 // STATE_HALF_EXPANDED
        if (!isPickerGreaterThanHalfScreenSize) {
            defaultState = 3 // STATE_EXPANDED
        } else {
            // Half-expanded is only a settled state when fit-to-contents is off, so a tall picker
            // turns it off and records that choice in the view model.
            bottomSheetBehavior.setFitToContents(false)
            viewModel.isFitToContents = false
        }
        // For example a saved COLLAPSED state returns 4 even for a short picker whose default
        // would be 3.
        return viewModel.bottomSheetState.value?.let {
            val state =
                when (it) {
                    BottomSheetState.EXPANDED -> 3
                    BottomSheetState.HALF_EXPANDED -> 6
                    BottomSheetState.COLLAPSED -> 4
                }

            // Restores the fit-to-contents value saved with the view model's last state.
            if (viewModel.isFitToContents != null) {
                bottomSheetBehavior.setFitToContents(viewModel.isFitToContents == true)
            }
            state
        } ?: run { defaultState }
    }

    /**
     * In the All tab the option list is reset only if it no longer matches the initial options; in
     * the Selected tab all selections are shown again.
     */
    private fun handleEmptySearchState() {
        binding.clearSearchIcon.visibility = View.GONE
        if (binding.allButton.isSelected) {
            resetAllOptionsIfShowingSearchResults()
        } else {
            postSelectedListSearchResults("")
        }
    }

    /**
     * Single-select and the All tab search remotely, and an empty term resets to the original
     * options; the Selected tab filters the selections locally. An empty term also passes through
     * handleEmptySearchState.
     */
    private fun handleSearchTextChanged(s: Editable?) {
        if (isSingleSelect || binding.allButton.isSelected) {
            if (!s.isNullOrEmpty()) {
                viewModel.fetchSearchFirstPage(s.toString())
            } else {
                viewModel.resetToOriginalOptions()
            }
        } else if (binding.selectedButton.isSelected) {
            postSelectedListSearchResults(s?.toString() ?: "")
        }

        if (!s.isNullOrEmpty()) {
            binding.clearSearchIcon.visibility = View.VISIBLE
        } else {
            handleEmptySearchState()
        }
    }

    private fun hideSelectedLayout() {
        binding.selectedLayout.visibility = View.GONE
    }

    private fun maybeLoadMoreOptions(recyclerView: RecyclerView) {
        // canScrollVertically(1) is false once the list cannot scroll further down; the view model
        // decides whether another page is fetched for the current search text.
        val recyclerViewReachedBottom = !recyclerView.canScrollVertically(1)
        if (recyclerViewReachedBottom) {
            viewModel.maybeLoadMoreOptions(binding.searchEditText.text.toString())
        }
    }

    private fun notifyChatFragmentOnBottomSheetDestroy() {
        val parentFragment = parentFragment
        if (parentFragment is ChatFragment) {
            parentFragment.setBottomSheetVisibility(false)
            // Runs from onDestroyView, so it must not touch binding-dependent state on the parent
            // beyond these calls.
            parentFragment.onBottomSheetStateDestroy()
        }
    }

    /**
     * Reports how much screen the sheet covers so the parent can pad its own list. For example
     * half-expanded in an 1800 px parent at ratio 0.5 gives 900, plus the anchored button height.
     */
    private fun notifyChatFragmentOnBottomSheetStateChanged(bottomSheet: View) {
        val parentFragment = parentFragment
        NowChatLog.d("BottomSheet: Parent fragment is ${parentFragment?.javaClass?.simpleName}")

        if (parentFragment is ChatFragment) {
            // Any state other than hidden counts as visible, including dragging and settling.
            parentFragment.setBottomSheetVisibility(
                bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN
            )

            val bottomSheetDialogHeight =
                when (bottomSheetBehavior.getState()) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        NowChatLog.d("BottomSheet: STATE_EXPANDED, height=${bottomSheet.height}")
                        bottomSheet.height
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        val parentHeight =
                            (bottomSheet.parent as? View)?.height?.toFloat()
                                ?: bottomSheet.height.toFloat()
                        val height = (parentHeight * bottomSheetBehavior.getHalfExpandedRatio()).toInt()
                        NowChatLog.d("BottomSheet: STATE_HALF_EXPANDED, height=$height")
                        height
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        NowChatLog.d(
                            "BottomSheet: STATE_COLLAPSED, height=${bottomSheetBehavior.getPeekHeight()}"
                        )
                        bottomSheetBehavior.getPeekHeight()
                    }
                    else -> {
                        NowChatLog.d("BottomSheet: OTHER_STATE, height=${bottomSheet.height}")
                        return
                    }
                }

            val totalHeight = bottomSheetDialogHeight + parentFragment.pickerAnchoredButtonHeight
            NowChatLog.d(
                "BottomSheet: Calling adjustRecyclerViewPaddingBottom with total height=$totalHeight"
            )
            // Padding is the sheet height plus the button anchored above it, so content stays
            // clear of both.
            parentFragment.adjustRecyclerViewPaddingBottom(totalHeight)
        }
    }

    /**
     * Paging only applies to the All tab; the Selected tab shows a local list that has no further
     * pages.
     */
    private fun observeRecyclerViewScroll() {
        binding.optionsRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (binding.allButton.isSelected) {
                        maybeLoadMoreOptions(recyclerView)
                    }
                }
            }
        )
    }

    private fun observeSelectedOptionsList() {
        // The Selected button is disabled with a count of zero, and otherwise enabled with the
        // current count.
        viewModel.selectedOptionsList.observe(viewLifecycleOwner) { selectedOptions ->
            if (selectedOptions.isEmpty()) {
                enableSelectedButton(false)
                updateSelectedButtonText(0)
            } else {
                enableSelectedButton(true)
                updateSelectedButtonText(selectedOptions.size)
            }
        }
    }

    private fun observeSpinner() {
        // progressView must already exist; onStart builds it just before attaching this observer.
        viewModel.shouldShowSpinner.observe(viewLifecycleOwner) { shouldShow -> showProgress(shouldShow) }
    }

    /**
     * Filters only the selected options, so no network fetch happens; the visible count and empty
     * view are updated to match the filtered list.
     */
    private fun postSelectedListSearchResults(searchTerm: String) {
        val searchResults = viewModel.getLocalSearchResults(searchTerm)
        multiSelectOptionsAdapter?.updateOptions(searchResults)
        visibleOptionsCount = searchResults.size
        checkIfNoSearchResultsFound(visibleOptionsCount)
        showSpaceFiller()
    }

    /**
     * Resets when the current list is shorter than the initial options or any of its leading ids
     * differ. For example 5 initial options and 3 current ones reset; 8 current whose first 5
     * match are kept, since they are the initial page plus loaded pages.
     */
    private fun resetAllOptionsIfShowingSearchResults() {
        val currentOptionsListSize = (viewModel.optionsList.value?.size ?: 0)
        val defaultOptionsSize = configArg.initialOptions.size

        if (currentOptionsListSize < defaultOptionsSize) {
            viewModel.resetToOriginalOptions()
        } else {
            for (i in 0 until defaultOptionsSize) {
                val resultId = viewModel.optionsList.value?.get(i)?.value
                val defaultId = configArg.initialOptions[i].value
                if (resultId != defaultId) {
                    viewModel.resetToOriginalOptions()
                    break
                }
            }
        }
    }

    /**
     * Collapsed leaves only the one-line title and the empty filler visible.
     */
    private fun setCollapsedVisibility() {
        binding.searchLayout.visibility = View.GONE
        binding.optionsRecyclerView.visibility = View.GONE
        binding.separator.visibility = View.GONE
        binding.selectedLayout.visibility = View.GONE
        binding.pickerTitle.maxLines = 1
        binding.pickerTitle.ellipsize = TextUtils.TruncateAt.END
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun setExpandedVisibility() {
        // The filler shows only for a tall picker whose content does not reach 90% of the screen.
        if (isPickerGreaterThanHalfScreenSize && !doesPickerFillScreen()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }

        // The All/Selected toggle appears only for multi-select pickers with at least 10 original
        // options.
        if (!isSingleSelect && originalOptionsCount >= 10) {
            binding.selectedLayout.visibility = View.VISIBLE
        }
        if (shouldShowSearch()) {
            binding.searchLayout.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
        }

        // Leaves the list hidden while the no-results message is showing.
        if (binding.noSearchResultsText.visibility != View.VISIBLE) {
            binding.optionsRecyclerView.visibility = View.VISIBLE
        }

        binding.pickerTitle.maxLines = Int.MAX_VALUE
        binding.pickerTitle.ellipsize = null
    }

    private fun setPeekHeight() {
        // Single-select and multi-select pickers use separate peek heights for the collapsed
        // state.
        if (isSingleSelect) {
            bottomSheetBehavior.setPeekHeight(
                resources.getDimensionPixelOffset(R.dimen.single_select_peek_height)
            )
        } else {
            bottomSheetBehavior.setPeekHeight(
                resources.getDimensionPixelOffset(R.dimen.multi_select_peek_height)
            )
        }
    }

    fun setUpAccessibility() {
        if (!binding.pickerTitle.isAccessibilityFocused) {
            AccessibilityHelpers.requestAccessibilityFocus(binding.pickerTitle)
        }
    }

    /**
     * The behavior comes from the parent view, so this only works once the fragment's view is
     * attached inside a bottom sheet container.
     */
    private fun setUpBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        visibleOptionsCount = configArg.initialOptions.count()

        bottomSheetBehavior.setHalfExpandedRatio(0.5F) // Half expanded becomes 50%

        setPeekHeight()

        if (!shouldShowSearch()) {
            binding.searchLayout.visibility = View.GONE
            binding.separator.visibility = View.GONE
        }
        // Not hideable, so the user cannot dismiss the sheet by dragging; collapsed stays
        // reachable because skipCollapsed is false.
        bottomSheetBehavior.setHideable(false)
        bottomSheetBehavior.setSkipCollapsed(false)
        bottomSheetBehavior.setFitToContents(true)
        // With this flag, the behavior changes the accessibility importance of sibling views
        // depending on the sheet state.
        bottomSheetBehavior.setUpdateImportantForAccessibilityOnSiblings(true)
        // Stores the starting fit-to-contents value so getInitialState can restore it after the
        // view is recreated.
        viewModel.isFitToContents = bottomSheetBehavior.isFitToContents()

        bottomSheetCallback =
            object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    notifyChatFragmentOnBottomSheetStateChanged(bottomSheet)
                    // The callback may fire when no view exists. The
                    // parent is still notified, but the view updates below are skipped, because
                    // touching binding with no view would throw.
                    if (view == null) return
                    when (newState) {
                        // Shows the expanded layout as soon as the user starts dragging, and drops
                        // the keyboard so it does not cover the moving sheet.
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            setExpandedVisibility()
                            clearKeyboardFocus()
                        }

                        BottomSheetBehavior.STATE_EXPANDED -> {
                            viewModel.setBottomSheetState(BottomSheetState.EXPANDED)
                            setExpandedVisibility()
                            if (isSingleSelect) {
                                showSpaceFiller()
                            }
                            // When expanded, a short first page may not fill the list, so this
                            // checks whether the bottom is already visible and fetches more.
                            if (binding.allButton.isSelected) {
                                maybeLoadMoreOptions(binding.optionsRecyclerView)
                            }
                        }

                        // Collapsing saves the state, hides everything but the title and closes
                        // the keyboard.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            viewModel.setBottomSheetState(BottomSheetState.COLLAPSED)
                            setCollapsedVisibility()
                            clearKeyboardFocus()
                        }

                        // Half-expanded uses the same visible sections as expanded.
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            viewModel.setBottomSheetState(BottomSheetState.HALF_EXPANDED)
                            setExpandedVisibility()
                        }
                    }
                }
            }
        bottomSheetCallback?.let { bottomSheetBehavior.addBottomSheetCallback(it) }
    }

    /**
     * The title is rendered as markdown, and the selected-count observer is attached before the
     * button handlers are set.
     */
    private fun setUpButtons() {
        val titleTextView = binding.pickerTitle
        markdownUtils.showMarkdown(titleTextView, viewModel.pickerTitle)
        observeSelectedOptionsList()
        binding.selectedButton.setOnClickListener {
            // Stops an in-flight remote page before the list switches to local selections.
            viewModel.cancelRunningFetch()
            updateOptionButtonState(false)
            if (binding.searchEditText.text.toString() != "") {
                postSelectedListSearchResults(binding.searchEditText.text.toString())
            } else {
                // Without a search term the Selected tab shows every selected option.
                val selectedOptions = viewModel.selectedOptionsList.value ?: emptyList()
                multiSelectOptionsAdapter?.updateOptions(selectedOptions)
                visibleOptionsCount = selectedOptions.size
                showSpaceFiller()
            }
            // The options observer only pushes remote results into the multi-select adapter while
            // this flag is true.
            viewModel.isAllSelected = false
        }
        binding.allButton.setOnClickListener {
            updateOptionButtonState(true)
            // Without a search term the current view model list is shown, then replaced with the
            // initial options if it holds earlier search results; with a term, a fresh remote
            // search runs.
            if (binding.searchEditText.text.toString() == "") {
                multiSelectOptionsAdapter?.updateOptions(
                    viewModel.optionsList.value ?: emptyList()
                )
                resetAllOptionsIfShowingSearchResults()
            } else {
                viewModel.fetchSearchFirstPage(binding.searchEditText.text.toString())
            }

            viewModel.isAllSelected = true
            showSpaceFiller()
        }

        binding.clearSearchIcon.visibility = View.GONE
        binding.clearSearchIcon.setOnClickListener {
            // Clearing the text also triggers the text watcher, which handles the empty term as
            // well.
            binding.searchEditText.text?.clear()
            if (binding.allButton.isSelected) {
                viewModel.resetToOriginalOptions()
            } else {
                viewModel.getLocalSearchResults("")
            }
        }
    }

    /**
     * isSingleSelect must be set here before any observer or height logic reads it.
     */
    private fun setUpOptionRecyclerViewAdapter() {
        // set adapter to multi or single select
        isSingleSelect = !viewModel.isMultiSelect
        originalOptionsCount = configArg.initialOptions.size
        visibleOptionsCount = viewModel.visibleOptionsCount
        // Adapters start empty; rows arrive through the optionsList observer below.
        if (isSingleSelect) {
            singleSelectOptionsAdapter =
                SingleSelectOptionsAdapter(
                    emptyList(),
                    themingManager,
                    listPickerRepo,
                )
            binding.optionsRecyclerView.adapter = singleSelectOptionsAdapter
            hideSelectedLayout()
        } else {
            multiSelectOptionsAdapter =
                MultiSelectOptionsAdapter(
                    emptyList(),
                    themingManager,
                    listPickerRepo,
                )
            binding.optionsRecyclerView.adapter = multiSelectOptionsAdapter
            if (originalOptionsCount < 10) {
                hideSelectedLayout()
            }
        }

        // Single-select always follows the view model list; multi-select follows it only while the
        // All tab is active, so remote updates do not overwrite the Selected tab.
        viewModel.optionsList.observe(viewLifecycleOwner) { options ->
            if (isSingleSelect) {
                singleSelectOptionsAdapter?.updateOptions(options)
                visibleOptionsCount = viewModel.visibleOptionsCount
                originalOptionsCount = viewModel.originalOptionsCount
            } else {
                if (viewModel.isAllSelected) {
                    multiSelectOptionsAdapter?.updateOptions(options)
                    visibleOptionsCount = viewModel.visibleOptionsCount
                    originalOptionsCount = viewModel.originalOptionsCount
                }
            }
            checkIfNoSearchResultsFound(options.size)
            showSpaceFiller()

            // While expanded, each non-empty update checks whether the list already reaches the
            // bottom and loads the next page.
            if (options.isNotEmpty()) {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    maybeLoadMoreOptions(binding.optionsRecyclerView)
                }
            }
        }
    }

    private fun setUpSearchListener() {
        // Focusing the search box saves and forces the expanded state so the keyboard and results
        // have room.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.setBottomSheetState(BottomSheetState.EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        // Any earlier watcher is removed first, so repeated setup does not run each search twice.
        textWatcher?.let {
            textWatcher = null
            binding.searchEditText.removeTextChangedListener(it)
        }
        textWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    handleSearchTextChanged(s)
                }
            }
        binding.searchEditText.addTextChangedListener(textWatcher)
        // Only IME_ACTION_DONE hides the keyboard; returning false lets the editor's default
        // action handling still run.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as?
                        InputMethodManager
                imm?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
            }
            false
        }
    }

    /**
     * Single-select shows search once there are more than 9 options in total; otherwise search
     * shows only when some options are not yet visible. For example a multi-select picker with 30
     * total options and 20 visible shows it, and one with 8 of 8 does not.
     */
    private fun shouldShowSearch(): Boolean {
        return if (isSingleSelect && configArg.totalOptionCount > 9) {
            true
        } else {
            configArg.totalOptionCount > visibleOptionsCount
        }
    }

    private fun showMandatoryQuestionIndicator() {
        if (configArg.isMandatory) {
            binding.mandatoryIndicator.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the indicator's space so the title layout does not shift between
            // mandatory and optional pickers.
            binding.mandatoryIndicator.visibility = View.INVISIBLE
        }
    }

    private fun showProgress(visible: Boolean) {
        progressView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A short picker never uses the filler. A tall picker that fills the screen and shows results
     * hides it; any other tall case shows it to pad the sheet.
     */
    private fun showSpaceFiller() {
        // This is to handle any combination of picker size and options list count to best display
        // the picker depending on screen size
        if (!isPickerGreaterThanHalfScreenSize) {
            return
        } else if (doesPickerFillScreen() && binding.noSearchResultsText.visibility != View.VISIBLE) {
            binding.emptyView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Besides coloring, this sets the toggle back to All selected with both buttons enabled, and
     * tints only the bottom_sheet_background layer when the frame background is a LayerDrawable.
     */
    private fun themeButtons() {
        binding.allButton.setBackgroundColor(
            Color.parseColor(themingManager.themeColors.primary)
        )
        binding.allButton.setTextColor(
            Color.parseColor(themingManager.themeColors.textActionable)
        )
        themingManager.themeButtonSecondary(binding.selectedButton)
        binding.allButton.isEnabled = true
        binding.allButton.isSelected = true
        binding.selectedButton.isEnabled = true
        binding.selectedButton.isSelected = false
        val primaryColor =
            Color.parseColor(themingManager.themeColors.backgroundPrimary)
        (binding.frameLayout.background as? LayerDrawable)?.let { layerDrawable ->
            val bottomSheetDrawable =
                layerDrawable.findDrawableByLayerId(R.id.bottom_sheet_background)
            bottomSheetDrawable?.let { drawable ->
                DrawableCompat.setTint(drawable, primaryColor)
            }
        }
    }

    /**
     * Sets the selected flags and styling of both buttons together, so exactly one appears active.
     */
    private fun updateOptionButtonState(allSelected: Boolean) {
        if (allSelected) {
            binding.allButton.isSelected = true
            binding.selectedButton.isSelected = false
            themingManager.themeButtonPrimary(binding.allButton)
            themingManager.themeButtonUnselected(binding.selectedButton)
        } else {
            binding.allButton.isSelected = false
            binding.selectedButton.isSelected = true
            themingManager.themeButtonPrimary(binding.selectedButton)
            themingManager.themeButtonUnselected(binding.allButton)
        }
    }

    /**
     * With no selections the button shows the plain label, and a count label otherwise. If the
     * Selected tab is active when the count drops to zero, it switches to the All tab and shows
     * the button as disabled.
     */
    private fun updateSelectedButtonText(numberSelected: Int) {
        val context = binding.root.context
        binding.selectedButton.text =
            if (numberSelected < 1) {
                context.resources.getString(StringIds.selected)
            } else {
                StringIds.formatQuantityText(resources, numberSelected)
            }
        if (binding.selectedButton.isSelected && numberSelected > 0) {
            themingManager.themeButtonPrimary(binding.selectedButton)
        } else if (binding.selectedButton.isSelected) {
            binding.allButton.performClick()
            themingManager.themeButtonDisabled(binding.selectedButton)
        }
    }
}
