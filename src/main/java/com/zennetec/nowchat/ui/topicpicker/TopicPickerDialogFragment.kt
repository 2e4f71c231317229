/*
 * Shows a searchable list of topics grouped by category; picking a topic hands it to
 * uiInteractionHandler with this fragment's message id and closes the screen. Typing in the search
 * field calls the view model's topicSearch, and filteredSearchCategoryTopicsLiveData then feeds
 * the RecyclerView adapter. Two Compose views read the filtered and selected categories as state:
 * one draws the category chips and the other the empty state. The view model is scoped to the
 * activity, so selections and search state outlive this fragment and are cleared explicitly on
 * close or pick. The view model must exist before onViewCreated runs, and the binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.zennetec.nowchat.ui.topicpicker

import app.snackbar2.AccessibilityHelpers
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentTopicPickerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.WindowInsetsHelper
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.topicpicker.compose.CategoryHeaderSection
import com.zennetec.nowchat.ui.topicpicker.compose.EmptyState
import com.zennetec.nowchat.viewmodel.ViewModelFactory
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import javax.inject.Inject
import app.ui.util.ViewUtils

/**
 * The class also acts as a function from PickerItem to Unit, so configureList can pass the
 * fragment itself as the adapter's click listener.
 */
class TopicPickerDialogFragment : SafeArgsDaggerDialogFragment(), (TopicPickerListAdapter.PickerItem) -> Unit {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    var _binding: FragmentTopicPickerBinding? = null

    val binding: FragmentTopicPickerBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Obtained from the activity's ViewModelStore, so its state survives popping this fragment and
     * is shared with anything else that uses the same activity scope.
     */
    private lateinit var topicPickerDialogViewModel: TopicPickerDialogViewModel

    @Inject
    lateinit var topicCategoryListAdapter: TopicPickerListAdapter

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject
    lateinit var themingManager: ThemingManager

    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * Called by the adapter for each click: a topic ends the picker, while a category narrows the
     * list to that single category.
     */
    override fun invoke(pickerItem: TopicPickerListAdapter.PickerItem) {
        when (pickerItem) {
            // The topic at the 'pickerItem' position is selected
            is TopicPickerListAdapter.PickerItem.TopicItem -> {
                // Selected categories live in the activity-scoped view model, so they are cleared
                // before popping; otherwise the next opening would start filtered.
                topicPickerDialogViewModel.clearSelectedCategories()
                uiInteractionHandler.handle(messageId, pickerItem.option)
                parentFragmentManager.popBackStack()
            }

            // The category at the 'pickerItem' position is selected
            is TopicPickerListAdapter.PickerItem.CategoryItem -> {
                // Clearing the text fires afterTextChanged, which runs topicSearch with an empty
                // query before the single category is applied.
                clearSearch()
                topicPickerDialogViewModel.updateSelectedCategories(
                    listOf(pickerItem.topicPickerCategory)
                )
                // Rebuilds the Compose sections and scrolls the list back to the top for the new
                // category.
                forceRefreshUi()
            }
        }
    }

    private fun clearSearch() {
        // setText goes through the TextWatcher added in onViewCreated, so this also resets the
        // search in the view model and updates the clear button.
        binding.topicSearch.setText("")
    }

    private fun configureList() {
        topicCategoryListAdapter.clickListener = this
        binding.topicCategoriesRecyclerView.adapter = topicCategoryListAdapter
        layoutManager = LinearLayoutManager(activity)
        binding.topicCategoriesRecyclerView.layoutManager = layoutManager

        val topicSeparator = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.topic_separator
        )
        // Color.parseColor throws IllegalArgumentException if the theming string is not a colour
        // it can parse.
        val separatorColor = themingManager.separatorColor
        val itemDecoration =
            TopicPickerDividerItemDecoration(topicSeparator, Color.parseColor(separatorColor))
        binding.topicCategoriesRecyclerView.addItemDecoration(itemDecoration)

        // The chip row recomposes whenever either LiveData emits; chip choices feed
        // updateSelectedCategories, which can pass several categories at once.
        binding.categoryChipGroupCompose.setContent {
            val themeColorsProvider = themeColorsProvider(themingManager.themeColorsComposableState())
            WithProviders(listOf(themeColorsProvider)) {

                // We collect the flow of the filtered categories as a state and thereby the composition updates itself when the flow changes.
                // This allows the recomposition of the CategoryHeaderSection when the set of filtered categories changes.
                val filteredCategoriesState by topicPickerDialogViewModel.filteredCategoriesLiveData.asFlow()
                    .collectAsState(emptyList())
                val selectedCategoriesState by topicPickerDialogViewModel.selectedCategoriesLiveData.asFlow()
                    .collectAsState(emptyList())

                CategoryHeaderSection(
                    allCategories = filteredCategoriesState,
                    selectedCategories = selectedCategoriesState,
                    onCategoriesSelectedListener = { matchingCategories ->
                        topicPickerDialogViewModel.updateSelectedCategories(matchingCategories)
                        // Move focus to the results list
                        if (binding.topicCategoriesRecyclerView.childCount > 0) {
                            binding.topicCategoriesRecyclerView.requestFocus()
                        }
                    },
                    onSeeAllClick = {
                        CategoryPickerDialogFragment.show(parentFragmentManager)
                    }
                )
            }
        }

        binding.emptyStateCompose.setContent {
            val themeColorsProvider = themeColorsProvider(themingManager.themeColorsComposableState())
            WithProviders(listOf(themeColorsProvider)) {

                // We collect the flow of the filtered categories as a state and thereby the composition updates itself when the flow changes.
                // This allows the recomposition of the EmptyState when the set of filtered categories changes.
                val filteredCategoriesState by topicPickerDialogViewModel.filteredCategoriesLiveData.asFlow()
                    .collectAsState(initial = emptyList())
                val selectedCategoriesState by topicPickerDialogViewModel.selectedCategoriesLiveData.asFlow()
                    .collectAsState(emptyList())

                // Recomputed only when the filtered or selected lists change: with 5 categories
                // and 1 selected the button shows, but with none or all 5 selected it stays
                // hidden.
                val showShowAllCategoriesButton = remember(
                    key1 = filteredCategoriesState,
                    key2 = selectedCategoriesState
                ) {
                    selectedCategoriesState.isNotEmpty() && selectedCategoriesState.size < topicPickerDialogViewModel.topicPickerCategories.size
                }
                // This reads the EditText directly, not Compose state, so it refreshes only when
                // the filtered categories emit or the composition is rebuilt.
                val isSearchQueryNotEmpty = remember(filteredCategoriesState) {
                    binding.topicSearch.text.let { !it.isNullOrEmpty() }
                }

                EmptyState(
                    showButton = showShowAllCategoriesButton,
                    showHint = isSearchQueryNotEmpty,
                    onClick = {
                        topicPickerDialogViewModel.clearSelectedCategories()
                        forceRefreshUi()
                    }
                )
            }
        }
    }

    /**
     * Discarding both compositions clears their remembered values and collected states, so they do
     * not keep stale results after a selection change. The scroll is posted so it runs after the
     * pending layout of the new list.
     */
    internal fun forceRefreshUi() {
        binding.categoryChipGroupCompose.disposeComposition()
        binding.emptyStateCompose.disposeComposition()
        binding.topicCategoriesRecyclerView.post {
            layoutManager.scrollToPosition(0)
        }
    }

    /**
     * Falls back to an empty string when the arguments lack the id, for example when the fragment
     * was not built through create.
     */
    private val messageId: String
        get() = safeArguments.getString(KEY_MESSAGE_ID) ?: ""

    private fun initViewModel() {
        // Uses requireActivity(), so it must run after the fragment is attached.
        topicPickerDialogViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[TopicPickerDialogViewModel::class.java]
    }

    private fun setupLiveDataObservers() {
        // LiveData delivers values only once the view lifecycle is started, which is after
        // configureList has initialised layoutManager.
        topicPickerDialogViewModel.filteredSearchCategoryTopicsLiveData.observe(
            viewLifecycleOwner
        ) {
            topicCategoryListAdapter.submitList(it)

            // Exactly one of the list and the empty state is visible at a time.
            binding.topicCategoriesRecyclerView.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.emptyStateCompose.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE

            // Scroll to the top whenever new results are published.
            layoutManager.scrollToPosition(0)
        }
    }

    /**
     * Hides the clear button when the field is unfocused and empty, or whenever it is empty while
     * visible. It shows the button when hidden and text is present. For example, focused with "ab"
     * and the button hidden, it becomes visible; with a focused empty field it stays as it is.
     */
    private fun toggleClearButtonVisibility(hasFocus: Boolean) {
        val textLength = binding.topicSearch.text?.length ?: 0
        if (!hasFocus && textLength == 0) {
            binding.topicSearchClear.visibility = View.GONE
        } else if (binding.topicSearchClear.visibility == View.GONE && textLength > 0) {
            binding.topicSearchClear.visibility = View.VISIBLE
        } else if (binding.topicSearchClear.visibility == View.VISIBLE && textLength == 0) {
            binding.topicSearchClear.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Remove title bar
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must run before the dialog gets its content, which super.onCreateDialog has not yet set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTopicPickerBinding.inflate(layoutInflater, container, false)
        // Created here rather than in onViewCreated because the listeners and observers set up
        // there all use it.
        initViewModel()
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with the "disable" result sent in onViewCreated, letting the parent re-enable
        // whatever it turned off while the picker was open.
        parentFragmentManager.setFragmentResult(
            "all_topics_accessibility_patch_enable",
            Bundle()
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold the views after they are destroyed.
        _binding = null
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears both the search and the selected categories, because the view model outlives this
        // screen.
        binding.closeButton.setOnClickListener {
            clearSearch()
            topicPickerDialogViewModel.clearSelectedCategories()
            parentFragmentManager.popBackStack()
        }

        binding.topicSearchClear.setOnClickListener {
            clearSearch()
            binding.topicSearch.requestFocus()
        }
        // Marks the title as a heading for accessibility services.
        AccessibilityHelpers.setHeading(binding.titleTextView, true)

        setupLiveDataObservers()
        configureList()

        // Reapplies all view theming each time the theme is collected while the lifecycle is
        // active.
        themingManager.collectThemeWithLifecycle(lifecycleScope, lifecycle) {
            themingManager.themeBackground(binding.root)
            themingManager.themeSearchEditText(binding.topicSearch)
            themingManager.themeToolbar(binding.toolbar, binding.toolbarLayout)
            themingManager.themeToolbarButtonIcon(binding.closeButton.drawable)
            themingManager.themeTopicSearchClearButton(binding.topicSearchClear)
            themingManager.themeTopicSearchSeparator(binding.lineDecoration)
        }

        parentFragmentManager.setFragmentResult(
            "all_topics_accessibility_patch_disable",
            Bundle()
        )

        binding.topicSearch.requestFocus()

        binding.topicSearch.setOnFocusChangeListener { _, hasFocus ->
            toggleClearButtonVisibility(hasFocus)
        }

        // Returns true for every action, so the editor never handles one itself; the keyboard is
        // hidden only for IME_ACTION_DONE.
        binding.topicSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideSoftKeyboard(v)
            }

            // Move focus to the results list
            if (binding.topicCategoriesRecyclerView.childCount > 0) {
                binding.topicCategoriesRecyclerView.requestFocus()
            }

            true
        }

        binding.topicSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Passes true so a non-empty field always reveals the clear button even if focus
                // was lost.
                toggleClearButtonVisibility(true)
                topicPickerDialogViewModel.topicSearch(editable.toString())
            }
        })

        WindowInsetsHelper.applyInsets(binding.toolbar)

        // Triggers the first publication of results so the list fills before any typing.
        topicPickerDialogViewModel.updateResults()
    }

    companion object {
        const val KEY_MESSAGE_ID = "message_id"

        /**
         * Stores the message id in safeArguments, where the messageId property reads it back.
         */
        fun create(messageId: String): TopicPickerDialogFragment {
            return TopicPickerDialogFragment().also {
                it.safeArguments = Bundle().apply {
                    putString(KEY_MESSAGE_ID, messageId)
                }
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            messageId: String,
        ) {
            // Builds the fragment through create so the message id travels in its arguments.
            val dialogFragment =
                TopicPickerDialogFragment.create(messageId)
            fragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // Puts the fragment into the activity's content container and adds a back stack
                // entry, which is what popBackStack in this class removes.
                replace(android.R.id.content, dialogFragment)
                addToBackStack(null)
                commit()
            }
        }
    }
}
