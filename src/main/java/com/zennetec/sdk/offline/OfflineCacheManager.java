/*
 * Manages the SDK's offline cache: it downloads a full cache payload, fetches incremental updates,
 * reads cached documents back as response models and clears everything on request. A full load is
 * one RxJava chain on the I/O scheduler. That chain clears stored documents, gets or reuses a
 * cache token, downloads the payload and attachments, post-processes the database and reruns
 * offline scripts, then reports on the main thread. The cacheLoading and
 * incrementalFetchInProgress flags stop a full load and an incremental fetch from overlapping.
 * OfflineSyncStatusStore holds the status that observers see, and reminder scheduling depends on
 * the stored reminder time, the agent schedule and the server settings.
 */
package com.zennetec.sdk.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArraySet;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.bodies.OfflineDailyCountersRequestBody;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.bodies.TimeSpanCondition;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse;
import com.zennetec.sdk.rest.responces.GetSelreVanItemsResponse;
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;
import com.zennetec.sdk.scripts.MobileScriptRepository;
import com.zennetec.sdk.scripts.ScriptEnvironment2;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import entities.OfflineAlpFeedEntity;
import entities.OfflineApplicationListEntity;
import entities.OfflineDocumentEntity;
import entities.ItemSectionFeedEntity;
import entities.OfflinePlaceholderRecord;
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity;


import app.network2.SyncProtocolVersion;

import schedule.ScheduleManager;

import app.offlinesync.OfflineWriteBackSynchronizer;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OfflineCacheManager {


    // Marker value meaning no reminder time is available
    public static final Long NO_REMINDER_TIME = -1L;

    /** Stored for an unset epoch time in the offline preferences. */
    public static final long NO_VALUE = -1L;

    private final Context context;

    /**
     * Used for server calls: cache generation, cache polling, incremental payloads, the agent
     * schedule and the server status.
     */
    private final RestClient api;

    private final AttachmentDownloadManager attachmentStore;

    private final EntityPlaceholderReplacer cacheStorage;

    private final OfflineEntityRepository attachmentCleaner;

    private final ReminderScheduler reminderScheduler;

    /**
     * Holds the observable sync status; every status change in this class goes through it.
     */
    private final OfflineSyncStatusStore stateLiveData;

    private final OfflinePayloadProcessor payloadHandler;

    private final OfflineCachePreferences preferences;

    /**
     * Read only for the preference that limits background download to Wi-Fi.
     */
    private final OfflineUserPreferences networkMonitor;

    /**
     * Second RestClient, used for the session: remote config, the login and offline-disabled
     * checks, and the schedule-loaded callback.
     */
    private final RestClient userSession;

    private final ScheduleManager scheduleManager;

    /**
     * Holds the subscriptions of the running full load; disposeAll cancels them when a load is
     * reset, fails or ends.
     */
    private final DisposableRegistry disposables;

    private final OfflineDatabase database;

    private final CurrentTimeMillisProvider clock;

    private final com.google.gson.Gson gson;

    private final ServerPropertiesPreferences settings;

    /**
     * Periodic incremental fetching. It is registered at construction or after a successful load
     * when incremental offline is enabled, and unregistered when the cache is cleared.
     */
    private final OfflineFetchPoller alarmScheduler;

    private final OfflineCacheTimestampManager dateProvider;

    private final DataAdapter restClient;

    /**
     * Set at the start of a full load and cleared when its chain ends or is reset;
     * fetchIncrementalPayload will not start while it is set.
     */
    private boolean cacheLoading;

    /**
     * Set while an incremental request is in flight so that a second one is not started.
     */
    private boolean incrementalFetchInProgress;

    /**
     * Resolved only after the cache is cleared; a null listener is skipped.
     */
    private final javax.inject.Provider<OfflineSyncListener> listenerProvider;

    private final MobileScriptRepository offlineApi;

    /**
     * Serves both as the initial-sync check behind isFeatureEnabled and isOfflineAvailable and as
     * the source of the database size.
     */
    private final OfflineDatabaseSizer featureFlags;

    private final OfflineDataRepository pipeline;

    private final JavascriptEvaluatorManager scriptRunner;

    private final javax.inject.Provider<SyncProtocolVersion> versionProvider;

    private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;

    /**
     * Inflates pending documents after the payload has been downloaded during loadCache.
     */
    private final OfflineDocumentDataInflater jobScheduler;

    /**
     * Sends offline write-back actions to the server for synchronizeWriteBacks.
     */
    private final OfflineWriteBackSynchronizer alpRepository;

    @javax.inject.Inject
    @SuppressLint("CheckResult")
    public OfflineCacheManager(
            RestClient api,
            OfflineDatabase database,
            OfflineCachePreferences preferences,
            com.google.gson.Gson gson,
            AttachmentDownloadManager attachmentStore,
            OfflineDataRepository pipeline,
            JavascriptEvaluatorManager scriptRunner,
            Context context,
            RestClient userSession,
            OfflineUserPreferences connectivity,
            ScheduleManager scheduleManager,
            CurrentTimeMillisProvider clock,
            OfflineEntityRepository attachmentCleaner,
            EntityPlaceholderReplacer cacheStorage,
            ReminderScheduler reminderScheduler,
            ServerPropertiesPreferences settings,
            javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
            OfflineFetchPoller alarmScheduler,
            OfflineSyncStatusStore stateLiveData,
            OfflinePayloadProcessor payloadHandler,
            OfflineCacheTimestampManager dateProvider,
            DisposableRegistry disposables,
            DataAdapter restClient,
            javax.inject.Provider<SyncProtocolVersion> versionProvider,
            javax.inject.Provider<OfflineSyncListener> listenerProvider,
            MobileScriptRepository offlineApi,
            OfflineWriteBackSynchronizer alpRepository,
            OfflineDatabaseSizer featureFlags,
            OfflineDocumentDataInflater jobScheduler) {
        this.api = api;
        this.database = database;
        this.preferences = preferences;
        this.gson = gson;
        this.attachmentStore = attachmentStore;
        this.pipeline = pipeline;
        this.scriptRunner = scriptRunner;
        // Keeps the application context, so the manager never holds a shorter-lived context.
        this.context = context.getApplicationContext();
        this.userSession = userSession;
        this.networkMonitor = connectivity;
        this.scheduleManager = scheduleManager;
        this.clock = clock;
        this.attachmentCleaner = attachmentCleaner;
        this.cacheStorage = cacheStorage;
        this.reminderScheduler = reminderScheduler;
        this.settings = settings;
        this.analyticsProvider = analyticsProvider;
        this.stateLiveData = stateLiveData;
        this.payloadHandler = payloadHandler;
        this.dateProvider = dateProvider;
        this.alarmScheduler = alarmScheduler;
        this.disposables = disposables;
        this.restClient = restClient;
        this.versionProvider = versionProvider;
        this.listenerProvider = listenerProvider;
        this.offlineApi = offlineApi;
        this.alpRepository = alpRepository;
        this.featureFlags = featureFlags;
        this.jobScheduler = jobScheduler;
        // Loads the stored offline scripts right away. runOfflineScripts already logs errors and
        // turns them into completion, and this subscription is not kept for disposal.
        runOfflineScripts().subscribe(() -> {
                }, Timber::e);
        // Resumes periodic incremental fetching for a new instance when the initial-sync check
        // passes and the server enables incremental offline.
        if (featureFlags.needsInitialSync() && settings.isIncrementalOfflineEnabled()) {
            alarmScheduler.register();
        }
    }


    private void notifyCacheUpdated() {
        AppseeAnalyticsTracker app = analyticsProvider.get();
        // The analytics provider can yield null, and then the event is dropped.
        if (app != null) {
            app.trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.CACHE_UPDATED_SUCCESSFULLY.getEventString());
        }

    }

    /**
     * Deletes the stored documents on the I/O scheduler without waiting, so the caller continues
     * before the delete finishes.
     */
    private void clearPendingData() {
        Completable.fromAction(database::clearDocuments)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("Pending data cleared"), Timber::e);
    }

    /**
     * Fails at once when the session has no user repository. Otherwise it fetches the agent
     * schedule for the user's sys id, registers it with the schedule manager and drops the value.
     */
    private Completable fetchScheduleInfo() {
        UserPropertiesRepository remoteConfig = userSession.getRemoteConfig();
        if (remoteConfig == null) {
            return Completable.error(new Throwable("Null UserRepository"));
        }
        return api.getAgentSchedule(remoteConfig.getUserSysId()).doOnSuccess(scheduleManager::registerUser).ignoreElement();
    }

    /**
     * A known cacheId skips generation and downloads directly, with no attachment list. Otherwise
     * the server generates a cache and its result token drives the download; a null token fails
     * the chain.
     */
    private Completable generateOrUseToken(boolean isRefresh, String cacheId, OfflineCacheRequestType requestType) {
        if (cacheId != null) {
            return loadCacheWithAttachments(isRefresh, cacheId, null);
        }
        return api.generateOfflineCache(requestType)
                .flatMapCompletable(response -> {
                    String token = response.getResultToken();
                    if (token == null) {
                        return Completable.error(new Throwable("Null generate token"));
                    }
                    return loadCacheWithAttachments(isRefresh, token, response.getAttachments());
                });
    }

    /**
     * A null or empty list completes at once. Otherwise old attachments are removed before the new
     * ones are saved, and any failure is swallowed so attachment problems never fail the cache
     * load.
     */
    private Completable syncAttachments(List<AttachmentActivityModel> attachments) {
        if (attachments != null && !attachments.isEmpty()) {
            return attachmentStore.removeOldAttachments(attachments)
                    .andThen(Completable.fromObservable(payloadHandler.saveAttachments(attachments)))
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io());
        }
        return Completable.complete();
    }

    /**
     * Polls with the interval from getPollIntervalSeconds() and a further argument of 5. Each
     * result goes to the payload processor together with a callback that reschedules reminders.
     */
    private Completable fetchOfflineCache(boolean isRefresh, String token) {
        return api.pollOfflineCache(token, getPollIntervalSeconds(), 5)
                .flatMapCompletable(f -> payloadHandler.downloadPayload(f, isRefresh, () -> scheduleReminders(true))).subscribeOn(Schedulers.io());
    }

    private Completable loadCacheWithAttachments(boolean isRefresh, String cacheId, List<AttachmentActivityModel> attachments) {
        return fetchOfflineCache(isRefresh, cacheId)
                .andThen(syncAttachments(attachments));
    }

    /**
     * Returns a delay, not a clock time: the stored reminder time minus now, but only when the
     * agent schedule contains that time. Example: a reminder at 10,000,000 ms with now at
     * 9,400,000 ms gives 600,000 ms. A missing preference, a missing schedule or a time outside
     * the schedule gives NO_REMINDER_TIME.
     */
    private long computeReminderTime() {
        long offlineReminderTime = preferences.getReminderTime();
        AgentDailySchedule agentSchedule = scheduleManager.getSchedule();
        if (offlineReminderTime == NO_REMINDER_TIME || agentSchedule == null) {
            return NO_REMINDER_TIME;
        }
        if (agentSchedule.contains(offlineReminderTime)) {
            return offlineReminderTime - clock.currentTimeMillis();
        }
        return NO_REMINDER_TIME;
    }

    /**
     * Takes the server timeout in seconds, or 600 when it is unset, and uses integer division. 600
     * gives 600/5+5 = 125, and 7 gives 1+5 = 6.
     */
    private int getPollIntervalSeconds() {
        Integer settingsPollTimeout = settings.getOfflinePayloadPollingTimeoutSeconds();
        if (settingsPollTimeout == null) {
            settingsPollTimeout = 600;
        }
        return settingsPollTimeout / 5 + 5;
    }

    /**
     * Any settings change reapplies reminder scheduling from the current scheduled-download
     * setting; the changed keys are not inspected.
     */
    private void onSettingsChanged(ServerPropertiesPreferences.ChangedKeysEvent bundle) {
        scheduleReminders(settings.isScheduledDownloadEnabled2());
    }

    /**
     * Loads each stored script set into the OFFLINE_V1 environment. Errors are logged and turned
     * into completion, so callers never fail because of scripts.
     */
    private Completable runOfflineScripts() {
        return pipeline.getOfflineScripts().flatMapCompletable(s -> scriptRunner.loadScripts(ScriptEnvironment2.OFFLINE_V1_SCRIPTS, s, null))
                .doOnError(Timber::e)
                .onErrorComplete();
    }

    /**
     * Moves to Stopped only when the initial-sync check passes; otherwise the status is left as it
     * is.
     */
    private void emitFeatureEnabled() {
        if (featureFlags.needsInitialSync()) {
            stateLiveData.setStatus(OfflineSyncState.Stopped.INSTANCE);
        }
    }

    /**
     * Always starts an asynchronous delete of the stored documents. A null error means a reset
     * rather than a failure and gives Idle.
     */
    private void emitError(Throwable error) {
        clearPendingData();
        if (error != null) {
            stateLiveData.setStatus(new OfflineSyncState.Failed.GeneralFailure(error));
        } else {
            stateLiveData.setStatus(OfflineSyncState.Idle.INSTANCE);
        }
    }

    /**
     * Builds the counters request with the device's default time zone ID and a time span from
     * timeFrom to timeTo, then passes it to the script repository.
     */
    public Single<DailyItemsCountsResponse> fetchDailyCounters(String listLayoutSysId, JsonElement queryFilter, ParameterData timeSpanCondition, long timeFrom, long timeTo,
                                                              String searchTerm) {
        OfflineDailyCountersRequestBody body = new OfflineDailyCountersRequestBody(
                TimeZone.getDefault().getID(),
                listLayoutSysId,
                queryFilter,
                timeSpanCondition,
                new QueryParameters(
                        new TimeSpanCondition(timeFrom, timeTo)),
                searchTerm);

        return offlineApi.getDailyItemsCounts(body);
    }

    public void resetOfflinePreferences() {
        preferences.reset();
    }

    public void setSyncEnabled(boolean syncEnabled) {
        preferences.setSyncEnabled(syncEnabled);
    }

    /**
     * True only when all three hold: the initial-sync check passes, offline is not disabled for
     * the session, and the server enables incremental offline.
     */
    public boolean isOfflineAvailable() {
        return featureFlags.needsInitialSync()
                && !userSession.isOfflineDisabled()
                && settings.isIncrementalOfflineEnabled();
    }

    public Single<OfflineWriteBackActionsSynchronizeResponse> synchronizeWriteBacks(List<OfflineWriteBackActionEntity> writeBacks) {
        return alpRepository.synchronize(writeBacks);
    }

    /**
     * loadCache also calls this with null to reset before it starts. It clears the loading flag,
     * cancels the registered subscriptions and deletes the stored documents, ending in Idle for
     * null and Failed otherwise.
     */
    public void onCacheLoadError(Throwable error) {
        cacheLoading = false;
        disposables.disposeAll();
        emitError(error);
    }

    public boolean isIncrementalFetchInProgress() {
        return incrementalFetchInProgress;
    }

    /**
     * Deferred: the insert runs only when the returned Completable is subscribed, on the
     * subscriber's thread.
     */
    Completable updateAlpFeed(OfflineAlpFeedEntity entity) {
        return Completable.fromAction(() -> {
            Timber.d("Updating alp feed %s", entity.getId());
            database.getOfflineDao().insertDocument(entity);
        });
    }

    public Completable clearAllOfflineData() {
        return clearOfflineCache(true);
    }

    Completable updateFeedSection(String feedSysId, String sectionSysId) {
        return Completable.fromAction(() -> database.getOfflineDao().updateField(feedSysId, sectionSysId, false));
    }

    /**
     * Resets the database (clearSettings decides whether settings go too) and then the attachment
     * storage, on the I/O scheduler. On success it resets the cache preferences, cancels
     * reminders, resets the status, stops periodic fetching and notifies any listener. doFinally
     * sets Idle after both success and failure.
     */
    @SuppressLint("CheckResult")
    public Completable clearOfflineCache(boolean clearSettings) {
        return Completable.fromAction(() -> database.resetAll(clearSettings))
                .andThen(Completable.fromAction(attachmentStore::clearStorage))
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                    Timber.v("Successfully cleared offline database and attachments");
                    preferences.setCacheLoaded(false);
                    preferences.setCacheToken(null);
                    preferences.setSyncTimestamp(0L);
                    // With false, scheduleReminders only cancels the pending refresh job.
                    scheduleReminders(false);
                    stateLiveData.reset();
                    alarmScheduler.unregister();
                    OfflineSyncListener listener = listenerProvider.get();
                    if (listener != null) {
                        listener.onOfflineDataCleared();
                    }
                    clearAttachments();
                })
                .doOnError(Timber::e)
                .doFinally(() -> stateLiveData.setStatus(OfflineSyncState.Idle.INSTANCE));
    }

    /**
     * Always cancels the existing refresh job first. A new job needs the argument to be true, the
     * server setting to be on and a valid reminder delay.
     */
    public void scheduleReminders(boolean schedule) {
        reminderScheduler.cancelRefreshJob();
        if (schedule && settings.isScheduledDownloadEnabled2()) {
            long reminderTimeInUtc = computeReminderTime();
            if (reminderTimeInUtc != NO_REMINDER_TIME) {
                // Passes network type 2 when background download is limited to Wi-Fi, and 1
                // otherwise.
                int netType = networkMonitor.isBackgroundDownloadOverWifiOnly() ? 2 : 1;
                reminderScheduler.scheduleRefreshJob(context, netType, reminderTimeInUtc, clock.currentTimeMillis());
            }
        }
    }

    public void resetState() {
        stateLiveData.reset();
    }

    public void clearAttachments() {
        attachmentStore.clearStorage();

    }

    public boolean isFeatureEnabled() {

        return featureFlags.needsInitialSync();
    }

    public Completable getServerStatus() {
        return api.requestServerStatus();
    }

    /**
     * Runs on the I/O scheduler. On success it reschedules reminders and tells the session the
     * schedule is loaded; failures are only logged.
     */
    public void loadSchedulingInfo() {
        fetchScheduleInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    Timber.d("Offline scheduling info load complete");
                    scheduleReminders(true);
                    userSession.onScheduleInfoLoaded();
                }, e -> Timber.e("Offline scheduling info load error: %s", e.getMessage()));
    }

    /**
     * Loads scheduling info only when the user is logged in, offline scheduling is enabled and a
     * schedule is present.
     */
    public void loadIfNeeded() {
        if (canSchedule()) {
            loadSchedulingInfo();
        }
    }

    /**
     * Skipped while another incremental fetch or a full load is running. The request uses the
     * stored cache token and sync token, and the processor handles the result before the flag is
     * cleared.
     */
    public void fetchIncrementalPayload() {
        if (!incrementalFetchInProgress && !cacheLoading) {
            incrementalFetchInProgress = true;
            final long offlineSyncToken = preferences.getSyncToken();
            api.getIncrementalPayload(preferences.getCacheToken(), offlineSyncToken)
                    .subscribeOn(Schedulers.io())
                    .doOnError(e -> {
                        Timber.e("Error fetching incremental payload " + e.getMessage());
                        incrementalFetchInProgress = false;
                        stateLiveData.setStatus(new OfflineSyncState.Failed.IncrementalCacheFetchFailed(e));
                    })
                    .subscribe(f -> {
                        payloadHandler.processIncrementalPayload(f);
                        incrementalFetchInProgress = false;
                    }, e -> {
                        Timber.e("error handling inc payload response " + e.getMessage());
                        stateLiveData.setStatus(new OfflineSyncState.Failed.IncrementalCacheFetchFailed(e));
                        incrementalFetchInProgress = false;
                    });
        } else {
            Timber.d("cache fetch already in progress");
        }
    }

    /**
     * For each feed, reads its stored JSON again by id and parses it; a missing document gives a
     * null second value.
     */
    public Flowable<Pair<String, AlpFeeds>> getAlpFeedsWithContent() {
        return getAllFeeds()
                .map(f -> new Pair<>(f.getId(), getAlpFeeds(f.getId())));

    }

    /**
     * Turns the stored feed list into one emission per feed.
     */
    public Flowable<OfflineAlpFeedEntity> getAllFeeds() {
        return database.getOfflineDao().observeDocuments(false)
                .flattenAsFlowable(s -> s);
    }

    /**
     * Returns null when no document is stored under the id.
     */
    public AlpFeeds getAlpFeeds(String sysId) {
        OfflineAlpFeedEntity entity = database.getOfflineDao().findDocument(sysId, false);
        if (entity != null) {
            return gson.fromJson(entity.getFeedJson(), AlpFeeds.class);
        }
        return null;
    }

    /**
     * Returns an empty list when no application list is stored, and the parsed list otherwise.
     */
    public List<ApplicationModel> getApplications() {
        ArrayList<ApplicationModel> apps = new ArrayList<>();
        OfflineApplicationListEntity list = database.getOfflineDao().findApplicationList();
        if (list != null) {
            return gson.fromJson(list.getApplicationListJson(), new TypeToken<List<ApplicationModel>>() {
            }.getType());
        }
        return apps;
    }

    public Date getLastSyncTime() {
        return dateProvider.getCachedTimes().getCacheExpirationDate();
    }

    /**
     * Adds the database size to the total attachment size reported by the attachment store.
     */
    public long getStorageSize() {
        return featureFlags.getDatabaseSize(context) + attachmentStore.getTotalSize();
    }

    public Date getLastUpdateDate() {
        return dateProvider.getCachedTimes().getCachedDate();
    }

    /**
     * Completes empty rather than failing when the read returns null, as Maybe.fromCallable does.
     */
    Maybe<String> readCachedJson(String docId) {
        return Maybe.fromCallable(() -> database.getOfflineDao().readDocumentString(docId, false));
    }

    public List<Exception> getErrors() {
        return stateLiveData.getErrors();
    }

    public Long getSyncToken() {
        return preferences.getSyncToken();
    }

    /**
     * Converts minutes to seconds: 5 minutes gives 300.
     */
    public int getSyncIntervalSeconds() {
        return settings.getSyncIntervalMinutes()
                * 60;
    }

    /**
     * The stored feed JSON is an object. Its outer braces are dropped and its fields are merged
     * into a new item with a SectionId. Returns null when nothing is stored or the object is "{}".
     */
    public GetSelreVanItemsResponse getSelreVan(String sysId) {
        final ItemSectionFeedEntity feedItem = database.getOfflineDao().findAttachment(sysId);
        if (feedItem != null) {
            String trimmedToClose = feedItem.getItemSectionFeedJson();
            // Strip the enclosing braces so the fields can be embedded in a new object
            String content = trimmedToClose.substring(1, trimmedToClose.length() - 1);
            if (content.isEmpty()) {
                return null;
            }
            return prepareOfflineResponse(sysId, content);
        } else {
            return null;
        }
    }

    public StreamMimeHolder getAttachmentInfo(String attachmentId) {
        return attachmentStore.openAttachment(attachmentId);
    }

    /**
     * Reads the stored document string and, under sync protocol V2, builds groups from it for the
     * given table and fields.
     */
    public Single<JsonElement> fetchItemDetails(String sysId, String tableId, String fields) {
        return Single.fromCallable(() -> database.getOfflineDao().readDocumentString(sysId, false)).flatMap(content -> {
            if (versionProvider.get() == SyncProtocolVersion.V2) {
                return restClient.buildGroupsFromDocument(content, tableId, fields);
            } else {
                return null;
            }
        });
    }

    /**
     * Reads the status LiveData's value directly instead of observing it.
     */
    public OfflineSyncState getCurrentState() {
        return stateLiveData.getStatus().getValue();
    }

    public LiveData<OfflineSyncState> getStateLiveData() {
        return stateLiveData
                .getStatus();
    }

    /**
     * Converts minutes to milliseconds: 15 minutes gives 900,000.
     */
    public long getReminderOffsetMillis() {
        Timber.v("got scheduled reminder offset from server = %s", settings.getReminderOffsetMinutes());
        return settings.getReminderOffsetMinutes() * 60000;
    }

    /**
     * The observed list holds document ids. Each id is read back and wrapped in an entity, and ids
     * with no stored string are dropped because their Maybe completes empty.
     */
    public Flowable<OfflineDocumentEntity> getAlpFeedInfos() {
        return database.getOfflineDao().observeAttachments(false)
                .flattenAsFlowable(s -> s)
                .flatMapMaybe(s -> Maybe.fromCallable(() -> database.getOfflineDao().readDocumentString(s, false))
                        .map(n -> new OfflineDocumentEntity(s, n, false)));
    }

    /**
     * Returns null when no metadata record is stored.
     */
    public UserClientModel getUserClient() {
        OfflinePlaceholderRecord queryLayoutEntity = database.getOfflineDao().getMetadataDao(false);
        UserClientModel userClientModel = null;
        if (queryLayoutEntity != null) {
            userClientModel = gson.fromJson(queryLayoutEntity.getUserClientJson(), UserClientModel.class);
        }
        return userClientModel;
    }

    public boolean isReady() {
        return stateLiveData.isReady();
    }

    public boolean canSchedule() {
        return userSession.isLoggedIn()
                && settings.isOfflineSchedulingEnabled()
                && scheduleManager.hasSchedule();
    }

    public boolean isCacheLoaded() {
        return preferences.isCacheLoaded();
    }

    /**
     * Does nothing while a Running status is set. Otherwise it resets, marks Running and runs the
     * chain. Callbacks arrive on the main thread; onError may be null, but success may not.
     */
    @SuppressLint("CheckResult")
    public void loadCache(
            io.reactivex.rxjava3.functions.Action success,
            io.reactivex.rxjava3.functions.Consumer<Throwable> onError,
            boolean isRefresh,
            String cacheId,
            OfflineCacheRequestType requestType) {
        if (stateLiveData.getStatus().getValue() instanceof OfflineSyncState.Running) {
            Timber.d("Already loading offline cache - not trying again");
            return;
        }
        // Clears what a previous load left behind: the flag, the subscriptions and the stored
        // documents. The Idle status this sets is replaced on the next line.
        onCacheLoadError(null);
        stateLiveData.setStatus(new OfflineSyncState.Running.AwaitingCacheGeneration(isRefresh));
        Timber.d("Loading cache");
        cacheLoading = true;
        final Disposable subscription = Completable.fromAction(database::clearDocuments)
                .doOnComplete(() -> stateLiveData.setStatus(new OfflineSyncState.Running.AwaitingCacheGeneration(isRefresh)))
                .andThen(generateOrUseToken(isRefresh, cacheId, requestType))
                .andThen(jobScheduler.inflatePendingDocumentsCompletable())
                .andThen(Completable.fromAction(() -> {
                    cacheStorage.replaceEntityPlaceholders();
                    attachmentCleaner.clearEntities();
                    database.purgeAll();

                }))
                .andThen(runOfflineScripts())
                .doFinally(() -> cacheLoading = false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(disposables::disposeAll)
                .subscribe(() -> {
                    Timber.d("Cache loaded successfully");
                    notifyCacheUpdated();
                    preferences.setCacheLoaded(true);
                    stateLiveData.setStatus(OfflineSyncState.Stopped.INSTANCE);
                    success.run();
                    if (settings.isIncrementalOfflineEnabled()) {
                        alarmScheduler.register();
                    }
                }, e -> {
                    Timber.d(e, "Error loading cache");
                    onCacheLoadError(e);
                    if (onError != null) {
                        onError.accept(e);
                    }
                });
        // Registered so that onCacheLoadError or a new load can cancel this load.
        disposables.addDisposable(subscription);
    }

    /**
     * Sets the first status and applies reminder scheduling from the current setting, then applies
     * it again on every settings change.
     */
    @SuppressLint("CheckResult")
    public void startOfflineSync() {
        emitFeatureEnabled();
        scheduleReminders(settings.isScheduledDownloadEnabled2());
        settings.observeChanges().subscribe(this::onSettingsChanged, Timber::e);
    }

    static class OfflineException extends IOException {
    }

    /**
     * Example: sysId S1 with content "a":1 gives { "ItemFeeds": [{"SectionId": "S1","a":1}]}. This
     * is parsed and converted on the caller's thread, blocking.
     */
    private GetSelreVanItemsResponse prepareOfflineResponse(String sysId, String content) {
        String trimmedToClose;
        if (!content.isEmpty()) {
            trimmedToClose = "{ \"ItemFeeds\": [{\"SectionId\": \"" + sysId + "\"," + content + "}]}";
            return restClient.getSelreVanBlocking(JsonParser.parseString(trimmedToClose));
        }
        return null;
    }

    /**
     * Holds the data of one sync payload; feedIds and removedIds start as empty sets, and the
     * other fields start null.
     */
    public static class SyncPayload {
        Set<String> feedIds = new ArraySet<>();

        Set<String> removedIds = new ArraySet<>();

        Long startTime;

        Long endTime;

        String cacheToken;

        List<String> attachmentList;

        List<AttachmentActivityModel> attachments;

        Long lastSyncTime;

        Long expirationDate;

        Long incrementalPayloadTimestamp;
    }

}
