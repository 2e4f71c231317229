/*
 * Shows a document template as a scrolling list of sections inside an embedded fragment, loading
 * it either by document id or from a template model passed in the arguments. The companion
 * factories fill the argument bundle. onAttach picks a SelreVanViewModel. onCreateView binds the
 * layout and footer, observes the view model, starts loading when needed and builds the
 * SectionsAdapter. Sections, template, errors and loading flags flow from the view model's
 * LiveData into the adapter and footer, while user actions flow back to the view model. Scroll
 * position is kept by the adapter in the saved-state bundle or the fragment arguments.
 */
package com.zennetec.mobilesky.ui.documents.templates.selrevan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.selrevan.SelreVanViewModel
import app.selrevan.SectionsAdapter
import app.actions.CacheKeyResolver
import app.homepage.CardListener
import app.homepage.ThemedDividerDecoration
import app.binding2.SectionListBinding
import app.resources2.OfflineModeManager
import app.resources2.ResourceIds
import app.snackbar2.StatusLevel
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment.PhoneNumberOption
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment.PhoneNumberOptionListener
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel.TemplateListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.selrevan.SelreVanTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.general.Phone
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import talronor.PerformanceTraceReporter
import cards.MobileCardsPropertyProvider
import org.parceler.Parcels
import javax.inject.Inject
import javax.inject.Provider
import ui.footer.ActionClickListener
import ui.footer.FooterButtonBinder
import timber.log.Timber

class SelreVanFragment : BasicTemplateFragment<SelreVanViewModel>, CardListener, ActionClickListener, PhoneNumberOptionListener {

    @Inject
    lateinit var serverPropertiesRepo: Provider<ServerPropertiesPreferences>

    @Inject
    lateinit var sdkUtilities: NetworkConnectivityMonitor

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>

    @Inject
    lateinit var footerControl: FooterButtonBinder

    @Inject
    lateinit var documentRepository: DocumentRepository

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceReporter

    // Injected through its setter
    @set:Inject
    var sdkProperties: ZenmeTixRepo? = null

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var mobileCardsPropertyProvider: MobileCardsPropertyProvider

    /**
     * Read only once, when the adapter is built in setupRecyclerView; later theme changes are not
     * pushed to an existing adapter.
     */
    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var cacheKeyResolver: CacheKeyResolver

    /**
     * Assigned in onAttach, so it must be set before onCreateView or any observer touches it.
     */
    private lateinit var viewModel: SelreVanViewModel
    /**
     * Assigned in setupRecyclerView. The view-model observers refer to it, so it has to exist
     * before they first fire.
     */
    private lateinit var sectionsAdapter: SectionsAdapter
    private var templateListener: TemplateListener? = null
    private var binding: SectionListBinding? = null


    constructor() : super()

    /**
     * The listener lives only in this field, not in the arguments. A fragment the system
     * re-creates through the no-argument constructor therefore starts with a null
     * templateListener.
     */
    constructor(tempListener: TemplateListener?) {
        templateListener = tempListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        var viewModel: SelreVanViewModel? = null

        // With a parent, the view model lives in the parent's store under a key built from the
        // document and record id. It then outlives this fragment's own instance, and each
        // document/record pair gets its own copy.
        val parentFragment = parentFragment
        if (parentFragment != null) {
            // A document id from the arguments wins over the id of a template passed in by
            // newStaticInstance.
            var documentId = getDocumentId2() ?: getTemplateModelArgument()?.id

            // For example, document id "42" and record id "7" give the key "42-7". With no id at
            // all there is no key and no shared model.
            val modelId = documentId?.let { "$documentId-${getRecordIdFromContext()}" }
            // Use the parent's ViewModelStore, keyed by document and record id
            modelId?.let { model ->
                viewModel = ViewModelProvider(parentFragment.viewModelStore, viewModelFactory).get(model, SelreVanViewModel::class.java)
            }
        }

        // Fallback when there is no parent fragment or no id: the view model is scoped to this
        // fragment alone.
        this.viewModel = viewModel ?: ViewModelProvider(
            this,
            viewModelFactory
        )[SelreVanViewModel::class.java]
    }
    override fun getViewModel(): SelreVanViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SectionListBinding = DataBindingUtil.inflate(inflater, ResourceIds.sectionListFragment, container, false)
        this.binding = binding

        binding.setItems(viewModel)
        // Needed so that LiveData expressions in the layout update with the view's lifecycle.
        binding.lifecycleOwner = this.viewLifecycleOwner

        bindFooter()
        // The observers use viewLifecycleOwner, so they fire only once the view is started, after
        // onCreateView returns. By then setupRecyclerView has assigned sectionsAdapter.
        observeViewModel()
        // Loading runs on a fresh start, or when the ViewModel holds no data and is not loading,
        // as after process death; a retained ViewModel keeps its data and is not reopened.
        if (savedInstanceState == null ||
            (viewModel.templateLiveData.value == null && viewModel.sections.value == null && viewModel.loading.value != true)
        ) {
            initViewModel()
        }
        observeHeaderState()
        // get() is called twice, so the label is read from whatever the provider returns the
        // second time.
        if (serverPropertiesRepo.get() != null) {
            binding.titleView.text = serverPropertiesRepo.get()?.uiNoDataAvailableLabel
        }
        setupRecyclerView()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Checks for a view because sectionsAdapter is created only during view creation.
        if (view != null) sectionsAdapter.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restore the scroll state
        val args = safeArguments
        // Saved instance state takes precedence. Otherwise a scroll state parked in the arguments
        // by onCancel2 is used once and then removed, so a later view re-creation does not jump
        // back to it.
        when {
            savedInstanceState != null -> sectionsAdapter.restoreState(savedInstanceState)
            args.containsKey("ScrollStateBundle") -> {
                sectionsAdapter.restoreState(args)
                args.remove("ScrollStateBundle")
            }
        }
    }

    override fun onCancel2() {
        super.onCancel2()
        // Save the scroll state
        sectionsAdapter.saveState(safeArguments)
    }

    override fun onTabsSelectionChanged() {}
    override fun onAnalyticsEvent(trackName: String, analyticsProperties: Map<String, Any>) {}
    override fun onActionClicked(
        actionModel: ActionModel?,
        title: String?,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        performAction(actionModel, title, offlineDataSourceDocumentCacheKey)
    }

    override fun isEmbedded() = true

    /**
     * Follows isEmbedded, so it is always true for this fragment.
     */
    override fun shouldPopOnBack() = isEmbedded()

    private fun performAction(
        actionModel: ActionModel?,
        title: String?,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        // Attachment actions are handled here and never reach the view model. The cast expects
        // every ATTACHMENT-typed action to be an AttachmentActionModel, and throws otherwise.
        if (actionModel?.type == ActionType.ATTACHMENT) {
            startAttachmentAction(actionModel as AttachmentActionModel)
        } else {
            viewModel.onTemplateAction(
                actionModel,
                title,
                offlineDataSourceDocumentCacheKey
            )
        }
    }

    /**
     * Footer clicks carry no title. A cache key exists only for redirection actions whose
     * redirection has one; every other action passes null.
     */
    override fun onActionClick(actionModel: ActionModel?) {
        actionModel ?: return
        val redirection = actionModel as? RedirectionActionModel
        val cacheKey: String? = redirection?.redirection?.cacheKey
        performAction(
            actionModel,
            null,
            cacheKey
        )
    }

    private fun setupRecyclerView() {
        val context = context
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Falls back to the light variant when the theme LiveData has no value yet.
        val isDark = isDark.value ?: false

        val analyticsTracker = appseeAnalyticsTracker.get()

        // The adapter receives the offline cache key from the arguments, so section actions can
        // resolve data for offline documents.
        sectionsAdapter = SectionsAdapter(
            offlineModeTracker,
            themeColorsProvider,
            performanceTraceRepository,
            analyticsTracker,
            viewLifecycleOwner,
            mobileCardsPropertyProvider,
            getOfflineDocumentCacheKey(),
            isDark,
            cacheKeyResolver,
        )

        // This fragment handles both regular and quick actions; both end up in performAction or
        // the CardListener callbacks.
        sectionsAdapter.setActionListener(this)
        sectionsAdapter.setQuickActionsListener(this)

        // The divider needs a context, so without one the list is shown without dividers.
        if (context != null) {
            val divider = ThemedDividerDecoration(context, DividerItemDecoration.VERTICAL, themeColorsProvider)
            divider.setSkipLast(false)
            binding.recyclerView.addItemDecoration(divider)
        }

        binding.recyclerView.adapter = sectionsAdapter
    }

    private fun bindFooter() {
        binding?.run {
            footerControl.attach(rootLayout, viewLifecycleOwner)
        }
    }

    private fun observeHeaderState() {
        // Any header change redraws every row, because rows may depend on header state.
        headerState.observe(viewLifecycleOwner) {
            sectionsAdapter.notifyDataSetChanged()
        }
    }

    private fun initViewModel() {
        // Footer actions stay disabled until a template arrives. setTemplateModel turns them on
        // again only if the footer has buttons.
        viewModel.setEnabled(false)

        // Dynamic documents load by id, with an empty string when no id was given. Static ones
        // reopen the parceled template, and nothing loads if that argument is missing.
        if (isDynamic) {
            viewModel.openDocument(
                documentId = getDocumentId2() ?: "",
                parentDocumentId,
                parentParamValues,
                getDocumentContext(),
                previousDocumentId2,
                destinationScreenId,
                masterItemId
            )
        } else {
            getTemplateModelArgument()?.let { screenDataModel ->
                viewModel.openTemplate(
                    screenDataModel,
                    screenDataModel.documentContext?.toString(),
                    parentDocumentId,
                    parentParamValues,
                    getDocumentContext(),
                    previousDocumentId2,
                    destinationScreenId
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.sections.observe(viewLifecycleOwner, Observer { setSections(it) })
        viewModel.templateLiveData.observe(viewLifecycleOwner, Observer { setTemplateModel(it) })
        // Load errors and network errors are separate streams. The error handler is a one-shot
        // trigger, so a network error is not shown again after a configuration change.
        viewModel.errorSubject.observe(viewLifecycleOwner, Observer { onErrorLoadingSectionsItems(it) })
        viewModel.errorHandler.observeTrigger(viewLifecycleOwner) { showNetworkError() }
        viewModel.loading.observe(viewLifecycleOwner, Observer { setLoading(it) })
    }

    private fun onErrorLoadingSectionsItems(throwable: Throwable) {
        // Example: a template named "Orders" failing with an IOException shows "[Orders]  |
        // java.io.IOException: …". The list is then emptied, so stale or placeholder rows
        // disappear.
        showSnackbar(CustomSnackbar.makeFromText("[${viewModel.getSelreVanTemplate()?.name}]  | $throwable", StatusLevel.WARNING, headerState.value))
        sectionsAdapter.setSections(arrayListOf())
    }

    override fun onRedirected(redirection: Redirection?) {
        viewModel.openRedirection(redirection)
    }

    override fun getDestinationUrl(name: String): UrlModel? {
        return null
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // One placeholder per section the template declares. For instance, a three-section
            // template shows three placeholders, and zero are shown while the template is still
            // unknown.
            val sectionCount: Int = viewModel.getSelreVanTemplate()?.sections?.size ?: 0
            sectionsAdapter.showPlaceholders(sectionCount)
        }
    }

    private fun setSections(sections: List<AlpItemSectionModel>) {
        sectionsAdapter.setSections(sections)
    }

    private fun setTemplateModel(templateModel: TemplateModel) {
        val selreVanTemplateModel = templateModel as? SelreVanTemplateModel
        // Only a SelreVan template carries a footer. Any other template type disables actions and
        // clears the list.
        if (selreVanTemplateModel != null) {
            footerControl.bindFooter(selreVanTemplateModel.footer, null, this)
            viewModel.setEnabled(footerControl.hasButtons)
        } else {
            viewModel.setEnabled(false)
            sectionsAdapter.setSections(null)
        }
    }

    override fun onOptionSelected(option: PhoneNumberOption?, phone: Phone?) {
        val context = requireContext()
        val intent = try {
            // A null option counts as "not dial" and sends an SMS. The dial is tracked before the
            // intent is built, so it is recorded even if policy then blocks the call.
            when (PhoneNumberOption.DIAL_NUMBER == option) {
                true -> {
                    trackDialAction()
                    intentFactory.dialPhoneChecked(phone)
                }
                false -> intentFactory.sendSmsIntent(phone)
            }
        } catch (e: IntentFactory.MAMBlockedException) {
            Toast.makeText(context, R.string.alerts_action_blocked_policy, Toast.LENGTH_LONG).show()
            return
        } ?: return

        // Checks for an app that can handle the intent before showing the chooser, so
        // startActivity is not called for an intent no app can handle.
        if (intent.resolveActivity(context.packageManager) != null) {
            val chooserIntent = Intent.createChooser(
                intent, context.getString(com.zennetec.lang.R.string.common_chooser_title_universal)
            )
            context.startActivity(chooserIntent)
        } else {
            Toast.makeText(context, com.zennetec.lang.R.string.common_err_no_app_for_action, Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun trackDialAction() {
        // The tracker provider may yield null, in which case nothing is recorded. Offline state is
        // read at the moment of the call.
        appseeAnalyticsTracker.get()?.trackPhoneCall(
            offlineMode = offlineModeTracker.isOffline(),
            screenType = AppseeAnalyticsTracker.ScreenType.RECORD
        )
    }

    override fun onActionConfirmed(functionId: String, functionName: String, acceptance: String) {
        appseeAnalyticsTracker.get()?.trackActionConfirmation(
            contextualOperationActionModelId = functionId,
            contextualOperationActionModelName = functionName,
            result = acceptance,
            offlineMode = offlineModeTracker.isOffline(),
            screenType = AppseeAnalyticsTracker.ScreenType.RECORD
        )
    }

    /**
     * Missing arguments are only logged, and the key then reads as null. The key is written by
     * both factory methods.
     */
    private fun getOfflineDocumentCacheKey(): String? {
        val fragmentArguments = safeArguments
        if (fragmentArguments.isEmpty) {
            Timber.e("Fragment without arguments, unable to get parentOfflineDocumentCacheKey")
        }
        return fragmentArguments.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY")
    }

    private fun getTemplateModelArgument(): SelreVanTemplateModel? {
        val fragmentArguments = safeArguments
        // Only logged; an empty bundle has no "TEMPLATE_MODEL" entry, which is written only by
        // newStaticInstance.
        if (fragmentArguments.isEmpty) {
            Timber.e("Fragment without arguments")
        }
        return Parcels.unwrap(fragmentArguments.getParcelable("TEMPLATE_MODEL"))
    }

    companion object {

        @JvmStatic
        fun newStaticInstance(
            templateModel: SelreVanTemplateModel,
            parentDocumentId: String?,
            parentParamValues: List<ParamValue<*>>?,
            documentRequestContext: String?,
            previousDocumentId: String?,
            templateListener: TemplateListener?,
            offlineDataSourceDocumentCacheKey: String?
        ): SelreVanFragment {
            // Builds a static instance: the whole template is parceled into the arguments and no
            // "DOCUMENT_ID" is set. onAttach therefore keys the view model by the template's id.
            val argumentsBuilder = Bundle()
            val fragment = SelreVanFragment(templateListener)
            argumentsBuilder.putBoolean("IS_EMBEDDED", true)
            argumentsBuilder.putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel))
            argumentsBuilder.putString("PARENT_DOCUMENT_ID", parentDocumentId)
            argumentsBuilder.putParcelable(
                "PARENT_PARAM_VALUES",
                ParamValue.wrapParcelList(parentParamValues)
            )
            argumentsBuilder.putString("DOCUMENT_CONTEXT", documentRequestContext)
            argumentsBuilder.putBoolean("IS_STATIC", true)
            argumentsBuilder.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            argumentsBuilder.putString(
                "OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY",
                offlineDataSourceDocumentCacheKey
            )
            fragment.safeArguments = argumentsBuilder
            return fragment
        }

        @JvmStatic
        fun newInstance(
            documentId: String?,
            parentParamValues: List<ParamValue<*>>?,
            parentDocumentId: String?,
            documentRequestContext: String?,
            previousDocumentId: String?,
            masterItemId: String?,
            templateListener: TemplateListener?,
            offlineDataSourceDocumentCacheKey: String?
        ): SelreVanFragment {
            // Builds a dynamic instance that loads by document id. It also carries the master item
            // id that initViewModel forwards to openDocument, and it leaves no template in the
            // arguments.
            val argumentsBuilder = Bundle()

            val fragment = SelreVanFragment(templateListener)
            argumentsBuilder.putBoolean("IS_EMBEDDED", true)
            argumentsBuilder.putString("DOCUMENT_ID", documentId)
            argumentsBuilder.putParcelable(
                "PARENT_PARAM_VALUES",
                ParamValue.wrapParcelList(parentParamValues)
            )
            argumentsBuilder.putString("PARENT_DOCUMENT_ID", parentDocumentId)
            argumentsBuilder.putString("DOCUMENT_CONTEXT", documentRequestContext)
            argumentsBuilder.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            argumentsBuilder.putString("MASTER_ITEM_ID", masterItemId)
            argumentsBuilder.putString(
                "OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY",
                offlineDataSourceDocumentCacheKey
            )
            fragment.safeArguments = argumentsBuilder

            return fragment
        }
    }
}
