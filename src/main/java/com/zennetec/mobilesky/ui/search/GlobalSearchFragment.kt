/*
 * Hosts a search screen that switches between autocomplete and results child fragments, with a
 * suggestions fragment that is always hidden by that switch, based on the view model's search
 * state. Configuration arrives in an arguments bundle built by createDestination and is read back
 * through the getter properties, partly via the GlobalSearchConfigModel stored in searchConfig.
 * Typed text flows through the text watcher into the view model, while Enter, typo picks and
 * filled queries go through submitSearchQuery, which either hands off to the chat launcher or runs
 * the search in the results fragment. Voice input drives a SpeechRecognizer whose partial results
 * fill the search box and whose loudness feeds the Compose pulsing bars, and image input launches
 * ImageUploadActivity for a result. onCreate must run first to create the view model and arm the
 * pending query and start-search flags, which onViewCreated then consumes once the view exists.
 */
package com.zennetec.mobilesky.ui.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.util.ColorUtils2 as ColorUtils3
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment
import com.zennetec.mobilesky.ui.utils.ToolbarUtils
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.VirtualAgentLauncher
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AnalyticsReporter
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.lanvito.LanviToSearchService
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.utils.AccessibilityUtils
import databinding.FragmentGlobalSearchBinding
import app.globalsearch.GlobalSearchQueryListener
import app.globalsearch.GlobalSearchSuggestionsQueryWrapper
import app.globalsearch.SearchViewPaddingHelper
import app.globalsearch.TypoSuggestionListener
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logging
import app.permissions.PermissionDelegate
import app.permissions.cameraPermissions
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.model.ThemeColors
import app.snackbar2.DrawableRes
import app.snackbar2.StatusLevel
import app.voice.VoicePulsingBars

/** Main/host fragment for GlobalSearch, managing the suggestions, autocomplete and results fragments. */
class GlobalSearchFragment @Inject constructor() : SafeArgsDaggerFragment(),
        GlobalSearchQueryListener, TypoSuggestionListener, MenuProvider {

    /**
     * How the screen should start, stored as a Serializable under KEY_START_SEARCH_TYPE.
     * startRequestedSearch compares it by identity and acts only on VOICE and IMAGE, so TEXT
     * starts nothing.
     */
    enum class StartSearchType {
        TEXT,
        VOICE,
        IMAGE
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var permissionHelper: PermissionDelegate
    /**
     * Nullable field injection; every use goes through a safe call, so voice and text search
     * tracking are skipped when nothing is injected.
     */
    @Inject @JvmField var searchTracker: AnalyticsReporter? = null
    @Inject lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
    /**
     * One theme source drives the selection highlight, the up-arrow tint, the Compose bars and
     * snackbar colours; every reader tolerates a null value until it emits.
     */
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    /**
     * Adjusts the search field's end padding from the visibility of the closeButton and
     * voiceButton icons.
     */
    @Inject lateinit var searchPaddingManager: SearchViewPaddingHelper
    @Inject lateinit var apiVersion: ApiVersion
    @Inject lateinit var chatLauncher: VirtualAgentLauncher
    @Inject lateinit var propertiesProvider: Provider<ServerPropertiesPreferences>
    @Inject lateinit var lanviToManager: LanviToSearchService

    private lateinit var viewModel: GlobalSearchViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; methods that touch views return early
     * when it is null.
     */
    var binding: FragmentGlobalSearchBinding? = null
        private set
    private var inputMethodManager: InputMethodManager? = null
    private var suggestionsFragment: GlobalSearchSuggestionsFragment? = null
    private var autoCompleteFragment: GlobalSearchAutoCompleteFragment? = null
    private var resultsFragment: GlobalSearchResultsFragment? = null
    /**
     * Initial query from the arguments, set only on first creation and cleared after
     * restorePendingQuery runs it once.
     */
    private var pendingQuery: String? = null
    /**
     * Parcelable model read from the arguments in onCreate; the source for searchAppConfigId,
     * sources, search type, store app id and placeholder.
     */
    private var searchConfig: GlobalSearchConfigModel? = null
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Time of the last accepted voice start in milliseconds; starting at 0 means the first press
     * always passes the 4000 ms throttle.
     */
    private var lastVoiceSearchTime: Long = 0
    /**
     * Set on first creation so onViewCreated runs startRequestedSearch exactly once, after the
     * view and permissions helpers are usable.
     */
    private var pendingStartSearch = false
    /**
     * Normalised microphone loudness written by onRmsChanged and reset to 0 on start and stop;
     * exposed read-only so the Compose bars can collect it.
     */
    private val _voiceLevel = MutableStateFlow(0f)
    val voiceLevelFlow: StateFlow<Float> = _voiceLevel.asStateFlow()
    /**
     * Longest non-blank partial recognition result seen so far, used by onResults when the final
     * text comes back shorter.
     */
    private var currentQueryText: String = ""

    /**
     * SearchSuggestions shows the autocomplete fragment, and SearchResults shows the results
     * fragment; showSearchFragment hides the suggestions fragment in both states.
     */
    enum class VisibleState { SearchSuggestions, SearchResults }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering against each new view lifecycle owner ties the menu provider to the view's
        // lifetime, so it is removed when the view is destroyed and added again when it is
        // recreated.
        viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            if (lifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(this, lifecycleOwner)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once here; all the config-based getters below return null if the model was not in
        // the arguments.
        searchConfig = searchModel

        // A saved state bundle means the fragment is being restored, so the first-launch work of
        // setting focus, the pending query and the start search type is not repeated.
        val isRecreated = savedInstanceState != null
        setupViewModel(isRecreated)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Kept for the keyboard helpers and onPause; stays null if the fragment has no context.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        val mBinding: FragmentGlobalSearchBinding = FragmentGlobalSearchBinding.inflate(inflater, container, false)
        binding = mBinding

        // Runs on each theme emission, while the view lifecycle is active, to re-tint the text
        // selection and the up arrow.
        themeColorsLiveData.observe(viewLifecycleOwner, { colors ->
            if (context != null) {
                // Selection highlight uses the positive button text colour at 20% alpha.
                mBinding.search.highlightColor = ColorUtils3.withAlpha(colors.positiveButtonTextColor, 0.2f)

                val activity = getActivity() as AppCompatActivity?
                val actionBar = activity?.supportActionBar
                if (actionBar != null) {
                    applyHomeIndicator(actionBar)
                }
            }
        })

        // A lifecycle owner is needed so the LiveData bound in the layout updates; the layout also
        // receives the theme colours and the view model.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        mBinding.setResultsData(themeColorsLiveData)
        mBinding.setSearchViewModel(viewModel)

        // The bars recompose whenever the theme or the voice level changes and draw nothing until
        // a theme value exists.
        mBinding.composeHost.setContent {
            val colors by themeColorsLiveData.observeAsState()
            val voiceLevel by voiceLevelFlow.collectAsState()

            colors?.let { themeColor ->
                VoicePulsingBars(
                    modifier = Modifier.fillMaxSize(),
                    amplitude = voiceLevel,
                    backgroundColor = Color(themeColor.screenHeaderTextColor).copy(alpha = 0.1f),
                    barsColor = Color(themeColor.screenHeaderTextColor)
                )
            }
        }

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Voice recognition is torn down while the binding still exists, because the recognizer's
        // callbacks write into the search field.
        stopVoiceRecognition()
        binding = null
    }

    override fun onPause() {
        val mBinding = binding ?: return
        // Dismisses the keyboard using the search field's window token so it does not stay open
        // over the next screen.
        inputMethodManager?.hideSoftInputFromWindow(mBinding.search.windowToken, 0)
        super.onPause()
    }

    /**
     * Child fragments are matched by container id and receive their configuration at attach time,
     * so they are set up before showSearchFragment can show or hide them.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment.id == ViewIds.suggestionsContainer) {
            suggestionsFragment = childFragment as GlobalSearchSuggestionsFragment
            suggestionsFragment!!.searchQuery = searchAppConfigId
        }
        if (childFragment.id == ViewIds.autoCompleteContainer) {
            autoCompleteFragment = childFragment as GlobalSearchAutoCompleteFragment
            autoCompleteFragment!!.source = searchId
        }
        if (childFragment.id == ViewIds.resultsContainer) {
            resultsFragment = childFragment as GlobalSearchResultsFragment
            // Receives null rather than an empty list when the config has no sources.
            resultsFragment!!.setGlobalSearchSources(globalSearchSources)
            resultsFragment?.setAnalyticsQueryId(searchId)
            resultsFragment?.setSearchSourceLabel(storeAppId)
            resultsFragment?.setSearchType(serverSearchType)
            resultsFragment?.setAnalyticsPageId(searchAppConfigIdOverride)
            resultsFragment?.setAnalyticsScreenName(evamId)
            resultsFragment?.setSearchContext(deploymentChannelId)
            // The results fragment reports spelling corrections back through onTypoSuggested.
            resultsFragment?.setSearchTypoListener(this)
            resultsFragment?.setPreviewMode(isMultiContentEnabled)
        }
    }

    /**
     * Order matters: the toolbar is installed, then the observers are attached, then the requested
     * voice or image start runs, then the initial query is posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBinding = binding ?: return

        val activity = getActivity() as? AppCompatActivity
        if (activity != null) {
            activity.setSupportActionBar(mBinding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeActionContentDescription(R.string.common_back_button)
            ToolbarUtils.applyTheme(mBinding.toolbar, context)
        }
        observeViewModel()
        // True only after a first creation, so a restored fragment does not reopen the microphone
        // or camera.
        if (pendingStartSearch) {
            pendingStartSearch = false
            startRequestedSearch()
        }
        restorePendingQuery()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Listeners are attached after the view hierarchy state has been restored, so restoring
        // the saved search text does not fire the text watcher.
        bindListeners()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean { // Handle item selection
        // Only the toolbar home button is handled, by sending back to the host activity; any other
        // item returns false.
        when (menuItem.itemId) {
            android.R.id.home -> {
                val host = getActivity() ?: return false
                host.onBackPressed()
                return true
            }
        }
        return false
    }

    /**
     * Every edit, including programmatic setText calls while it is attached, sends the query and
     * search id to the view model, switches back to suggestions and shows the clear button only
     * for non-empty text.
     */
    private val _textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(newText: Editable?) {
            viewModel.submitQuery(newText.toString(), searchId.orEmpty())
            viewModel.setSearchState(VisibleState.SearchSuggestions)
            viewModel.setShowX(newText != null && newText.isNotEmpty())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Switches the visible state first, so the results fragment is shown before it starts the
     * search and its filter chips are cleared.
     */
    private fun performSearch(globalSearchQueryTerm: String, disableSpellCheck: Boolean) {
        viewModel.setSearchState(VisibleState.SearchResults)
        resultsFragment?.performSearch(globalSearchQueryTerm, disableSpellCheck)
        resultsFragment?.clearChips()
    }

    private fun setupViewModel(isRecreated: Boolean) {
        // Scoped to this fragment, so the same view model survives configuration changes and keeps
        // its state across recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GlobalSearchViewModel::class.java)

        // The voice flag feeds FeatureEnabled and the image flag feeds ChatEnabled; their
        // observers wire the closeButton and voiceButton clicks respectively.
        viewModel.setFeatureEnabled(isVoiceSearchEnabled)
        viewModel.setChatEnabled(isImageRecognitionEnabled)

        if (!isRecreated) {
            // Focus, and with it the keyboard, is requested at once only when accessibility
            // services are off.
            context?.let { viewModel.setFocusedImmediately(!AccessibilityUtils.isAccessibilityEnabled(it)) }
        }

        if (!isRecreated) {
            pendingQuery = initialQueryTerm
            pendingStartSearch = true
        }
    }

    /**
     * Must run after the view exists, since every observer is bound to viewLifecycleOwner.
     */
    private fun observeViewModel() {
        viewModel.getSearchState().observe(viewLifecycleOwner) { showSearchFragment(it) }
        viewModel.getShowX().observe(viewLifecycleOwner) { updateActionIcons(it) }
        viewModel.getFocusedState().observe(viewLifecycleOwner) { handleFocusChange(it) }
        // Each emission re-binds the click listener and recomputes the search field padding.
        viewModel.getFeatureEnabled().observe(viewLifecycleOwner, ::setupVoiceSearch)
        viewModel.getChatEnabled().observe(viewLifecycleOwner, ::setupImageSearch)
        viewModel.getSuggestions().observe(viewLifecycleOwner, ::onGlobalSearchSuggestionQueryChanged)
    }

    /**
     * Loads the back arrow and tints it with the header text colour when a theme is available; if
     * the drawable is missing, null is passed to the action bar.
     */
    private fun applyHomeIndicator(actionBar: ActionBar) {
        val mBinding = binding ?: return
        val upArrow = ResourcesCompat
                .getDrawable(mBinding.root.resources, DrawableRes.backArrow, null)
        if (upArrow != null) {
            val colors = themeColorsLiveData.value
            if (colors != null) {
                upArrow.setTint(colors.screenHeaderTextColor)
            }
        }
        actionBar.setHomeAsUpIndicator(upArrow)
    }

    /**
     * Empty text is ignored. The view model decides from the KEY_LAUNCH_CHAT flag and the search
     * id whether to open chat with the query; otherwise the query runs as a search.
     */
    private fun submitSearchQuery(globalSearchQueryTerm: String, disableSpellCheck: Boolean) {
        if (globalSearchQueryTerm.isEmpty()) return

        val requestChat = safeArguments.getBoolean(KEY_LAUNCH_CHAT)
        if (viewModel.shouldLaunchChat(requestChat, searchId.orEmpty())) {
            chatLauncher.launchSearchBar(requireContext(), globalSearchQueryTerm, serverSearchType, searchId)
            return
        }

        performSearch(globalSearchQueryTerm, disableSpellCheck)
    }

    private fun requestVoicePermission() {
        val rationale = getString(R.string.common_voice_permission_allow_prompt)
        permissionHelper.requestPermissionsFromFragment(this, rationale, RECORD_AUDIO_PERMISSIONS, PERMISSION_REQUEST_SPEECH_RECOGNITION)
    }

    /**
     * The voiceButton opens ImageUploadActivity when camera permission is held, and otherwise
     * requests it under PERMISSION_REQUEST_IMAGE_SPEECH so onRequestPermissionsResult can retry.
     */
    private fun setupImageSearch(isEnabled: Boolean) {
        val mBinding = binding ?: return
        mBinding.voiceButton.setOnClickListener {
            if (permissionHelper.hasPermissions(cameraPermissions())) {
                startActivityForResult(Intent(context, ImageUploadActivity::class.java), IMAGE_SPEECH_REQUEST_CODE)
            } else {
                requestPermissions(cameraPermissions(), PERMISSION_REQUEST_IMAGE_SPEECH)
            }
        }

        val activity = getActivity()
        if (activity != null) {
            // Padding is based on the icons' current visibility, as last set by updateActionIcons.
            val isMicVisible = mBinding.closeButton.visibility == View.VISIBLE
            val isImageVisible = mBinding.voiceButton.visibility == View.VISIBLE
            searchPaddingManager.updateEndPadding(activity, isMicVisible, isImageVisible, mBinding.search)
        }
    }

    private fun bindListeners() {
        val mBinding = binding ?: return

        // The hint comes from the config placeholder and is null when no model was passed.
        mBinding.search.hint = placeholder

        // Setting the text to null fires the watcher with empty text; focus and the hidden clear
        // button are then forced, and the results are reset.
        mBinding.navButton.setOnClickListener {
            mBinding.search.text = null
            viewModel.setFocused(true)
            viewModel.setShowX(false)
            resultsFragment?.resetSearch()
        }

        // Only the key-up event submits, so one Enter press produces one search rather than two.
        mBinding.search.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                submitSearchQuery((view as EditText).text.toString(), false)
                true
            } else {
                false
            }
        }

        mBinding.search.addTextChangedListener(_textWatcher)

        // Only for devices without a hardware keyboard: gaining focus re-requests autocomplete for
        // the current text and returns to suggestions.
        mBinding.search.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && resources.configuration.keyboard == Configuration.KEYBOARD_NOKEYS) {
                autoCompleteFragment?.requestAutoComplete(mBinding.search.text.toString())
                viewModel.setSearchState(VisibleState.SearchSuggestions)
                exitSearchResults()
            }
        }
    }

    /**
     * Example: with an empty query, voice enabled and image disabled, navButton is hidden,
     * closeButton (the mic) is shown and voiceButton (the image icon) is hidden.
     */
    private fun updateActionIcons(shouldShowX: Boolean) {
        val mBinding = binding ?: return
        // Show Mic if query is empty AND voice search is enabled.
        val shouldShowMic = !shouldShowX && isVoiceSearchEnabled
        // Show Image if query is empty AND image recognition is enabled.
        val shouldShowImage = !shouldShowX && isImageRecognitionEnabled
        mBinding.navButton.setVisibility(if (shouldShowX) View.VISIBLE else View.GONE)
        mBinding.closeButton.setVisibility(if (shouldShowMic) View.VISIBLE else View.GONE)
        mBinding.voiceButton.setVisibility(if (shouldShowImage) View.VISIBLE else View.GONE)
    }

    /**
     * The focus state in the view model is the single switch for the keyboard; showSearchFragment
     * clears it when results appear.
     */
    private fun handleFocusChange(isFocused: Boolean) {
        if (isFocused) showKeyboard() else hideKeyboard()
    }

    /**
     * The closeButton starts voice search: the voice tap is tracked, then recognition starts if
     * RECORD_AUDIO is held, and otherwise the permission is requested.
     */
    private fun setupVoiceSearch(isEnabled: Boolean) {
        val mBinding = binding ?: return

        mBinding.closeButton.setOnClickListener {
            searchTracker?.trackSearchVoice()
            if (permissionHelper.hasPermissions(RECORD_AUDIO_PERMISSIONS)) {
                appseeAnalyticsTracker.get()?.trackSearch(AppseeAnalyticsTracker.AnalyticsEvent.VOICE_SEARCH_START.eventString, serverSearchType)
                startVoiceRecognition()
            } else {
                requestVoicePermission()
            }
        }

        val activity = getActivity()
        if (activity != null) {
            val isMicVisible = mBinding.closeButton.visibility == View.VISIBLE
            val isImageVisible = mBinding.voiceButton.visibility == View.VISIBLE
            searchPaddingManager.updateEndPadding(activity, isMicVisible, isImageVisible, mBinding.search)
        }
    }

    /**
     * Throttled by wall-clock time: a press at 10,000 ms and another at 12,500 ms gives a 2,500 ms
     * gap, which is under 4000, so the second is ignored. The timestamp is updated even when
     * recognition is unavailable.
     */
    private fun startVoiceRecognition() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastVoiceSearchTime < 4000) return
        lastVoiceSearchTime = currentTime

        if (SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            // Any previous recognizer is destroyed before a new one is created, so only one
            // recognizer is listening at a time.
            speechRecognizer?.destroy()
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
            speechRecognizer?.setRecognitionListener(speechListener)
            // Free-form US English with up to three candidates; partial results are enabled so
            // onPartialResults can fill the field while the user speaks.
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
                putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)
                putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            }
            speechRecognizer?.startListening(intent)
            viewModel.setActive(true)
            _voiceLevel.value = 0f
        }
    }

    /**
     * Shared teardown for errors, final results and view destruction; it clears the cached partial
     * text, marks voice inactive and drops the bars to zero.
     */
    private fun stopVoiceRecognition() {
        speechRecognizer?.stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null

        currentQueryText = ""
        viewModel.setActive(false)
        _voiceLevel.value = 0f
    }

    /**
     * The first call after the view model is marked initialized only clears that flag; later calls
     * record a text search event.
     */
    private fun exitSearchResults() {
        if (viewModel.isInitialized()) {
            viewModel.setInitialized(false)
        } else {
            searchTracker?.trackSearchText()
        }
    }

    private fun showKeyboard() {
        val mBinding = binding ?: return
        // Touch-mode focusability is enabled before requestFocus so the field can take focus, and
        // then the soft keyboard is forced open.
        mBinding.search.isFocusableInTouchMode = true
        mBinding.search.requestFocus()
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun hideKeyboard() {
        val mBinding = binding ?: return
        mBinding.search.clearFocus()
        inputMethodManager?.hideSoftInputFromWindow(mBinding.search.windowToken, 0)
    }

    /**
     * Does nothing until all three child fragments have attached, because each transaction shows
     * one and hides the other two.
     */
    private fun showSearchFragment(visibleSearchFragmentState: VisibleState) {
        val results = resultsFragment ?: return
        val suggestions = suggestionsFragment ?: return
        val autoComplete = autoCompleteFragment ?: return
        when (visibleSearchFragmentState) {
            VisibleState.SearchSuggestions ->
                childFragmentManager.beginTransaction()
                    .show(autoComplete)
                    .hide(suggestions)
                    .hide(results)
                    .commit()

            VisibleState.SearchResults -> {
                childFragmentManager.beginTransaction()
                    .show(results)
                    .hide(suggestions)
                    .hide(autoComplete)
                    .commit()
                // Showing results drops focus, which through the focus observer hides the
                // keyboard, and then re-applies the toolbar theme.
                viewModel.setFocused(false)
                binding?.toolbar?.let { ToolbarUtils.applyTheme(it, context) }
            }
        }
    }

    private fun startRequestedSearch() {
        // The start type is read and compared separately for each branch, and each branch checks
        // its own permission before starting.
        if (safeArguments.getSerializable(KEY_START_SEARCH_TYPE) === StartSearchType.VOICE) {
            if (permissionHelper.hasPermissions(RECORD_AUDIO_PERMISSIONS)) {
                startVoiceRecognition()
            } else {
                requestVoicePermission()
            }
        } else if (safeArguments.getSerializable(KEY_START_SEARCH_TYPE) === StartSearchType.IMAGE) {
            if (permissionHelper.hasPermissions(cameraPermissions())) {
                startActivityForResult(Intent(context, ImageUploadActivity::class.java), IMAGE_SPEECH_REQUEST_CODE)
            } else {
                requestPermissions(cameraPermissions(), PERMISSION_REQUEST_IMAGE_SPEECH)
            }
        }
    }

    // Runs the initial query once the view is laid out.
    private fun restorePendingQuery() {
        // setText fires the watcher and sets suggestions state first, then performSearch switches
        // to results with spell check disabled, so the screen ends on results. The query is
        // cleared so this runs only once.
        view?.post {
            val query = pendingQuery
            if (!query.isNullOrEmpty()) {
                val mBinding = binding ?: return@post
                mBinding.search.setText(query)
                performSearch(query, true)
                pendingQuery = null
            }
        }
    }

    /**
     * The watcher stays attached here, so the new text also refreshes suggestions; the cursor is
     * moved to the end.
     */
    override fun onQuerySubmitted(globalSearchQueryTerm: String?) {
        binding?.let { mBinding ->
            mBinding.search.setText(globalSearchQueryTerm)
            mBinding.search.text?.let { mBinding.search.setSelection(it.length) }
        }
    }

    /**
     * The watcher is detached around setText so the corrected term does not trigger a suggestion
     * query; it is then searched with spell check disabled to avoid a second correction.
     */
    override fun onTypoSuggested(typoTerm: String) {
        val mBinding = binding ?: return
        mBinding.search.removeTextChangedListener(_textWatcher)
        mBinding.search.setText(typoTerm)
        viewModel.setSearchState(VisibleState.SearchSuggestions)
        viewModel.setShowX(typoTerm.isNotEmpty())
        mBinding.search.addTextChangedListener(_textWatcher)

        submitSearchQuery(typoTerm, true)
    }

    /**
     * Same detach, set and reattach pattern as onTypoSuggested, but a null term becomes empty and
     * is then ignored by submitSearchQuery, and spell check stays enabled.
     */
    override fun onQueryFilled(globalSearchQueryTerm: String?) {
        val mBinding = binding ?: return
        mBinding.search.removeTextChangedListener(_textWatcher)
        mBinding.search.setText(globalSearchQueryTerm)
        viewModel.setSearchState(VisibleState.SearchSuggestions)
        viewModel.setShowX(globalSearchQueryTerm.orEmpty().isNotEmpty())
        mBinding.search.addTextChangedListener(_textWatcher)

        submitSearchQuery(globalSearchQueryTerm.orEmpty(), false)
    }

    /**
     * Forwards the removed term to the autocomplete fragment, with null sent as an empty string.
     */
    override fun onQueryRemoved(globalSearchQueryTerm: String?) {
        autoCompleteFragment?.submitGlobalSearch(globalSearchQueryTerm.orEmpty())
    }

    /**
     * Results are dropped when the view is gone. A successful voice result is read from the
     * "translation" extra and searched; blank text is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val mBinding = binding ?: return
        if (requestCode == VOICE_SPEECH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val translation = data?.getStringExtra("translation")
                if (!translation.isNullOrBlank()) {
                    mBinding.search.setText(translation)
                    submitSearchQuery(translation, false)
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel the returned failure reason is shown, falling back to a generic
                // voice-input error message.
                val message = data?.getStringExtra("failureReason")
                        ?: getString(com.zennetec.mobilesky.R.string.search_err_voice_input)
                CustomSnackbar.makeFromText(message, StatusLevel.INFO, themeColorsLiveData.value).showIn(mBinding.root)
            }
        } else if (requestCode == IMAGE_SPEECH_REQUEST_CODE) {
            // A non-blank "label" from ImageUploadActivity becomes the query and is searched like
            // typed text.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val label = data.getStringExtra("label")
                if (!label.isNullOrBlank()) {
                    mBinding.search.setText(label)
                    submitSearchQuery(label, false)
                }
            }
            if (resultCode == 123) {
                viewModel.setFocused(true)
            }
        }
    }

    /**
     * Voice: when granted, recognition starts; when denied with no rationale to show, which covers
     * a permanent denial, an error dialog appears; a denial that still allows a rationale does
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_SPEECH_RECOGNITION -> if (permissionHelper.hasPermissions(RECORD_AUDIO_PERMISSIONS)) {
                startVoiceRecognition()
            } else if (!shouldShowRequestPermissionRationale(RECORD_AUDIO_PERMISSIONS.first())) {
                Logging.d("can't voice search due to permission denied")
                val errorDialogFragment = ErrorDialogFragment.newInstance(
                        getString(com.zennetec.mobilesky.R.string.search_voice_permission_denied),
                        getString(R.string.common_ok))
                val host = getActivity() ?: return
                errorDialogFragment.show(host.supportFragmentManager, "ERROR")
            }

            // Camera: when granted, image upload starts; a denial is ignored.
            PERMISSION_REQUEST_IMAGE_SPEECH -> if (permissionHelper.hasPermissions(cameraPermissions())) {
                startActivityForResult(Intent(context, ImageUploadActivity::class.java), IMAGE_SPEECH_REQUEST_CODE)
            }
        }
    }

    /**
     * Each getter reads the arguments bundle on every access, so its value follows whatever bundle
     * is currently set.
     */
    private val isImageRecognitionEnabled: Boolean
        get() = safeArguments.getBoolean(KEY_IMAGE_RECOGNITION_SEARCH)

    private val isVoiceSearchEnabled: Boolean
        get() = safeArguments.getBoolean(KEY_VOICE_SEARCH)

    private val searchAppConfigId: String?
        get() = searchConfig?.searchAppConfigId

    private val searchId: String?
        get() = safeArguments.getString(KEY_SEARCH_ID)

    private val evamId: String?
        get() = safeArguments.getString(KEY_EVAM_ID)

    private val deploymentChannelId: String?
        get() = safeArguments.getString(KEY_DEPLOYMENT_CHANNEL_ID)

    private val isMultiContentEnabled: Boolean
        get() = safeArguments.getBoolean(KEY_MULTI_CONTENT_SEARCH)

    private val searchModel: GlobalSearchConfigModel?
        get() = safeArguments.getParcelable<GlobalSearchConfigModel>(KEY_SEARCH_MODEL)

    private val searchAppConfigIdOverride: String?
        get() = safeArguments.getString(KEY_SEARCH_APP_CONFIG_ID_OVERRIDE)

    private val initialQueryTerm: String?
        get() = safeArguments.getString(KEY_INITIAL_QUERY_TERM)


    /**
     * An empty source list is turned into null, so the results fragment sees either sources or
     * nothing.
     */
    private val globalSearchSources: List<GlobalSearchSource>?
        get() = searchConfig?.getGlobalSearchSources()?.takeIf { it.isNotEmpty() }

    private val serverSearchType: String?
        get() = searchConfig?.serverSearchType

    private val storeAppId: String?
        get() = searchConfig?.storeAppId

    private val placeholder: String?
        get() = searchConfig?.placeholder

    /**
     * Each suggestion query from the view model is forwarded to the autocomplete fragment for
     * display.
     */
    private fun onGlobalSearchSuggestionQueryChanged(query: GlobalSearchSuggestionsQueryWrapper) {
        autoCompleteFragment?.onSearchQuery(query)
    }

    /**
     * Created once per fragment and reused by every recognizer that startVoiceRecognition creates.
     */
    private val speechListener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {
            // Scales the RMS level linearly: -2 dB gives 0, 4 dB gives 0.5 and 10 dB gives 1.0;
            // values outside that range fall below 0 or above 1.
            _voiceLevel.value = (rmsdB + 2) / 12
        }
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {
            // isActive is handled in stopVoiceRecognition
        }
        // Any recognizer error ends the session through the shared teardown.
        override fun onError(error: Int) {
            stopVoiceRecognition()
        }

        // Example: if the cached partial is "weather in boston" (17 characters) and the final
        // result is "weather", the partial is used. The chosen text is placed in the field with
        // the cursor at the end and sent to the view model.
        override fun onResults(results: Bundle?) {
            val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (!matches.isNullOrEmpty()) {
                var finalSpeechText = matches[0]
                // Prefer the cached partial result when it is longer than the final result and not blank.
                if (currentQueryText.length > finalSpeechText.length) {
                    if (!currentQueryText.isBlank()) {
                        finalSpeechText = currentQueryText
                    }
                }
                if (finalSpeechText.isNotEmpty()) {
                    binding?.search?.setText(finalSpeechText)
                    binding?.search?.setSelection(finalSpeechText.length)
                    viewModel.submitQuery(finalSpeechText, searchId.orEmpty())
                }
            }
            // Cleared before teardown so a stale partial cannot override the next session's
            // result.
            currentQueryText = ""
            stopVoiceRecognition() // Will set isActive = false
        }
        // Only the top non-blank candidate is used; each setText runs the watcher, so suggestions
        // update while the user speaks.
        override fun onPartialResults(partialResults: Bundle?) {
            val matches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (!matches.isNullOrEmpty()) {
                val partial = matches[0]
                if (!partial.isBlank()) {
                    // cache best partial result in currentQueryText anytime it's longer
                    if (partial.length > currentQueryText.length) {
                        currentQueryText = partial
                    }
                    binding?.search?.setText(partial)
                    binding?.search?.setSelection(partial.length)
                }
            }
        }
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    /**
     * Request codes keep permission and activity results for voice and image apart; the KEY_
     * strings must match between createDestination and the getters.
     */
    companion object {

        private val RECORD_AUDIO_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)

        private const val PERMISSION_REQUEST_SPEECH_RECOGNITION = 321
        private const val PERMISSION_REQUEST_IMAGE_SPEECH = 654
        private const val IMAGE_SPEECH_REQUEST_CODE = 456
        private const val VOICE_SPEECH_REQUEST_CODE = 123

        private const val KEY_SEARCH_ID = "key_search_id"
        private const val KEY_SEARCH_MODEL = "key_search_model"
        private const val KEY_INITIAL_QUERY_TERM = "initial_query_term"
        private const val KEY_VOICE_SEARCH = "is_voice_search_enabled"
        private const val KEY_IMAGE_RECOGNITION_SEARCH = "is_image_recogntion_enabled"
        private const val KEY_START_SEARCH_TYPE = "launch_search_type"
        private const val KEY_LAUNCH_CHAT = "should_launch_chat"
        private const val KEY_SEARCH_APP_CONFIG_ID_OVERRIDE = "search_app_config_id_override"
        private const val KEY_EVAM_ID = "evam_id"
        private const val KEY_DEPLOYMENT_CHANNEL_ID = "deployment_channel_id"
        private const val KEY_MULTI_CONTENT_SEARCH = "is_multi_content_enabled"

        /**
         * Sets the supplied bundle directly as safeArguments, so it must carry the keys that the
         * getters read.
         */
        fun newInstance(args: Bundle): GlobalSearchFragment {
            val fragment = GlobalSearchFragment()
            fragment.safeArguments = args
            return fragment
        }

        /**
         * Builds the argument bundle and wraps it as the static GLOBAL_SEARCH destination.
         */
        fun createDestination(
                globalSearchId: String, globalSearchConfigModel: GlobalSearchConfigModel,
                initialQueryTerm: String?, voiceSearchEnabled: Boolean,
                imageRecognitionEnabled: Boolean, startSearchType: StartSearchType,
                shouldLaunchChat: Boolean, searchAppConfigOverride: String?, evamId: String?,
                deploymentChannelId: String?, isMultiContentEnabled: Boolean): DestinationScreen {
            val bundle = Bundle().apply {
                putString(KEY_SEARCH_ID, globalSearchId)
                putParcelable(KEY_SEARCH_MODEL, globalSearchConfigModel)
                // Optional strings are stored only when non-empty, so an empty initial query reads
                // back as null and no query is run.
                if (!initialQueryTerm.isNullOrEmpty()) {
                    putString(KEY_INITIAL_QUERY_TERM, initialQueryTerm)
                }
                putBoolean(KEY_VOICE_SEARCH, voiceSearchEnabled)
                putBoolean(KEY_IMAGE_RECOGNITION_SEARCH, imageRecognitionEnabled)
                putSerializable(KEY_START_SEARCH_TYPE, startSearchType)
                putBoolean(KEY_LAUNCH_CHAT, shouldLaunchChat)
                if (!searchAppConfigOverride.isNullOrEmpty()) {
                    putString(KEY_SEARCH_APP_CONFIG_ID_OVERRIDE, searchAppConfigOverride)
                }
                if (!evamId.isNullOrEmpty()) {
                    putString(KEY_EVAM_ID, evamId)
                }
                if (!deploymentChannelId.isNullOrEmpty()) {
                    putString(KEY_DEPLOYMENT_CHANNEL_ID, deploymentChannelId)
                }
                putBoolean(KEY_MULTI_CONTENT_SEARCH, isMultiContentEnabled)
            }
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType
                .GLOBAL_SEARCH, bundle)
        }
    }

}
