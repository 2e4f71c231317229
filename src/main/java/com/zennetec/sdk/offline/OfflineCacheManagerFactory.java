/*
 * Supplies OfflineCacheManager instances through Dagger's Factory interface and keeps one provider
 * for each constructor dependency. get() resolves most providers on every call. It passes three of
 * them unresolved (analytics, sync protocol version and sync listener) because the manager reads
 * those only when it needs them. Each get() builds a new manager, and that construction starts
 * loading offline scripts and may register periodic incremental fetching, so get() does more than
 * allocate. The argument order of the constructor, create and newInstance must stay in line with
 * the manager's constructor.
 */
package com.zennetec.sdk.offline;

import android.content.Context;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;
import com.zennetec.sdk.scripts.MobileScriptRepository;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;


import dagger.internal.Provider;

import app.network2.SyncProtocolVersion;

import schedule.ScheduleManager;

import app.offlinesync.OfflineWriteBackSynchronizer;

public final class OfflineCacheManagerFactory implements dagger.internal.Factory<OfflineCacheManager> {

    /**
     * Supplies the RestClient used for server calls. sessionProvider supplies the second
     * RestClient; both have the same type, so swapping them still compiles.
     */
    private final Provider<RestClient> apiProvider;

    private final Provider<OfflineDatabase> databaseProvider;

    private final Provider<OfflineCachePreferences> preferencesProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    private final Provider<AttachmentDownloadManager> attachmentStoreProvider;

    private final Provider<OfflineDataRepository> pipelineProvider;

    private final Provider<JavascriptEvaluatorManager> scriptRunnerProvider;

    /**
     * The manager turns the context it receives into its application context.
     */
    private final Provider<Context> contextProvider;

    private final Provider<RestClient> sessionProvider;

    private final Provider<OfflineUserPreferences> networkProvider;

    private final Provider<ScheduleManager> scheduleProvider;

    private final Provider<CurrentTimeMillisProvider> clockProvider;

    private final Provider<OfflineEntityRepository> cleanerProvider;

    private final Provider<EntityPlaceholderReplacer> cacheStorageProvider;

    /**
     * Supplies the ReminderScheduler, whatever the field name suggests.
     */
    private final Provider<ReminderScheduler> cacheProvider;

    private final Provider<ServerPropertiesPreferences> settingsProvider;

    /**
     * Never resolved here. The provider itself reaches the manager, which resolves it each time a
     * cache load succeeds.
     */
    private final Provider<AppseeAnalyticsTracker> analyticsProvider;

    private final Provider<OfflineFetchPoller> alarmProvider;

    private final Provider<OfflineSyncStatusStore> stateProvider;

    private final Provider<OfflinePayloadProcessor> payloadProvider;

    private final Provider<OfflineCacheTimestampManager> dateProvider;

    private final Provider<DisposableRegistry> disposablesProvider;

    /**
     * Supplies the adapter the manager uses to build item groups and feed responses from stored
     * JSON.
     */
    private final Provider<DataAdapter> restProvider;

    /**
     * Passed on unresolved; the manager reads the version each time item details are fetched.
     */
    private final Provider<SyncProtocolVersion> versionProvider;

    /**
     * Passed on unresolved; the manager resolves it only after the offline cache has been cleared.
     */
    private final Provider<OfflineSyncListener> listenerProvider;

    private final Provider<MobileScriptRepository> offlineApiProvider;

    private final Provider<OfflineWriteBackSynchronizer> alpProvider;

    /**
     * Supplies the object the manager uses both for the initial-sync check and for the database
     * size.
     */
    private final Provider<OfflineDatabaseSizer> featureFlagsProvider;

    private final Provider<OfflineDocumentDataInflater> jobSchedulerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public OfflineCacheManagerFactory(Provider<RestClient> apiProvider, Provider<OfflineDatabase> databaseProvider, Provider<OfflineCachePreferences> preferencesProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<AttachmentDownloadManager> attachmentStoreProvider, Provider<OfflineDataRepository> pipelineProvider, Provider<JavascriptEvaluatorManager> scriptRunnerProvider, Provider<Context> contextProvider, Provider<RestClient> sessionProvider, Provider<OfflineUserPreferences> networkProvider, Provider<ScheduleManager> scheduleProvider, Provider<CurrentTimeMillisProvider> clockProvider, Provider<OfflineEntityRepository> cleanerProvider, Provider<EntityPlaceholderReplacer> cacheStorageProvider, Provider<ReminderScheduler> cacheProvider, Provider<ServerPropertiesPreferences> settingsProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<OfflineFetchPoller> alarmProvider, Provider<OfflineSyncStatusStore> stateProvider, Provider<OfflinePayloadProcessor> payloadProvider, Provider<OfflineCacheTimestampManager> dateProvider, Provider<DisposableRegistry> disposablesProvider, Provider<DataAdapter> restProvider, Provider<SyncProtocolVersion> versionProvider, Provider<OfflineSyncListener> listenerProvider, Provider<MobileScriptRepository> offlineApiProvider, Provider<OfflineWriteBackSynchronizer> alpProvider, Provider<OfflineDatabaseSizer> featureFlagsProvider, Provider<OfflineDocumentDataInflater> jobSchedulerProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
        this.attachmentStoreProvider = attachmentStoreProvider;
        this.pipelineProvider = pipelineProvider;
        this.scriptRunnerProvider = scriptRunnerProvider;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.scheduleProvider = scheduleProvider;
        this.clockProvider = clockProvider;
        this.cleanerProvider = cleanerProvider;
        this.cacheStorageProvider = cacheStorageProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.alarmProvider = alarmProvider;
        this.stateProvider = stateProvider;
        this.payloadProvider = payloadProvider;
        this.dateProvider = dateProvider;
        this.disposablesProvider = disposablesProvider;
        this.restProvider = restProvider;
        this.versionProvider = versionProvider;
        this.listenerProvider = listenerProvider;
        this.offlineApiProvider = offlineApiProvider;
        this.alpProvider = alpProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
    }

    /**
     * Static entry point matching the constructor, with the providers in the same order.
     */
    public static OfflineCacheManagerFactory create(Provider<RestClient> apiProvider, Provider<OfflineDatabase> databaseProvider, Provider<OfflineCachePreferences> preferencesProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<AttachmentDownloadManager> attachmentStoreProvider, Provider<OfflineDataRepository> pipelineProvider, Provider<JavascriptEvaluatorManager> scriptRunnerProvider, Provider<Context> contextProvider, Provider<RestClient> sessionProvider, Provider<OfflineUserPreferences> networkProvider, Provider<ScheduleManager> scheduleProvider, Provider<CurrentTimeMillisProvider> clockProvider, Provider<OfflineEntityRepository> cleanerProvider, Provider<EntityPlaceholderReplacer> cacheStorageProvider, Provider<ReminderScheduler> cacheProvider, Provider<ServerPropertiesPreferences> settingsProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<OfflineFetchPoller> alarmProvider, Provider<OfflineSyncStatusStore> stateProvider, Provider<OfflinePayloadProcessor> payloadProvider, Provider<OfflineCacheTimestampManager> dateProvider, Provider<DisposableRegistry> disposablesProvider, Provider<DataAdapter> restProvider, Provider<SyncProtocolVersion> versionProvider, Provider<OfflineSyncListener> listenerProvider, Provider<MobileScriptRepository> offlineApiProvider, Provider<OfflineWriteBackSynchronizer> alpProvider, Provider<OfflineDatabaseSizer> featureFlagsProvider, Provider<OfflineDocumentDataInflater> jobSchedulerProvider) {
        return new OfflineCacheManagerFactory(apiProvider, databaseProvider, preferencesProvider, gsonProvider, attachmentStoreProvider, pipelineProvider, scriptRunnerProvider, contextProvider, sessionProvider, networkProvider, scheduleProvider, clockProvider, cleanerProvider, cacheStorageProvider, cacheProvider, settingsProvider, analyticsProvider, alarmProvider, stateProvider, payloadProvider, dateProvider, disposablesProvider, restProvider, versionProvider, listenerProvider, offlineApiProvider, alpProvider, featureFlagsProvider, jobSchedulerProvider);
    }

    /**
     * Builds a manager from dependencies that are already resolved. The first RestClient is the
     * API client and the ninth is the session, in line with the manager's constructor.
     */
    public static OfflineCacheManager newInstance(RestClient api, OfflineDatabase database, OfflineCachePreferences preferences, com.google.gson.Gson gson, AttachmentDownloadManager attachmentStore, OfflineDataRepository pipeline, JavascriptEvaluatorManager scriptRunner, Context context, RestClient userSession, OfflineUserPreferences connectivity, ScheduleManager scheduleManager, CurrentTimeMillisProvider clock, OfflineEntityRepository attachmentCleaner, EntityPlaceholderReplacer cacheStorage, ReminderScheduler reminderScheduler, ServerPropertiesPreferences settings, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider, OfflineFetchPoller alarmScheduler, OfflineSyncStatusStore stateLiveData, OfflinePayloadProcessor payloadHandler, OfflineCacheTimestampManager dateProvider, DisposableRegistry disposables, DataAdapter restClient, javax.inject.Provider<SyncProtocolVersion> versionProvider, javax.inject.Provider<OfflineSyncListener> listenerProvider, MobileScriptRepository offlineApi, OfflineWriteBackSynchronizer alpRepository, OfflineDatabaseSizer featureFlags, OfflineDocumentDataInflater jobScheduler) {
        return new OfflineCacheManager(api, database, preferences, gson, attachmentStore, pipeline, scriptRunner, context, userSession, connectivity, scheduleManager, clock, attachmentCleaner, cacheStorage, reminderScheduler, settings, analyticsProvider, alarmScheduler, stateLiveData, payloadHandler, dateProvider, disposables, restClient, versionProvider, listenerProvider, offlineApi, alpRepository, featureFlags, jobScheduler);
    }

    @Override
    public OfflineCacheManager get() {
        // Every call creates a new manager; whether managers share dependencies depends on what
        // each provider returns.
        return newInstance(apiProvider.get(), databaseProvider.get(), preferencesProvider.get(), gsonProvider.get(), attachmentStoreProvider.get(), pipelineProvider.get(), scriptRunnerProvider.get(), contextProvider.get(), sessionProvider.get(), networkProvider.get(), scheduleProvider.get(), clockProvider.get(), cleanerProvider.get(), cacheStorageProvider.get(), cacheProvider.get(), settingsProvider.get(), analyticsProvider, alarmProvider.get(), stateProvider.get(), payloadProvider.get(), dateProvider.get(), disposablesProvider.get(), restProvider.get(), versionProvider, listenerProvider, offlineApiProvider.get(), alpProvider.get(), featureFlagsProvider.get(), jobSchedulerProvider.get());
    }
}
