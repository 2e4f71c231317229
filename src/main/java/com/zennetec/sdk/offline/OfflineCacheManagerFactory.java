package com.zennetec.sdk.offline;

import android.content.Context;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;
import com.zennetec.sdk.scripts.MobileScriptRepository;
import com.zennetec.sdk.utils.Clock;

import listeners.OfflineSyncListener;

import lw.k;

import app.network2.SyncProtocolVersion;

import schedule.ScheduleManager;

import app.offlinesync.OfflineWriteBackSynchronizer;

/**
 * Builds an OfflineCacheManager from providers. Each get() creates a new manager, which also runs
 * the stored offline scripts and may register the poller.
 */
public final class OfflineCacheManagerFactory implements lw.e_2<OfflineCacheManager> {

    private final k<RestClient> apiProvider;

    private final k<OfflineDatabase> databaseProvider;

    private final k<OfflineCachePreferences> preferencesProvider;

    private final k<com.google.gson.Gson> gsonProvider;

    private final k<AttachmentDownloadManager> attachmentStoreProvider;

    private final k<OfflineDataRepository> pipelineProvider;

    private final k<JavascriptEvaluatorManager> scriptRunnerProvider;

    private final k<Context> contextProvider;

    private final k<SdkSessionManager> sessionProvider;

    private final k<OfflineUserPreferences> networkProvider;

    private final k<ScheduleManager> scheduleProvider;

    private final k<Clock> clockProvider;

    private final k<OfflineEntityRepository> cleanerProvider;

    private final k<EntityPlaceholderReplacer> cacheStorageProvider;

    private final k<ReminderScheduler> cacheProvider;

    private final k<ServerPropertiesPreferences> settingsProvider;

    private final k<AppseeAnalyticsTracker> analyticsProvider;

    private final k<OfflineFetchPoller> alarmProvider;

    private final k<OfflineSyncStatusStore> stateProvider;

    private final k<OfflinePayloadProcessor> payloadProvider;

    private final k<OfflineCacheTimestampManager> dateProvider;

    private final k<DisposableRegistry> disposablesProvider;

    private final k<DataAdapter> restProvider;

    private final k<SyncProtocolVersion> versionProvider;

    private final k<OfflineSyncListener> listenerProvider;

    private final k<MobileScriptRepository> offlineApiProvider;

    private final k<OfflineWriteBackSynchronizer> alpProvider;

    private final k<OfflineDatabaseSizer> featureFlagsProvider;

    private final k<OfflineDocumentDataInflater> jobSchedulerProvider;

    public OfflineCacheManagerFactory(k<RestClient> apiProvider, k<OfflineDatabase> databaseProvider, k<OfflineCachePreferences> preferencesProvider, k<com.google.gson.Gson> gsonProvider, k<AttachmentDownloadManager> attachmentStoreProvider, k<OfflineDataRepository> pipelineProvider, k<JavascriptEvaluatorManager> scriptRunnerProvider, k<Context> contextProvider, k<SdkSessionManager> sessionProvider, k<OfflineUserPreferences> networkProvider, k<ScheduleManager> scheduleProvider, k<Clock> clockProvider, k<OfflineEntityRepository> cleanerProvider, k<EntityPlaceholderReplacer> cacheStorageProvider, k<ReminderScheduler> cacheProvider, k<ServerPropertiesPreferences> settingsProvider, k<AppseeAnalyticsTracker> analyticsProvider, k<OfflineFetchPoller> alarmProvider, k<OfflineSyncStatusStore> stateProvider, k<OfflinePayloadProcessor> payloadProvider, k<OfflineCacheTimestampManager> dateProvider, k<DisposableRegistry> disposablesProvider, k<DataAdapter> restProvider, k<SyncProtocolVersion> versionProvider, k<OfflineSyncListener> listenerProvider, k<MobileScriptRepository> offlineApiProvider, k<OfflineWriteBackSynchronizer> alpProvider, k<OfflineDatabaseSizer> featureFlagsProvider, k<OfflineDocumentDataInflater> jobSchedulerProvider) {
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
     * The parameter order must match the constructor exactly, because many parameters share types
     * that the compiler cannot tell apart by name.
     */
    public static OfflineCacheManagerFactory create(k<RestClient> apiProvider, k<OfflineDatabase> databaseProvider, k<OfflineCachePreferences> preferencesProvider, k<com.google.gson.Gson> gsonProvider, k<AttachmentDownloadManager> attachmentStoreProvider, k<OfflineDataRepository> pipelineProvider, k<JavascriptEvaluatorManager> scriptRunnerProvider, k<Context> contextProvider, k<SdkSessionManager> sessionProvider, k<OfflineUserPreferences> networkProvider, k<ScheduleManager> scheduleProvider, k<Clock> clockProvider, k<OfflineEntityRepository> cleanerProvider, k<EntityPlaceholderReplacer> cacheStorageProvider, k<ReminderScheduler> cacheProvider, k<ServerPropertiesPreferences> settingsProvider, k<AppseeAnalyticsTracker> analyticsProvider, k<OfflineFetchPoller> alarmProvider, k<OfflineSyncStatusStore> stateProvider, k<OfflinePayloadProcessor> payloadProvider, k<OfflineCacheTimestampManager> dateProvider, k<DisposableRegistry> disposablesProvider, k<DataAdapter> restProvider, k<SyncProtocolVersion> versionProvider, k<OfflineSyncListener> listenerProvider, k<MobileScriptRepository> offlineApiProvider, k<OfflineWriteBackSynchronizer> alpProvider, k<OfflineDatabaseSizer> featureFlagsProvider, k<OfflineDocumentDataInflater> jobSchedulerProvider) {
        return new OfflineCacheManagerFactory(apiProvider, databaseProvider, preferencesProvider, gsonProvider, attachmentStoreProvider, pipelineProvider, scriptRunnerProvider, contextProvider, sessionProvider, networkProvider, scheduleProvider, clockProvider, cleanerProvider, cacheStorageProvider, cacheProvider, settingsProvider, analyticsProvider, alarmProvider, stateProvider, payloadProvider, dateProvider, disposablesProvider, restProvider, versionProvider, listenerProvider, offlineApiProvider, alpProvider, featureFlagsProvider, jobSchedulerProvider);
    }

    /**
     * The argument order here mirrors the OfflineCacheManager constructor. The analytics, version
     * and listener providers are passed on unresolved so the manager reads them later.
     */
    public static OfflineCacheManager newInstance(RestClient api, OfflineDatabase database, OfflineCachePreferences preferences, com.google.gson.Gson gson, AttachmentDownloadManager attachmentStore, OfflineDataRepository pipeline, JavascriptEvaluatorManager scriptRunner, Context context, SdkSessionManager userSession, OfflineUserPreferences connectivity, ScheduleManager scheduleManager, Clock clock, OfflineEntityRepository attachmentCleaner, EntityPlaceholderReplacer cacheStorage, ReminderScheduler reminderScheduler, ServerPropertiesPreferences settings, oy.b<AppseeAnalyticsTracker> analyticsProvider, OfflineFetchPoller alarmScheduler, OfflineSyncStatusStore stateLiveData, OfflinePayloadProcessor payloadHandler, OfflineCacheTimestampManager dateProvider, DisposableRegistry disposables, DataAdapter restClient, oy.b<SyncProtocolVersion> versionProvider, oy.b<OfflineSyncListener> listenerProvider, MobileScriptRepository offlineApi, OfflineWriteBackSynchronizer alpRepository, OfflineDatabaseSizer featureFlags, OfflineDocumentDataInflater jobScheduler) {
        return new OfflineCacheManager(api, database, preferences, gson, attachmentStore, pipeline, scriptRunner, context, userSession, connectivity, scheduleManager, clock, attachmentCleaner, cacheStorage, reminderScheduler, settings, analyticsProvider, alarmScheduler, stateLiveData, payloadHandler, dateProvider, disposables, restClient, versionProvider, listenerProvider, offlineApi, alpRepository, featureFlags, jobScheduler);
    }

    @Override
    public OfflineCacheManager get() {
        // Every other dependency is resolved at construction time. The analytics, version and
        // listener providers stay lazy.
        return newInstance(apiProvider.get(), databaseProvider.get(), preferencesProvider.get(), gsonProvider.get(), attachmentStoreProvider.get(), pipelineProvider.get(), scriptRunnerProvider.get(), contextProvider.get(), sessionProvider.get(), networkProvider.get(), scheduleProvider.get(), clockProvider.get(), cleanerProvider.get(), cacheStorageProvider.get(), cacheProvider.get(), settingsProvider.get(), analyticsProvider, alarmProvider.get(), stateProvider.get(), payloadProvider.get(), dateProvider.get(), disposablesProvider.get(), restProvider.get(), versionProvider, listenerProvider, offlineApiProvider.get(), alpProvider.get(), featureFlagsProvider.get(), jobSchedulerProvider.get());
    }
}
