package com.zennetec.mobilesky.parameter

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.parameter.page.ParameterTemplateAdapter
import app.alertinput.AlertInputItem
import app.attachment.AttachmentCoordinator
import app.alerts.AlertBodyFormatter
import app.barcode.di.ViewModelFactory2
import app.binding2.ParameterScreenBinding
import app.input.CalendarProvider
import app.input.DialogFactory
import app.model.ThemeColors
import app.parameter.page.PageRepository
import app.parameter.page.PageWithData
import app.parameter2.ParameterPerformanceTracker
import app.parameter2.UiRulesErrorPresenter
import app.permissions.PermissionFacade
import app.resources2.OfflineModeManager
import app.velvirex.AttachmentItem
import com.zennetec.mobilesky.R
import cards.MobileCardsPropertyProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import com.zennetec.storage.FileStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import com.zennetec.sdk.rules.RuleTarget
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The form of a parameter screen: shows the pages of the form document that the shared
 * [ParameterViewModel] holds (the view model belongs to the hosting
 * [ParameterTemplateContainerFragment]), lets the page list switch pages, and after a submit hands
 * the attachments the server asked for to the upload steps before the screen's redirect runs.
 * The fields are set by ParameterTemplateFragment_MembersInjector.
 */
class ParameterTemplateFragment : SafeArgsDaggerFragment(), AttachmentOptionsFragment.AttachmentOptionListener,
    AttachmentCoordinator.AttachmentHost, ActionsBottomSheetDialogFragment.ActionsBottomSheetListener,
    android.app.DatePickerDialog.OnDateSetListener,
    com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment.OnDateTimeSetListener {

    @Inject lateinit var alertTextProvider: AlertBodyFormatter
    @Inject lateinit var apiVersionProvider: Provider<ApiVersion>
    @Inject lateinit var analyticsEvents: Provider<AppseeAnalyticsTracker>
    @Inject lateinit var dynamicMenuViewModel: DynamicMenuViewModel
    @Inject lateinit var clientScriptLogger: ClientScriptLogger
    @Inject lateinit var connectivityHelper: NetworkConnectivityMonitor
    @Inject lateinit var dateTimePickerCalendarProvider: CalendarProvider
    @Inject lateinit var storage: FileStore
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var mainHandler: Handler
    @Inject lateinit var featureFlags: MobileCardsPropertyProvider
    @Inject lateinit var offlineModeManager: OfflineModeManager
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject internal lateinit var pageRepository: PageRepository
    @Inject lateinit var parameterPerformanceTracker: ParameterPerformanceTracker
    @Inject lateinit var permissionFacade: PermissionFacade
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var themeColors: Provider<ThemeColors>
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var uiRulesErrorPresenter: UiRulesErrorPresenter
    /** The view model factory. */
    @Inject lateinit var viewModelFactory: ViewModelFactory2

    var binding: ParameterScreenBinding? = null
        private set

    /** The template whose pages the list shows. */
    private var shownTemplate: ParameterTemplateModel? = null

    private lateinit var parameterViewModel: ParameterViewModel

    /** The form's view model, shared with the container fragment. */
    val viewModel: ParameterViewModel
        @JvmName("viewModel") get() = parameterViewModel

    fun getViewModel(): ParameterViewModel = parameterViewModel

    /** The sheet listing the map clusters of a custom map input; hidden until a map asks for it. */
    private val clusterListBottomSheet = BottomSheetBehavior<View>().apply {
        isHideable = true
        state = BottomSheetBehavior.STATE_HIDDEN
    }

    /** Attachments and input actions still to be uploaded after a submit. */
    private var pendingUploadQueue: Queue<AttachmentItem> = LinkedList()
    private var pendingInputActions: List<AlertInputItem> = emptyList()

    private val viewDisposables = CompositeDisposable()

    /** True when the current view was created from saved state (e.g. after a configuration change). */
    var isStateRestored: Boolean = false
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The container fragment owns the view model; this fragment reads the same instance.
        parameterViewModel =
            ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)[ParameterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val screenBinding = ParameterScreenBinding.inflate(inflater, container, false)
        screenBinding.setParameter(parameterViewModel)
        screenBinding.setState(themeColorsLiveData)
        screenBinding.setIsLoadingLiveData(parameterViewModel.getLoadingLiveData())
        screenBinding.lifecycleOwner = viewLifecycleOwner
        binding = screenBinding
        (screenBinding.frameContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            clusterListBottomSheet
        return screenBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isStateRestored = savedInstanceState != null
        pageRepository.viewModel = parameterViewModel
        pageRepository.styleConfig = ParameterTemplateView(parameterViewModel, this)
        pageRepository.fragmentManager = childFragmentManager
        pageRepository.lifecycleOwner = viewLifecycleOwner
        pageRepository.restoreState(savedInstanceState)
        binding?.recyclerList?.let { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            // A changed page (a rule hid or showed an input) rebinds the holder that shows it: a change animation would
            // bind a pooled holder whose earlier page equals the new one, which skips the bind and shows its old values.
            (list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            list.adapter = pageRepository
        }
        parameterViewModel.getParameterTemplateLiveData().observe(viewLifecycleOwner) { template ->
            showTemplate(template)
            showFooter()
        }
        // The primary footer button submits the form (enabled once the document is complete); on a
        // page before the last of a form of several pages it is Next (enabled once the page is filled).
        binding?.primaryButton?.button?.setOnClickListener {
            val next = parameterViewModel.getAdjacentPage(1)
            if (next != null) parameterViewModel.setCurrentPage(next) else parameterViewModel.requestSubmit()
        }
        binding?.secondaryButton?.button?.setOnClickListener { parameterViewModel.setCurrentPage(parameterViewModel.getAdjacentPage(-1)) }
        parameterViewModel.getSubmitRequests().observe(viewLifecycleOwner) { requested ->
            // A scan shown over the form asks for the same progress flag (requestSubmit); only the form shown submits.
            if (requested == true && !isHidden) (parentFragment as? ParameterTemplateContainerFragment)?.submit()
        }
        parameterViewModel.getCurrentPageLive().observe(viewLifecycleOwner) { page ->
            page?.id?.let { id -> pageRepository.findPositionById(id) }
                ?.let { position -> binding?.recyclerList?.scrollToPosition(position) }
            showFooter()
        }
        // Back from a modal shown as a dialog over the form (a signature's), which left the form shown.
        parameterViewModel.getParameterState().observe(viewLifecycleOwner) {
            if (it == ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT && !isHidden) showSelectedInputValue()
        }
        viewDisposables.add(
            parameterViewModel.getAlertStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> onAlertsResult(result) }
        )
        // The form's own UI rules errors (on load, on an async result or its timeout), worded by
        // the rules error presenter; a form restored without initialize has none.
        viewDisposables.add(
            (runCatching { parameterViewModel.scriptExecutionResults }.getOrNull() ?: Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (error, event) ->
                    uiRulesErrorPresenter.showRulesError(error, RuleTarget.ParameterScreen, event, view, childFragmentManager)
                }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Back from a modal (this form was hidden, not rebuilt): its input shows what the modal stored.
        if (!hidden) showSelectedInputValue()
    }

    private fun showSelectedInputValue() {
        val input = parameterViewModel.getSelectedInput() ?: return
        pageRepository.styleConfig?.updateInputValue(input, parameterViewModel.getParameterTemplateLiveData().value?.parameterData?.inputValues?.get(input.name))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageRepository.saveState(outState)
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        binding?.recyclerList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun showTemplate(template: ParameterTemplateModel?) {
        val pages = template?.pages?.filterNotNull() ?: return
        // Typing changes the shown template's values in place; a new document with other values
        // (the form reset after a submit) is bound afresh, as the pages skip a page they show.
        val shown = shownTemplate
        if (shown != null && shown !== template && shown.parameterData?.inputValues != template.parameterData?.inputValues) {
            binding?.recyclerList?.let { list -> list.adapter = null; list.adapter = pageRepository }
        }
        // The same document again with values its rows did not type (a client script's) shows
        // them; the field being typed in keeps its text.
        if (shown === template) {
            val editing = focusedInputName()
            pages.flatMap { it.sections.orEmpty() }.flatMap { it.inputs.orEmpty() }.filterNotNull()
                .filter { it.name != editing }
                .forEach { pageRepository.styleConfig?.updateInputValue(it, template.parameterData?.inputValues?.get(it.name)) }
        }
        shownTemplate = template
        val values = parameterViewModel.getInputValues()
        pageRepository.submitList(pages.map { PageWithData(it, values) })
        // A form of several pages shows one page at a time, from its first.
        val shownPages = parameterViewModel.getShownPages()
        if (shownPages.size > 1) {
            binding?.recyclerList?.let { list -> if (list.layoutManager !is PagesLayoutManager) list.layoutManager = PagesLayoutManager(list.context) }
            if (shownPages.none { it.id == parameterViewModel.currentPageId() }) parameterViewModel.setCurrentPage(shownPages.first())
        }
    }

    /** The footer: the primary button is Next before the last page, else the template's submit; Back shows past the first page. */
    private fun showFooter() {
        val footer = binding ?: return
        footer.primaryButton.button.text = if (parameterViewModel.getAdjacentPage(1) != null) getString(R.string.parameter_screen_next)
            else parameterViewModel.getParameterTemplateLiveData().value?.submitLabel ?: getString(R.string.common_submit)
        footer.secondaryButton.button.text = getString(R.string.parameter_screen_back)
        footer.secondaryButton.button.visibility = if (parameterViewModel.getAdjacentPage(-1) != null) View.VISIBLE else View.GONE
    }

    /** Lays out the pages of a form side by side, one filling the screen; only Next and Back move between them. */
    private class PagesLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
        override fun canScrollHorizontally(): Boolean = false
    }

    /** The name of the input whose row holds the focused view (the field being typed in), if any. */
    private fun focusedInputName(): String? {
        var child = view?.findFocus() ?: return null
        var parent = child.parent
        while (parent is View) {
            val adapter = (parent as? RecyclerView)?.adapter as? ParameterTemplateAdapter
            val position = (parent as? RecyclerView)?.getChildAdapterPosition(child) ?: -1
            if (adapter != null && position >= 0) return adapter.currentList.getOrNull(position)?.inputElement?.name
            child = parent
            parent = parent.parent
        }
        return null
    }

    private fun onAlertsResult(result: AlertsResult) {
        when (result) {
            is AlertsResult.Success -> lifecycleScope.launch {
                // Files the server asked for go up first; the redirect runs when both queues are
                // empty (uploadAttachmentsCoroutine / onSuccessCoroutine).
                if (!result.attachments.isNullOrEmpty()) {
                    uploadAttachmentsRunner(this@ParameterTemplateFragment, false, result.attachments)
                }
                onSuccessCoroutine(
                    LinkedList(), emptyList(), this@ParameterTemplateFragment, result.alerts,
                    result.redirection, result.dismissScreen, result.destinationScreen, false
                )
            }
            is AlertsResult.Fail -> applyAlerts(result.alertModels, false)
        }
    }

    /** Shows the alerts of a submit on this form (through the view model's alert flow). */
    fun applyAlerts(alerts: List<AlertModel>, isConfirmRedirection: Boolean) {
        if (alerts.isEmpty()) return
        // The alerts come from the view model's stream, so they are shown here and not handed back.
        val root = binding?.getRoot() ?: return
        com.google.android.material.snackbar.Snackbar.make(root, alerts.joinToString("\n") { it.body ?: it.title.orEmpty() },
            com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
    }

    /** A page picked in the page list: the view model shows it. */
    fun renderPage(page: Page) {
        parameterViewModel.showPage(page, true)
    }

    /** A (nested) page selected: becomes the current page and scrolls into view. */
    fun updatePage(page: Page) {
        parameterViewModel.onPageSelected(page)
        page.id?.let { pageRepository.findPositionById(it) }
            ?.let { binding?.recyclerList?.scrollToPosition(it) }
    }

    fun setBottomSheetDisabled(disabled: Boolean) {
        clusterListBottomSheet.isDraggable = !disabled
    }

    /** Puts the cluster list's bottom sheet into [state] (a BottomSheetBehavior STATE_ value). */
    internal fun setClusterListState(state: Int) {
        clusterListBottomSheet.state = state
    }

    internal fun getParameterPageAdapter(): PageRepository = pageRepository

    /** Results of the pickers and actions started from this form. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        parameterViewModel.handleActivityResult(parameterViewModel.actionManager, requestCode, resultCode, data)

    /** An attachment input's source (a collector's request code) picks the files for the input named. */
    fun pickAttachment(inputName: String, requestCode: Int) {
        parameterViewModel.setCurrentSectionId(inputName)
        parameterViewModel.getSession().setFileChosenHandler(this)
        parameterViewModel.getSession().launchCollector(requestCode, AttachmentSelectionProperties(requestCode))
    }

    override fun onAttachmentOptionSelected(id: Int, selectionProperties: AttachmentSelectionProperties) {
        parameterViewModel.getSession().setFileChosenHandler(this)
        parameterViewModel.getSession().launchCollector(id, selectionProperties)
    }

    override fun getHostFragment(): WeakReference<Fragment> = WeakReference(this)

    /**
     * The input actions sheet's listener: its comment and attachment actions go to the form's view
     * ([ParameterTemplateView]); its redirecting buttons are not joined here.
     */
    override fun onActionClicked(action: ActionModel?, buttonModel: ActionButtonModel?) {}

    override fun onSheetDismissed() {}

    /** The camera's destination file, which its result (request code 102 or 103) uploads. */
    override fun onFileChosen(fileName: String?) { parameterViewModel.setCapturedFilePath(fileName) }

    override fun onFailure(failMessage: Int?) {
        failMessage?.let { parameterViewModel.showErrorMessage(getString(it)) }
    }

    /** The attachment sources' results (their request codes, 102 to 108) go to the form's view model. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && parameterViewModel.getSession().hasCollector(requestCode)) {
            parameterViewModel.onActivityResult(requestCode, data)
        }
    }

    /**
     * Continues the uploads after a submit: [uploadQueue] holds the files and [inputActionQueue]
     * the attachment/comment inputs still to send. Nothing left (or the step was cancelled) ends
     * the uploads.
     */
    fun handleAttachmentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        uploadQueue: Queue<AttachmentItem>,
        isReUpload: Boolean,
        inputActionQueue: List<AlertInputItem>
    ) {
        if (data != null) handleActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || (uploadQueue.isEmpty() && inputActionQueue.isEmpty())) {
            finishUploads(this)
            return
        }
        pendingUploadQueue = uploadQueue
        pendingInputActions = inputActionQueue
        parameterViewModel.showLoading()
        // The uploader takes the files over; the form is usable again.
        parameterViewModel.uploadQueuedAttachments(uploadQueue)
        parameterViewModel.uploadInputActionAttachments(inputActionQueue)
        finishUploads(this)
    }

    /**
     * A date input's picker, from the date the input holds (or now): the date alone for a DATE
     * render type, else the date and the time. What is picked goes to the input
     * ([ParameterViewModel.applyPendingDate]) and shows in its row.
     */
    fun showDateTimePicker(input: com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) {
        parameterViewModel.setCurrentInput(input)
        val calendar = parameterViewModel.getDateValues()[input.name.orEmpty()] ?: dateTimePickerCalendarProvider.createCalendar()
        if (input.attributes?.renderType == com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType.DATE) {
            com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment.newInstanceFromCalendar(calendar, input.attributes)
                .show(childFragmentManager, com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment.TAG)
        } else {
            com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment.newInstance(
                calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH),
                calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE),
                android.text.format.DateFormat.is24HourFormat(requireContext())
            ).show(childFragmentManager, com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment.TAG)
        }
    }

    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) =
        applyPickedDate(year, month, dayOfMonth, null, null)

    override fun onDateTimeSet(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) =
        applyPickedDate(year, month, dayOfMonth, hourOfDay, minute)

    private fun applyPickedDate(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int?, minute: Int?) {
        val input = parameterViewModel.getSelectedInput() ?: return
        parameterViewModel.applyPendingDate(year, month, dayOfMonth, hourOfDay, minute)
        pageRepository.styleConfig?.updateInputValue(input, parameterViewModel.getParameterTemplateLiveData().value?.parameterData?.inputValues?.get(input.name))
    }

    companion object {

        @JvmStatic
        fun newInstance(): ParameterTemplateFragment = ParameterTemplateFragment()

        /** Ends the upload step of a submit: the queues are dropped and the form is usable again. */
        @JvmStatic
        fun finishUploads(fragment: ParameterTemplateFragment) {
            fragment.pendingUploadQueue = LinkedList()
            fragment.pendingInputActions = emptyList()
            fragment.parameterViewModel.clearLoading()
        }

        @JvmStatic
        fun getParameterViewModel(fragment: ParameterTemplateFragment): ParameterViewModel =
            fragment.parameterViewModel

        @JvmStatic
        fun getClusterListBottomSheet(fragment: ParameterTemplateFragment): BottomSheetBehavior<View> =
            fragment.clusterListBottomSheet
    }
}
