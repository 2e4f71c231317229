/*
 * Hosts a form for report parameters: it reads its launch arguments from a bundle, sets up a
 * ParameterViewModel either from an outbox item or from a redirection plus parameter document, and
 * shows child screens through a FragmentNavigator whenever the view model's state changes. Back
 * presses go through one BackPressCallback, whose enabled flag follows the view model's
 * isSubmitBlocked. Rx refresh and navigation streams close the screen or raise the unsaved-changes
 * dialog. A result leaves in one of two ways: through ParameterActivity (finish with alerts, or
 * RESULT_OK), or through the view model's write-back tracking followed by a dispatched back press.
 * onAttach must build the view model before onCreateView and onViewCreated use it; companion
 * functions build the argument bundles and DestinationScreen entries that launch this form.
 */
package com.zennetec.mobilesky.parameter

import app.analytics.consent.Titled
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabLookup
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.ActionBinder
import com.zennetec.mobilesky.ui.utils.WriteBackResultBuilder
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.IntentResult
import com.zennetec.mobilesky.utils.withCachedString
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import app.binding2.FrameBinding4
import javax.inject.Inject
import javax.inject.Provider
import app.parameter2.BackPressCallback
import app.parameter2.FragmentNavigator
import org.parceler.Parcels
import app.model.ThemeColors
import app.barcode.di.ViewModelFactory2

/**
 * A Fragment that allows a user to interact with the parameters needed to complete a report document.
 */
class ParameterTemplateContainerFragment : SafeArgsDaggerFragment(), Titled,
    UnsavedChangesDialogFragment.UnsavedChangesListener {
    /**
     * Used in onAttach to obtain the ParameterViewModel from this fragment's own viewModelStore,
     * so it has to be set before onAttach runs.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Injected but not read anywhere in this class.
     */
    @Inject lateinit var analyticsProvider: Provider<AnalyticsTracker>

    /**
     * Passed to the binding in onCreateView, which renders the header from it.
     */
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    /**
     * Bound in onCreateView to the view model's action manager and the binding's frame, with the
     * view lifecycle as owner.
     */
    @Inject lateinit var snackbarDisplayManager: ActionBinder

    /**
     * Created in onAttach around childFragmentManager; it shows the child screen for each
     * ParameterFragmentType state and removes all child fragments on a refresh.
     */
    private lateinit var parameterScreenFragmentManager: FragmentNavigator
    private lateinit var parameterViewModel: ParameterViewModel
    /**
     * Kept so the same listener instance can be removed again, both before a new one is added and
     * in onDetach.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Disposers for the Rx subscriptions made in observeViewModel; onDestroyView runs and clears
     * them, so each new view starts with an empty list.
     */
    private val viewSubscriptions = mutableListOf<() -> Unit>()
    private lateinit var binding: FrameBinding4

    /**
     * Every argument getter below reads safeArguments again on each access; nothing is cached.
     */
    private val parameterButtonId: String?
        get() = safeArguments.getString("parameter_button_id")

    private val documentId: String?
        get() = safeArguments.getString("DOCUMENT_ID")

    /**
     * Stored by buildArguments through ParamValue.wrapParcelList and unwrapped here with the
     * matching call.
     */
    private val parameterDocumentParams: List<ParamValue<*>>?
        get() = ParamValue.unwrapParcelList(safeArguments.getParcelable("parameter_document_params_value"))

    private val filterValues: List<ParamValue<*>>?
        get() = ParamValue.unwrapParcelList(safeArguments.getParcelable("filter_values"))

    /**
     * A missing key reads as false. Only buildDocumentArguments sets it to true, and it decides
     * whether submit hands values back or runs a write-back.
     */
    private val isParameterizedInputForm: Boolean
        get() = safeArguments.getBoolean("is_parameterized_input_form")

    private val locationTracking: LocationTracking?
        get() {
            // A missing key gives a null parcel. The same unwrap pattern is used for every
            // Parceler-wrapped argument below.
            val parcel: Parcelable? = safeArguments.getParcelable("location_tracking")
            return Parcels.unwrap<LocationTracking>(parcel)
        }

    private val offlineDataSourceDocumentCacheKey: String?
        get() = safeArguments.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY")

    /**
     * Lazy because BackPressCallback needs parameterViewModel, which is only assigned in onAttach.
     * Building the callback at construction would touch an uninitialized lateinit; its first
     * access is in onAttach, after the assignment.
     */
    private val backPressedCallbackLazy = lazy { createBackPressedCallback(this) }
    private val backPressedCallback: BackPressCallback
        get() = backPressedCallbackLazy.value

    private val outboxId: Int?
        get() {
            // -1 marks an absent key, because getInt cannot return null. For example, a bundle
            // from buildOutboxArguments with id 42 yields 42, while any other bundle yields null.
            // A stored id of -1 would therefore read as no outbox item.
            val outboxItemId = safeArguments.getInt("outbox_id", -1)
            return if (outboxItemId != -1) outboxItemId else null
        }

    private val parameterData: ParameterData?
        get() {
            val parcel: Parcelable? = safeArguments.getParcelable("DOCUMENT_PARAMETER_DATA")
            return Parcels.unwrap<ParameterData>(parcel)
        }

    private val parameterDocument: FullDocumentNetworkModel?
        get() {
            val parcel: Parcelable? = safeArguments.getParcelable("parameter_document")
            return Parcels.unwrap<FullDocumentNetworkModel>(parcel)
        }

    private val parameterDocumentId: String?
        get() = safeArguments.getString("parameter_document_id")

    private val parameterDocumentRedirection2: Redirection?
        get() {
            val parcel: Parcelable? = safeArguments.getParcelable("parameter_document_redirection")
            return Parcels.unwrap<Redirection>(parcel)
        }

    private val presentationStyle: PresentationStyle?
        get() {
            // Null for a missing key and for a value of any other type. Both builders put a
            // PresentationStyle here, but buildArguments may put null.
            val serializable = safeArguments.getSerializable("presentation_style")
            return if (serializable is PresentationStyle) {
                serializable
            } else null
        }

    /**
     * The screen name comes from the analytics screen type, not from the form's contents.
     */
    override val title: String
        get() = AppseeAnalyticsTracker.ScreenType.INPUT_FROM.value

    private val actionModel: Redirection?
        get() {
            val parcel: Parcelable? = safeArguments.getParcelable("action_model")
            return Parcels.unwrap<Redirection>(parcel)
        }

    private val selectedGroupId: String?
        get() = safeArguments.getString("selected_group_id")

    private val wbaUuid: String?
        get() = safeArguments.getString("wba_uuid")

    /**
     * Builds the result intent, keeping only the bundle stored under the safe args result key.
     */
    private fun createResultIntent(): Intent {
        // The same three extras that finishWithResult puts, with the writeback data taken from the
        // view model at the time of the call.
        val result = Intent().apply {
            putExtra("action_model", Parcels.wrap(actionModel))
            putExtra("location_tracking", Parcels.wrap(locationTracking))
            putExtra(
                "DOCUMENT_PARAMETER_DATA",
                Parcels.wrap(parameterViewModel.prepareWritebackData())
            )
        }

        // Read before the clear below, so whatever withCachedString returns is what the intent
        // carries at the end.
        val extras = result.extras?.withCachedString("safe_args_result")
        result.extras?.clear()

        extras?.let { result.putExtras(it) }
        return result
    }

    /**
     * Two modes: restore mode when an outbox id is present, otherwise a fresh start that needs
     * both the redirection and the parameter document id.
     */
    private fun initViewModel() {
        val outboxItemId = outboxId
        val restoreMode = outboxItemId != null

        // We can't proceed if we're starting fresh and don't have a redirection model to submit
        // or we didn't get a parameter document ID to lookup
        val missingInitData =
            actionModel == null || parameterDocumentId == null
        // For example, with no outbox id and a null parameterDocumentId, the method returns here.
        // The view model is then left uninitialized, and setCurrentSectionId is not called either.
        if (!restoreMode && missingInitData) return

        if (restoreMode) {
            // The !! cannot fail here, because restoreMode is true only when outboxItemId is
            // non-null. Only the id and the presentation style are passed; the other arguments are
            // not read in this mode.
            parameterViewModel.initializeFromOutbox(outboxItemId!!, presentationStyle)
        } else {
            // The !! calls are backed by the early return above: on this branch missingInitData is
            // false, so actionModel and parameterDocumentId are both non-null.
            parameterViewModel.initialize(
                actionModel!!,
                parameterDocumentId!!,
                isParameterizedInputForm,
                parameterData,
                parameterDocument,
                offlineDataSourceDocumentCacheKey,
                parameterDocumentParams,
                parameterButtonId,
                filterValues,
                documentId,
                selectedGroupId,
                locationTracking,
                presentationStyle,
                parameterDocumentRedirection2
            )
        }
        // The fragment tag serves as the section id. It may be null when the fragment was added
        // without a tag.
        parameterViewModel.setCurrentSectionId(tag)
    }

    @SuppressLint("CheckResult", "RxJavaSubscribeWithoutOnErrorIssue")
    private fun observeViewModel() {
        // Both LiveData observers are tied to viewLifecycleOwner, so they end with the view. The
        // Rx subscriptions further down need manual disposal instead.
        parameterViewModel.getParameterState().observe(viewLifecycleOwner) {
            // On state change, follow through on fragment navigation
            it?.let { setFragment(it) }
        }
        parameterViewModel.getParameterTemplateLiveData().observe(viewLifecycleOwner) {
            // When a new template is set, enable or disable the back press handler
            attachBackPressedState(this, it)
        }

        // Runs on each refresh emission. Child screens are dropped first, and then the screen
        // closes in one of two ways depending on the host.
        val refreshSubscription = parameterViewModel.getRefreshSubject()
            .subscribe { isResumable ->
                parameterScreenFragmentManager.removeAllFragments()
                (activity as? ParameterActivity)?.let { pa ->
                    if (isResumable && !parameterViewModel.isInitialized()) {
                        // In ParameterActivity, a resumable refresh on an uninitialized view model
                        // closes with an info alert saying progress was saved. Every other case
                        // just finishes the activity.
                        pa.finishWithAlerts(
                            listOf(
                                AlertModel(
                                    null,
                                    pa.getString(R.string.parameter_screen_progress_saved),
                                    AlertModel.AlertType.info
                                )
                            ),
                            false,
                            null,
                            null,
                            false
                        )
                        return@subscribe
                    }
                    pa.finish()
                    return@subscribe
                }

                // Outside ParameterActivity, the same saved-progress alert is handed to trackWba
                // as an IntentResult tagged 3335 under the current wba uuid, before the screen
                // backs out.
                if (isResumable && !parameterViewModel.isInitialized()) {
                    parameterViewModel.trackWba(
                        wbaUuid,
                        IntentResult(
                            3335,
                            WriteBackResultBuilder.buildResultIntent(
                                listOf(
                                    AlertModel(
                                        null,
                                        getString(R.string.parameter_screen_progress_saved),
                                        AlertModel.AlertType.info
                                    )
                                ),
                                false,
                                null,
                                null,
                                false
                            )
                        )
                    )
                }
                // The callback is disabled before dispatching. While it is enabled it would take
                // this same back press again instead of letting the dispatcher move on.
                backPressedCallback.setCallbackEnabled(false)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        // Disposal is deferred to onDestroyView through the list, because the subscription
        // otherwise outlives the view.
        viewSubscriptions.add { refreshSubscription.dispose() }
        // A back press that leaves a changed form asks first, with the template's texts.
        val navigationSubscription = parameterViewModel.getNavigationEvents2()
            .subscribe {
                // Without dialog info on the current template, a navigation event does nothing.
                val info = parameterViewModel.getParameterTemplateLiveData().value?.unsavedChangesConfirmationDialogInfo
                // Showing a dialog fragment commits a transaction, and that throws once the
                // fragment manager has saved its state. When the state is saved, the event is
                // dropped.
                if (info != null && !childFragmentManager.isStateSaved) {
                    UnsavedChangesDialogFragment.createWithDialogInfo(info)
                        .show(childFragmentManager, "UnsavedChangesDialogFragment")
                }
            }
        viewSubscriptions.add { navigationSubscription.dispose() }
    }

    /** Leave without saving: the screen closes as on a back press, and the entry is dropped with it. */
    override fun onPositiveResult(dialogType: UnsavedChangesDialogFragment.Companion.DialogType) {
        // Emitting false into the refresh subject runs the refresh subscription in
        // observeViewModel. Because false is not resumable, no saved-progress alert is shown.
        parameterViewModel.getRefreshSubject().onNext(false)
    }

    /** Keep editing. */
    override fun onNegativeResult(dialogType: UnsavedChangesDialogFragment.Companion.DialogType) {}

    /**
     * Called for every non-null state from the view model. After each screen change it re-syncs
     * the back callback with isSubmitBlocked.
     */
    private fun setFragment(state: ParameterFragmentType) {
        parameterScreenFragmentManager.showScreen(state)
        backPressedCallback.setCallbackEnabled(parameterViewModel.isSubmitBlocked())
    }

    /**
     * Looks the content view up again rather than keeping a reference. If the activity is already
     * gone, nothing is removed.
     */
    private fun removeGlobalLayoutListener() {
        globalLayoutListener?.let {
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(
                it
            )
        }
    }

    private fun addGlobalLayoutListener(activity: FragmentActivity) {
        // Reports the visible window frame to the view model on every layout pass of the content view.
        activity.window?.decorView?.findViewById<View>(android.R.id.content)?.let { window ->

            val viewTreeObserver = window.viewTreeObserver
            // Drops a listener left from an earlier call, so repeated attaches do not stack
            // several listeners on the same tree.
            globalLayoutListener?.let { viewTreeObserver?.removeOnGlobalLayoutListener(it) }

            viewTreeObserver?.let {
                // The listener captures this fragment, so it must be removed in onDetach to stop
                // reports to a detached fragment.
                globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    reportWindowLayout(window, this)
                }
                it.addOnGlobalLayoutListener(globalLayoutListener)
            }
        }
    }

    /**
     * The order matters: the navigator and the view model must exist before the back callback is
     * first touched, and before onCreateView binds to the view model's actionManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        parameterScreenFragmentManager = FragmentNavigator(childFragmentManager)

        // Scoped to the fragment's own viewModelStore, so each container instance gets its own
        // view model.
        parameterViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory)[ParameterViewModel::class.java]
        initViewModel()
        // An absent tag is passed as an empty string.
        parameterViewModel.attachActionManager(this, tag ?: "")

        // The fragment registers directly with the activity we're hosting in for back press events
        activity?.apply {
            // This is the first access of the lazy backPressedCallback, so it is built here with
            // the view model assigned just above.
            backPressedCallback.setCallbackEnabled(parameterViewModel.isSubmitBlocked())
            // Registered with the fragment itself as lifecycle owner. attachBackPressedState
            // registers the same callback again with the view lifecycle owner.
            onBackPressedDispatcher.addCallback(this@ParameterTemplateContainerFragment, backPressedCallback)
            addGlobalLayoutListener(this)
        }

        val tabTag = tag
        // A tab is looked up only when the tag is non-null and the context implements TabLookup;
        // otherwise the view model gets null.
        val tab = if (tabTag != null) (context as? TabLookup)?.findTab(tabTag) else null
        parameterViewModel.setTab(tab)
        // The tag doubles as the document name; without a tag the name is empty.
        parameterViewModel.parameterDocumentName = tabTag ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrameBinding4.inflate(inflater, container, false)
        binding.setHeaderLiveData(themeColorsLiveData)
        binding.lifecycleOwner = viewLifecycleOwner

        // Relies on the view model from onAttach, which always runs before onCreateView.
        snackbarDisplayManager.bind(
            viewLifecycleOwner,
            parameterViewModel.actionManager,
            binding.frame
        )

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each stored disposer and then empties the list, so a recreated view registers fresh
        // subscriptions without disposing them twice.
        viewSubscriptions.forEach { it() }
        viewSubscriptions.clear()
        parameterViewModel.trackInBackStack()
    }

    override fun onDetach() {
        super.onDetach()
        // The layout listener was added in onAttach, so it is removed in the matching onDetach
        // rather than with the view.
        removeGlobalLayoutListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        parameterViewModel.trackShown()
    }

    /**
     * Returns true only when a child tagged "ParameterTemplateFragment" exists and its
     * handleActivityResult accepts the result. The cast is unchecked, so any fragment under that
     * tag must be a ParameterTemplateFragment.
     */
    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val fragment =
            childFragmentManager.findFragmentByTag("ParameterTemplateFragment")
        return fragment != null && (fragment as ParameterTemplateFragment).handleActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Handles the alerts that come back after a write-back. Either the form is reset and kept
     * open, or the screen closes carrying the alerts.
     */
    fun showAlerts(
        alerts: List<AlertModel>,
        dismissScreen: Boolean,
        destinationScreen: DestinationScreen?,
        redirection: Redirection?,
        alertsRequireDismissal: Boolean
    ) {
        // resetAfterSubmit is nullable, so null takes the closing branch just like false. The
        // reset branch only clears the search query.
        if (parameterViewModel.resetAfterSubmit == true) {
            refreshViewModel(this)
        } else {
            parameterViewModel.detachDocument()
            val wbaIdentifier = wbaUuid
            var parameterActivity: ParameterActivity? = activity as? ParameterActivity
            // An empty uuid counts as missing. For example, wbaUuid "" inside ParameterActivity
            // finishes the activity with the alerts rather than going through trackWba.
            if (parameterActivity != null && wbaIdentifier.isNullOrEmpty()) {
                parameterActivity.finishWithAlerts(
                    alerts,
                    dismissScreen,
                    destinationScreen,
                    redirection,
                    alertsRequireDismissal
                )
            } else {
                val intent = WriteBackResultBuilder.buildResultIntent(
                    alerts,
                    dismissScreen,
                    destinationScreen,
                    redirection,
                    alertsRequireDismissal
                )

                // The screen backs out only when trackWba returns true. When it returns false, the
                // alerts are built but the screen stays.
                if (parameterViewModel.trackWba(
                        wbaIdentifier,
                        IntentResult(3335, intent)
                    )
                ) {
                    backPressedCallback.isEnabled = false
                    // The back press is posted to the UI thread because the dispatcher must be
                    // driven from the main thread.
                    activity?.runOnUiThread {
                        dispatchBackPressed(this@ParameterTemplateContainerFragment)
                    }
                }
            }
        }
    }

    /**
     * Inside ParameterActivity, the three extras are set unfiltered as RESULT_OK and the activity
     * finishes. Elsewhere, the filtered intent from createResultIntent starts a wba session tagged
     * 6666 and the fragment backs out.
     */
    fun finishWithResult() {
        (activity as? ParameterActivity)?.let {
            val resultData = Intent()
            resultData.putExtra("action_model", Parcels.wrap(actionModel))
            resultData.putExtra("location_tracking", Parcels.wrap(locationTracking))
            resultData.putExtra(
                "DOCUMENT_PARAMETER_DATA",
                Parcels.wrap(parameterViewModel.prepareWritebackData())
            )
            it.setResultWithExtras(Activity.RESULT_OK, resultData)
            it.finish()
            return
        }

        parameterViewModel.startWbaSession(
            wbaUuid,
            IntentResult(6666, createResultIntent())
        )
        // Disabled first, so the dispatched back press is not taken by this fragment's own
        // callback.
        backPressedCallback.setCallbackEnabled(false)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The form's submit: a parameterized input form hands its values back ([finishWithResult]);
     * a write-back's form sends the write-back with them, whose answer comes back as alerts.
     */
    fun submit() {
        // Progress is hidden before either path runs.
        parameterViewModel.hideProgress()
        if (isParameterizedInputForm) finishWithResult()
        else parameterViewModel.executeWriteBack(parameterViewModel.actionManager, null, null)
    }

    companion object {
        /**
         * Create inputForm screen from a write back action
         * @param writeBackAction
         * @return the input form destination
         */
        @JvmStatic
        fun createScreen(
            parameterDocumentId: String,
            writeBackAction: ActionManager.WriteBackAction,
            documentParamValues: List<ParamValue<*>>?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?,
            uuid: String,
            presentationStyle: PresentationStyle
        ): DestinationScreen {
            // Every value comes from the write-back action except the ids, params, filters, group,
            // uuid and style, which the caller supplies. The action's previousDocumentId is stored
            // but is not read by any getter in this class.
            return buildDestinationScreen(
                buildArguments(
                    writeBackAction.redirection,
                    parameterDocumentId,
                    writeBackAction.embeddedOrFetchedParameterDocument,
                    parameterData = writeBackAction.parameterData,
                    previousDocumentId = writeBackAction.previousDocumentId,
                    documentParamValues = documentParamValues,
                    buttonId = writeBackAction.actionMetadata.id,
                    documentId = documentId,
                    selectedGroupId = selectedGroupId,
                    locationTracking = writeBackAction.locationTracking,
                    offlineDataSourceDocumentCacheKey = writeBackAction.offlineDataSourceDocumentCacheKey,
                    filterValues = filterValues,
                    uuid = uuid,
                    presentationStyle = presentationStyle,
                    parameterDocumentRedirection = writeBackAction.parameterDocumentProperties.parameterDocumentRedirection
                )
            )
        }

        /**
         * Sets the bundle as-is. The getters above expect the keys written by the builders below.
         */
        fun newInstance(safeArguments: Bundle): ParameterTemplateContainerFragment {
            val fragment = ParameterTemplateContainerFragment()
            fragment.setSafeArguments(safeArguments)
            return fragment
        }

        /**
         * Create inputForm screen from outbox data
         * @param outboxItem The outbox item to create the screen for
         * @return the input form destination
         */
        fun createForOutbox(
            outboxItem: OutboxItem,
            presentationStyle: PresentationStyle
        ): DestinationScreen {
            // The outbox bundle has only two keys. Because outbox_id is present, initViewModel
            // takes restore mode and ignores the missing redirection and document id.
            return buildDestinationScreen(
                buildOutboxArguments(
                    outboxItem.id.id,
                    presentationStyle
                )
            )
        }

        private fun buildOutboxArguments(outboxItemId: Int, presentationStyle: PresentationStyle): Bundle {
            return Bundle().apply {
                putInt("outbox_id", outboxItemId)
                putSerializable("presentation_style", presentationStyle)
            }
        }

        /**
         * Create inputForm screen with the provided parameter document and redirection.
         */
        @JvmStatic
        fun createForDocument(
            parameterDocument: FullDocumentNetworkModel,
            redirection: Redirection,
            uuid: String?
        ): DestinationScreen {
            return buildDestinationScreen(buildDocumentArguments(redirection, parameterDocument, uuid))
        }

        private fun buildDocumentArguments(
            redirection: Redirection,
            parameterDocument: FullDocumentNetworkModel,
            uuid: String?
        ): Bundle {
            return Bundle().apply {
                // Set to true, so submit on this form calls finishWithResult instead of running a
                // write-back.
                putBoolean("is_parameterized_input_form", true)
                putString("parameter_document_id", parameterDocument.id)
                putParcelable(
                    "parameter_document",
                    Parcels.wrap(parameterDocument)
                )
                putParcelable("action_model", Parcels.wrap(redirection))
                // Left out when null. getString returns null either way, so this matches
                // buildArguments, which always puts the uuid.
                if (uuid != null) {
                    putString("wba_uuid", uuid)
                }
            }
        }

        private fun buildArguments(
            redirection: Redirection,
            parameterDocumentId: String,
            parameterDocument: FullDocumentNetworkModel?,
            parameterData: ParameterData?,
            previousDocumentId: String?,
            documentParamValues: List<ParamValue<*>>?,
            buttonId: String?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?,
            locationTracking: LocationTracking?,
            offlineDataSourceDocumentCacheKey: String?,
            uuid: String?,
            presentationStyle: PresentationStyle?,
            parameterDocumentRedirection: Redirection?
        ): Bundle {
            // Null arguments are still written: Parcels.wrap, putString and putSerializable store
            // nulls, and the getters read them back as null.
            return Bundle().apply {
                putParcelable("action_model", Parcels.wrap(redirection))
                putString("parameter_document_id", parameterDocumentId)
                putParcelable("location_tracking", Parcels.wrap(locationTracking))
                putParcelable(
                    "parameter_document_params_value",
                    ParamValue.wrapParcelList(documentParamValues)
                )
                putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData))
                putParcelable("parameter_document", Parcels.wrap(parameterDocument))
                putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
                putString("parameter_button_id", buttonId)
                putString("DOCUMENT_ID", documentId)
                putString("selected_group_id", selectedGroupId)
                putParcelable(
                    "filter_values",
                    ParamValue.wrapParcelList(filterValues)
                )
                putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
                putString("wba_uuid", uuid)
                putSerializable("presentation_style", presentationStyle)
                putParcelable(
                    "parameter_document_redirection",
                    Parcels.wrap(parameterDocumentRedirection)
                )
            }
        }

        private fun buildDestinationScreen(safeArguments: Bundle): DestinationScreen {
            return DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.INPUT_FORM, safeArguments
            )
        }

        /**
         * Receives the fragment explicitly because companion functions have no instance. It reads
         * parameterViewModel, so it may only run after onAttach has assigned it.
         */
        private fun createBackPressedCallback(fragment: ParameterTemplateContainerFragment): BackPressCallback {
            return BackPressCallback(fragment.parameterViewModel)
        }

        /**
         * Runs on every new template. It registers the callback under the current view lifecycle
         * and then re-syncs its enabled flag with isSubmitBlocked; the template argument itself is
         * not read.
         */
        private fun attachBackPressedState(fragment: ParameterTemplateContainerFragment, it: ParameterTemplateModel) {
            fragment.activity?.onBackPressedDispatcher?.addCallback(
                fragment.viewLifecycleOwner,
                fragment.backPressedCallback
            )
            fragment.backPressedCallback.setCallbackEnabled(fragment.parameterViewModel.isSubmitBlocked())
        }

        /**
         * After a submit with reset, only the search query is cleared; the rest of the form state
         * is left as it is.
         */
        private fun refreshViewModel(fragment: ParameterTemplateContainerFragment) {
            fragment.parameterViewModel.clearSearchQuery()
        }

        private fun dispatchBackPressed(fragment: ParameterTemplateContainerFragment) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }

        private fun reportWindowLayout(
            window: View,
            fragment: ParameterTemplateContainerFragment
        ) {
            // getWindowVisibleDisplayFrame fills the rect with the window area not covered by
            // system UI such as a soft keyboard. Comparing it with the root height shows the
            // covered part: with a root height of 2000 and a visible frame ending at 1200, 800
            // pixels are hidden.
            val visibleBoundsRect = Rect().also { window.getWindowVisibleDisplayFrame(it) }
            fragment.parameterViewModel.onKeyboardVisibilityChanged(
                visibleBoundsRect,
                window.rootView.height
            )
        }
    }
}
