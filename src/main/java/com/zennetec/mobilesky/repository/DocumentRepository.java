/*
 * Holds the client-side state for fetched documents: it loads each document from the REST sync
 * service or from offline providers, chosen by the offline-mode flag, keeps it in a cache keyed by
 * DocumentKey, and republishes its template through LiveData maps that screens observe.
 * updateDocumentCache and postTemplateToObservers are the path by which new or patched documents
 * reach those observers. Write-back actions run through executeWriteBackAction, and
 * handleWriteBackResponse folds the reply back in by recaching documents, patching single items
 * via applyRefreshedItem and posting update messages. Document and action metadata must be
 * registered before lookups such as getDocumentMetadata return anything.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.selrevan.SelreVanResponseMapper;
import app.selrevan.SectionItemsData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.DocumentKey;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineRefreshedItemProvider;
import com.zennetec.sdk.offline.OfflineWriteBackAction;
import com.zennetec.sdk.rest.bodies.FilterConditionValue;
import com.zennetec.sdk.rest.bodies.FilterListDisplayValuesRequest;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.NoPermissionListItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.AlpItemModel;
import com.zennetec.sdk.rest.models.clp.ItemFeed;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.GetSelreVanItemsResponse;
import com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.scripts.MobileScriptRepository;
import com.zennetec.sdk.utils.Timestamped;
import com.zennetec.sdk.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import org.apache.commons.collections4.CollectionUtils;

import talronor.PerformanceTraceReporter;

import app.analytics.EventFactory;
import app.analytics.FetchFavoriteScreenContentTrace;
import app.analytics.FetchSelreVanScreenContentTrace;
import app.analytics.PerformanceTrace2;
import app.analytics.ScreenLoadTrace;
import app.analytics.ScreenTypes;
import app.analytics.TraceMetadataBundle;

import app.livedata.BooleanLiveData;
import app.livedata.ResultLiveDataHolder;
import app.livedata.SingleEventLiveData2;
import app.livedata.TriggerLiveData;

import app.resources2.OfflineModeManager;

import app.data.ReportBodyBuilder;

import logging.RxErrorLogger;

import refresh.ClientRefreshManager;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * CheckResult is suppressed because several methods subscribe to Rx chains and discard the
 * Disposable, leaving prefetches, section refreshes and rule loading to run to completion on their
 * own.
 */
@SuppressLint("CheckResult")
public class DocumentRepository {
    /**
     * Document metadata by id, filled by cacheDocumentMetadata, which skips null or empty ids, and
     * read by getDocumentMetadata for analytics tags, URL detection and redirection prefetching.
     */
    final Map<String, DocumentMetadata> documentMetadataCache = new HashMap<>();
    /**
     * Latest server filters per key, where the key is the refreshContext string handed to
     * fetchServerFilters; only the online path writes here, and each write is mirrored to
     * serverFiltersLiveData.
     */
    private final Map<String, ServerFilters> serverFiltersCache = new HashMap<>();
    /**
     * Posted true after every metadata batch registered by cacheDocumentMetadata and false by
     * clearAllCaches.
     */
    private final BooleanLiveData loadingState = new BooleanLiveData();
    /**
     * Action metadata by action id, read by getActionMetadata; ids that are null or empty are
     * never stored.
     */
    private final Map<String, ActionMetadataModel> actionMetadataCache = new HashMap<>();
    /**
     * Main document cache: one FullDocumentNetworkModel per DocumentKey, plus the time each entry
     * was written, which isFetchStale compares against.
     */
    private final StorageHelper documentCache;
    /**
     * One LiveData per DocumentKey, created on demand by observeTemplate; entries outlive their
     * observers unless releaseUnobservedTemplate or clearAllCaches removes them.
     */
    private final Map<DocumentKey, androidx.lifecycle.MutableLiveData<TemplateModel>> templateLiveData = new HashMap<>();
    /**
     * Filter LiveData per key; notifyFilters posts the cached filters to the entry for the same
     * key when one exists.
     */
    private final Map<String, androidx.lifecycle.MutableLiveData<ServerFilters>> serverFiltersLiveData = new HashMap<>();
    /**
     * Last non-empty update message from a write-back per document key; processDocument and
     * clearUpdateMessage remove it again.
     */
    private final Map<String, String> updateMessages = new HashMap<>();
    /**
     * Record refresh state per document key; getRecordLiveData creates entries seeded with any
     * stored message, and postAlertResponse only posts to entries that already exist.
     */
    private final Map<String, androidx.lifecycle.MutableLiveData<DocumentRefreshState>> recordLiveData = new HashMap<>();
    /**
     * Single-event subjects keyed by document id, though broadcastRefreshedItem posts to every
     * entry regardless of its key.
     */
    private final Map<String, SingleEventLiveData2<RefreshedItem>> refreshedItemSubjects = new HashMap<>();
    /**
     * Triggered in place of the usual response handling when a write-back comes from a favorite
     * form screen.
     */
    private final TriggerLiveData pendingRequests = new TriggerLiveData();
    /**
     * Receives form templates returned by write-backs, but only while it has observers;
     * clearFormScreen posts null.
     */
    private final SingleEventLiveData2<FormScreenTemplateModel> formScreenLiveData = new SingleEventLiveData2<>();
    /**
     * Only setBusy posts to this mediator; no sources are added to it here.
     */
    private final androidx.lifecycle.MediatorLiveData<Boolean> busyLiveData = new androidx.lifecycle.MediatorLiveData<>();
    /**
     * URLs recorded by addVisitedUrl; membership depends on UrlModel's equals and hashCode.
     */
    private final Set<UrlModel> visitedUrls = new HashSet<>();
    /**
     * Time of the last section fetch per refreshContext, written when the fetch is subscribed so
     * isCacheExpired throttles repeats even while a fetch is still running.
     */
    private final Map<String, Long> lastFetchTimes = new HashMap<>();
    /**
     * Section data per document key; updateSectionItems and updateListSections walk every entry
     * when a write-back changes items.
     */
    private final Map<String, androidx.lifecycle.MutableLiveData<SectionItemsData>> sectionLiveData = new HashMap<>();
    private final RestClient restClientProvider;
    private final OfflineModeManager featureFlags;
    /**
     * Providers are resolved with get() at each use rather than in the constructor.
     */
    private final javax.inject.Provider<OfflineCacheManager> offlineItemsProvider;
    /**
     * Used to mark all items pending after write-backs and refreshes, and to list the ids a
     * refreshed item affects.
     */
    private final javax.inject.Provider<AlpRepository> itemSyncProvider;
    private final javax.inject.Provider<EmptyStateCache> emptyStateProvider;
    private final javax.inject.Provider<OfflineWriteBackAction> writeBackProvider;
    private final javax.inject.Provider<ReportBodyBuilder> scriptProvider;
    private final javax.inject.Provider<com.zennetec.sdk.offline.OfflineDocumentRepository> offlineDocumentProvider;
    private final javax.inject.Provider<OfflineRefreshedItemProvider> offlineItemProvider;
    private final javax.inject.Provider<com.zennetec.sdk.offline.OfflineDocumentLoader> offlineGroupProvider;
    private final javax.inject.Provider<com.zennetec.sdk.rules.UiRulesProcessor> rulesProvider;
    private final PerformanceTraceReporter eventLogger;
    private final FavoritesRepository favoriteRepository;
    private final Resources resources;
    /**
     * Receives raw parameter documents and prefetched documents, and is also handed to
     * SelreVanResponseMapper.
     */
    private final DocumentRepository2 documentUpdater;

    private final DocumentKeyFactory documentKeyFactory;
    private final OfflineSupportChecker offlineState;
    @javax.inject.Inject
    javax.inject.Provider<AppScopeResolver> analyticsProvider;
    /**
     * Set to true by startRefresh; otherwise changed only through setRefreshing.
     */
    private boolean refreshing;
    /**
     * Only consulted for isClientRefreshEnabled, which decides whether a write-back carrying a
     * refresh message skips recaching its document.
     */
    private final ClientRefreshManager connectivity;

    /**
     * Raised by the offline fetch paths with a localized message; the underlying throwable is not
     * attached as its cause.
     */
    public static class DocumentRequestException extends Exception {
        DocumentRequestException(String msg) {
            super(msg);
        }
    }

    /**
     * Only stores the dependencies; no provider is resolved and no request is made during
     * construction.
     */
    @javax.inject.Inject
    public DocumentRepository(RestClient restRepository,
                              OfflineModeManager offlineModeUseCase,
                              javax.inject.Provider<OfflineCacheManager> offlineRepoProvider,
                              javax.inject.Provider<AlpRepository> syncRepoProvider,
                              javax.inject.Provider<OfflineWriteBackAction> offlineWriteBackActionProvider,
                              javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider,
                              PerformanceTraceReporter eventLogger,
                              FavoritesRepository favoriteRepository,
                              Resources resources,
                              javax.inject.Provider<com.zennetec.sdk.rules.UiRulesProcessor> rulesProvider,
                              DocumentKeyFactory documentKeyFactory,
                              DocumentRepository2 documentUpdater,
                              ClientRefreshManager itemPullManager,
                              javax.inject.Provider<ReportBodyBuilder> scriptProvider,
                              javax.inject.Provider<com.zennetec.sdk.offline.OfflineDocumentRepository> offlineDocumentProvider,
                              javax.inject.Provider<OfflineRefreshedItemProvider> offlineItemProvider,
                              javax.inject.Provider<com.zennetec.sdk.offline.OfflineDocumentLoader> offlineGroupProvider,
                              OfflineSupportChecker offlineSupportChecker,
                              StorageHelper storageHelper) {
        restClientProvider = restRepository;
        featureFlags = offlineModeUseCase;
        offlineItemsProvider = offlineRepoProvider;
        itemSyncProvider = syncRepoProvider;
        emptyStateProvider = emptyStateCacheProvider;
        writeBackProvider = offlineWriteBackActionProvider;
        this.eventLogger = eventLogger;
        this.favoriteRepository = favoriteRepository;
        this.resources = resources;
        this.rulesProvider = rulesProvider;
        this.documentKeyFactory = documentKeyFactory;
        this.documentUpdater = documentUpdater;
        this.connectivity = itemPullManager;
        this.scriptProvider = scriptProvider;
        this.offlineDocumentProvider = offlineDocumentProvider;
        this.offlineItemProvider = offlineItemProvider;
        this.offlineGroupProvider = offlineGroupProvider;
        this.offlineState = offlineSupportChecker;
        this.documentCache = storageHelper;
    }

    /**
     * Runs the UI rules over the document and pairs the result with its feed, so
     * handleSectionItems can still read the feed's section id after the asynchronous rule step.
     */
    private Single<Pair<FullDocumentNetworkModel, ItemFeed>> loadDocumentWithFeed(ItemFeed itemFeed, FullDocumentNetworkModel documentModel) {
        return applyRules(documentModel)
            .map(updatedModel -> new Pair<>(updatedModel, itemFeed));
    }

    /**
     * Responses without a document pass through unchanged; otherwise the rule-processed model
     * replaces the document inside the same response object, which is then emitted.
     */
    private Single<AlertResponse> updateResponseDocument(AlertResponse alertResponse) {
        FullDocumentNetworkModel documentModel = alertResponse.getDocument();
        if (documentModel == null) {
            return Single.just(alertResponse);
        }

        return rulesProvider.get().loadDocumentModel(documentModel)
            .map(updatedModel -> {
                alertResponse.updateDocument(updatedModel);
                return alertResponse;
            });
    }

    private void broadcastRefreshedItem(RefreshedItem refreshedItem) {
        // Items without an id are not broadcast. The loop posts to every registered subject, not
        // just the one stored under the item's document id, and null entries are skipped.
        if (!TextUtils.isEmpty(refreshedItem.getItemId())) {
            // Broadcast the refreshed item to every subscriber
            for (SingleEventLiveData2<RefreshedItem> refreshedItemSingleEventLiveData2 : refreshedItemSubjects.values()) {
                if (refreshedItemSingleEventLiveData2 != null) {
                    refreshedItemSingleEventLiveData2.postValue(refreshedItem);
                }
            }
        }
    }

    private void registerEmbeddedDocuments(FullDocumentNetworkModel documentModel) {
        // Skipped entirely when parameter document caching is disabled in the environment
        // settings, or for a null model; the same check ends the recursion at embedded entries
        // that have no document.
        if (restClientProvider.getEnvironmentSettings().isParameterDocumentCachingDisabled() || documentModel == null) return;

        TemplateModel template = documentModel.getTemplate();
        if (template == null) return;

        Map<String, JsonElement> paramDocs = template.getParameterDocuments();
        // Raw parameter documents are handed over for every template type; only form screens go on
        // to recurse into their embedded documents, each of which may contribute its own parameter
        // documents.
        documentUpdater.putRawParameterDocuments(paramDocs);

        if (template instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formTemplate = (FormScreenTemplateModel) template;
            List<EmbeddedTemplate> embeddedTemplates = formTemplate.getEmbeddedTemplates();
            if (embeddedTemplates == null) return;

            for (EmbeddedTemplate embedded : embeddedTemplates) {
                FullDocumentNetworkModel subDocument = embedded.getDocument();
                registerEmbeddedDocuments(subDocument);
            }
        }
    }

    /**
     * Runs after an observer is removed: the LiveData and its cached document are dropped together
     * only once no observer is left, so another screen still watching the same key keeps both.
     */
    private void releaseUnobservedTemplate(String documentId, List<? extends ParamValue<?>> params, ParameterData parameterData, String requestContext) {
        DocumentKey key = documentKeyFactory.create(documentId, params, parameterData, requestContext);
        androidx.lifecycle.MutableLiveData<TemplateModel> templates = templateLiveData.get(key);
        if (templates == null) return;

        if (!templates.hasObservers()) {
            templateLiveData.remove(key);
            documentCache.remove(key);
        }
    }

    /**
     * Returns the first cached key whose document id matches, ignoring params, parameter data and
     * request context; with several matches the cache's iteration order decides, and null means
     * the id is not cached.
     */
    private DocumentKey findKeyByDocumentId(String documentId) {
        Map<DocumentKey, FullDocumentNetworkModel> models = documentCache.getAll();
        if (models.isEmpty()) {
            return null;
        }

        for (DocumentKey key : models.keySet()) {
            if (key.getDocumentId().equals(documentId)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Only form screens have redirections collected here; other templates are ignored.
     */
    private void prefetchFormRedirections(TemplateModel template) {
        if (template instanceof FormScreenTemplateModel) {
            prefetchRedirections(collectFormRedirections((FormScreenTemplateModel) template));
        }
    }

    /**
     * Online fetch: a cached document is reused if it was written 500 ms ago or less, otherwise
     * the sync service is called and the result goes through cacheAndNotify. Analytics fire on
     * subscription and the open-applet trace ends in doFinally, so they only happen for real
     * network calls.
     */
    private Single<FullDocumentNetworkModel> fetchDocumentRest(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            QueryParameters aggregateProps,
            String refreshContext) {
        // Metadata may be missing, in which case getDocumentMetadata logs an error, the analytics
        // use an empty tag and type, and the document is treated as not being a URL document.
        DocumentMetadata documentMetadata = getDocumentMetadata(documentId);
        boolean isURLDocument = documentMetadata != null
                && documentMetadata.getTemplateType() == TemplateType.URL;

        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        DocumentKey documentKey = documentKeyFactory.create(documentId, params, parameterData, refreshContext);
        FullDocumentNetworkModel network = documentCache.getDocument(documentKey);
        // Both a fresh timestamp and a cached model are needed for reuse. Example: written at
        // 10000 ms and fetched again at 10400 ms, 400 is not above 500, so the cached model is
        // returned without a request.
        if (!isFetchStale(documentId, params, parameterData, refreshContext) && network != null) {
            return Single.just(network);
        }

        return syncService.fetchDocument(documentId, params, parameterData, aggregateProps, refreshContext)
                .doOnError(RxErrorLogger::logError)
                .doOnSuccess(documentModel -> cacheAndNotify(documentModel, params, parameterData, refreshContext))
                .doOnSubscribe(disposable -> {
                    // Empty defaults keep the open-applet event usable when no metadata is
                    // registered for the document.
                    String appTag = "";
                    String type = "";
                    if (documentMetadata != null) {
                        appTag = documentMetadata.getName();
                    }
                    if (documentMetadata != null) {
                        type = documentMetadata.getType();
                    }
                    eventLogger.reportTraceMetadataBundle(EventFactory.instance.openAppletEvent(appTag, documentId, type));

                    // A null type skips the screen-load trace, and so does a type for which
                    // traceForScreenType returns null.
                    if (type != null) {
                        ScreenTypes.Companion companion = ScreenTypes.Companion;

                        ScreenLoadTrace trace = companion.traceForScreenType(type);
                        if (trace != null) {
                            TraceMetadataBundle screenMetadataBundle = EventFactory.instance.screenEvent(companion.toAttributes(documentMetadata));
                            TraceMetadataBundle screenLoadTraceMetadataBundle =
                                EventFactory.instance.traceEvent(trace, new HashMap<>());

                            // The screen event and its load trace are passed to recordTraces in
                            // one list.
                            final List<TraceMetadataBundle> screenLoadTraceEvents = Arrays.asList(screenMetadataBundle, screenLoadTraceMetadataBundle);
                            eventLogger.recordTraces(screenLoadTraceEvents);
                        }
                    }
                })
                .doFinally(() -> {
                    // doFinally runs on success, error or disposal, so the open-applet trace is
                    // closed in every case except for URL templates, which never report it here.
                    if (!isURLDocument) {
                        eventLogger.reportPerformanceTrace(PerformanceTrace2.OpenAppletTrace.INSTANCE);
                    }
                });
    }

    /**
     * Offline fetch: the provider returns a Maybe, so an empty result becomes an error in
     * toSingle; that and any other failure are replaced by DocumentRequestException with the
     * localized offline message. parameterData is not sent to the provider but still forms part of
     * the cache key used by cacheAndNotify.
     */
    private Single<FullDocumentNetworkModel> fetchDocumentOffline(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            QueryParameters aggregateProps,
            String refreshContext,
            String parentClientDocKey) {
        return offlineDocumentProvider.get()
                .fetchDocument(documentId, params, aggregateProps, refreshContext, parentClientDocKey)
                .toSingle()
                .onErrorResumeNext(throwable -> {
                    String errorMsg = resources.getString(R.string.common_error_offline_document_request);
                    return Single.error(new DocumentRequestException(errorMsg));
                })
                .doOnError(throwable -> Timber.e("Unable to fetch document %s", documentId))
                .doOnSuccess(documentModel -> cacheAndNotify(documentModel, params, parameterData, refreshContext));
    }

    /**
     * Parses the context through the script provider and reads its RecordId; a missing field gives
     * null.
     */
    private String getRecordId(String refreshContext) {
        JsonObject docContext = parseDocumentContext(refreshContext);
        return JsonUtils.getStringOrNull(docContext, "RecordId");
    }

    /**
     * Adds the embedded document metadata of the template to the metadata cache.
     */
    private void registerEmbeddedMetadata(TemplateModel template) {
        // The two instanceof checks are independent, so a template that is both kinds registers
        // both metadata lists.
        if (template == null) return;

        if (template instanceof BaseTemplateModel) {
            BaseTemplateModel itemViewModel = (BaseTemplateModel) template;
            cacheDocumentMetadata(itemViewModel.getEmbeddedTemplateDocumentMetadata());
        }
        if (template instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formTemplateModel = (FormScreenTemplateModel) template;
            cacheDocumentMetadata(formTemplateModel.getEmbeddedTemplatesDocumentMetadata());
        }
    }

    private List<Redirection> collectFormRedirections(FormScreenTemplateModel formTemplateModel) {
        List<Redirection> redirections = new ArrayList<>();
        // A null model, a form with a segmented control, or a form without embedded templates
        // yields an empty list.
        if (formTemplateModel == null
                || formTemplateModel.getSegmentedControl() != null
                || formTemplateModel.getEmbeddedTemplates() == null) {
            return redirections;
        }

        for (EmbeddedTemplate child : formTemplateModel.getEmbeddedTemplates()) {
            Redirection redirect = child == null ? null : child.getRedirection();
            // Children with an inline template are skipped; only redirections whose target carries
            // no template yet are returned.
            if (redirect != null && child.getTemplate() == null) {
                redirections.add(redirect);
            }
        }

        return redirections;
    }

    /**
     * Nothing is added when the cache provider yields null or the document carries no empty
     * states.
     */
    private void updateEmptyStates(List<EmptyStateModel> emptyStates) {
        EmptyStateCache emptyStateCache = emptyStateProvider.get();
        if (emptyStateCache != null && emptyStates != null) {
            emptyStateCache.addEmptyStates(emptyStates);
        }
    }

    /**
     * The timestamp goes on the item's embedded form, or else on the template of its embedded full
     * document, and only when that template implements Timestamped.
     */
    private void setItemTimestamp(SGVItem documentItem, long timestamp) {
        if (documentItem == null) return;

        TemplateModel documentTemplate = documentItem.getEmbeddedForm();
        if (documentTemplate == null) {
            FullDocumentNetworkModel fullDocumentNetworkModel = documentItem.getEmbeddedFullDocumentNetworkModel();
            documentTemplate = fullDocumentNetworkModel == null
                    ? null
                    : fullDocumentNetworkModel.getTemplate();
        }

        if (documentTemplate instanceof Timestamped) {
            ((Timestamped)documentTemplate).setTimestamp(timestamp);
        }
    }

    /**
     * Unknown contexts count as expired. Example: last fetch at 20000 ms and now 29999 ms gives
     * 9999, below 10000, so refreshSections returns false without a request.
     */
    private boolean isCacheExpired(String refreshContext) {
        Long lastFetch = lastFetchTimes.get(refreshContext);
        // sections are fetched again at most every 10 seconds
        return lastFetch == null || System.currentTimeMillis() - lastFetch >= 10000L;
    }

    /**
     * Finds the LiveData in three steps: the exact key; else the first cached key with the same
     * document id; else the first LiveData key with that id. The second step makes documentKey
     * null when the id isn't cached, and then nothing is posted.
     */
    private void postTemplateToObservers(DocumentKey documentKey, FullDocumentNetworkModel networkModel) {
        androidx.lifecycle.MutableLiveData<TemplateModel> liveData = templateLiveData.get(documentKey);
        if (liveData == null) {
            // handle the case with a more general key only compare document id
            documentKey = findKeyByDocumentId(documentKey.getDocumentId());
            liveData = templateLiveData.get(documentKey);
        }

        if (documentKey != null && liveData == null) {
            for (DocumentKey key : templateLiveData.keySet()) {
                if (TextUtils.equals(key.getDocumentId(), documentKey.getDocumentId())) {
                    liveData = templateLiveData.get(key);
                    break;
                }
            }
        }
        if (liveData != null && documentKey != null) {
            DocumentKey finalDocumentKey = documentKey;
            // With no model passed in, the template is read from the cache under the resolved key,
            // which after the third step is the cache key rather than the LiveData's own key.
            networkModel = Optional.ofNullable(networkModel)
                    .orElseGet(() -> documentCache.getDocument(finalDocumentKey));
            if (networkModel != null) {
                // postValue lets this run on background threads such as the Rx io scheduler;
                // LiveData hands observers only the latest of several values posted before the
                // main thread delivers them.
                liveData.postValue(networkModel.getTemplate());
            }
        }
    }

    /**
     * Deferred so the offline flag is read at subscription time, not when the Single is built. The
     * offline loader gets the record context and aggregate props, while the online call gets the
     * server params and parameter data instead.
     */
    private Single<SGVGroup<ListTemplateItem>> fetchGroupItems(
            String groupId,
            String continuationToken,
            String documentId,
            List<ServerParamValue<?>> serverParams,
            ParameterData parameterData,
            String refreshContext,
            List<? extends ParamValue<?>> documentParams,
            String documentRecordContextId,
            QueryParameters aggregateProps) {
        return Single.defer(() -> {
            if (featureFlags.isOfflineModeEnabled()) {
                return offlineGroupProvider.get()
                        .fetchDocument(documentId, groupId, continuationToken, refreshContext, documentRecordContextId, aggregateProps, documentParams)
                        .map(jsonElement -> {
                            // The TypeToken subclass keeps the generic SGVGroup<ListTemplateItem>
                            // type at runtime so Gson can build the group and its typed items from
                            // raw JSON.
                            Type type = new GroupItemsType().getType();
                            return (SGVGroup<ListTemplateItem>) restClientProvider.getGson().fromJson(jsonElement, type);
                        });
            }

            RestClient syncService = restClientProvider.getSyncService();
            if (syncService == null) {
                return Single.error(new Throwable("Unable to get rest client"));
            }
            return syncService.fetchGroupItems(
                groupId,
                continuationToken,
                documentId,
                serverParams,
                parameterData,
                refreshContext,
                documentParams
            );
        });
    }

    /**
     * Posts the currently cached template for the key built from these arguments, without
     * replacing anything in the cache.
     */
    private void notifyTemplateChanged(String docId, List<? extends ParamValue<?>> docParams, ParameterData parameterData, String refreshContext) {
        DocumentKey documentKey = documentKeyFactory.create(docId, docParams, parameterData, refreshContext);
        postTemplateToObservers(documentKey, null);
    }

    private void mergeGroupPage(
            SGVGroup<ListTemplateItem> groupPageResult,
            SGVGroup<ListTemplateItem> existingGroup,
            boolean cacheUpdateRequired) {
        // In offline mode an empty page marks the group as last before the pagination result is
        // merged.
        if (featureFlags.isOfflineModeEnabled() && groupPageResult.getItems().isEmpty()) {
            groupPageResult.setGroupIsLast(true);
        }

        Timber.d("ClientRefresh: Updating Group Items in FullDocumentNetworkModel");
        // Items are replaced by the page's items only when the pagination result was accepted and
        // this is a full refresh; otherwise the group keeps whatever updatePaginationResult did
        // with the page.
        boolean isUpdated = existingGroup.updatePaginationResult(groupPageResult);
        if (isUpdated && cacheUpdateRequired) {
            existingGroup.updateItems(groupPageResult.getItems());
        }
    }

    /**
     * No LiveData for the key means nothing is posted; the cached value posted may be null.
     */
    private void notifyFilters(String docId) {
        androidx.lifecycle.MutableLiveData<ServerFilters> liveData = serverFiltersLiveData.get(docId);
        if (liveData != null) {
            liveData.postValue(serverFiltersCache.get(docId));
        }
    }

    private void storeServerFilters(String docId, ServerFilters filters) {
        // The cache is written before notifying, because notifyFilters reads the value back from
        // the cache.
        serverFiltersCache.put(docId, filters);
        notifyFilters(docId);
    }

    /**
     * Null keys or models are ignored rather than stored.
     */
    private void cacheDocument(DocumentKey documentKey, FullDocumentNetworkModel documentModel) {
        if (documentKey != null && documentModel != null) {
            documentCache.put(documentKey, documentModel);
        }
    }

    /**
     * The write-back yields the response paired with the ids of affected documents, which
     * processAlertResponse uses to recache them; after success every item in AlpRepository is
     * marked pending.
     */
    private Single<AlertResponse> submitOfflineWriteBack(
            String documentId,
            List<? extends ParamValue<?>> paramValues,
            ActionMetadataModel actionMetadata,
            List<? extends ParamValue<?>> actionParams,
            String requestContext,
            ParameterData parameterData,
            Redirection redirection,
            ParameterDocumentProperties parameterDocumentProperties,
            String offlineDataSourceDocumentCacheKey,
            Map<String, List<AttachedFile>> parameterInputAttachments) {
        OfflineWriteBackAction writeBackAction = writeBackProvider.get();
        if (writeBackAction == null) {
            return Single.error(new Throwable("Unable to get offline write back action repo"));
        }
        return writeBackAction.executeWriteBack(
                documentId,
                paramValues,
                requestContext,
                actionMetadata,
                actionParams,
                parameterData,
                redirection,
                parameterDocumentProperties,
                offlineDataSourceDocumentCacheKey,
                parameterInputAttachments)
                .map(this::processAlertResponse)
                .doAfterSuccess(alertResponse -> itemSyncProvider.get().markAllPending());
    }

    /**
     * Posts only to an existing record LiveData. A null response gives a state holding just the
     * stored message for the document, with no item or document.
     */
    private void postAlertResponse(String documentId, AlertResponse alertResponse) {
        androidx.lifecycle.MutableLiveData<DocumentRefreshState> liveData = recordLiveData.get(documentId);
        RefreshedItem refreshedItem = alertResponse != null ? alertResponse.getRefreshedItem() : null;
        FullDocumentNetworkModel document = alertResponse != null ? alertResponse.getDocument() : null;
        if (liveData != null) {
            liveData.postValue(new DocumentRefreshState(updateMessages.get(documentId), refreshedItem, document));
        }
    }

    /**
     * Online action: actionMetadata must not be null since its id is read. The returned document
     * is run through the UI rules before it reaches the caller, and the action trace is closed on
     * success, error or disposal.
     */
    private Single<AlertResponse> submitOnlineAction(
            String documentId,
            List<? extends ParamValue<?>> paramValues,
            ActionMetadataModel actionMetadata,
            List<? extends ParamValue<?>> actionParams,
            List<? extends ParamValue<?>> destinationDocParams,
            int itemsCount,
            String requestContext,
            ParameterData parameterData,
            String reAuthToken) {
        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }
        return syncService.executeAction(documentId, paramValues, actionMetadata.getId(), actionParams,
                        destinationDocParams, itemsCount, requestContext, parameterData, reAuthToken)
                .flatMap(alertResponse -> updateResponseDocument(alertResponse))
                .doOnSubscribe(disposable -> eventLogger.reportTraceMetadataBundle(EventFactory.instance.apiActionEvent(actionMetadata.getId())))
                .doFinally(() -> eventLogger.reportPerformanceTrace(PerformanceTrace2.ExecuteActionTrace.INSTANCE));
    }

    /**
     * Requests all redirections in one call; processDocument's subscriber stores what comes back.
     */
    private Single<PrefetchDocumentsResponse> prefetchDocuments(List<Redirection> redirections) {
        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }
        return syncService.prefetchDocuments(redirections);
    }

    /**
     * Delegates to the report body builder, which returns the context string as a JSON object.
     */
    private JsonObject parseDocumentContext(String documentContext) {
        return scriptProvider.get().getRefreshContext(documentContext);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so an item with null id and view id matches null
     * arguments.
     */
    private boolean isSameItem(SGVItem item, String itemId, String viewId) {
        return TextUtils.equals(item.getId(), itemId) && TextUtils.equals(item.getViewId(), viewId);
    }

    /**
     * Also used for section feeds; the rules processor returns the updated model asynchronously.
     */
    public Single<FullDocumentNetworkModel> applyRules(FullDocumentNetworkModel response) {
        return rulesProvider.get().loadDocumentModel(response);
    }

    /**
     * The destination document of the action's redirection, when present, replaces documentId for
     * the online call; the offline write-back always uses documentId. Example: documentId A with
     * destination B calls the server for B, and handleWriteBackResponse then treats both A and B
     * as updated. The redirection must not be null.
     */
    public Single<AlertResponse> executeWriteBackAction(String documentId,
                                                   List<? extends ParamValue<?>> paramValues,
                                                   String alCommandId,
                                                   int itemsCount,
                                                   ActionManager.WriteBackAction action,
                                                   boolean isSingleCall) {
        // Holds the subscription time, which is passed on as the timestamp for refreshed items and
        // calendar defaults.
        AtomicLong startTime = new AtomicLong();
        String reAuthToken = action.getReAuthToken();
        Redirection redirection = action.getRedirection();
        Redirection.Destination destination = redirection.getDestination();
        final String realDocumentId = (destination == null || destination.getDocumentId() == null)?
                documentId : destination.getDocumentId();
        Single<AlertResponse> alertResponseSingle = featureFlags.isOfflineModeEnabled()
                ? submitOfflineWriteBack(
                        documentId,
                        paramValues,
                        action.getActionMetadata(),
                        action.getParams(),
                        action.getRequestContext(),
                        action.getParameterData(),
                        action.getRedirection(),
                        action.getParameterDocumentProperties(),
                        action.getOfflineDataSourceDocumentCacheKey(),
                        action.getParameterInputAttachments()
                ) : submitOnlineAction(
                        realDocumentId,
                        paramValues,
                        action.getActionMetadata(),
                        action.getParams(),
                        action.getDestinationDocParams(),
                        itemsCount,
                        action.getRequestContext(),
                        action.getParameterData(),
                        reAuthToken
                );

        return alertResponseSingle
                .doOnSubscribe(disposable -> startTime.set(System.currentTimeMillis()))
                .map(alertResponse -> {
                    // Favorite form screens only fire pendingRequests; their response is not
                    // applied to caches or LiveData here, although the offline path has already
                    // recached the document in processAlertResponse.
                    if (action.isFavoriteFormScreen()) {
                        pendingRequests.trigger();
                    } else {
                        handleWriteBackResponse(
                                alertResponse,
                                documentId,
                                paramValues,
                                action.getRequestContext(),
                                action.getPreviousDocumentId(),
                                action.getPreviousAlpId(),
                                realDocumentId,
                                startTime.get(),
                                isSingleCall
                        );
                    }
                    return alertResponse;
                });
    }

    /**
     * The message is removed first, so the posted state carries a null message and observers see
     * it cleared.
     */
    void clearUpdateMessage(String documentId) {
        updateMessages.remove(documentId);
        postAlertResponse(documentId, null);
    }

    /**
     * Always uses the offline source, whatever the offline flag says, and returns the template
     * taken from the document's content.
     */
    public Single<TemplateModel> fetchDocumentTemplate(
            String documentId,
            List<? extends ParamValue<?>> paramValues,
            String refreshContext,
            String documentDataSourceDocKey) {
        return fetchDocumentOffline(documentId, paramValues, null, null, refreshContext, documentDataSourceDocKey)
                .doOnSuccess(documentModel -> cacheAndNotify(documentModel, paramValues, null, refreshContext))
                .map(fullDocument -> fullDocument.getContent().getTemplate());
    }

    /**
     * For list templates, each empty group that is not the last gets NoPermissionListItem
     * placeholders, one per pagination window slot. Example: a window size of 20 adds 20
     * placeholders to each such group; missing app properties give size 0 and nothing is added.
     * Other template types are left unchanged.
     */
    public void addNoPermissionItems(TemplateModel template) {
        if (template == null) return;
        if (template instanceof ListTemplateModel) {
            ListTemplateModel listTemplate = (ListTemplateModel) template;
            for (SGVGroup<ListTemplateItem> group : listTemplate.getGroups()) {
                if (group == null || group.isLast()) continue;

                if (group.isEmpty()) {
                    List<ListTemplateItem> listTemplateItems = new ArrayList<>();
                    int size = restClientProvider.getAppProperties() != null
                            ? restClientProvider.getAppProperties().getPaginationWindowSize()
                            : 0;
                    for (int i=0; i < size; ++i) {
                        NoPermissionListItem noPermissionListItem = new NoPermissionListItem();
                        listTemplateItems.add(noPermissionListItem);
                    }
                    group.addItems(listTemplateItems);
                }
            }
        }
    }

    public void addVisitedUrl(UrlModel url) {
        visitedUrls.add(url);
    }

    /**
     * Clears caches, metadata and the template, filter and section LiveData maps; record LiveData,
     * update messages and refreshed-item subjects are kept. LiveData instances already handed to
     * observers stay with them but no longer get posts from this class, because lookups go through
     * the cleared maps.
     */
    public void clearAllCaches() {
        documentCache.clear();
        lastFetchTimes.clear();
        sectionLiveData.clear();
        serverFiltersLiveData.clear();
        serverFiltersCache.clear();
        visitedUrls.clear();
        templateLiveData.clear();
        documentMetadataCache.clear();
        loadingState.postValue(false);
        actionMetadataCache.clear();
    }

    /**
     * Delegates to the UI rules processor to build calendar2 groups from the item views.
     */
    public Single<List<SGVGroup<Calendar2ListItem>>> fetchCalendarGroups(List<ItemView> itemViews, List<SGVGroup<Calendar2ListItem>> groups) {
        return rulesProvider.get().getCalendar2Groups(itemViews, groups);
    }

    public void clearVisitedUrls() {
        visitedUrls.clear();
    }

    /**
     * Same as processDocument without a write-back, so a changed template is cached and posted
     * rather than sent to formScreenLiveData.
     */
    public void cacheAndNotify(FullDocumentNetworkModel documentModel,
                               List<? extends ParamValue<?>> params,
                               ParameterData parameterData,
                               String requestContext) {
        processDocument(documentModel, params, parameterData, requestContext, false);
    }

    public void processDocument(FullDocumentNetworkModel documentModel,
                                List<? extends ParamValue<?>> params,
                                ParameterData parameterData,
                                String requestContext,
                                boolean hasWriteBackAction) {
        // Documents without a template are ignored entirely, including their empty states and
        // prefetches.
        if (documentModel == null || documentModel.getTemplate() == null) {
            return;
        }

        // Fetch any prefetchable documents
        List<Redirection> prefetchDocuments = documentModel.getTemplate().getPrefetchDocumentRedirections();
        // Prefetching is fire-and-forget: results go to documentUpdater and errors are only
        // logged.
        if (prefetchDocuments != null && prefetchDocuments.size() > 0) {
            prefetchDocuments(prefetchDocuments)
                    .subscribe(documentLoader -> documentUpdater.storePrefetchedDocuments(
                            documentLoader.getPrefetchDocumentRedirections(),
                            documentLoader.getPrefetchDocuments()), RxErrorLogger::logError);
        }
        // Cache the empty states of the document
        List<EmptyStateModel> emptyStateCaches = documentModel.getContent().getEmptyStates();
        updateEmptyStates(emptyStateCaches);
        registerEmbeddedDocuments(documentModel);

        String docKey;
        // The cache key is the redirected id when offline mode and the environment flag both allow
        // it, else the model id, else the id of the content's template. Example: offline with
        // redirected id R and id D uses R; online it uses D.
        if (featureFlags.isOfflineModeEnabled() && documentModel.getRedirectedDocumentId() != null
                && restClientProvider.getEnvironmentSettings().isRedirectedDocumentIdEnabled())
            docKey = documentModel.getRedirectedDocumentId();
        else if (documentModel.getId() != null)
            docKey = documentModel.getId();
        else
            docKey = documentModel.getContent().getTemplate().getId();
        updateDocumentCache(docKey, params, parameterData, requestContext, documentModel, hasWriteBackAction);
        // A fresh document clears any pending update message for its key and posts an empty state
        // to its record observers.
        updateMessages.remove(docKey);
        postAlertResponse(docKey, null);
    }

    /**
     * Returns an empty Maybe when the sync service is missing, even though the offline path does
     * not use it. On success the item is applied to cached documents before the Maybe emits;
     * errors are logged and still passed downstream.
     */
    public Maybe<RefreshedItem> fetchRefreshedItem(String documentId,
                                               String recordContextId,
                                               String recordId) {
        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return Maybe.empty();
        }

        Single<RefreshedItem> network = featureFlags.isOfflineModeEnabled()
                ? offlineItemProvider.get().getRefreshedItem(documentId, recordId, recordContextId)
                : syncService.fetchRefreshedItem(documentId);

        AtomicLong startTime = new AtomicLong();
        return network
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> startTime.set(System.currentTimeMillis()))
                .doOnSuccess(refreshedItem -> applyRefreshedItem(refreshedItem, startTime.get()))
                .doOnError(RxErrorLogger::logError)
                .toMaybe();
    }

    /* package */ Single<FilterListDisplayValuesRequest> buildFilterRequest(String refreshContext,
                                                                     List<? extends CellFilter> cellFilters) {
        // For each ListFilter, only selected values whose first element is null or empty
        // contribute their second element as a reference id; other filter types are ignored.
        // Example: selections (empty, x1) and (Label, x2) give reference ids [x1]. A list filter
        // with no qualifying selection still adds a condition with an empty list.
        List<FilterConditionValue> filterConditionValues = new ArrayList<>();
        cellFilters.forEach(cellFilter -> {
            if (cellFilter instanceof ListFilter) {
                ListFilter listFilter = (ListFilter)cellFilter;
                List<String> referenceSysIds = new ArrayList<>();
                listFilter.getSelectedValues().stream()
                        .filter(filters -> filters.getFirst() == null || filters.getFirst().isEmpty())
                        .collect(Collectors.toList())
                        .stream().forEach(filters -> referenceSysIds.add(filters.getSecond()));
                filterConditionValues.add(new FilterConditionValue(listFilter.getId(), referenceSysIds));
            }
        });
        return Single.just(new FilterListDisplayValuesRequest(refreshContext, filterConditionValues));
    }

    /**
     * Only TO_DOCUMENT redirections with registered metadata are fetched, each through the REST
     * path regardless of offline mode, which caches the result via cacheAndNotify. A loaded form
     * screen then has its own unloaded embedded redirections prefetched in turn. Fetch errors are
     * swallowed.
     */
    public void prefetchRedirections(List<Redirection> redirections) {
        if (redirections == null) {
            return;
        }
        for (Redirection redirection : redirections) {
            if (redirection == null || redirection.getType() != Redirection.RedirectionType.TO_DOCUMENT) {
                continue; // skip nulls or unsupported redirections
            }

            DocumentMetadata metadata = getDocumentMetadata(redirection.getDestinationDocumentId());
            if (metadata == null) {
                continue; // unknown document metadata
            }

            // Params are built from the redirection using the destination metadata; parameter data
            // and aggregate props stay null, so the cache key carries no parameter data.
            fetchDocumentRest(metadata.getId(), redirection.getParams(metadata), null, null, redirection.getRequestContext())
                .subscribeOn(Schedulers.io())
                .subscribe(documentModel -> {
                    if (documentModel != null && documentModel.getContent() != null) {
                        TemplateModel template = documentModel.getContent().getTemplate();
                        prefetchFormRedirections(template);
                    }
                }, Functions.emptyConsumer()); // ignore errors
        }
    }

    /* package */ Single<SGFilterResponse> fetchServerFilters(String refreshContext) {
        // Deferred so the offline flag is checked per subscription. The offline script path
        // returns the filter response without caching it; the online path stores the filters under
        // refreshContext, runs on io and delivers on the main thread.
        return Single.defer(() -> {
            if (featureFlags.isOfflineModeEnabled()) {
                MobileScriptRepository scripts = restClientProvider.getScripts();
                if (scripts == null) {
                    return Single.error(new Throwable("Unable to get MobileScriptClient"));
                }
                return scripts.getFilterResponse(refreshContext);
            }

            RestClient syncService = restClientProvider.getSyncService();
            if (syncService == null) {
                return Single.error(new Throwable("Unable to get rest client"));
            }
            return syncService.fetchServerFilters(refreshContext)
                    .doOnSuccess(response -> storeServerFilters(refreshContext, response.getServerFilters()))
                    .doOnError(RxErrorLogger::logError)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> eventLogger.reportTraceMetadataBundle(EventFactory.instance.documentFilterEvent(refreshContext)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> eventLogger.reportPerformanceTrace(PerformanceTrace2.BackendFilterRequestTrace.INSTANCE));
        });
    }

    /**
     * A later getRecordLiveData for the same key creates a new LiveData seeded with any stored
     * message.
     */
    public void clearRecordLiveData(String recordRefreshDocKey) {
        recordLiveData.remove(recordRefreshDocKey);
    }

    /**
     * Null observers are ignored. The LiveData and its cached document are released only when
     * offline mode is supported; otherwise the LiveData and cache entry stay.
     */
    public void removeTemplateObserver(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            Observer<TemplateModel> observer) {
        if (observer == null) return;

        DocumentKey key = documentKeyFactory.create(documentId, params, parameterData, requestContext);
        androidx.lifecycle.MutableLiveData<TemplateModel> templates = templateLiveData.get(key);
        if (templates != null) {
            templates.removeObserver(observer);
        }

        if (offlineState.isOfflineModeSupported()) {
            releaseUnobservedTemplate(documentId, params, parameterData, requestContext);
        }
    }

    /**
     * Uses the first cached document whose id matches, in cache iteration order; when none matches
     * a NullPointerException is thrown. Cached documents must have non-null ids and templates.
     */
    public Class<? extends TemplateModel> getTemplateClass(String documentId) {
        return documentCache.getAll().values().stream()
                .filter(documentModel -> documentModel.getId().equals(documentId))
                .findFirst()
                .map(documentModel -> documentModel.getTemplate().getClass())
                .orElseThrow(NullPointerException::new);
    }

    /**
     * Null observers are ignored; the LiveData stays in the map even when it has no observers
     * left.
     */
    public void removeRecordObserver(String recordRefreshDocKey, Observer<DocumentRefreshState> recordObserver) {
        if (recordObserver == null) return;
        androidx.lifecycle.MutableLiveData<DocumentRefreshState> recordLiveData = this.recordLiveData.get(recordRefreshDocKey);
        if (recordLiveData != null) {
            recordLiveData.removeObserver(recordObserver);
        }
    }

    /**
     * itemId is the document id for the cache key. Every item of an SGV template is flagged, with
     * default set only on the item whose id equals sectionId and view id equals itemKey; the items
     * are changed in place on the cached model before it goes through updateDocumentCache.
     */
    public void setDefaultItemSelection(String itemId,
                                        List<? extends ParamValue<?>> paramValues,
                                        ParameterData parameterData,
                                        String refreshContext,
                                        String sectionId,
                                        String itemKey) {
        DocumentKey documentKey = documentKeyFactory.create(itemId, paramValues, parameterData, refreshContext);
        FullDocumentNetworkModel fullDocument = documentCache.getDocument(documentKey);
        if (fullDocument == null || fullDocument.getTemplate() == null) return;

        TemplateModel template = fullDocument.getTemplate();
        if (template instanceof SGVTemplateModel) {
            SGVTemplateModel sgv = (SGVTemplateModel) template;
            List<SGVItem> items = sgv.getItems();
            for (SGVItem item : items) {
                boolean isDefault = isSameItem(item, sectionId, itemKey);
                item.setDefault(isDefault);
            }
        }

        updateDocumentCache(itemId, paramValues, parameterData, refreshContext, fullDocument, false);
    }

    /**
     * After the observer is removed, the whole subject is dropped, so broadcastRefreshedItem stops
     * posting to it and a later getRefreshedItemSubject creates a fresh one.
     */
    public void removeRefreshedItemObserver(String documentId, Observer<RefreshedItem> itemSubjectObserver) {
        if (itemSubjectObserver == null) return;

        SingleEventLiveData2<RefreshedItem> refreshedItemSubject = refreshedItemSubjects.get(documentId);
        if (refreshedItemSubject != null) {
            refreshedItemSubject.removeObserver(itemSubjectObserver);
            refreshedItemSubjects.remove(documentId);
        }
    }

    /**
     * Loads one page of a group. A full refresh (cacheUpdateRequired) only needs a group that is
     * not loading; it resets the group, empties its items and requests from the start with a null
     * token. A normal page also needs a loadable group and sends the group's continuation token. A
     * failed guard gives an empty Maybe.
     */
    public Maybe<SGVGroup<ListTemplateItem>> fetchGroupPage(
            SGVGroup<ListTemplateItem> group,
            String itemId,
            List<? extends ParamValue<?>> paramValues,
            List<ServerParamValue<?>> serverParamValues,
            ParameterData parameterData,
            String refreshContext,
            List<? extends ParamValue<?>> recordParams,
            boolean cacheUpdateRequired,
            List<ItemView> itemViews,
            DocumentKey documentKey,
            FullDocumentNetworkModel fullNetworkModel,
            String recordContextId,
            QueryParameters aggregateProperties) {
        if (cacheUpdateRequired && (group == null || group.isLoading())) {
            return Maybe.empty();
        }
        if (!cacheUpdateRequired && (group == null || group.isLoading() || !group.isLoadable())) {
            return Maybe.empty();
        }

        String continuationToken = group.getPaginationContextString();

        if (cacheUpdateRequired) {
            group.resetState();
            group.updateItems(new ArrayList<>());
        }

        // The window size comes from app properties, or 0 when they are missing.
        group.setPaginationWindowSize((restClientProvider.getAppProperties() != null)
            ? restClientProvider.getAppProperties().getPaginationWindowSize() : 0);

        // Resolved once here, so the page arriving on the io scheduler goes through this same
        // processor.
        com.zennetec.sdk.rules.UiRulesProcessor uiRulesProcessor = rulesProvider.get();
        return fetchGroupItems(
                group.getId(),
                cacheUpdateRequired ? null : continuationToken,
                itemId,
                serverParamValues,
                parameterData,
                refreshContext,
                recordParams == null || recordParams.isEmpty() ? null : recordParams,
                recordContextId,
                aggregateProperties
        ).doOnSubscribe(disposable -> {
            // setLoading reports whether the state changed; only then is the cached template
            // reposted.
            if (group.setLoading()) {
                notifyTemplateChanged(itemId, paramValues, parameterData, refreshContext);
            }
        }).map(groupPage -> Arrays.asList(groupPage))
                .flatMap(updatedPage -> uiRulesProcessor.getListTemplateGroups(itemViews, updatedPage))
                .map(groups -> groups.get(0))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    // doFinally writes the whole model back to the cache and reposts it on
                    // success, error or disposal, so observers see the group's final state; it
                    // needs both the key and the model.
                    Timber.d("ClientRefresh: Updating FullDocumentNetworkModelToMap");
                    if (documentKey != null && fullNetworkModel != null) {
                        cacheDocument(documentKey, fullNetworkModel);
                        notifyTemplateChanged(itemId, paramValues, parameterData, refreshContext);
                    }
                }).doOnError(error -> {
                    // On error the pagination result is cleared with null, and observers are
                    // notified only if that changed the group.
                    if (group.updatePaginationResult(null)) {
                        notifyTemplateChanged(itemId, paramValues, parameterData, refreshContext);
                    }
                    RxErrorLogger.logError(error);
                }).toMaybe();
    }

    /**
     * Not cached or traced; subscribes on io and delivers on the main thread.
     */
    public Single<ScreenAlertResponseModel> submitScreenAlert(ScreenAlertRedirectionModel redirection) {
        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        return syncService.submitScreenAlert(redirection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posting null clears the last form screen for observers.
     */
    public void clearFormScreen() {
        formScreenLiveData.postValue(null);
    }

    /**
     * The favorite screen is neither cached nor rule-processed; success marks the favorite as
     * used.
     */
    public Single<FullDocumentNetworkModel> fetchFavoriteScreen(String documentId,
                                                           QueryParameters aggregateProps) {
        Timber.d("Favorites Flow: fetchFavoriteScreen was called.");

        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        return syncService.fetchFavoriteScreen(documentId, aggregateProps)
                .doOnSuccess(document -> favoriteRepository.markFavoriteUsed(documentId))
                .doOnError(RxErrorLogger::logError)
                .doOnSubscribe(disposable -> eventLogger.reportTraceMetadataBundle(EventFactory.instance.favoriteEvent(documentId)))
                .doFinally(() -> eventLogger.reportPerformanceTrace(FetchFavoriteScreenContentTrace.INSTANCE));
    }

    public Single<GetSelreVanItemsResponse> handleSectionItems(
            String docKey,
            GetSelreVanItemsResponse selreVanItemsResponse) {
        // The emitter succeeds right after the inner subscription is set up, without waiting for
        // rule-processed documents to be posted. Feeds with a document are processed in order by
        // concatMapSingle; the first builds SectionItemsData from the whole response when the
        // LiveData has no value, and each document is stored under its (section id, document id)
        // pair.
        return Single.create(emitter -> {
            // Load up the model for each Section Item
            if (selreVanItemsResponse.getItemFeeds() != null) {
                Observable.fromIterable(selreVanItemsResponse.getItemFeeds())
                    .filter(itemFeed -> itemFeed.getFullDocumentNetworkModel() != null)
                        .concatMapSingle(itemFeed -> loadDocumentWithFeed(
                                itemFeed,
                                itemFeed.getFullDocumentNetworkModel()))
                        .subscribe(documentWithFeed -> {
                                androidx.lifecycle.MutableLiveData<SectionItemsData> liveData =
                                        getSectionLiveData(docKey);
                                SectionItemsData sectionItems = liveData.getValue();
                                if (sectionItems == null) {
                                    SelreVanResponseMapper sectionMapper =
                                            new SelreVanResponseMapper(this,
                                                    documentUpdater);
                                    sectionItems = sectionMapper.apply(
                                            selreVanItemsResponse);
                                }
                                // updateSectionItems and updateListSections match a section on the
                                // second element of this pair, the document id.
                                sectionItems.putSection(
                                        new Pair<>(documentWithFeed.second.getSectionId(),
                                                documentWithFeed.first.getId()),
                                        documentWithFeed.first);
                                liveData.postValue(sectionItems);
                            },
                            RxErrorLogger::logError);
            }
            emitter.onSuccess(selreVanItemsResponse);
        });
    }

    /**
     * Fetches the favorite screen and the referenced document in parallel and fails if either
     * fails. The referenced document is cached first through cacheAndNotify; the screen is then
     * stored under the key built from fullDocId, replacing that entry when the referenced
     * document's id equals fullDocId. Only the screen is returned.
     */
    public Single<FullDocumentNetworkModel> fetchFavoriteScreenAndDocument(String screenDocId,
                                                                     String fullDocId,
                                                                     List<? extends ParamValue<?>> paramValues,
                                                                     ParameterData parameterData,
                                                                     QueryParameters aggregateProps,
                                                                     String refreshContext) {
        Timber.d("Favorites Flow: fetchFavoriteScreenAndItsFullDocument was called.");
        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        return Single.zip(
                syncService.fetchFavoriteScreen(screenDocId, aggregateProps),
                syncService.fetchDocument(fullDocId, paramValues, parameterData, aggregateProps, refreshContext),
                Pair::new
            )
            .doOnSuccess(fullDocumentNetworkModelPair -> {
                FullDocumentNetworkModel referencedDoc = fullDocumentNetworkModelPair.second;
                cacheAndNotify(referencedDoc, paramValues, parameterData, refreshContext);
                favoriteRepository.markFavoriteUsed(screenDocId);
            })
            .map(fullDocumentNetworkModelPair -> {
                FullDocumentNetworkModel document = fullDocumentNetworkModelPair.first;
                DocumentKey key = documentKeyFactory.create(fullDocId, paramValues,parameterData, refreshContext);
                cacheDocument(key, document);
                return document;
            })
            .doOnError(RxErrorLogger::logError)
            .doOnSubscribe(disposable -> eventLogger.reportTraceMetadataBundle(EventFactory.instance.favoriteEvent(screenDocId)))
            .doFinally(() -> eventLogger.reportPerformanceTrace(FetchFavoriteScreenContentTrace.INSTANCE));
    }

    void registerActionMetadata(ActionMetadataModel actionMetadataModel) {
        // Entries with null or empty ids are dropped; a repeated id overwrites the earlier
        // metadata.
        if (actionMetadataModel == null || TextUtils.isEmpty(actionMetadataModel.getId())) {
            return;
        }
        actionMetadataCache.put(actionMetadataModel.getId(), actionMetadataModel);
    }

    /**
     * Returns false when the refresh context was fetched under 10 seconds ago or no sync service
     * exists; true only means a fetch was started. The response fills section LiveData keyed by
     * refreshContext and then goes through the mapper, whose result is discarded.
     */
    public boolean refreshSections(String appId, List<String> sectionFilters, String refreshContext) {
        if (!isCacheExpired(refreshContext)) {
            return false;
        }

        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return false;
        }

        syncService.fetchSelreVanItems(appId, sectionFilters)
            .flatMap(selreVanResponse -> handleSectionItems(refreshContext, selreVanResponse))
            .map(new SelreVanResponseMapper(this, documentUpdater))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                // The fetch time is recorded at subscription, before the response arrives, so a
                // failed fetch still throttles the next attempt for the same context.
                lastFetchTimes.put(refreshContext, System.currentTimeMillis());
                eventLogger.reportTraceMetadataBundle(EventFactory.instance.fetchSelreVanScreenContentEvent(sectionFilters));
            })
            .doFinally(() -> eventLogger.reportPerformanceTrace(FetchSelreVanScreenContentTrace.INSTANCE))
            .subscribe(result -> {}, RxErrorLogger::logError);
        return true;
    }

    void registerActionMetadataList(List<ActionMetadataModel> actionMetadataModels) {
        // A null list registers nothing; each entry then passes through the same id checks as a
        // single registration.
        if (actionMetadataModels == null) {
            return;
        }

        for (ActionMetadataModel actionMetadataModel : actionMetadataModels) {
            registerActionMetadata(actionMetadataModel);
        }
    }

    /**
     * Redirections for an item, picked in this order: a list item's non-empty redirection action
     * alone; else the unloaded embedded redirections of its embedded form; else every non-null
     * redirection of its embedded templates. Null input gives an empty list.
     */
    public List<Redirection> collectRedirections(CellsItem cellsItem) {
        List<Redirection> redirections = new ArrayList<>();
        if (cellsItem == null) return redirections;

        if (cellsItem instanceof ListTemplateItem) {
            ListTemplateItem listTemplateItem = (ListTemplateItem) cellsItem;
            ActionModel actionModel = listTemplateItem.getActionModel();
            if (actionModel instanceof RedirectionActionModel && !actionModel.isEmpty()) {
                RedirectionActionModel redirectionActionModel = (RedirectionActionModel) actionModel;
                Redirection redirection = redirectionActionModel.getRedirection();
                redirections.add(redirection);
                return redirections;
            }
        }

        TemplateModel embeddedForm = cellsItem.getEmbeddedForm();
        if (embeddedForm instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formScreenTemplate = (FormScreenTemplateModel) embeddedForm;
            return collectFormRedirections(formScreenTemplate);
        }

        List<EmbeddedTemplate> embeddedTemplates = cellsItem.getEmbeddedTemplates();
        if (embeddedTemplates != null) {
            for (EmbeddedTemplate embeddedTemplate : embeddedTemplates) {
                if (embeddedTemplate == null) continue;

                Redirection redirection = embeddedTemplate.getRedirection();
                if (redirection == null) continue;

                redirections.add(redirection);
            }
        }
        return redirections;
    }

    void cacheDocumentMetadata(List<DocumentMetadata> documentMetadataList) {
        // Null lists change nothing; otherwise each valid entry overwrites any earlier one with
        // the same id, and loadingState is posted true even when the list was empty.
        if (documentMetadataList == null) {
            return;
        }

        for (DocumentMetadata documentMetadata : documentMetadataList) {
            if (documentMetadata == null || TextUtils.isEmpty(documentMetadata.getId())) {
                continue;
            }
            documentMetadataCache.put(documentMetadata.getId(), documentMetadata);
        }
        loadingState.postValue(true);
    }

    public ActionMetadataModel getActionMetadata(String actionModelId) {
        // Empty ids return null silently; an unknown id logs an error and also returns null.
        if (TextUtils.isEmpty(actionModelId)) {
            return null;
        }

        ActionMetadataModel actionMetadataModel = actionMetadataCache.get(actionModelId);
        if (actionMetadataModel == null) {
            Timber.e("Tried to fetch a action metadata that doesn't exist. ActionId %s", actionModelId);
        }
        return actionMetadataModel;
    }

    /**
     * Among cached keys with the target document id, one whose request context has the same
     * RecordId wins at once; otherwise the last match in iteration order is returned. Example:
     * keys K1 with RecordId 5 and K2 with RecordId 7, searched with RecordId 7, returns K2; with
     * no RecordId in requestContext the last of the two seen is returned.
     */
    public DocumentKey findBestMatchKey(String targetDocumentId, String requestContext) {
        Map<DocumentKey, FullDocumentNetworkModel> cache = documentCache.getAll();
        if (cache.isEmpty()) {
            return null;
        }

        DocumentKey bestMatch = null;
        String recordId = getRecordId(requestContext);
        for (DocumentKey key : cache.keySet()) {
            if (key.getDocumentId().equals(targetDocumentId)) {
                if (recordId != null && recordId.equals(getRecordId(key.getRequestContext()))) {
                    return key;
                }
                bestMatch = key;
            }
        }
        return bestMatch;
    }

    public void setBusy(Boolean isBusy) {
        // postValue lets callers on any thread change the busy flag.
        busyLiveData.postValue(isBusy);
    }

    /**
     * Returns the same LiveData for equal keys, creating it on first use. With includeCached, a
     * cached template is posted at once, so a new observer gets it without a fetch.
     */
    public androidx.lifecycle.LiveData<TemplateModel> observeTemplate(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            boolean includeCached) {
        DocumentKey key = documentKeyFactory.create(documentId, params, parameterData, requestContext);

        androidx.lifecycle.MutableLiveData<TemplateModel> liveData = templateLiveData.computeIfAbsent(key, k -> new androidx.lifecycle.MutableLiveData<>());

        if (includeCached) {
            FullDocumentNetworkModel fromCache = documentCache.getDocument(key);
            if (fromCache != null && fromCache.getTemplate() != null) {
                liveData.postValue(fromCache.getTemplate());
            }
        }

        return liveData;
    }

    public BooleanLiveData getLoadingState() {
        return loadingState;
    }

    /**
     * Marks the repository refreshing, marks every item pending, then posts busy.
     */
    public void startRefresh() {
        setRefreshing(true);
        itemSyncProvider.get().markAllPending();
        setBusy(true);
    }

    public DocumentMetadata getDocumentMetadata(String documentId) {
        // Empty ids return null silently; an unknown id logs an error and also returns null.
        if (TextUtils.isEmpty(documentId)) {
            return null;
        }
        DocumentMetadata documentMetadata = documentMetadataCache.get(documentId);
        if (documentMetadata == null) {
            Timber.e("Tried to fetch a document metadata that doesn't exist. DocumentId %s", documentId);
        }
        return documentMetadata;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public Single<FullDocumentNetworkModel> fetchDocument(String docId,
                                                     List<? extends ParamValue<?>> docParams,
                                                     ParameterData parameterData,
                                                     QueryParameters queryParameters,
                                                     String refreshContext,
                                                     String parentClientDocKey) {
        // use the offline document source when offline mode is on
        if (featureFlags.isOfflineModeEnabled()) {
            // The parent client doc key reaches only the offline source; the online path checks
            // the cache first.
            return fetchDocumentOffline(
                docId,
                docParams,
                parameterData,
                queryParameters,
                refreshContext,
                parentClientDocKey
            );
        } else {
            return fetchDocumentRest(
                docId,
                docParams,
                parameterData,
                queryParameters,
                refreshContext
            );
        }
    }

    /**
     * Bypasses the cache, the UI rules and analytics; the result is not stored.
     */
    public Single<FullDocumentNetworkModel> fetchDocumentRaw(String documentId,
                                                        List<? extends ParamValue<?>> params,
                                                        ParameterData parameterData,
                                                        QueryParameters aggregateProperties,
                                                        String refreshContext) {
        RestClient syncService = restClientProvider.getSyncService();
        if (syncService == null) {
            return Single.error(new Throwable("Unable to get rest client"));
        }

        return syncService
            .fetchDocument(documentId, params, parameterData, aggregateProperties, refreshContext)
            .doOnError(RxErrorLogger::logError);
    }

    public boolean isFetchStale(String documentId,
                          List<? extends ParamValue<?>> params,
                          ParameterData parameterData,
                          String requestContext) {
        DocumentKey key = documentKeyFactory.create(documentId, params, parameterData, requestContext);
        Long fetchTime = documentCache.getTimestamp(key);
        long now = System.currentTimeMillis();
        // Stale means never stored or stored more than 500 ms ago. Example: stored at 1000 ms and
        // checked at 1501 ms gives 501, so it is stale; at 1500 ms it is not.
        return fetchTime == null || now - fetchTime > 500L;
    }

    public Single<FullDocumentNetworkModel> fetchFavoriteDocument(String documentId,
                                                             String refreshContext) {
        // refreshContext is used as the favorite id. When the favorite has record info and a
        // document context naming both RecordId and ParentScreenId, the parent screen is loaded
        // from the offline provider whatever the offline flag, and the embedded document of its
        // list item with that record id is returned. Any other case falls back to fetchDocument
        // with only the document id.
        FavoriteModel favoriteModel = favoriteRepository.findFavoriteById(refreshContext);
        if (favoriteModel != null) {
            FavoriteContext favoriteContext = favoriteModel.getFavoriteContext();
            if (favoriteContext != null && favoriteContext.getRecordInfo() != null) {
                JsonElement docContextJsonString = favoriteContext.getDocumentContext();
                if (docContextJsonString != null) {
                    // The document context is turned back into a string because
                    // parseDocumentContext takes a string.
                    JsonObject docContext = parseDocumentContext(docContextJsonString.toString());
                    if (docContext != null) {
                        String recordId = JsonUtils.getStringOrNull(docContext, "RecordId");
                        String docId = JsonUtils.getStringOrNull(docContext, "ParentScreenId");
                        if (recordId != null && docId != null) {
                            return offlineDocumentProvider.get()
                                    .fetchDocument(docId, null, null, null, null)
                                    .toSingle()
                                    .map(doc -> {
                                        ListTemplateModel listTemplateModel =
                                                (ListTemplateModel) doc.getTemplate();
                                        ListTemplateItem listTemplateItem = listTemplateModel.findItem(recordId);
                                        return listTemplateItem.getEmbeddedFullDocumentNetworkModel();
                                    })
                                    .onErrorResumeNext(throwable -> {
                                        String errorMsg = resources.getString(R.string.common_error_offline_document_request);
                                        return Single.error(new DocumentRequestException(errorMsg));
                                    })
                                    .doOnError(throwable -> Timber.e("Unable to fetch Form with parentId %s", docId));
                        }
                    }
                }
            }
        }
        return fetchDocument(documentId, null, null, null, null, null);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public ResultLiveDataHolder<SGFilterResponse> getServerFilterSource(String docId) {
        // No request starts here; the holder gets a supplier that calls fetchServerFilters with
        // docId as the refresh context.
        return new ResultLiveDataHolder<>(() -> fetchServerFilters(docId));
    }

    /**
     * The response's own document is recached with null params. Each other affected id is reloaded
     * from the offline provider in the background, but only if it is already cached under the key
     * with null params, data and context.
     */
    AlertResponse processAlertResponse(Pair<AlertResponse, List<String>> alertAndAffectedIds) {
        AlertResponse alertResponse = alertAndAffectedIds.first;
        List<String> affectedPageIds = alertAndAffectedIds.second;

        FullDocumentNetworkModel document = alertResponse != null
            ? alertResponse.getDocument() : null;
        // Cache the document updated from the AlertResponse
        if (document != null) {
            Timber.d("Updating Document cache for %s from AlertResponse", document.getId());
            cacheAndNotify(document, null, null, null);
        }
        // Handle all the document updated from the AlertResponse
        if (affectedPageIds != null && offlineItemsProvider.get() != null) {
            for (String affectedDocumentId: affectedPageIds) {
                // Do not reload the document which is already in the AlertResponse payload
                if (document != null && affectedDocumentId.equals(document.getId()))
                    continue;

                // Only reload documents that are already cached
                if (documentCache.contains(documentKeyFactory.create(affectedDocumentId, null, null, null))) {
                    // Reloads are fire-and-forget; the response is returned before they finish and
                    // reload errors are only logged.
                    offlineDocumentProvider.get()
                            .fetchDocument(affectedDocumentId, null, null, null, null)
                            .subscribeOn(Schedulers.io())
                            .subscribe(fullDocumentNetworkModel -> {
                                Timber.d("Updating Document cache for %s", affectedDocumentId);
                                cacheAndNotify(fullDocumentNetworkModel, null, null, null);
                            }, Timber::e);
                } else {
                    Timber.d("Document %s not already in cache; skipping", affectedDocumentId);
                }
            }
        }
        return alertResponse;
    }

    public SingleEventLiveData2<FormScreenTemplateModel> getFormScreenLiveData() {
        return formScreenLiveData;
    }

    /**
     * Retries a queued write-back by index using the write-back action from the rest client; the
     * response is returned as is, without processAlertResponse or cache updates.
     */
    public Single<AlertResponse> submitOfflineAction(
            int alpIndex,
            List<ParamValue<?>> alpParams,
            ParameterData parameterData) {
        OfflineWriteBackAction writeBackAction = restClientProvider.getOfflineWriteBackAction();
        if (writeBackAction == null) {
            return Single.error(new Throwable("Unable to get offline write back action repo"));
        }
        return writeBackAction.retryWriteBack(
            alpIndex,
            alpParams,
            parameterData
        );
    }

    public FullDocumentNetworkModel getCachedDocument(DocumentKey key) {
        return documentCache.getDocument(key);
    }

    public androidx.lifecycle.MutableLiveData<SectionItemsData> getSectionLiveData(String docKey) {
        return findSectionLiveData(docKey, true);
    }

    /**
     * With shouldCreate false an unknown key returns null; getSectionLiveData always creates.
     */
    public androidx.lifecycle.MutableLiveData<SectionItemsData> findSectionLiveData(String docKey,
                                                                                  boolean shouldCreate) {
        androidx.lifecycle.MutableLiveData<SectionItemsData> liveData = sectionLiveData.get(docKey);
        if (shouldCreate && liveData == null) {
            liveData = new androidx.lifecycle.MutableLiveData<>();
            sectionLiveData.put(docKey, liveData);
        }
        return liveData;
    }

    public LiveData<Boolean> getBusyLiveData() {
        return busyLiveData;
    }

    /**
     * A new LiveData starts with a state holding the stored update message, if any, and no item or
     * document.
     */
    public LiveData<DocumentRefreshState> getRecordLiveData(String documentId) {
        androidx.lifecycle.MutableLiveData<DocumentRefreshState> liveData = recordLiveData.get(documentId);
        if (liveData == null) {
            String message = updateMessages.get(documentId);
            liveData = new androidx.lifecycle.MutableLiveData<>(new DocumentRefreshState(message, null, null));
            recordLiveData.put(documentId, liveData);
        }

        return liveData;
    }

    /**
     * Only offline mode has local section items; online returns null.
     */
    public GetSelreVanItemsResponse getSelreVan(String appId) {
        if (featureFlags.isOfflineModeEnabled()) {
            return offlineItemsProvider.get().getSelreVan(appId);
        }
        return null;
    }

    /**
     * Embedded metadata is registered and placeholders are added to the new template before
     * anything else. A write-back that returns a form screen only goes to formScreenLiveData and
     * is dropped if nothing observes it. Otherwise a template equal to the cached one causes no
     * further work; a changed one is cached and posted.
     */
    public void updateDocumentCache(
            String documentId,
            List<? extends ParamValue<?>> params,
            ParameterData parameterData,
            String requestContext,
            FullDocumentNetworkModel documentModel,
            boolean hasWriteBackAction) {
        // Null models or ids are logged and leave the cache untouched.
        if (documentModel == null) {
            Timber.e("Null network model");
            return;
        }

        if (documentId == null) {
            Timber.e("Null documentId");
            return;
        }

        TemplateModel newTemplate = documentModel.getTemplate();
        registerEmbeddedMetadata(newTemplate);
        addNoPermissionItems(newTemplate);
        DocumentKey documentKey = documentKeyFactory.create(documentId, params, parameterData, requestContext);
        FullDocumentNetworkModel cached = documentCache.getDocument(documentKey);
        TemplateModel previousTemplate = cached == null ? null : cached.getTemplate();
        if (hasWriteBackAction && newTemplate instanceof FormScreenTemplateModel) {
            // post the form screen
            if (formScreenLiveData.hasObservers()) {
                formScreenLiveData.postValue((FormScreenTemplateModel) newTemplate);
            }
        } else if (!Objects.equals(previousTemplate, newTemplate)) {
            if (hasWriteBackAction) {
                Timber.v("update for a writeback, checking best match for key: " + documentKey);
                // After a write-back the best-matching cached key is used instead. Example: a
                // write-back for D with RecordId 5 replaces the key built from its own params by a
                // cached D key whose context has RecordId 5, so the entry already holding that
                // record is updated.
                DocumentKey key = findBestMatchKey(documentId, requestContext);
                if (key != null) {
                    Timber.v("using best match key: " + key);
                    documentKey = key;
                }
            }
            cacheDocument(documentKey, documentModel);
            postTemplateToObservers(documentKey, null);
        }
    }

    public TriggerLiveData getPendingRequests() {
        return pendingRequests;
    }

    /**
     * Created on first request and kept until removeRefreshedItemObserver drops it.
     */
    public SingleEventLiveData2<RefreshedItem> getRefreshedItemSubject(String documentId) {
        if (refreshedItemSubjects.get(documentId) == null) {
            refreshedItemSubjects.put(documentId, new SingleEventLiveData2<>());
        }
        return refreshedItemSubjects.get(documentId);
    }

    /**
     * Offline mode loads through fetchDocumentTemplate. Online it only reads the cache, with null
     * parameter data; if nothing is cached the Single fails, since RxJava 3 does not accept a null
     * from fromCallable.
     */
    public Single<TemplateModel> fetchTemplate(
            String documentId,
            List<ParamValue<?>> params,
            String requestContext,
            String documentDataSourceDocKey) {
        if (featureFlags.isOfflineModeEnabled()) {
            return fetchDocumentTemplate(documentId, params, requestContext, documentDataSourceDocKey);
        }

        return Single
            .fromCallable(() -> {
                DocumentKey documentKey = documentKeyFactory.create(documentId, params, null, requestContext);
                return documentCache.getDocument(documentKey);
            })
            .map(FullDocumentNetworkModel::getTemplate);
    }

    /**
     * Nothing happens when the response carries no message. Each non-empty key stores the message
     * and gets a state with the response's item and document.
     */
    public void postUpdateMessage(AlertResponse result, HashSet<String> docsUpdated) {
        String updateMessage = result.getUpdateMessage();
        if (!TextUtils.isEmpty(updateMessage)) {
            for (String documentKey : docsUpdated) {
                if (TextUtils.isEmpty(documentKey)) {
                    continue;
                }
                updateMessages.put(documentKey, updateMessage);
                postAlertResponse(documentKey, result);
            }
        }
    }

    /**
     * Collects every id a write-back may have changed, recaches the returned document, patches a
     * single refreshed item when this is a single call, and finally posts the update message to
     * all collected ids. A null response does nothing.
     */
    public void handleWriteBackResponse(
            AlertResponse alertResponse,
            String documentId,
            List<? extends ParamValue<?>> params,
            String requestContext,
            String previousDocumentId,
            String previousAlpId,
            String realDocumentId,
            long writeBackCompletedTimestamp,
            boolean isSingleCall
    ) {
        if (alertResponse == null) {
            return;
        }

        // Duplicate ids collapse in the set, so a document that is both documentId and
        // realDocumentId gets one message.
        HashSet<String> docsUpdated = new HashSet<>();
        if (previousDocumentId != null) {
            docsUpdated.add(previousDocumentId);
        }
        if (documentId != null) {
            docsUpdated.add(documentId);
        }
        if (previousAlpId != null) {
            docsUpdated.add(previousAlpId);
        }
        if (realDocumentId != null) {
            docsUpdated.add(realDocumentId);
        }

        // Update the document with the network document provided.
        if (alertResponse.getDocument() != null) {
            // List templates also rewrite the matching section items before the document is
            // cached.
            FullDocumentNetworkModel networkModel = alertResponse.getDocument();
            TemplateModel template = networkModel.getContent().getTemplate();
            if (template instanceof ListTemplateModel) {
                updateListSections((ListTemplateModel) template);
            }
            if (template instanceof CalendarTemplateModel) {
                // For calendars, when any default record id matches an item, those items are
                // applied as refreshed items, then the message is posted and the method returns
                // early, skipping the document recache and the refreshed-item step.
                List<String> defaultRecordIds = alertResponse.getDocument().getDefaultRecordIds();
                if (!CollectionUtils.isEmpty(defaultRecordIds)) {
                    boolean matchedDefaults = applyCalendarDefaults(
                            (CalendarTemplateModel) template,
                            defaultRecordIds,
                            writeBackCompletedTimestamp
                    );
                    if (matchedDefaults) {
                        postUpdateMessage(alertResponse, docsUpdated);
                        return;
                    }
                }
            }
            // Form screens use their own request context for the cache key; other templates use
            // the caller's.
            String refreshContext = template instanceof FormScreenTemplateModel
                    ? ((FormScreenTemplateModel)template).getRequestContext()
                    : requestContext;
            boolean isClientRefreshEnabled = connectivity.isClientRefreshEnabled();
            // With client refresh enabled, a response that carries a refresh message is not
            // recached here.
            boolean shouldSkipCacheUpdate = isClientRefreshEnabled && !TextUtils.isEmpty(alertResponse.getRefreshMessage());
            if (!shouldSkipCacheUpdate) {
                processDocument(
                        networkModel,
                        params,
                        null,
                        refreshContext,
                        true
                );
            }
        }

        // Update only the item provided in AlertResponse by the server
        RefreshedItem refreshedItem = alertResponse.getRefreshedItem();
        // Only single calls apply the refreshed item; for other calls it is ignored.
        if (refreshedItem != null && isSingleCall) {
            applyRefreshedItem(refreshedItem, writeBackCompletedTimestamp);
            updateSectionItems(refreshedItem);
            // Ids reported by AlpRepository for this item join the set, so they also receive the
            // update message.
            docsUpdated.addAll(itemSyncProvider.get().getUpdatedIds(refreshedItem));

            CellsItem cellsItem = refreshedItem.getItem();
            // The record id comes from the item when present, else from the refreshed item's id.
            String recordId = cellsItem == null ? refreshedItem.getItemId() : cellsItem.getId();
            boolean isCurrentRecord = recordId != null && recordId.equals(getRecordId(requestContext));
            // A refresh starts when the item is the record of this request context, or when it is
            // neither a list item nor removed.
            boolean isFormScreen = !(cellsItem instanceof ListTemplateItem) && !refreshedItem.isRemoved();
            if (isCurrentRecord || isFormScreen) {
                startRefresh();
            }
        }

        postUpdateMessage(alertResponse, docsUpdated);
    }

    /**
     * For sections of the refreshed item's document, a removed item is deleted and a list item
     * replaces the entry with the same id; other item kinds change nothing. Only section data that
     * actually changed is reposted.
     */
    public void updateSectionItems(RefreshedItem refreshedItem) {
        if (refreshedItem.getDocumentId() == null || refreshedItem.getItemId() == null) {
            return;
        }
        sectionLiveData.values().forEach(sectionLiveData -> {
            SectionItemsData sections = sectionLiveData.getValue();
            if (sections == null) {
                return;
            }
            // A one-element array so the lambda can record a change.
            boolean hasUpdated[] = new boolean[]{false};
            sections.getSectionItems().entrySet().forEach(sectionItemPair -> {
                String sectionId = sectionItemPair.getKey().second;
                if (refreshedItem.getDocumentId().equals(sectionId)) {
                    List<AlpItemModel> items = sectionItemPair.getValue();
                    if (refreshedItem.isRemoved()) {
                        hasUpdated[0] |= items.removeIf(
                                alpItemModel -> alpItemModel.getId().equals(refreshedItem.getItemId())
                        );
                    } else if (refreshedItem.getItem() instanceof ListTemplateItem) {
                        ListTemplateItem listTemplateItem = (ListTemplateItem) refreshedItem.getItem();
                        ItemReplacer itemReplacer = new ItemReplacer(listTemplateItem, hasUpdated);
                        items.replaceAll(itemReplacer);
                    }
                }
            });
            if (hasUpdated[0]) {
                sectionLiveData.postValue(sections);
            }
        });
    }

    /**
     * Swaps an item whose id equals the refreshed list item's id for a new AlpItemModel built from
     * it, and flags the shared array.
     */
    private static class ItemReplacer implements UnaryOperator<AlpItemModel> {

        private final ListTemplateItem item;
        private final boolean[] replaced;

        public ItemReplacer(ListTemplateItem item, boolean[] replaced) {
            this.item = item;
            this.replaced = replaced;
        }

        @Override
        public AlpItemModel apply(AlpItemModel alpItemModel) {
            if (alpItemModel.getId().equals(item.getId())) {
                replaced[0] = true;
                alpItemModel = new AlpItemModel(item);
            }
            return alpItemModel;
        }
    }

    public boolean containsUrl(UrlModel urlModel) {
        // Linear scan comparing with UrlModel.equals.
        for (UrlModel model : visitedUrls) {
            if (model.equals(urlModel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every section whose document id, the second element of the pair key, equals the list
     * template's id gets its items replaced wholesale by models built from the template's items.
     */
    public void updateListSections(ListTemplateModel listTemplate) {
        List<ListTemplateItem> items = listTemplate.getItems();
        sectionLiveData.values().forEach(sectionLiveData -> {
            SectionItemsData sections = sectionLiveData.getValue();
            if (sections == null) {
                return;
            }
            boolean hasUpdated[] = new boolean[]{false};
            sections.getSectionItems().entrySet().forEach(sectionItemPair -> {
                String sectionId = sectionItemPair.getKey().second;
                if (listTemplate.getId().equals(sectionId)) {
                    sectionItemPair.setValue(items.stream()
                            .map(i -> new AlpItemModel(i))
                            .collect(Collectors.toList()));
                    hasUpdated[0] = true;
                }
            });
            if (hasUpdated[0]) {
                sectionLiveData.postValue(sections);
            }
        });
    }

    public boolean hasDocument(String docId) {
        // Compares only document ids, so an entry cached with any params or context counts.
        return documentCache.getAll().keySet().stream()
                .map(DocumentKey::getDocumentId)
                .collect(Collectors.toSet())
                .contains(docId);
    }

    /**
     * Each default record id picks the first template item with that id, in the order of the id
     * list; unknown ids are skipped and a repeated id matches twice. Example: ids [r2, r9] with
     * items r1 and r2 apply r2 only and return true; no match returns false.
     */
    public boolean applyCalendarDefaults(CalendarTemplateModel template,
                                         List<String> defaultRecordIds,
                                         long timestamp) {
        List<ListTemplateItem> items = template.getItems();
        List<ListTemplateItem> matchedItems = new ArrayList<>();

        defaultRecordIds.forEach(recordId -> {
            items.stream()
                    .filter(item -> recordId.equals(item.getId()))
                    .findFirst()
                    .ifPresent(matchedItems::add);
        });

        matchedItems.forEach(item -> {
            String templateId = template.getId();
            // Each match is applied as a non-removed refreshed item for this calendar, with a
            // fixed group id string.
            RefreshedItem refreshedItem = new RefreshedItem(item.getId(), "groupId", templateId, item, false);
            applyRefreshedItem(refreshedItem, timestamp);
        });

        return !matchedItems.isEmpty();
    }

    /**
     * Only when display values are enabled: sends the selected reference ids and replaces each
     * filter's selection with pairs of (map value, map key) from the display values returned for
     * its id. Filters without returned values keep their selection, and the same list object is
     * returned, changed in place.
     */
    public Single<List<? extends CellFilter>> resolveFilterDisplayValues(String appId, List<? extends CellFilter> filters) {
        if (restClientProvider.getEnvironmentSettings().isFilterDisplayValuesEnabled()) {
            return buildFilterRequest(appId, filters)
                    .flatMap(request -> restClientProvider.getSyncService().fetchFilterDisplayValues(request))
                    .doOnError(RxErrorLogger::logError)
                    .subscribeOn(Schedulers.io())
                    .map(displayValues -> {
                        Map<String, Map<String, String>> referenceDisplayValuesByFilterCondition = displayValues.getReferenceDisplayValuesByFilterCondition();
                        for (CellFilter cellFilter : filters) {
                            if (referenceDisplayValuesByFilterCondition.get(cellFilter.getId()) != null) {
                                Map<String, String> referenceDisplayValues = referenceDisplayValuesByFilterCondition.get(cellFilter.getId());
                                List<com.zennetec.sdk.utils.parcelable.Pair> selectionValues = new ArrayList<>();
                                referenceDisplayValues.forEach((key, value) -> selectionValues.add(new com.zennetec.sdk.utils.parcelable.Pair(value, key)));
                                cellFilter.setSelection(selectionValues);

                            }
                        }
                        return filters;
                    });
        } else {
            return Single.just(filters);
        }
    }


    /**
     * Applies the refreshed item to every cached document with its document id and
     * notifies the observers of the updated templates.
     */
    public void applyRefreshedItem(RefreshedItem refreshedItem, long timestamp) {
        // Items without a document id are ignored. For every cached entry with that document id,
        // SGV templates get the item updated and a list item marked default, then the model is run
        // through the rules and posted. Once a CALENDAR2 template is seen, isUpdateSupported stays
        // false for the remaining entries. The item's redirections are then prefetched and it is
        // broadcast.
        if (refreshedItem == null || TextUtils.isEmpty(refreshedItem.getDocumentId())) return;

        SGVItem updatedItem = refreshedItem.getItem();
        setItemTimestamp(updatedItem, timestamp);
        boolean isUpdateSupported = updatedItem == null || updatedItem.isRefreshedItemSupported();
        for (Map.Entry<DocumentKey, FullDocumentNetworkModel> entry : documentCache.getAll().entrySet()) {
            DocumentKey key = entry.getKey();
            if (!TextUtils.equals(key.getDocumentId(), refreshedItem.getDocumentId())) continue;

            FullDocumentNetworkModel model = entry.getValue();
            TemplateModel groupTemplate = model.getTemplate();
            if (groupTemplate instanceof SGVTemplateModel) {

                isUpdateSupported = isUpdateSupported && groupTemplate.getType() != TemplateType.CALENDAR2;

                SGVTemplateModel cellsCellTemplate = (SGVTemplateModel) groupTemplate;
                if (isUpdateSupported) {
                    cellsCellTemplate.updateItem(refreshedItem);
                    if (refreshedItem.getItem() instanceof ListTemplateItem && !refreshedItem.isRemoved()) {
                        refreshedItem.getItem().setDefault(true);
                    }
                }
            }

            if (isUpdateSupported) {
                // Rules run asynchronously per entry; only results that are still SGV templates
                // are posted, and errors are only logged.
                rulesProvider.get().loadDocumentModel(model)
                        .subscribe(fullDocumentNetworkModel -> {
                            if (fullDocumentNetworkModel.getTemplate() instanceof SGVTemplateModel) {
                                postTemplateToObservers(key, fullDocumentNetworkModel);
                            }
                        }, Timber::e);
            }
        }

        List<Redirection> redirections = collectRedirections(updatedItem);
        prefetchRedirections(redirections);

        broadcastRefreshedItem(refreshedItem);
    }

    public Completable refreshSgvGroup(
            String groupId,
            String screenDocumentId,
            List<? extends ParamValue<?>> documentParams,
            ParameterData parameterData,
            List<ServerParamValue<?>> serverParams,
            String refreshContext,
            List<? extends ParamValue<?>> groupParams,
            boolean isPageMoreRefresh,
            String recordContextId) {

        // Returns a completed Completable when the screen isn't cached or isn't an SGV template; a
        // missing group yields an empty page and also completes. isPageMoreRefresh serves as the
        // full-refresh flag for both the fetch and the merge.
        DocumentKey documentKey = documentKeyFactory.create(screenDocumentId, documentParams, parameterData, refreshContext);
        FullDocumentNetworkModel fullNetworkModel = documentCache.getDocument(documentKey);
        if (fullNetworkModel == null || fullNetworkModel.getContent().getTemplate() == null) {
            return Completable.complete();
        }

        TemplateModel documentModel = fullNetworkModel.getContent().getTemplate();
        if (!(documentModel instanceof SGVTemplateModel)) {
            return Completable.complete();
        }
        SGVTemplateModel cellsCellTemplate = (SGVTemplateModel) documentModel;
        List<ItemView> itemViews = cellsCellTemplate.getItemViews();
        SGVGroup<ListTemplateItem> existingGroup = cellsCellTemplate.findGroup(groupId);

        return fetchGroupPage(
                existingGroup,
                screenDocumentId,
                documentParams,
                serverParams,
                parameterData,
                refreshContext,
                groupParams,
                isPageMoreRefresh,
                itemViews,
                documentKey,
                fullNetworkModel,
                recordContextId,
                null)
            .doOnSuccess(pageResult -> mergeGroupPage(pageResult, existingGroup, isPageMoreRefresh))
            .ignoreElement();
    }
}
