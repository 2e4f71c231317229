/*
 * Keeps per-ALP-id in-memory caches of models, feed data and request statuses, and exposes each
 * cache through LiveData that observers can hold across updates. Models arrive through
 * setAlpModels or refreshAlp; caching a model attaches forever-observers on chart-report and
 * visualization data, and their results are merged into the AlpData posted for that id. Feeds
 * fetched from the REST client or the offline store are written to alpDataStore, whose listener,
 * registered in the constructor, wraps them in AlpData, restores chart and visualization output
 * from the item caches and posts them. Requests of each RequestType are throttled per id by a
 * one-second window of recorded timestamps. Reactive subscriptions started here are collected in
 * one CompositeDisposable that the session listener clears, and reset drops the caches while
 * keeping the LiveData objects and posting null into them.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.status.ErrorStatus;
import app.status.RequestStatus;
import app.status.RequestStatuses;

import com.google.gson.JsonElement;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SessionCallbacks;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.clp.AlpBodyModel;
import com.zennetec.sdk.rest.models.clp.AlpHeaderModel;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.clp.ItemFeed;
import com.zennetec.sdk.rest.models.clp.chart.ChartItem;
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType;
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType;
import com.zennetec.sdk.rest.models.visualization.Visualization;
import com.zennetec.sdk.rest.responces.AlpFeeds;

import talronor.PerformanceTraceReporter;

import app.homepage.AlpFeedsCache;
import app.homepage.ChartCache;
import app.homepage.FeedsUpdateType;
import app.homepage.VisualizationCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.chart.AlpData;

import app.analytics.EventFactory;
import app.analytics.PerformanceTrace2;
import app.analytics.ScreenLoadTrace;
import app.analytics.TraceAttribute2;
import app.analytics.TraceMetadataBundle;

import app.livedata.SingleEventLiveData2;

import app.resources2.OfflineModeManager;

import logging.RxErrorLogger;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Caches ALP models and feed data using LiveData.
 */
@SuppressLint("CheckResult")
public class AlpRepository {

    /**
     * Minimum gap between two requests of the same RequestType for the same id, checked by
     * isRequestAllowed against timestamps from recordRequest. Example: an INIT recorded at 5000 ms
     * blocks further INIT requests for that id until the clock reads 6000 ms.
     */
    private static final long REQUEST_THRESHOLD_MS = 1000l;

    private final RestClient session;
    private final Executor executor;
    private final OfflineModeManager connectivity;
    private final javax.inject.Provider<OfflineCacheManager> offlineFeedsProvider;
    private final DocumentRepository documentRepository;
    private final ChartReportRepository chartDataSource;
    private final VisualizationRepository visualizationDataSource;
    private final AlpFeedsCache alpDataStore;
    private final ChartCache chartItemCache;
    private final VisualizationCache visualizationItemCache;
    private final PerformanceTraceReporter analyticsTracker;
    private final DocumentRepository2 prefetcher;
    private javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<ServerPropertiesPreferences> settingsProvider;

    /**
     * Models keyed by their own id. reset(true) replaces the map rather than clearing it. HashMap
     * iteration order is not insertion order, so "first" in the findGlobalSearchConfig loops
     * depends on hashing.
     */
    private Map<String, AlpModel> alpModels = new HashMap<>();
    /**
     * One LiveData per id, created lazily by getAlpModelLiveData or cacheAlpModel. Entries survive
     * reset, which posts null into them, so existing observers stay attached.
     */
    private final Map<String, MutableLiveData<AlpModel>> alpModelLiveData = new HashMap<>();
    /**
     * Last AlpData posted per id by postFeeds. Readers that find no entry build a fresh AlpData
     * from alpDataStore.getFeeds without storing it here.
     */
    private Map<String, AlpData> feedsCache = new HashMap<>();
    private final Map<String, MutableLiveData<AlpData>> feedsLiveData = new HashMap<>();
    /**
     * Last status per id; setStatus compares against the value it replaces so that an unchanged
     * status is not posted again.
     */
    private Map<String, RequestStatus> statusCache = new HashMap<>();
    private final Map<String, SingleEventLiveData2<RequestStatus>> statusLiveData = new HashMap<>();
    /**
     * The forever-observer registered per ALP id on chart-report LiveData, kept so observeChartIds
     * can detach it when that id's model is replaced.
     */
    private final Map<String, Observer<List<ChartReportModel>>> chartObservers = new HashMap<>();
    private final Map<String, Observer<List<Visualization>>> visualizationObservers = new HashMap<>();
    /**
     * Start time of the last request per (id, type) pair. reset clears it, so the first request
     * after a reset is never throttled.
     */
    private final Map<Pair<String, RequestType>, Long> requestTimestamps = new HashMap<>();
    /**
     * Ids flagged by markAllPending whose chart reports still need reloading; refreshChartData
     * removes the id once it has asked for reports.
     */
    private final HashSet<String> pendingChartIds = new HashSet<>();
    private final HashSet<String> pendingVisualizationIds = new HashSet<>();
    /**
     * Collects the subscriptions started in this class; clear disposes every one of them but
     * leaves the container usable for later subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores the injected collaborators, registers the alpDataStore listener before any feeds can
     * be stored, and clears all running subscriptions whenever the session listener callback
     * fires.
     */
    @javax.inject.Inject
    public AlpRepository(
            RestClient session,
            Executor executor,
            OfflineModeManager connectivity,
            javax.inject.Provider<OfflineCacheManager> offlineFeedsProvider,
            DocumentRepository documentRepository,
            ChartReportRepository chartDataSource,
            VisualizationRepository visualizationDataSource,
            AlpFeedsCache alpDataStore,
            ChartCache chartItemCache,
            VisualizationCache visualizationItemCache,
            PerformanceTraceReporter analyticsTracker,
            DocumentRepository2 prefetcher,
            javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
            javax.inject.Provider<ServerPropertiesPreferences> settingsProvider
    ) {
        this.session = session;
        this.executor = executor;
        this.connectivity = connectivity;
        this.offlineFeedsProvider = offlineFeedsProvider;
        this.documentRepository = documentRepository;
        this.chartDataSource = chartDataSource;
        this.visualizationDataSource = visualizationDataSource;
        this.alpDataStore = alpDataStore;
        this.chartItemCache = chartItemCache;
        this.visualizationItemCache = visualizationItemCache;
        this.analyticsTracker = analyticsTracker;
        this.prefetcher = prefetcher;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;

        registerFeedListener();

        session.addListener(new SessionCallbacks() {

            @Override
            public void onBravoTecCompleted(
                    ChatSession sdk,
                    BravoTecReason reason
            ) {
                disposables.clear();
            }
        });
    }

    /**
     * Path for models whose first id is already cached: caches the first model, refreshes its
     * feeds under the REFRESH throttle, then caches every remaining model and starts a separate
     * refresh for each. The caller's list must support remove, because the first model is taken
     * out of it.
     */
    private void updateAlpModels(List<AlpModel> alpModels, boolean useCachedFeeds) {
        AlpModel firstModel = alpModels.get(0);
        Completable.fromAction(() -> {
            cacheAlpModel(firstModel);
            // Removal happens when the chain runs, before persistAlpModels iterates the same list
            // object, so the first model is not cached or refreshed a second time.
            alpModels.remove(firstModel);
        })
                .doOnSubscribe(disposables::add)
                .andThen(refreshFeeds(firstModel.getId()))
                .andThen(persistAlpModels(alpModels))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    // doFinally runs after completion or error alike; the environment is
                    // re-injected into the session only when cached feeds were not requested.
                    if (!useCachedFeeds) {
                        session.injectInto(session.getEnvironment());
                    }
                })
                .subscribe(() ->
                                Timber.d("Successfully setAlpModels"),
                        RxErrorLogger::logError);
    }

    /**
     * The loop runs at subscription time, so it sees the list after the first model was removed.
     * Each refreshAlpFeeds call subscribes on its own, so one id failing does not stop the loop or
     * the chain.
     */
    private Completable persistAlpModels(List<AlpModel> alpModels) {
        return Completable.fromAction(() -> {
            for (AlpModel model : alpModels) {
                String alpId = model.getId();
                cacheAlpModel(model);
                refreshAlpFeeds(alpId);
            }
        });
    }

    /**
     * Stamps the current time for this (id, type) pair; callers invoke it on subscription, so the
     * throttle window starts when the request starts, not when it ends.
     */
    private void recordRequest(String screenId, RequestType type) {
        Pair<String, RequestType> key = new Pair<>(screenId, type);
        requestTimestamps.put(key, System.currentTimeMillis());
    }

    /**
     * For each item feed, picks the feed's own see-all redirection or, when it has none, the
     * see-all redirection of its item section in the model body. When that redirection's
     * destination document is the feed's embedded document, the document is handed to
     * documentRepository.cacheAndNotify with parameters built from the destination's metadata.
     * Null data, null feeds or a missing redirection skip the work.
     */
    private void attachSeeAllRedirects(
            AlpData alpData, AlpModel alpModel
    ) {
        if (alpData == null) {
            return;
        }
        AlpFeeds alpFeeds = alpData.getAlpFeeds();
        if (alpFeeds == null || alpFeeds.getItemFeeds() == null) {
            return;
        }
        for (ItemFeed itemFeed : alpFeeds.getItemFeeds()) {
            AlpSectionModel section = null;
            if (alpModel != null && alpModel.getAlpBodyModel() != null) {
                section = alpModel.getAlpBodyModel().getSection(itemFeed.getSectionId());
            }
            Redirection redirection = null;
            // The section's redirection is consulted only when the section is an item section and
            // the feed carries none; otherwise the feed's value is used, even if it is null.
            if (section instanceof AlpItemSectionModel &&
                    itemFeed.getSeeAllRedirection() == null) {
                redirection = ((AlpItemSectionModel)section).getSeeAllRedirection();
            } else {
                redirection = itemFeed.getSeeAllRedirection();
            }
            if (redirection == null) {
                continue;
            }
            // The destination metadata is looked up for every redirection, before the id
            // comparison, because getParams needs it.
            DocumentMetadata destMetadata = documentRepository.getDocumentMetadata(
                    redirection.getDestinationDocumentId()
            );

            FullDocumentNetworkModel activeDocument = itemFeed.getFullDocumentNetworkModel();
            List params = redirection.getParams(destMetadata);
            String requestContext = redirection.getRequestContext();

            // Cache the feed's document under the destination document when they match.
            if (activeDocument != null && redirection.getDestinationDocumentId()
                    .equals(activeDocument.getId())) {
                documentRepository.cacheAndNotify(
                        activeDocument,
                        params,
                        null,
                        requestContext
                );
            }
        }
    }

    /**
     * Runs on the executor from cacheAlpModel. When a model replaces an older one, the observer
     * stored for this id is detached from the report LiveData for the old model's ids, then a new
     * observer is attached for the new ids. Unlike the visualization path, an observer is attached
     * even when the model has no chart ids.
     */
    private void observeChartIds(AlpModel newAlpModel, AlpModel oldAlpModel) {
        String alpId = newAlpModel.getId();
        if (oldAlpModel != null) {
            // Remove listener on old ids if model updated.
            List<ChartMetadata> oldMetadata = AlpRepository.this.getChartMetadata(oldAlpModel);
            List<String> oldIds = toRelevantIds(oldMetadata);
            LiveData<List<ChartReportModel>> reportLiveData = chartDataSource.getReportLiveData(oldIds);
            Observer<List<ChartReportModel>> oldObserver = chartObservers.get(alpId);
            if (oldObserver != null) {
                reportLiveData.removeObserver(oldObserver);
            }
        }
        List<ChartMetadata> metadata = AlpRepository.this.getChartMetadata(newAlpModel);

        List<String> relevantIds = toRelevantIds(metadata);
        LiveData<List<ChartReportModel>> reportLiveData = chartDataSource.getReportLiveData(relevantIds);
        // The observer captures only the id, so each emission reads whichever model and feeds are
        // cached at that moment.
        Observer<List<ChartReportModel>> observer = list -> onChartReportsChanged(alpId, list);
        chartObservers.put(alpId, observer);
        reportLiveData.observeForever(observer);
    }

    /**
     * Same swap as observeChartIds for visualization ids, except that both the detach and the
     * attach are skipped when the id list is empty. If the new model has no visualization ids,
     * nothing is attached and this id's entry in visualizationObservers is left as it was.
     */
    private void observeVisualizationIds(AlpModel newAlpModel, AlpModel oldAlpModel) {
        String alpId = newAlpModel.getId();
        if (oldAlpModel != null) {
            // Remove listener on old ids if model updated.
            List<ChartMetadata> oldMetadata = AlpRepository.this.getVisualizationMetadata(oldAlpModel);
            List<String> oldIds = toRelevantIds(oldMetadata);
            if (!oldIds.isEmpty()) {
                LiveData<List<Visualization>> visualizationLiveData =
                        visualizationDataSource.getOrCreateVisualizationListLiveData(oldIds);
                Observer<List<Visualization>> oldObserver = visualizationObservers.get(alpId);
                if (oldObserver != null) {
                    visualizationLiveData.removeObserver(oldObserver);
                }
            }
        }
        List<ChartMetadata> metadata = AlpRepository.this.getVisualizationMetadata(newAlpModel);

        List<String> relevantIds = toRelevantIds(metadata);
        if (!relevantIds.isEmpty()) {
            LiveData<List<Visualization>> visualizationLiveData =
                    visualizationDataSource.getOrCreateVisualizationListLiveData(relevantIds);
            Observer<List<Visualization>> observer = list -> onVisualizationsChanged(alpId, list);
            visualizationObservers.put(alpId, observer);
            visualizationLiveData.observeForever(observer);
            return;
        }
    }

    /**
     * Single exit point for feed data: updates feedsCache, creates the LiveData if missing, and
     * posts the value. Because postValue hands off to the main thread, several posts before it
     * runs deliver only the last value. Parameter documents are then queued for prefetching.
     */
    private void postFeeds(String alpId, AlpData feeds) {
        feedsCache.put(alpId, feeds);
        MutableLiveData<AlpData> feedsData = feedsLiveData.get(alpId);
        if (feedsData == null) {
            feedsData = new MutableLiveData<>();
            feedsLiveData.put(alpId, feedsData);
        }
        feedsData.postValue(feeds);
        prefetchParameterDocuments(feeds);
    }

    /**
     * Called on the main thread by LiveData with the current reports. Builds chart items keyed by
     * metadata id in metadata order, matching each report by the metadata's relevant id. Example:
     * metadata A (relevant r1) and B (relevant r2) with reports [r2] yields only {B}. The result
     * is saved to chartItemCache and posted with the feeds.
     */
    private void onChartReportsChanged(
            String alpId, List<ChartReportModel> chartReports
    ) {

        AlpModel alpModel = alpModels.get(alpId);
        AlpData feeds;
        if (feedsCache.get(alpId) != null) {
            feeds = feedsCache.get(alpId);
        } else {
            feeds = new AlpData(alpDataStore.getFeeds(alpId));
        }
        // Without a cached model there is no way to know which charts belong to this id, so
        // nothing is saved or posted.
        if (alpModel == null || feeds == null) {
            return;
        }
        Map<String, ChartItem> items = new LinkedHashMap<>();
        List<ChartMetadata> metadataList = getChartMetadata(alpModel);
        Map<String, ChartReportModel> reportMap = new HashMap<>();
        // If two reports share an id, the later one in the list wins.
        for (ChartReportModel report : chartReports) {
            reportMap.put(report.getChartReportId(), report);
        }
        for (ChartMetadata metadata : metadataList) {
            ChartReportModel report = reportMap.get(metadata.getRelevantIdPerApiType());
            if (report != null) {
                ChartItem item = new ChartItem(metadata, report);
                items.put(metadata.getId(), item);
            }
        }
        chartItemCache.save(alpId, items);
        feeds.setChartItems(items);
        postFeeds(alpId, feeds);
    }

    /**
     * Same matching as onChartReportsChanged for visualizations, but the work runs on the io
     * scheduler and the charts are built with theme colors and the server's x-axis threshold. The
     * result is posted on the main thread. When the model is missing, the feeds are returned and
     * posted unchanged. A null result becomes an error in RxJava 3 and is only logged.
     */
    private void onVisualizationsChanged(
            String alpId, List<Visualization> visualizations
    ) {

        Single.fromCallable(() -> {
                    AlpModel alpModel = alpModels.get(alpId);
                    AlpData feeds;
                    if (feedsCache.get(alpId) != null) {
                        feeds = feedsCache.get(alpId);
                    } else {
                        feeds = new AlpData(alpDataStore.getFeeds(alpId));
                    }
                    if (alpModel == null || feeds == null) {
                        return feeds;
                    }
                    Map<String, VisualizationItem> items = new LinkedHashMap<>();
                    List<ChartMetadata> metadataList = getVisualizationMetadata(alpModel);
                    Map<String, Visualization> visualizationMap = new HashMap<>();
                    for (Visualization visualization : visualizations) {
                        visualizationMap.put(visualization.getVisualizationId(), visualization);
                    }
                    for (ChartMetadata metadata : metadataList) {
                        Visualization visualization = visualizationMap.get(metadata.getRelevantIdPerApiType());
                        if (visualization != null) {
                            VisualizationItem item = new VisualizationItem(metadata, visualization);
                            items.put(metadata.getId(), item);
                        }
                    }
                    visualizationItemCache.save(alpId, items);
                    ServerPropertiesPreferences preferences = settingsProvider.get();
                    // The threshold is null when no preferences object is provided; buildCharts
                    // receives that null as is.
                    Integer threshold = preferences != null ? preferences.getDataVisualizationXAxisThreshold() : null;
                    feeds.buildCharts(items, visualizationDataSource.getThemeColors(), threshold);
                    return feeds;
                }).doOnSubscribe(disposables::add)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feeds -> {
                    postFeeds(alpId, feeds);
                }, e -> {
                    Timber.v(e);
                });
    }

    /**
     * A new AlpData built from raw feeds may lack chart items; the last items saved by
     * onChartReportsChanged are put back so charts do not disappear between report updates.
     */
    private void restoreChartItems(String alpId, AlpData feeds) {
        // If chart items are not already populated, retrieve them from cache.
        if (feeds.getChartItems() == null) {
            Map<String, ChartItem> cachedItems = chartItemCache.getChartItems(alpId);
            if (cachedItems != null) {
                feeds.setChartItems(cachedItems);
            }
        }
    }

    /**
     * Persists feeds in alpDataStore and does not post to LiveData itself. Regular and offline
     * feeds use Merge; chart and refresh feeds, cached feeds and refreshed items use Replace. Both
     * screen-load traces are reported on every store, including offline ones.
     */
    private void storeFeeds(
            String alpId, AlpFeeds alpFeeds,
            FeedsUpdateType feedSource
    ) {
        alpDataStore.cacheFeeds(alpId, alpFeeds, feedSource);

        analyticsTracker.reportPerformanceTrace(ScreenLoadTrace.LauncherScreenLoadTrace.INSTANCE);
        analyticsTracker.reportPerformanceTrace(PerformanceTrace2.TelemScreenLoadTrace.INSTANCE);
    }

    /**
     * Unlike setStatus, always posts, even when the status equals the previous one; fetchAlpModel
     * uses it for the final success after feeds load.
     */
    private void postStatus(RequestStatus status, String alpId) {
        statusCache.put(alpId, status);
        getStatusLiveData(alpId).postValue(status);
    }

    /**
     * Example: loading followed by loading posts only once, while loading followed by success
     * posts both. The LiveData is created here if no observer asked for it yet, so the cache and
     * the LiveData stay paired.
     */
    private void setStatus(String alpId, RequestStatus status) {
        RequestStatus previousStatus = statusCache.put(alpId, status);
        SingleEventLiveData2<RequestStatus> statusLiveData = this.statusLiveData.get(alpId);
        if (statusLiveData == null) {
            statusLiveData = new SingleEventLiveData2<>();
            this.statusLiveData.put(alpId, statusLiveData);
        }
        // Only post a non-duplicate status value to avoid rebroadcasts.
        if (!status.equals(previousStatus)) {
            statusLiveData.postValue(status);
        }
    }


    /**
     * Rebuilds visualization charts from the items saved by onVisualizationsChanged, using an
     * empty map when none are cached so buildCharts never receives null items.
     */
    private void populateChartItems(String alpId, AlpData alpData) {
        Map<String, VisualizationItem> cachedVisualizationItems =
                visualizationItemCache.get(alpId);
        Map<String, VisualizationItem> visualizationItemMap = Optional.ofNullable(cachedVisualizationItems)
                .orElse(new HashMap<>());

        ServerPropertiesPreferences preferences = settingsProvider.get();
        Integer threshold = preferences != null ? preferences.getDataVisualizationXAxisThreshold() : null;
        alpData.buildCharts(visualizationItemMap, visualizationDataSource.getThemeColors(), threshold);
    }

    /**
     * Every feeds update from alpDataStore becomes a new AlpData that gets the cached chart items
     * and rebuilt visualization charts before it is posted, so derived chart output carries over
     * onto each new feeds object.
     */
    private void registerFeedListener() {
        alpDataStore.addListener((alpId, feeds) -> {
            AlpData alpData = new AlpData(feeds);
            restoreChartItems(alpId, alpData);
            populateChartItems(alpId, alpData);
            postFeeds(alpId, alpData);
        });
    }

    /**
     * Sets screen type, titles and tab id for the model and tracks the tab opening; with a null
     * model only the screen name is set, to the value the tracker already reports.
     */
    private void logAlpAnalytics(AlpModel alpModel) {
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker != null) {
            if (alpModel != null) {
                // set screen metadata
                AppseeAnalyticsTracker.ScreenType screenType = AppseeAnalyticsTracker.ScreenType.ALP;
                analyticsTracker.setScreenType(screenType.getValue());
                analyticsTracker.setScreenTitle(alpModel.getTitle());
                analyticsTracker.setTabTitle(alpModel.getTitle());
                analyticsTracker.setTabIdValue(alpModel.getId());
                analyticsTracker.trackOpenTab(alpModel.getAppScopeInfo(), screenType, 0);
            }
            analyticsTracker.setScreenName(analyticsTracker.getScreenName());
        }
    }

    /**
     * Skipped when the environment disables feed prefetching. Otherwise every item feed with an
     * embedded document whose template has parameter documents hands them to the prefetcher; a
     * feed missing any of these is skipped without stopping the loop.
     */
    private void prefetchParameterDocuments(AlpData alpData) {
        if (session.getEnvironmentSettings().isFeedPrefetchDisabled() || alpData == null) {
            return;
        }
        AlpFeeds alpFeeds = alpData.getAlpFeeds();
        if (alpFeeds == null) {
            return;
        }
        List<ItemFeed> itemFeeds = alpFeeds.getItemFeeds();
        if (itemFeeds == null) {
            return;
        }
        for (ItemFeed itemFeed : itemFeeds) {
            FullDocumentNetworkModel feedDoc = itemFeed.getFullDocumentNetworkModel();
            if (feedDoc == null) {
                continue;
            }
            TemplateModel template = feedDoc.getTemplate();
            if (template == null) {
                continue;
            }
            Map<String, JsonElement> parameterDocuments = template.getParameterDocuments();
            if (parameterDocuments == null) {
                continue;
            }
            prefetcher.putRawParameterDocuments(parameterDocuments);
        }
    }

    /**
     * defer moves the connectivity check to subscription time. Offline, the wrapped chain is never
     * subscribed, so its doOnSubscribe hooks and loading status do not fire, but operators added
     * after this wrapper still run; callers therefore report success while offline.
     */
    private Completable skipIfOffline(Completable completable) {
        return Completable.defer(() -> {
            if (connectivity.isOffline()) {
                return Completable.complete();
            }
            return completable;
        });
    }

    /**
     * Fetches a model from the sync service: status goes to loading on subscribe, and on success
     * the model is logged, tracked, cached and its feeds refreshed or fully loaded. Completion
     * sets success, including when skipped offline. A missing sync service yields an immediate
     * error without any status change.
     */
    private Completable fetchAlpFromClient(String alpId) {
        if (session.getSyncService() != null) {
            return skipIfOffline(session
                    .getSyncService()
                    .fetchAlp(alpId)
                    .doOnSubscribe(disposable -> {
                        setStatus(alpId, RequestStatuses.loading());
                        documentRepository.clearUpdateMessage(alpId);
                    })
                    .doOnSuccess(alpModel -> {
                        logAlpAnalytics(alpModel);
                        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
                        if (analyticsTracker != null) {
                            analyticsTracker.trackLauncherScreenOpen(alpModel, connectivity.isOffline());
                        }

                        cacheAlpModel(alpModel);
                        if (alpModels.containsKey(alpId)) {
                            refreshAlpFeeds(alpId);
                        } else {
                            loadAlpModel(alpId, false);
                        }
                    })
                    .doOnError(badResponse -> {
                        // The error then propagates past the offline wrapper, where the outer
                        // doOnError sets an ErrorStatus for the same failure.
                        setStatus(alpId, new ErrorStatus(badResponse));
                    })
                    .ignoreElement())
                    .doOnComplete(() -> {
                        setStatus(alpId, RequestStatuses.success());
                    })
                    .doOnError(error -> {
                        setStatus(alpId, new ErrorStatus(error));
                    });
        } else {
            return Completable.error(new IllegalStateException("REST client is not available"));
        }
    }

    /**
     * Chooses the source at subscription time: offline, the offline cache is read and a missing
     * entry becomes an empty AlpFeeds, so that branch does not fail for lack of data; online, the
     * sync service fetches the feeds. Results are merged into the store. No status is set here,
     * and the work subscribes on the io scheduler.
     */
    private Completable fetchFeedsOrOffline(String alpId) {
        return Single.defer(() -> {
                    if (connectivity.isOffline()) {
                        return Maybe.fromCallable(() -> offlineFeedsProvider.get().getAlpFeeds(alpId))
                                .defaultIfEmpty(new AlpFeeds());
                    } else {
                        RestClient client = session.getSyncService();
                        if (client != null) {
                            return client.fetchFeeds(alpId);
                        } else {
                            return Single.error(new IllegalStateException("REST client is not available"));
                        }
                    }
                })
                .doOnSuccess(alpFeeds -> {
                    storeFeeds(alpId, alpFeeds, FeedsUpdateType.Merge.INSTANCE);
                })
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches chart feeds with loading, success and error statuses; the result replaces the stored
     * feeds. It mirrors fetchRefreshFeeds and differs only in the client call.
     */
    private Completable fetchChartFeeds(String alpId) {
        RestClient client = session.getSyncService();
        if (client != null) {
            return skipIfOffline(client
                    .fetchChartFeeds(alpId)
                    .doOnSubscribe(b -> {
                        setStatus(alpId, RequestStatuses.loading());
                        documentRepository.clearUpdateMessage(alpId);
                    })
                    .doOnSuccess(alpFeeds -> {
                        storeFeeds(alpId, alpFeeds, FeedsUpdateType.Replace.INSTANCE);
                    })
                    .ignoreElement())
                    .doOnComplete(() -> {
                        setStatus(alpId, RequestStatuses.success());
                    })
                    .doOnError(error -> {
                        setStatus(alpId, new ErrorStatus(error));
                    });
        } else {
            return Completable.error(new IllegalStateException("REST client is not available"));
        }
    }

    /**
     * Fetches refresh feeds with the same status handling as fetchChartFeeds; the result replaces
     * the stored feeds.
     */
    private Completable fetchRefreshFeeds(String alpId) {
        RestClient client = session.getSyncService();
        if (client != null) {
            return skipIfOffline(client
                    .fetchRefreshFeeds(alpId)
                    .doOnSubscribe(b -> {
                        setStatus(alpId, RequestStatuses.loading());
                        documentRepository.clearUpdateMessage(alpId);
                    })
                    .doOnSuccess(alpFeeds -> {
                        storeFeeds(alpId, alpFeeds, FeedsUpdateType.Replace.INSTANCE);
                    })
                    .ignoreElement())
                    .doOnComplete(() -> {
                        setStatus(alpId, RequestStatuses.success());
                    })
                    .doOnError(error -> {
                        setStatus(alpId, new ErrorStatus(error));
                    });
        } else {
            return Completable.error(new IllegalStateException("REST client is not available"));
        }
    }

    /**
     * Keeps the order of the metadata list and does not remove duplicates.
     */
    private List<String> toRelevantIds(List<ChartMetadata> metadataList) {
        List<String> ids = new ArrayList<>();
        for (ChartMetadata metadata : metadataList) {
            ids.add(metadata.getRelevantIdPerApiType());
        }
        return ids;
    }

    /** Gets live data for ALP feeds that observers may listen to. */
    public LiveData<AlpData> getFeedsLiveData(String alpId) {
        // Every call posts the current data again, so observers already attached receive the same
        // value a second time. A fallback AlpData built from the store is posted but not put into
        // feedsCache.
        MutableLiveData<AlpData> feedsData = feedsLiveData.get(alpId);
        AlpData feeds;
        if (feedsCache.get(alpId) != null) {
            feeds = feedsCache.get(alpId);
        } else {
            feeds = new AlpData(alpDataStore.getFeeds(alpId));
        }
        if (feedsData == null) {
            feedsData = new MutableLiveData<>();
            feedsLiveData.put(alpId, feedsData);
        }
        feedsData.postValue(feeds);
        return feedsData;
    }

    /**
     * Returns null for an id that was never cached or was dropped by reset(true).
     */
    public AlpModel getAlpModel(String alpId) {
        return alpModels.get(alpId);
    }

    /**
     * Gets live data for ALP model that observers may listen to.
     * Value may be null if a model with the specified ID has not been cached yet.
     */
    public LiveData<AlpModel> getAlpModelLiveData(String alpId) {
        // The cached model is posted only when the LiveData is first created; after that,
        // cacheAlpModel keeps it current.
        MutableLiveData<AlpModel> data = alpModelLiveData.get(alpId);
        if (data == null) {
            data = new MutableLiveData<>();
            alpModelLiveData.put(alpId, data);
            AlpModel alpModel = alpModels.get(alpId);
            if (alpModel != null) {
                data.postValue(alpModel);
            }
        }
        return data;
    }

    /**
     * Any exception from the store is logged and treated as a cache miss, so fetchAlpModel falls
     * back to the network path.
     */
    private AlpFeeds loadFeedsFromCache(String alpId) {
        try {
            AlpFeeds alpFeeds = alpDataStore.getFeeds(alpId);
            if (alpFeeds != null) {
                return alpFeeds;
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return null;
    }


    /**
     * Returns the body's chart metadata whose id appears in a CHART section, in the body's
     * metadata order. A null model or body gives an empty list, so refreshChartData for an unknown
     * id requests reports for nothing.
     */
    private List<ChartMetadata> getChartMetadata(AlpModel alpModel) {
        List<ChartMetadata> chartMetadataList = new ArrayList<>();
        if (alpModel == null || alpModel.getAlpBodyModel() == null) {
            return chartMetadataList;
        }
        AlpBodyModel bodyModel = alpModel.getAlpBodyModel();
        Set<String> chartIds = new HashSet<>();

        // Gather all chart Ids.
        for (AlpSectionModel section : bodyModel.getSections()) {
            if (section.getType() == AlpSectionType.CHART) {
                // The cast relies on CHART sections always being AlpChartSectionModel instances;
                // any other class would throw ClassCastException.
                AlpChartSectionModel chartSectionmodel = (AlpChartSectionModel)section;
                chartIds.addAll(chartSectionmodel.getChartIds());
            }
        }
        // Get all chart metadata matching the chart Ids defined in the model's sections.
        List<ChartMetadata> allMetadata = bodyModel.getChartMetadata();
        for (ChartMetadata chartMetadata : allMetadata) {
            if (chartIds.contains(chartMetadata.getId())) {
                chartMetadataList.add(chartMetadata);
            }
        }
        return chartMetadataList;
    }

    /**
     * Same filter as getChartMetadata, applied to ids from DATA_VISUALIZATION sections.
     */
    private List<ChartMetadata> getVisualizationMetadata(AlpModel alpModel) {
        List<ChartMetadata> chartMetadataList = new ArrayList<>();
        if (alpModel == null || alpModel.getAlpBodyModel() == null) {
            return chartMetadataList;
        }
        AlpBodyModel bodyModel = alpModel.getAlpBodyModel();
        Set<String> chartIds = new HashSet<>();

        // Gather all visualization Ids.
        for (AlpSectionModel section : bodyModel.getSections()) {
            if (section.getType() == AlpSectionType.DATA_VISUALIZATION) {
                // The cast relies on DATA_VISUALIZATION sections being
                // AlpVisualizationSectionModel instances.
                AlpVisualizationSectionModel chartSectionmodel = (AlpVisualizationSectionModel)section;
                chartIds.addAll(chartSectionmodel.getVisualizationIds());
            }
        }
        // Get all chart metadata matching the chart Ids defined in the model's sections.
        List<ChartMetadata> allMetadata = bodyModel.getChartMetadata();
        for (ChartMetadata chartMetadata : allMetadata) {
            if (chartIds.contains(chartMetadata.getId())) {
                chartMetadataList.add(chartMetadata);
            }
        }
        return chartMetadataList;
    }


    /**
     * Fire-and-forget wrapper: the subscription is registered for disposal and errors are only
     * logged.
     */
    private void loadAlpModel(String alpId, boolean useCachedFeeds) {
        fetchAlpModel(alpId, useCachedFeeds)
                .doOnSubscribe(disposables::add)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, RxErrorLogger::logError);
    }

    /**
     * Throttle and cache reads run at subscription time because of defer. With usable cached
     * feeds, they replace the stored feeds and nothing else happens: no network call, no timestamp
     * and no chart refresh. Otherwise chart feeds, then regular feeds, then a success status, a
     * 100 ms delay and the chart and visualization refresh run in sequence.
     */
    private Completable fetchAlpModel(String alpId, boolean useCachedFeeds) {
        return Completable.defer(() -> {
            if (!isRequestAllowed(alpId, RequestType.INIT)) {
                return Completable.complete();
            }
            AlpFeeds cachedFeeds = null;
            if (useCachedFeeds) {
                cachedFeeds = loadFeedsFromCache(alpId);
            }
            if (cachedFeeds != null) {
                storeFeeds(alpId, cachedFeeds, FeedsUpdateType.Replace.INSTANCE);
                return Completable.complete();
            } else {
                return fetchChartFeeds(alpId)
                        .andThen(fetchFeedsOrOffline(alpId)
                                .andThen(Completable.fromAction(() -> {
                                    postStatus(RequestStatuses.success(), alpId);
                                }))
                                .delay(100, TimeUnit.MILLISECONDS)
                                .andThen(Completable.fromAction(() -> refreshAlpData(alpId)))
                                .doOnSubscribe(b -> {
                                    recordRequest(alpId, RequestType.INIT);
                                }));
            }
        });
    }

    /**
     * Path for models whose first id is not cached yet: caches the first model and runs its full
     * fetch within this chain, then caches each remaining model and starts an independent load for
     * it. The caller's list must allow removal of its first element.
     */
    private void loadNewAlpModels(List<AlpModel> alpModels, boolean useCachedFeeds) {
        AlpModel firstModel = alpModels.get(0);
        Completable.fromAction(() -> {
            cacheAlpModel(firstModel);
            alpModels.remove(firstModel);
        })
                .doOnSubscribe(disposables::add)
                .andThen(fetchAlpModel(firstModel.getId(), useCachedFeeds))
                .andThen(fetchRemainingAlpModels(alpModels, useCachedFeeds))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    if (!useCachedFeeds) {
                        session.injectInto(session.getEnvironment());
                    }
                })
                .subscribe(() ->
                                Timber.d("Successfully setAlpModels"),
                        RxErrorLogger::logError);
    }

    /**
     * Each loadAlpModel subscribes on its own, so this Completable completes before those loads
     * finish, and their errors are only logged.
     */
    private Completable fetchRemainingAlpModels(
            List<AlpModel> alpModels, boolean useCachedFeeds
    ) {
        return Completable.fromAction(() -> {
            for (AlpModel model : alpModels) {
                String alpId = model.getId();
                cacheAlpModel(model);
                loadAlpModel(alpId, useCachedFeeds);
            }
        });
    }

    /**
     * A missing timestamp counts as 0, so the first request for a pair is always allowed. Example:
     * stored 10000 ms, now 10500 → refused; now 11000 → allowed, since the comparison is
     * inclusive. Only reads; callers record the timestamp themselves.
     */
    private boolean isRequestAllowed(String alpId, RequestType requestType) {
        long currentTimestamp = System.currentTimeMillis();
        long storedTimestamp = 0;
        Pair<String, RequestType> key = new Pair<>(alpId, requestType);

        Long timestamp = requestTimestamps.get(key);
        if (timestamp != null) {
            storedTimestamp = timestamp;
        }
        Timber.d("isRequestThresholdPassed() timestamp=%d currentTimestamp=%d",
                storedTimestamp,
                currentTimestamp);

        return (currentTimestamp >= storedTimestamp + REQUEST_THRESHOLD_MS);
    }

    private void refreshAlpData(String alpId) {
        refreshChartData(alpId);
        refreshVisualizationData(alpId);
    }

    /**
     * Only asks chartDataSource to load reports; this class sees results only through the observer
     * attached in observeChartIds. The pending mark is cleared right after the request.
     */
    private void refreshChartData(String alpId) {
        AlpModel alpModel = alpModels.get(alpId);
        List<ChartMetadata> metadataList = getChartMetadata(alpModel);

        chartDataSource.loadReportsForMetadata(metadataList);
        pendingChartIds.remove(alpId);
    }

    /**
     * Returns early, leaving the pending mark set, when the model has no visualization ids. Both
     * callbacks are empty, so results arrive only through the observer from
     * observeVisualizationIds and errors are swallowed without crashing. The pending mark is
     * cleared on subscription, not on completion.
     */
    private void refreshVisualizationData(String alpId) {
        AlpModel alpModel = alpModels.get(alpId);
        List<ChartMetadata> metadataList = getVisualizationMetadata(alpModel);

        if (metadataList.isEmpty()) {
            return;
        }

        List<String> relevantIds = toRelevantIds(metadataList);
        visualizationDataSource.loadVisualizations(relevantIds, TargetDisplayType.ALP)
                .doOnSubscribe(disposables::add)
                .subscribe(
                        visualizations -> {
                        },
                        throwable -> {
                        }
                );
        pendingVisualizationIds.remove(alpId);
    }

    private Completable refreshFeeds(String alpId) {
        // Unlike fetchAlpModel, the throttle is checked when the chain is built, not when it is
        // subscribed.
        if (!isRequestAllowed(alpId, RequestType.REFRESH)) {
            return Completable.complete();
        }
        // Refresh feeds replace the stored feeds, regular feeds are then merged in, and finally
        // chart and visualization data are reloaded. The REFRESH timestamp is stamped on
        // subscription, before any network call.
        return fetchRefreshFeeds(alpId)
                .andThen(fetchFeedsOrOffline(alpId))
                .andThen(Completable.fromAction(() -> refreshAlpData(alpId)))
                .doOnSubscribe(b -> {
                    recordRequest(alpId, RequestType.REFRESH);
                });
    }

    /**
     * Ignores null. Replaces the cached model, keeps the previous one so the observer swap can
     * detach from its ids, updates the LiveData, and adds the model's parameter documents to the
     * prefetcher when the environment enables prefetching.
     */
    void cacheAlpModel(AlpModel alpModel) {
        if (alpModel != null) {
            String alpId = alpModel.getId();
            AlpModel oldModel = alpModels.put(alpId, alpModel);
            MutableLiveData<AlpModel> alpModelLiveData = this.alpModelLiveData.get(alpId);
            if (alpModelLiveData == null) {
                // A LiveData created with the model already holds it; the postValue below delivers
                // it once more.
                alpModelLiveData = new MutableLiveData<>(alpModel);
                this.alpModelLiveData.put(alpId, alpModelLiveData);
            }
            alpModelLiveData.postValue(alpModel);
            // LiveData's observeForever and removeObserver must be called on the main thread,
            // which this executor has to provide.
            executor.execute(() -> {
                observeChartIds(alpModel, oldModel);
                observeVisualizationIds(alpModel, oldModel);
            });
            if (session.getEnvironmentSettings().isPrefetchEnabled()) {
                prefetcher.putRawParameterDocuments(alpModel.getParameterDocuments());
            }
        }
    }

    /**
     * Uses cached feeds, or feeds freshly read from the store, together with the cached model,
     * which may be null, to register see-all documents.
     */
    public void attachSeeAllForId(String alpId) {
        AlpData alpData;
        if (feedsCache.get(alpId) != null) {
            alpData = feedsCache.get(alpId);
        } else {
            alpData = new AlpData(alpDataStore.getFeeds(alpId));
        }
        AlpModel alpModel = getAlpModel(alpId);
        attachSeeAllRedirects(alpData, alpModel);
    }

    /**
     * Only the first model's id decides the path: unknown → loadNewAlpModels (full fetch, honoring
     * useCachedFeeds), known → updateAlpModels (throttled refresh). All models follow that path.
     * An empty list does nothing.
     */
    void setAlpModels(List<AlpModel> alpModels, boolean useCachedFeeds) {
        if (alpModels.isEmpty()) {
            return;
        }
        if (!this.alpModels.containsKey(alpModels.get(0).getId())) {
            loadNewAlpModels(alpModels, useCachedFeeds);
        } else {
            updateAlpModels(alpModels, useCachedFeeds);
        }
    }

    /**
     * Records the screen event for the loaded ALP screen.
     * */
    public void sendScreenEvent(String alpId) {
        // Records nothing while offline. Online, a screen event carrying id and type is recorded
        // together with a launcher screen-load event with empty metadata in a single call.
        if (!connectivity.isOffline()) {
            if (analyticsTracker != null && alpId != null) {
                Map<TraceAttribute2, String> screenMetadata = new HashMap<>();
                screenMetadata.put(TraceAttribute2.ScreenId, alpId);
                screenMetadata.put(TraceAttribute2.ScreenType, AppseeAnalyticsTracker.ScreenType.ALP.getValue());

                EventFactory eventFactory = EventFactory.instance;
                TraceMetadataBundle metadataBundle = eventFactory.screenEvent(screenMetadata);

                TraceMetadataBundle emptyMetadataBundle = eventFactory.launcherScreenLoadEvent(new HashMap<>());

                analyticsTracker.recordTraces(Arrays.asList(metadataBundle, emptyMetadataBundle));
            }
        }
    }

    /**
     * Applies a refreshed item to every ALP that has both a cached model and cached feeds. Online,
     * a copy is updated and kept only if applyRefreshedItem reports a change; offline, feeds are
     * re-read from the offline store and always count as changed. Changed data replaces the stored
     * feeds and is posted. Example: two cached ALPs, only one holding the item → one id returned.
     */
    List<String> getUpdatedIds(RefreshedItem refreshedItem) {
        List<String> ids = new ArrayList<>();
        if (refreshedItem == null || TextUtils.isEmpty(refreshedItem.getItemId())) {
            return ids;
        }

        Object item = refreshedItem.getItem();
        // Proceeds only for a ListTemplateItem or when the item is flagged as removed; anything
        // else returns the empty list.
        if (!(item instanceof ListTemplateItem || refreshedItem.isRemoved())) {
            return ids;
        }

        for (AlpModel alpModel : alpModels.values()) {
            String alpId = alpModel.getId();
            if (alpId == null) {
                continue;
            }

            AlpData alpData = feedsCache.get(alpId);
            if (alpData == null) {
                continue;
            }

            AlpData copy;
            boolean isDataUpdated;
            if (connectivity.isOffline()) {
                OfflineCacheManager offlineFeeds = offlineFeedsProvider.get();
                copy = new AlpData(offlineFeeds.getAlpFeeds(alpId));
                isDataUpdated = true;
            } else {
                copy = alpData.copy();
                isDataUpdated = copy.applyRefreshedItem(refreshedItem);
            }
            if (isDataUpdated) {
                ids.add(alpId);
                // A copy without feeds stores an empty AlpFeeds rather than null.
                AlpFeeds feeds = copy.getAlpFeeds() != null ? copy.getAlpFeeds() : new AlpFeeds();
                alpDataStore.cacheFeeds(alpId, feeds, FeedsUpdateType.Replace.INSTANCE);
                postFeeds(alpId, copy);
            }
        }
        return ids;
    }

    /** Stores the ALP feeds that are available offline. */
    void subscribeOfflineUpdates() {
        // Each (id, feeds) pair from the offline cache is merged into the store on the io
        // scheduler; the stream completes once the source does, and errors are only logged.
        offlineFeedsProvider
                .get()
                .getAlpFeedsWithContent()
                .flatMapCompletable(pair -> {
                    String docId = pair.first;
                    storeFeeds(docId, pair.second, FeedsUpdateType.Merge.INSTANCE);
                    return Completable.complete();
                })
                .doOnSubscribe(disposables::add)
                .subscribeOn(Schedulers.io())
                .subscribe(() ->
                                Timber.d("Updated offline ALP alpDataMap"),
                        RxErrorLogger::logError);
    }

    /**
     * Always drops feeds and statuses, posting null into their LiveData so observers stay
     * attached; with full set, models are dropped too. Throttle timestamps are cleared, so the
     * next request of any type runs at once. The store is cleared with the same arguments, then
     * both item caches are cleared. Chart and visualization observers stay registered.
     */
    void reset(boolean full, String id) {
        if (full) {
            alpModels = new HashMap<>();
            for (String alpId : alpModelLiveData.keySet()) {
                MutableLiveData<AlpModel> alpModelLiveData =
                        this.alpModelLiveData.get(alpId);
                if (alpModelLiveData != null) {
                    alpModelLiveData.postValue(null);
                }
            }
        }

        feedsCache = new HashMap<>();
        for (String alpId : feedsLiveData.keySet()) {
            MutableLiveData<AlpData> feedsLiveData = this.feedsLiveData.get(alpId);
            if (feedsLiveData != null) {
                feedsLiveData.postValue(null);
            }
        }

        statusCache = new HashMap<>();
        for (String alpId : statusLiveData.keySet()) {
            SingleEventLiveData2<RequestStatus> liveData = statusLiveData.get(alpId);
            if (liveData != null) {
                liveData.postValue(null);
            }
        }

        requestTimestamps.clear();
        alpDataStore.clearCache(full, id);

        chartItemCache.clear();
        visualizationItemCache.clearAll();
    }

    /**
     * Returns the config of the first header, in map iteration order, whose id equals the
     * argument; Objects.equals makes a null argument match a config with a null id.
     */
    public GlobalSearchConfigModel findGlobalSearchConfig(String globalSearchConfigId) {
        for (AlpModel alpModelValue : alpModels.values()) {
            AlpHeaderModel header = alpModelValue.getAlpHeaderModel();
            if (header == null) {
                continue;
            }
            GlobalSearchConfigModel config = header.getGlobalSearchConfigModel();
            if (config == null) {
                continue;
            }
            // Return the first matching result.
            if (Objects.equals(config.getId(), globalSearchConfigId)) {
                return config;
            }
        }
        return null;
    }

    /** The search config of the first home page header that has one (the app's search outside a home page), or null. */
    public GlobalSearchConfigModel findGlobalSearchConfig() {
        for (AlpModel alpModelValue : alpModels.values()) {
            AlpHeaderModel header = alpModelValue.getAlpHeaderModel();
            if (header != null && header.getGlobalSearchConfigModel() != null) {
                return header.getGlobalSearchConfigModel();
            }
        }
        return null;
    }

    /**
     * Lazily creates the LiveData. setStatus and postStatus post into the same object, so
     * observers obtained here see those updates even if they subscribed first.
     */
    public SingleEventLiveData2<RequestStatus> getStatusLiveData(String alpId) {
        SingleEventLiveData2<RequestStatus> data = statusLiveData.get(alpId);
        if (data == null) {
            data = new SingleEventLiveData2<>();
            statusLiveData.put(alpId, data);
        }
        return data;
    }

    /**
     * Each type is throttled separately per id: INIT by fetchAlpModel, REFRESH by refreshFeeds,
     * FEEDS by loadFeeds.
     */
    private enum RequestType {
        INIT,
        REFRESH,
        FEEDS,
    }

    /**
     * Null or empty ids are ignored. There is no throttle here: every call reports an ALP event
     * with an empty screen name, fetches the model, and reports the ALP load trace when the fetch
     * ends, whether it succeeded or failed.
     */
    public void refreshAlp(
            String alpId
    ) {
        if (TextUtils.isEmpty(alpId)) {
            return;
        }
        analyticsTracker.reportTraceMetadataBundle(EventFactory.instance.alpEvent(alpId, ""));
        fetchAlpFromClient(alpId)
                .doOnSubscribe(disposables::add)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> analyticsTracker.reportPerformanceTrace(PerformanceTrace2.AlpLoadTrace.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, RxErrorLogger::logError);
    }

    /** Loads ALP feed data if the request threshold has passed. */
    public void loadFeeds(String alpId) {
        // Throttled per id under FEEDS. The screen title comes from the model's header title when
        // present, and an analytics screen setup runs even without a model.
        if (!isRequestAllowed(alpId, RequestType.FEEDS)) {
            return;
        }
        String screenName = null;
        AlpModel alpModel = alpModels.get(alpId);
        if (alpModel != null) {
            if (alpModel.getAlpHeaderModel() != null) {
                screenName = alpModel.getAlpHeaderModel().getTitle();
            }
            AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
            if (analyticsTracker != null && screenName != null) {
                analyticsTracker.setScreenTitle(screenName);
            }
        }
        // A missing title or id is sent as the literal text "null"; for example, an id with no
        // cached model yields the event (id, "null").
        screenName = screenName == null ? "null" : screenName;
        String finalScreenName = screenName;
        String screenId = alpId != null ? alpId : "null";
        String finalScreenId = screenId;

        logAlpAnalytics(alpModel);

        fetchFeedsOrOffline(alpId)
                .doOnSubscribe(disposables::add)
                .doOnSubscribe(b -> {
                    recordRequest(alpId, RequestType.FEEDS);
                    analyticsTracker.reportTraceMetadataBundle(EventFactory.instance.alpEvent(finalScreenId, finalScreenName));
                })
                .doFinally(() -> analyticsTracker.reportPerformanceTrace(PerformanceTrace2.AlpLoadTrace.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, RxErrorLogger::logError);
    }

    /**
     * Refreshes ALP feed data if the refresh threshold has passed.
     */
    void refreshAlpFeeds(String alpId) {
        // Because refreshFeeds returns an already-completed Completable when throttled, doFinally
        // still fires and the refresh trace is reported even when no request was made.
        refreshFeeds(alpId)
                .doOnSubscribe(disposables::add)
                .doFinally(() -> analyticsTracker.reportPerformanceTrace(PerformanceTrace2.RefreshALPTrace.INSTANCE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, RxErrorLogger::logError);
    }

    /**
     * Only flags every id with cached feeds; nothing is fetched until refreshPending is called for
     * an id.
     */
    public void markAllPending() {
        pendingChartIds.addAll(feedsCache.keySet());
        pendingVisualizationIds.addAll(feedsCache.keySet());
    }

    /**
     * Reloads only what is flagged for this id. A visualization flag stays set when the model has
     * no visualization ids, so later calls try again.
     */
    public void refreshPending(String alpId) {
        if (pendingChartIds.contains(alpId)) {
            refreshChartData(alpId);
        }
        if (pendingVisualizationIds.contains(alpId)) {
            refreshVisualizationData(alpId);
        }
    }
}
