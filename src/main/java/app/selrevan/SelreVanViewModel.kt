/*
 * Drives an item-sections screen whose section data comes from a repository LiveData keyed by
 * "context|templateId", which screenDataObserver observes for as long as the key is current.
 * openDocument or openTemplate set up the document, and onTemplateSet moves the observer to the
 * new key and then starts loading. Online, the repository is asked to refresh the sections, and a
 * delayed runnable re-evaluates the loading state if no data arrives within 1.5 s. Offline, each
 * section's see-all template is fetched separately, and a shared list of pending section ids
 * decides when to post. onCleared cancels the runnable and removes the observer.
 */
package app.selrevan

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.EventFactory
import app.documents.DocumentViewModel
import app.events.EventActionRepository
import app.livedata.SingleEventLiveData
import app.resources2.OfflineModeManager
import app.screens.Logger
import talronor.PerformanceTraceReporter
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AnalyticsReporter
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.selrevan.SelreVanTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.RxErrorLogger
import app.offline.OfflineTransitionFeatureConditionHelper
import refresh.ClientRefreshManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * View model for an item-sections screen: loads an SelreVanTemplateModel, fills each section's
 * items from repository section data or from see-all templates, and drives the loading and empty
 * states.
 */
class SelreVanViewModel @Inject
/**
 * offlineModeTracker and connectivityHelper are passed to DocumentViewModel and also kept here,
 * because refreshScreen and loadSectionsFromTemplate read them directly.
 */
internal constructor(
    application: Application,
    documentRepository: DocumentRepository, serviceNow: RestClient,
    private val offlineModeTracker: OfflineModeManager, redirectionHandler: DeepLinkHandler?,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>?,
    serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>?,
    chartReportRepository: ChartReportRepository?,
    private val analyticsTrackingHelper: AnalyticsReporter?,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>?,
    private val connectivityHelper: NetworkConnectivityMonitor,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: Logger,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    eventsRepository: EventActionRepository,
    wbaCoordinator: PendingWbaRegistry
) :
    DocumentViewModel(
        application,
        documentRepository,
        serviceNow,
        offlineModeTracker,
        redirectionHandler,
        appseeAnalyticsTracker,
        serverPropertiesRepoProvider,
        chartReportRepository,
        null,
        emptyStateRepositoryProvider,
        clientRefreshManager,
        refreshCurrentScreenOmissionAdmission,
        offlineTransitionFeatureConditionHelper,
        eventsRepository,
        wbaCoordinator,
        connectivityHelper
    ) {

    // On the data path this holds the template's full section list. On the offline see-all path it
    // holds only the sections that have a redirected see-all document, or the empty list when the
    // template has no sections.
    val sections: MutableLiveData<List<AlpItemSectionModel>> = MutableLiveData()
    // Set by openDocument and forwarded by onActionClicked.
    private var masterItemId: String? = null
    val errorSubject: SingleEventLiveData<Throwable> = SingleEventLiveData()
    // Stays empty until onTemplateSet runs; an empty key means no observer is registered, which
    // onTemplateSet and onCleared both check.
    private var cacheKey: String = ""
    // Created lazily on the main looper the first time refreshSections reports a retry, and reused
    // after that.
    private var handler: Handler? = null
    // The single pending fallback; it is cancelled when data arrives, when a new fallback is
    // scheduled, and in onCleared.
    private var delayedRunnable: Runnable? = null

    // Kept as one field so the same instance can later be passed to removeObserver; a new lambda
    // would not match the registered one.
    private val screenDataObserver = Observer { screenData: SectionItemsData -> onScreenDataChanged(screenData) }

    // Refreshes when in offline mode or when online with connectivity; only being online without
    // internet triggers errorHandler.
    private fun refreshScreen() {
        if (offlineModeTracker.isOffline() || connectivityHelper.hasInternet()) {
            refreshDocument()
        } else {
            errorHandler.trigger()
        }
    }

    // Uses the same "" default for a missing document id as SelreVanResponseMapper, so the (id,
    // docId) pair matches the stored key.
    private fun setSectionItems(
        section: AlpItemSectionModel,
        screenData: SectionItemsData
    ) {
        val sectionId = section.getId()
        val docId = section.getDocumentId() ?: ""
        section.setItems(screenData.getItemsForSection(sectionId, docId), true)
    }

    // For example, with three template sections of which two hide after their items are set, the
    // count is 1 and updateLoadingState receives false. A missing template or null section list
    // leaves the count at 0, so the empty state is shown.
    private fun onScreenDataChanged(screenData: SectionItemsData) {
        val template = getSelreVanTemplate()
        var visibleSectionCount = 0
        if (template != null) {
            val sectionsToShow = template.sections
            if (sectionsToShow != null) {
                for (section in sectionsToShow) {
                    setSectionItems(section, screenData)
                    if (!section.shouldHide()) {
                        visibleSectionCount++
                    }
                }
                sections.value = sectionsToShow
            }
        }
        // Real data has arrived, so the pending 1.5 s fallback from loadSectionsFromTemplate is
        // cancelled to keep it from changing loading afterwards.
        if (handler != null && delayedRunnable != null) {
            handler!!.removeCallbacks(delayedRunnable!!)
        }
        loading.value = false
        updateLoadingState(visibleSectionCount == 0)
    }

    // Fetches nothing; it only reports a prefetch trace event, with isPrefetch false from
    // openDocument and true from openTemplate.
    private fun prefetchDocument(
        documentId: String,
        documentContext: String?,
        isPrefetch: Boolean
    ) {
        val documentPrefetchEvent = EventFactory.instance.documentPrefetchEvent(
            documentId,
            documentContext, isPrefetch
        )
        performanceTraceRepository.reportTraceMetadataBundle(documentPrefetchEvent)
    }

    // An empty section list is posted at once and marked empty; otherwise loading continues online
    // or offline.
    private fun loadSectionsFromTemplate(template: SelreVanTemplateModel) {
        val model = template
        val sectionsList = model.sections
        if (sectionsList.isEmpty()) {
            postSections(sectionsList)
            updateLoadingState(true)
        } else {
            val pendingSectionIds = ArrayList<String>()
            for (section in sectionsList) {
                pendingSectionIds.add(section.getId())
            }
            // One mutable list is shared by every offline see-all resolution; each resolution
            // removes one id, and the removal that empties it posts the sections. Duplicate ids
            // appear twice, so each copy still needs its own resolution.
            val pendingIdList: MutableList<String> = ArrayList(pendingSectionIds)

            // Offline, each section resolves on its own; sections without a fetchable see-all
            // resolve synchronously inside this loop.
            if (offlineModeTracker.isOffline()) {
                for (section in sectionsList) {
                    loadSeeAllTemplate(documentRepository, model, section, pendingIdList)
                }
            } else {
                // Online, results come back through the section LiveData observed under this same
                // cacheKey, which is why onTemplateSet sets the key before calling here.
                val willRetry = documentRepository.refreshSections(
                    selectedFilter,
                    pendingIdList,
                    cacheKey
                )
                if (willRetry) {
                    // Cancels any earlier fallback before replacing it, so at most one runnable is
                    // pending.
                    if (handler != null && delayedRunnable != null) {
                        handler!!.removeCallbacks(delayedRunnable!!)
                    } else {
                        handler = Handler(Looper.getMainLooper())
                    }
                    delayedRunnable =
                        Runnable { this.updateLoadingFromSections() }
                    // If no data arrives within 1500 ms, updateLoadingFromSections sets loading
                    // from whatever sections have been posted so far.
                    handler!!.postDelayed(delayedRunnable!!, 1500L)
                }
            }
        }
    }

    // Every path ends in onSeeAllResolved, including the fetch error path, so the shared pending
    // list always shrinks by one for this section. The template is fetched on the io scheduler and
    // delivered on the main thread, so setItems and the LiveData writes run there.
    @SuppressLint("CheckResult")
    private fun loadSeeAllTemplate(
        repository: DocumentRepository, template: SelreVanTemplateModel,
        sectionModel: AlpItemSectionModel, pendingSectionIds: MutableList<String>
    ) {
        // A section with no see-all, destination id or metadata is resolved at once without
        // fetching anything.
        val seeAll = sectionModel.getSeeAllRedirection() ?: run {
            onSeeAllResolved(template, sectionModel, pendingSectionIds)
            return
        }
        val destDocId = seeAll.getDestinationDocumentId()
        if (destDocId == null) {
            onSeeAllResolved(template, sectionModel, pendingSectionIds)
            return
        }
        // The metadata is needed because the request parameters are derived from it through
        // seeAll.getParams.
        val documentMetadata = repository.getDocumentMetadata(destDocId)
        if (documentMetadata == null) {
            onSeeAllResolved(template, sectionModel, pendingSectionIds)
            return
        }
        // No redirected document means nothing to fetch, so the section counts as resolved.
        if (seeAll.getRedirectedDocumentId() == null) {
            onSeeAllResolved(template, sectionModel, pendingSectionIds)
        } else {
            repository
                .fetchTemplate(
                    seeAll.getRedirectedDocumentId(),
                    seeAll.getParams(documentMetadata),
                    seeAll.getRequestContext(),
                    seeAll.getCacheKey()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listTemplate: TemplateModel -> this.onListTemplateLoaded(template, sectionModel, listTemplate, pendingSectionIds) },
                    { throwable: Throwable ->
                        RxErrorLogger.log(throwable)
                        // On failure the section is given an empty item list and then resolved
                        // like any other section.
                        sectionModel.setItems(ArrayList())
                        onSeeAllResolved(
                            template,
                            sectionModel,
                            pendingSectionIds
                        )
                    })
        }
    }

    // Only the first group of a list template replaces the section's items; any other template
    // type or a null item list leaves the items as they were, and the section is still resolved.
    private fun onListTemplateLoaded(
        template: SelreVanTemplateModel,
        sectionModel: AlpItemSectionModel, listTemplate: TemplateModel, pendingSectionIds: MutableList<String>
    ) {
        if (listTemplate is ListTemplateModel) {
            val itemGroups = listTemplate.groups
            val firstItemList = if (itemGroups.isNotEmpty()) itemGroups[0].getItems() else null
            if (firstItemList != null) {
                sectionModel.setItems(
                    firstItemList
                        .map { item: ListTemplateItem? -> AlpItemModel(item!!) },
                    true
                )
            }
        }
        onSeeAllResolved(template, sectionModel, pendingSectionIds)
    }

    // For example, with pending ids [A, B, C], resolving B leaves [A, C] and posts nothing; after
    // A and C are resolved the list is empty. The empty state is then chosen only if every section
    // hides, and only sections whose see-all has a redirected document id are posted.
    private fun onSeeAllResolved(
        template: SelreVanTemplateModel,
        sectionModel: AlpItemSectionModel, pendingSectionIds: MutableList<String>
    ) {
        pendingSectionIds.remove(sectionModel.getId())
        if (pendingSectionIds.isEmpty()) {
            updateLoadingState(
                template.sections.filterNot { it.shouldHide() }.isEmpty()
            )
            val sectionsWithSeeAll = template.sections
                    .filter { it.getSeeAllRedirection()?.getRedirectedDocumentId() != null }
            postSections(sectionsWithSeeAll)
        }
    }

    // Assigns value directly, so callers must be on the main thread; all calls come from
    // main-thread paths.
    private fun postSections(sections: List<AlpItemSectionModel>) {
        this.sections.value = sections
    }

    override fun onActionClicked(clickedAction: ActionModel?) {
        dispatchAction(
            clickedAction, null, getOverrideTitle(), getSubtitle(),
            null, masterItemId, null, null, false, null, null
        )
    }

    // A non-null documentContext on the template overrides selectedFilter. For example, context
    // "ctx" and template id "42" give the key "ctx|42". The observer on the old key is removed
    // only when a previous key exists and differs. The key is updated before
    // loadSectionsFromTemplate because refreshSections receives it.
    override fun onTemplateSet(model: TemplateModel?) {
        super.onTemplateSet(model)
        val template = model as? SelreVanTemplateModel
        if (template != null) {
            val docContext = template.documentContext
            if (docContext != null) {
                selectedFilter = docContext.toString()
            }
            val context = selectedFilter ?: ""
            val templateId = template.getId()
            val newKey = buildKey(context, templateId)
            if (cacheKey.isNotEmpty() && cacheKey != newKey) {
                documentRepository
                    .findSectionLiveData(
                        cacheKey,
                        false
                    )
                    ?.removeObserver(screenDataObserver)
            }
            cacheKey = newKey
            documentRepository
                .getSectionLiveData(cacheKey)
                .observeForever(screenDataObserver)
            loadSectionsFromTemplate(template)
        }
    }

    // observeForever registrations are not removed by any lifecycle, so the observer must be
    // detached here to stop the repository's LiveData from calling into a cleared view model.
    override fun onCleared() {
        super.onCleared()
        if (handler != null &&
            delayedRunnable != null
        ) {
            handler!!.removeCallbacks(delayedRunnable!!)
        }
        handler = null
        delayedRunnable = null
        if (cacheKey.isNotEmpty()) {
            documentRepository
                .findSectionLiveData(
                    cacheKey,
                    false
                )
                ?.removeObserver(screenDataObserver)
        }
    }

    // Returns null before any template is set and for any other template type.
    fun getSelreVanTemplate(): SelreVanTemplateModel? {
        val template = this.templateModel
        return if (template is SelreVanTemplateModel) template else null
    }

    // Stores the document, secondary document, subtitle and masterItemId first, because
    // refreshScreen then requests the document using that state.
    fun openDocument(
        documentId: String, parentDocumentId: String?,
        parentParamValues: List<ParamValue<*>?>?,
        documentContext: String?, previousDocumentId: String?, previousAlpId: String?,
        masterItemId: String?
    ) {
        prefetchDocument(documentId, documentContext, false)
        setAutoLoad(false)
        super.setDocument(
            documentId, parentParamValues,
            null, documentContext, previousDocumentId, false
        )
        setSecondaryDocument(parentDocumentId, parentParamValues, null)
        setSubtitle(previousAlpId)
        this.masterItemId = masterItemId
        refreshScreen()
    }

    // The document context falls back to the parent's; for example null with parent "p" resolves
    // to "p", while the secondary document keeps the unresolved parent context. The template is
    // set directly, with no refreshScreen call.
    fun openTemplate(
        templateModel: TemplateModel, documentContext: String?, parentDocumentId: String?,
        parentDocumentParamValues: List<ParamValue<*>?>?,
        parentDocumentContext: String?, previousDocumentId: String?, previousAlpId: String?
    ) {
        var resolvedDocumentContext = documentContext
        if (resolvedDocumentContext == null) {
            resolvedDocumentContext = parentDocumentContext
        }
        prefetchDocument(templateModel.getId(), resolvedDocumentContext, true)
        setAutoLoad(false)
        super.setDocumentWithParams(null, parentDocumentParamValues, resolvedDocumentContext, previousDocumentId)
        setSecondaryDocument(
            parentDocumentId, parentDocumentParamValues,
            parentDocumentContext
        )
        setSubtitle(previousAlpId)
        setTemplateModel(templateModel)
    }

    fun onTemplateAction(
        actionModel: ActionModel?, title: String?,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        // A redirected document id is passed only when the action is a TemplateActionModel;
        // otherwise it is null.
        val templateAction = actionModel as? TemplateActionModel
        dispatchAction(
            actionModel, title, null, null, null, null, null, null, false,
            templateAction?.getRedirectedDocumentId(), offlineDataSourceDocumentCacheKey
        )
    }

    override fun openRedirection(redirection: Redirection?) {
        // Every redirection is routed through startWriteBack with the override title.
        actionManager.startWriteBack(redirection, getOverrideTitle(), null)
    }

    // Shows the loading state only while no sections have been posted yet
    private fun updateLoadingFromSections() {
        // A null value (nothing posted) and an empty list both give true; a non-empty list gives
        // false.
        loading.value = sections.value?.isEmpty() ?: true
    }

    companion object {

        /**
         * For example, "ctx" and "42" give "ctx|42", and an empty context gives "|42".
         */
        fun buildKey(documentContext: String, id: String): String {
            return "$documentContext|$id"
        }
    }
}
