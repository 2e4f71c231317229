/*
 * Builds a modal screen from an OblaNexConfiguration passed in the fragment arguments. The screen
 * has a header, an HTML description, an attachment input, a list of inline prompt choices and a
 * custom-instructions text box with a character counter. Attachments, choice selections and
 * arguments are stored in an activity-scoped OblaNexViewModel. The start button sends the choice
 * list and the typed text to that view model. Events the view model emits are collected while the
 * view exists; they toggle the processing UI, show snackbars, pass upload results to the base
 * class or open an attachment modal. onCreateView reads the arguments and builds the layouts
 * before onViewCreated attaches observers, connectivity handling and click listeners.
 */
package com.zennetec.mobilesky.ui.ai_lens

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.oblanex.bridge.OblaNexAttachmentsBridge
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonParser
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.mobilesky.parameter.input.attachment.ParameterAttachmentModalFragment
import com.zennetec.mobilesky.ui.ai_lens.OblaNexViewModel.OblaNexEvent
import com.zennetec.mobilesky.ui.velvirex.AttachmentFragment
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController
import com.zennetec.mobilesky.ui.offline.SyncDialog
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import com.zennetec.storage.FileStore
import databinding.ItemParameterStringBinding
import databinding.ParameterAttachmentModalFragmentBinding
import databinding.ParameterChoiceInlineItemBinding
import databinding.ItemParameterAttachmentBinding
import app.locale.LocaleStringFormatter
import javax.inject.Inject
import dagger.Lazy
import inlinechoice.InlineChoiceAdapter
import app.choice.InlineChoiceItem
import kotlinx.coroutines.launch
import app.parameter2.AttachmentView
import app.resources2.OfflineModeManager
import app.snackbar2.StatusLevel
import app.resources.StringIds
import offline2.OfflineSyncFlow
import app.model.ThemeColors

/**
 * Implements AttachmentView so the attachment layout can call back into this fragment:
 * setupAttachmentLayout registers it with layout.setListener(this), and the show* overrides below
 * receive those calls.
 */
class OblaNexFragment : AttachmentFragment<OblaNexViewModel>(), AttachmentView {

    @Inject
    lateinit var connectivityHelper: NetworkConnectivityMonitor

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    /**
     * Wrapped in Lazy, so the tracker is only obtained when trackSubmitClick first calls get().
     */
    @Inject
    lateinit var appseeAnalyticsTracker: Lazy<AppseeAnalyticsTracker>

    @Inject
    lateinit var offlineSnackbarBuilder: OfflineSnackbarController

    /**
     * Read through .value in several places. While it holds no value, the counter colors, the
     * animation tint and the error tint are skipped, and snackbars get a null theme.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    /**
     * Used only by showSyncDialog to start a manual sync.
     */
    @Inject
    lateinit var onGoOnlineSelected: OfflineSyncFlow

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fileVault: FileStore

    /**
     * Assigned in onCreateView. Every later access goes through ?. so work done without a binding
     * is silently skipped.
     */
    private var binding: ParameterAttachmentModalFragmentBinding? = null
    /**
     * Scoped to the activity, not the fragment, so every fragment of the same activity that asks
     * for OblaNexViewModel gets this same instance and its state outlives this fragment's view.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(OblaNexViewModel::class.java)
    }
    /**
     * Returns the same activity-scoped instance, so the base AttachmentFragment and this class act
     * on one shared state.
     */
    override fun getViewModel() : OblaNexViewModel { return getOblaNexViewModel() }

    /**
     * Passed to InlineChoiceAdapter and run when an item is tapped. Only ChoiceItem entries are
     * handled.
     */
    private val inlineChoiceHandler: (Input, InlineChoiceItem) -> Unit = { input: Input, item: InlineChoiceItem ->
        if (item !is InlineChoiceItem.ChoiceItem) {
            // nothing to do for other items
        } else {
            // The adapter is read back from the RecyclerView. When setupChoiceLayout found no
            // prompts, no adapter was set, so the selection is not forwarded, but the card
            // visibility below is still updated.
            val recyclerView = binding?.includeChoiceLayout?.rvChoiceList
            val adapter = recyclerView?.adapter as? InlineChoiceAdapter
            val items = getOblaNexViewModel().inlineChoiceItems
            if (adapter != null) {
                // The list passed here is the one stored at setupChoiceLayout, so selection flags
                // land on the same objects that onStartButtonClick later submits.
                getOblaNexViewModel().selectInlineChoice(input, item, items, adapter)
            }

            // Show the custom instructions card depending on the tapped item
            binding?.customInstructionsCardView?.visibility = if (item.isSelected) View.VISIBLE else View.GONE

            // Rebinds a newly built Input to the custom-instructions layout on every tap of a
            // choice item. The card visibility set just above replaces the value chosen from
            // allowCustomInstructions in onCreateView.
            binding?.includeStringLayout?.let { customInstructionsLayout ->
                setupCustomInstructions(customInstructionsLayout)
            }
        }
    }

    /**
     * Maps each prompt string, in order, to an unselected ChoiceItem. An empty prompts list gives
     * an empty result, which makes setupChoiceLayout hide the choice layout.
     */
    private fun buildChoiceItems(config: OblaNexConfiguration): List<InlineChoiceItem> =
        config.prompts.map {
            InlineChoiceItem.ChoiceItem(
                Choice(it),
                false,
                false
            )
        }

    private fun observeConnectivity() {
        // A null network value is treated as disconnected. Both observers are tied to
        // viewLifecycleOwner, so this must run after the view exists, and the observers stop when
        // the view is destroyed.
        connectivityHelper.networkLiveData.observe(viewLifecycleOwner) { network ->
            handleNetworkState(network != null)
        }
        // This stream drives only the sync-offer snackbar; the enabled state of the buttons comes
        // from the observer above.
        connectivityHelper.availableEvents.observe(viewLifecycleOwner) { isOnline ->
             handleOnlineChange(isOnline)
        }
    }

    private fun handleNetworkState(isConnected: Boolean) {
        binding?.apply {
            // The attachment buttons are disabled when there is no connection or when canSubmit()
            // is true. For example: offline gives disabled; online with canSubmit() true gives
            // disabled; online with canSubmit() false gives enabled.
            val disable = !isConnected || canSubmit()
            if (!isConnected) {
                // When disconnected, the banner is hidden and an error snackbar is shown instead.
                // When connected and canSubmit() is false, the offline banner state is shown. When
                // connected and canSubmit() is true, the banner is left as it was.
                this.offlineBanner.updateState(OfflineBannerPresenter.BannerState.HiddenState)
                CustomSnackbar
                    .makeFromResId(
                        LangR.string.common_not_available_offline,
                        StatusLevel.ERROR,
                        themeColorsLiveData.value
                    )
                    .show(this.root)
            } else if (!canSubmit()) {
                this.offlineBanner.updateState(OfflineBannerPresenter.BannerState.OfflineState)
            }

            includeAttachmentLayout.apply {
                addAttachmentButton.isEnabled = !disable
                attachmentListButton.isEnabled = !disable
                // Changes the readOnly flag on the Input stored by setupAttachmentLayout; without
                // a configuration, currentInput is null and this does nothing. updateInputReadOnly
                // writes the same flag and the same buttons from the attachment limit, so
                // whichever of the two runs last decides the state.
                getOblaNexViewModel().currentInput?.readOnly = disable
                // Rebinds the attachment layout so it reads the changed readOnly flag.
                invalidateAll()
            }
        }
    }

    /**
     * Offers the sync snackbar only when the connection returns while canSubmit() is true. Its
     * action leads to showSyncDialog.
     */
    private fun handleOnlineChange(isConnected: Boolean) {
        if (isConnected && canSubmit()) {
            binding?.root?.let { view ->
                showOfflineSnackbar(view)
            }
        }
    }

    /**
     * True only when offline mode is enabled and either sync is enabled or there is no internet.
     * Example: offline mode on, sync off, internet present gives false.
     */
    private fun canSubmit(): Boolean {
        return offlineModeTracker.isOfflineModeEnabled() &&
            (offlineModeTracker.isSyncEnabled() || !connectivityHelper.hasInternet())
    }

    /**
     * Setup the character counter of the custom instructions input
     */
    private fun setupCharacterLimit(
        layout: ItemParameterStringBinding,
        oblaNexConfiguration: OblaNexConfiguration
    )
    {
        // Uses the text already in the box, so the counter is correct before the first edit.
        val currentLength = layout.inputEditText.text?.length ?: 0
        layout.characterLimitTextView.text = LocaleStringFormatter.getStringFromResources(
            resources,
            R.string.ai_lens_character_limit,
            currentLength,
            oblaNexConfiguration.maxCharacterLimit
        )
        themeColorsLiveData.value?.let { colors ->
            layout.characterLimitTextView.setTextColor(colors.hintTextColor)
        }
        // Adds a new watcher on every call; the method is called once per view, from onCreateView.
        // Each edit rewrites the counter and re-checks the start button.
        layout.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length ?: 0
                val maxLength = oblaNexConfiguration.maxCharacterLimit
                layout.characterLimitTextView.text = LocaleStringFormatter.getStringFromResources(
                    resources,
                    R.string.ai_lens_character_limit,
                    length,
                    maxLength
                )
                // The limit is inclusive. With a maximum of 500, a length of 500 keeps the hint
                // color and a length of 501 switches to the error color. When no theme colors are
                // set, the colors and tint keep their previous values.
                if (length > maxLength) {
                    // Over the limit: highlight counter and input with the error color
                    themeColorsLiveData.value?.let { colors ->
                        layout.characterLimitTextView.setTextColor(colors.errorColor)
                        layout.inputEditText.backgroundTintList = ColorStateList.valueOf(colors.errorColor)
                    }
                } else {
                    themeColorsLiveData.value?.let { colors ->
                        layout.characterLimitTextView.setTextColor(colors.hintTextColor)
                        layout.inputEditText.backgroundTintList = null
                    }
                }
                // Keeps the start button in step with the text length. updateSubmitEnabled is
                // called from here and from the attachments observer.
                updateSubmitEnabled()
            }
        })
    }

    /**
     * Setup the custom instructions layout
     */
    private fun setupCustomInstructions(layout: ItemParameterStringBinding) {
        // Builds a new Input each time and binds it to the string layout through setInput below.
        // The label text is taken from one string resource.
        val customInstructionsInput = Input(
            "asdf123",
            requireContext().getString(R.string.ai_lens_custom_instructions),
            requireContext().getString(R.string.ai_lens_custom_instructions),
            null,
            null,
            null,
            InputType.CHOICE,
            false,
            false
        )

        // Hide all optional elements
        layout.inputHeader.inputActionLayout.visibility = View.GONE
        layout.shimmerView.visibility = View.GONE
        layout.aiTagLayout.visibility = View.GONE
        layout.deleteAllTextButton.visibility = View.GONE

        // The editable and custom-input flags are set on the binding before the Input is bound.
        layout.setIsEditable(true)
        layout.setIsCustomInput(true)

        // Configure the edit text
        layout.setInput(customInstructionsInput)
    }

    /**
     * Setup the choice layout with inline choice UI
     */
    private fun setupChoiceLayout(
        layout: ParameterChoiceInlineItemBinding,
        oblaNexConfiguration: OblaNexConfiguration
    ) {
        // Built with the same id as the custom-instructions Input, but its last flag is true.
        val promptInput = Input(
            "asdf123",
            requireContext().getString(R.string.ai_lens_additional_instructions),
            requireContext().getString(R.string.ai_lens_additional_instructions),
            null,
            null,
            null,
            InputType.CHOICE,
            false,
            true
        )

        layout.setInput(promptInput)

        // Create choice items from the configured prompts
        val choiceItems = buildChoiceItems(oblaNexConfiguration)
        // Stored before the adapter is built, so the adapter, the tap handler and
        // onStartButtonClick all share one list.
        getOblaNexViewModel().inlineChoiceItems = choiceItems

        // If no choices are available, hide the whole layout
        if (choiceItems.isEmpty()) {
            layout.root.visibility = View.GONE
        } else {
            layout.rvChoiceList.visibility = View.VISIBLE
            // Lays out the choice items with a FlexboxLayoutManager.
            layout.rvChoiceList.layoutManager = FlexboxLayoutManager(layout.root.context).apply {
                setFlexDirection(0)
                setJustifyContent(0)
            }
            layout.rvChoiceList.adapter = InlineChoiceAdapter(
                promptInput,
                choiceItems,
                themeColorsLiveData,
                isDark,
                inlineChoiceHandler
            )

            layout.inputHeader.inputActionLayout.visibility = View.GONE
            layout.shimmerView.visibility = View.GONE
        }

        // Hides the custom-instructions layout nested inside the choice include in both branches.
        // The separate customInstructionsCardView is toggled elsewhere.
        binding?.includeChoiceLayout?.customInstructionsLayout?.visibility = View.GONE
    }

    private fun setupAttachmentLayout(layout: ItemParameterAttachmentBinding, oblaNexConfiguration: OblaNexConfiguration) {
        // A null hiddenAttachmentSources value is turned into an empty string before the view
        // model formats it. The result is stored in the Input's Attributes.
        val attachmentStringArray = getOblaNexViewModel().formatHiddenAttachmentSources(oblaNexConfiguration.attachment
            .hiddenAttachmentSources ?: "")
        // The description is formatted with maxNumberOfAttachments converted to a string.
        val attachmentInput = Input(
            "attachment_input_id",
            requireContext().getString(R.string.ai_lens_add_attachment),
            requireContext().getString(R.string.ai_lens_add_attachment),
            LocaleStringFormatter.getStringFromResources(
                resources,
                R.string.ai_lens_add_attachment_description,
                oblaNexConfiguration.attachment.maxNumberOfAttachments.toString()
            ),
            null,
            null,
            InputType.ATTACHMENT,
            true,
            false,
            attributes = Attributes(
                hiddenAttachmentSources = attachmentStringArray
            )
        )
        // Kept on the view model so the network and attachment-limit handlers can change readOnly
        // on this same object later.
        getOblaNexViewModel().currentInput = attachmentInput
        layout.setInput(attachmentInput)
        layout.setFileVault(fileVault)
        // The bridge gives the attachment layout access to the view model's attachments.
        layout.setAttachmentsBridge(OblaNexAttachmentsBridge(getOblaNexViewModel()))
        layout.setListener(this)
        layout.contentLayout.visibility = View.VISIBLE
        layout.tvLabel.visibility = View.VISIBLE
        layout.dividerRight2.visibility = View.GONE
        layout.ivFile.visibility = View.GONE
        layout.inputHeader.inputActionLayout.visibility = View.GONE

        // For a mandatory input, the accessibility label wraps the display label in the
        // required-field string; otherwise the plain label is used.
        layout.tvLabel.contentDescription =
            if (attachmentInput.mandatory) {
                LocaleStringFormatter.getStringFromResources(resources, StringIds.authAccessibilityRequiredField, attachmentInput.displayLabel)
            } else {
                attachmentInput.displayLabel
            }
    }

    /**
     * Ignores all of its arguments and starts selection with request code 102, which is used both
     * as the code and inside the properties. onActivityResult accepts this code.
     */
    override fun showAttachmentPicker(
        name: String,
        hiddenAttachmentSources: String,
        isReadOnly: Boolean,
    ) {
        onAttachmentOptionSelected(
            102,
            AttachmentSelectionProperties(
                102,
                true,
                true
            ))
    }

    override fun showAttachmentList(
        name: String,
        hiddenAttachmentSources: String,
        isReadOnly: Boolean,
    ) { }

    /**
     * Records the field name in the view model before starting selection. The request code here is
     * 104, while the properties carry 102; onActivityResult accepts both codes.
     */
    override fun showAttachmentField(
        name: String,
        hiddenAttachmentSources: String,
        isReadOnly: Boolean,
    ) {
        getViewModel().selectName(name)
        onAttachmentOptionSelected(
            104,
            AttachmentSelectionProperties(
                102,
                true,
                true
            ))
    }

    override fun onTabsSelectionChanged() {
    }

    /**
     * The view model builds the upload URL for each attachment name.
     */
    override fun getDestinationUrl(name: String): UrlModel? {
        return getOblaNexViewModel().buildUploadUrl(name)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only successful results for codes 102 and 104 go to the view model. A null Intent is
        // replaced with an empty one so the view model always receives a non-null value. Cancelled
        // results and other codes go to the base class.
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == 102 || requestCode == 104)
        ) {
            // The view model later emits UploadAttachments, which passes the result on to the base
            // class from the event collector.
            getOblaNexViewModel().onBackFromSelectingFiles(
                requestCode,
                resultCode,
                data ?: Intent()
            )
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container; the fragment returns the root and the system
        // adds it.
        binding = ParameterAttachmentModalFragmentBinding.inflate(inflater, container, false)

        binding?.apply {
            setIsDark(this@OblaNexFragment.isDark)
            setThemeColors(themeColorsLiveData)
        }

        // Each argument key is optional. A missing key leaves the view model's current value
        // untouched, and because the view model is activity-scoped, that value may come from an
        // earlier screen.
        safeArguments.getStringArrayList("AI_LENS_INPUTS_KEY")?.let { cachedList ->
            getOblaNexViewModel().inputFormScreenInputNames = cachedList
        }

        // Screen metadata
        safeArguments.getString("AI_LENS_INPUT_FORM_SCREEN_ID_KEY")?.let { screenId ->
            getOblaNexViewModel().inputFormScreenId = screenId
        }

        // Record context (JSON)
        safeArguments.getString("AI_LENS_RECORD_CONTEXT_KEY")?.let { json ->
            getOblaNexViewModel().recordContext = JsonParser.parseString(json)
        }

        // Handle OblaNexConfiguration if present
        val oblaNexConfiguration = safeArguments.getParcelable<OblaNexConfiguration>("AI_LENS_CONFIGURATION_KEY")
        // Without a configuration none of these layouts are set up and currentInput is not
        // assigned, but the view is still returned. In that case the submit check falls back to a
        // 500-character limit.
        oblaNexConfiguration?.let {
            getOblaNexViewModel().oblaNexConfiguration = it
            binding?.apply {
                titleTextView.text = oblaNexConfiguration.header
                // Render HTML description
                descriptionTextView.text = Html.fromHtml(oblaNexConfiguration.aboutOblaNex, Html.FROM_HTML_MODE_LEGACY)
                // Set up the attachment layout with the configuration
                setupAttachmentLayout(includeAttachmentLayout, oblaNexConfiguration)
                // Set up the choice layout with the configuration
                setupChoiceLayout(includeChoiceLayout, oblaNexConfiguration)
                // Show the custom instructions card when enabled in the configuration
                customInstructionsCardView.visibility =
                    if (oblaNexConfiguration.allowCustomInstructions) View.VISIBLE else View.GONE

                // Setup custom instructions layout
                setupCustomInstructions(includeStringLayout)
                // The counter and accessibility flag are set after setupCustomInstructions has
                // bound the Input, and before the character-limit watcher is added.
                includeStringLayout.characterLimitTextView.visibility = View.VISIBLE
                includeStringLayout.inputEditText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

                // Setup character limit
                setupCharacterLimit(includeStringLayout, oblaNexConfiguration)
            }
        }

        // binding was assigned at the top of this method, so the !! holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mark the title view as selected
        binding?.let {
            it.titleTextView.isSelected = true
        }

        // Reads the theme colors only once, at this moment; if they are not set yet, the animation
        // keeps its own colors.
        applyThemeToAnimation()
        observeConnectivity()

        // Any change to the attachment list recomputes the read-only state from the attachment
        // limit and re-checks the start button.
        getOblaNexViewModel().attachments.observe(viewLifecycleOwner) { _ ->
            updateInputReadOnly()
            updateSubmitEnabled()
        }

        // Collect events from the view model
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection ends when the view is
            // destroyed.
            getOblaNexViewModel().events.collect { state ->
                when (state) {
                    is OblaNexEvent.ShowOblaNexProgress -> applyProcessingState(true)
                    is OblaNexEvent.OblaNexCompleted -> {
                        applyProcessingState(false)
                    }
                    is OblaNexEvent.OblaNexStopped -> {
                        applyProcessingState(false)
                    }
                    is OblaNexEvent.OblaNexFailed -> {
                        applyProcessingState(false)
                        // A failure resets the processing UI first and then shows the message as a
                        // short error that cannot be dismissed.
                        showMessage(state.message, false, false)
                    }
                    is OblaNexEvent.ShowError -> showMessage(state.message, state.isIndefinite, state.isDismissible)
                    is OblaNexEvent.UploadAttachments -> super.onActivityResult(state.requestCode, state.resultCode, state.data)
                    is OblaNexEvent.ShowAttachmentModalFragment -> {
                        ParameterAttachmentModalFragment.newInstance()
                            .show(childFragmentManager, "ParameterAttachmentModalFragment")
                    }
                    // Dismissal is handled by the hosting bottom sheet.
                    is OblaNexEvent.OblaNexDismissed -> Unit
                }
            }
        }
        // Start button
        binding?.footerLayout?.actionButton?.text = context?.getString(R.string.ai_lens_start_button)
        // Start and retry share one path: submit, then analytics.
        binding?.footerLayout?.actionButton?.setOnClickListener { onStartButtonClick() }

        // Cancel button
        binding?.cancelButton?.setOnClickListener { onCancelClick() }

        // Retry button
        binding?.retryButton?.setOnClickListener { onRetryClick() }
    }

    /**
     * Stops the running request first, then clears the view model state.
     */
    private fun onCancelClick() {
        getOblaNexViewModel().onStopClicked()
        getOblaNexViewModel().clearState()
    }

    private fun onRetryClick() {
        onStartButtonClick()
    }

    /**
     * Submits the whole inline choice list, with the selection flags held in each item, rather
     * than a filtered list.
     */
    private fun onStartButtonClick() {
        val selectedItems = getOblaNexViewModel().inlineChoiceItems
        // Becomes an empty string when there is no text or no binding.
        val promt = binding?.includeStringLayout?.inputEditText?.text?.toString() ?: ""
        getOblaNexViewModel().submitLensRequest(
            selectedItems,
            promt
        )

        trackSubmitClick()
    }

    /**
     * Apply the current processing state to the UI.
     */
    private fun applyProcessingState(inProgress: Boolean) {
        // In both states Cancel stays visible and Retry stays hidden; only the processing layout,
        // the animation, the start button and the title change.
        binding?.apply {
            // While processing, Cancel stays to stop the request, and Retry and the start button
            // are hidden so no second request starts.
            if (inProgress) {
                processingLayout.visibility = View.VISIBLE
                animationView.playAnimation()
                cancelButton.visibility = View.VISIBLE
                retryButton.visibility = View.GONE
                footerLayout.actionButton.visibility = View.GONE
                titleTextView.text = context?.getString(R.string.ai_lens_processing)
            } else {
                processingLayout.visibility = View.GONE
                animationView.pauseAnimation()
                cancelButton.visibility = View.VISIBLE
                retryButton.visibility = View.GONE
                footerLayout.actionButton.visibility = View.VISIBLE

                // Reset header text to default when processing completes
                val currentConfig = getOblaNexViewModel().oblaNexConfiguration
                // Restores the configured header; with no configuration the title is set to null.
                titleTextView.text = currentConfig?.header
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showOfflineSnackbar(view: View) {
        // The snackbar action supplies the sync listener, which is passed on to showSyncDialog.
        offlineSnackbarBuilder.showInternetDetected(view) { syncController ->
            showSyncDialog(syncController)
        }
    }

    /**
     * Runs only when the host activity is an AppCompatActivity. When the sync completes,
     * onSyncDismissed is called; errors go to logError.
     */
    private fun showSyncDialog(syncController: SyncDialog.SyncDialogListener) {
        (requireActivity() as? AppCompatActivity)?.let { activity ->
            onGoOnlineSelected
                .performSync(activity, syncController, OfflineSyncFlow.SyncTriggerMethod.ManualTrigger)
                .subscribe({ onSyncDismissed() }, ::logError)
        }
    }

    private fun onSyncDismissed() {
    }

    private fun logError(throwable: Throwable) {
    }

    // ----------------------------------------------------
    // Apply the theme color on Animation
    // ----------------------------------------------------
    private fun applyThemeToAnimation() {

        // Returns early when there is no binding or no theme colors. The callbacks are added once
        // per view.
        val view = binding?.animationView ?: return
        val colors = themeColorsLiveData.value ?: return

        //set primary color
        val primaryKeyPath = KeyPath("**", "primary-object")
        val primaryGradientKeyPath = KeyPath("**", "primary-gradient-object")
        val secondaryGradientKeyPath = KeyPath("**", "secondary-gradient-object")
        val primaryColorValue = colors.primaryColor
        val secondaryColorValue = colors.secondaryColor

        view.addValueCallback(
            primaryKeyPath,
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(primaryColorValue))
        )

        view.addValueCallback(
            primaryGradientKeyPath,
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(primaryColorValue))
        )

        view.addValueCallback(
            secondaryGradientKeyPath,
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(secondaryColorValue))
        )
    }

    private fun trackSubmitClick() {
        // Sends the event with an empty property map. get() creates the tracker on first use.
        appseeAnalyticsTracker.get().trackEvent("LENS_SUBMIT_BUTTON_CLICK", mutableMapOf(), false)
    }

    /**
     * Every message is shown at error level, and only when the binding has a coordinatorLayout. An
     * indefinite message uses a separate factory; a dismiss action is added only when
     * isDismissible is true.
     */
    private fun showMessage(message: String, isIndefinite: Boolean = false, isDismissible: Boolean = false) {
        binding?.let { bindingRef ->
            val coordinatorLayout: CoordinatorLayout? = bindingRef.coordinatorLayout

            coordinatorLayout?.let {
                val currentTheme = themeColorsLiveData.value
                val status = StatusLevel.ERROR
                val snackbar = if (isIndefinite) CustomSnackbar.makeIndefiniteFromText(message, status, currentTheme) else CustomSnackbar.make(message, status, currentTheme)

                if (isDismissible) {
                    snackbar.setAction(resources.getString(LangR.string.common_dismiss)) { onSnackbarAction(it) }
                }
                snackbar.show(it)
            }
        }
    }

    private fun onSnackbarAction(snackbar: Snackbar) {
    }

    /**
     * When the attachment limit is reached, the input becomes read-only and both attachment
     * buttons are disabled; below the limit they are enabled again.
     */
    private fun updateInputReadOnly() {
        val isDisabled = getOblaNexViewModel().isAttachmentLimitReached()

        // Update the input value
        getOblaNexViewModel().currentInput?.readOnly = isDisabled

        // Update the UI
        binding?.includeAttachmentLayout?.apply {
            this.addAttachmentButton.isEnabled = !isDisabled
            this.attachmentListButton.isEnabled = !isDisabled
            // Rebinds so the layout reads the changed readOnly flag.
            invalidateAll()
        }
    }

    /**
     * Enabled only when at least one item is selected and the length is within the limit. Example
     * with the fallback limit of 500: one selection and 0 characters gives enabled; one selection
     * and 520 characters gives disabled; no selection gives disabled at any length.
     */
    private fun updateSubmitEnabled() {
        val currentLength = binding?.includeStringLayout?.inputEditText?.text?.length ?: 0
        val maxLength = getOblaNexViewModel().oblaNexConfiguration?.maxCharacterLimit ?: 500
        val hasChoices = getOblaNexViewModel().getSelectedItems().isNotEmpty()

        val isOverLimit = currentLength > maxLength
        val isEnabled = hasChoices && !isOverLimit

        binding?.footerLayout?.setIsEnabled(isEnabled)
    }

    /**
     * The lazy delegate calls requireActivity on first use, so this must not run before the
     * fragment is attached.
     */
    private fun getOblaNexViewModel(): OblaNexViewModel {
        return viewModelLazy.value
    }
}
