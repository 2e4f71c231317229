/*
 * Backs the offline settings screen with LiveData for cache availability, readiness, whether going
 * offline is blocked, and the background-download preferences. The constructor wires
 * MediatorLiveData sources: hasCache follows each cache state emission, offlineReady follows
 * hasCache and the current sync state, and offlineBlocked is recomputed from offline mode,
 * connectivity and the pending outbox count. Setting changes run Rx calls on the download status
 * repository and pass the emitted value to setAutoUpdate, which stores the preference and reposts
 * autoUpdate. A forever observer on autoUpdate loads the cache or stops an automatic sync, so
 * onCleared must remove it along with the Rx subscriptions.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.res.Resources;
import android.icu.text.SimpleDateFormat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.CacheExpiryHandler;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineCacheRequestType;
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository;
import com.zennetec.sdk.offline.OfflineSyncState;
import com.zennetec.sdk.offline.OfflineUserPreferences;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import app.resources2.OfflineModeManager;

import app.di.context.DateTimePatternProvider;

import java.text.Format;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.livedata.BooleanLiveData;

import app.locale.LocaleStringFormatter;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class OfflineCacheViewModel extends ViewModel {
    /**
     * True when the cache manager reports the offline feature enabled; refreshed on every cache
     * state emission and set to false once clearCache finishes. It stays unset when there is no
     * cache manager.
     */
    private final MediatorLiveData<Boolean> hasCache = new MediatorLiveData<>();
    /**
     * True only while hasCache is true and the current sync state is not Processing; for example,
     * hasCache true during a Processing run gives false.
     */
    private final MediatorLiveData<Boolean> offlineReady = new MediatorLiveData<>();
    /**
     * True when there is no internet, offline mode is already on, or at least one outbox item is
     * unsynced; see updateOfflineState.
     */
    private final MediatorLiveData<Boolean> offlineBlocked = new MediatorLiveData<>();
    /**
     * Mirrors the stored background-downloading preference; every change also reaches
     * autoUpdateObserver.
     */
    private final BooleanLiveData autoUpdate = new BooleanLiveData();
    private final BooleanLiveData wifiOnly = new BooleanLiveData();
    /**
     * Starts false and is posted true when any repository call or scheduleClear fails; nothing in
     * this class sets it back to false.
     */
    private final BooleanLiveData downloadFailed = new BooleanLiveData();
    private final OfflineModeManager downloadManager;
    private final OfflineCacheManager offlineCache;
    private final CompositeDisposable disposables;
    private final CacheExpiryHandler downloader;
    private final OutboxViewModel pendingCount;
    private final OfflineDownloadStatusRepository cacheSettings;
    private final OutboxSyncManager syncController;
    private final OfflineUserPreferences settingsStore;
    private final NetworkConnectivityMonitor connectivity;
    /**
     * Runs on each autoUpdate change and does nothing without a cache manager. It reads
     * syncManager, which is assigned only in the constructor, so it must not be registered before
     * that assignment.
     */
    private final Observer<Boolean> autoUpdateObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean newMode) {
            if (offlineCache != null) {
                OfflineSyncState state = offlineCache.getCurrentState();

                // Turning auto-update off while the sync waits for cache generation disables sync
                // only if the user did not start that sync; user-started syncs carry on.
                if (!newMode && (state instanceof OfflineSyncState.Running.AwaitingCacheGeneration)
                        && !((OfflineSyncState.Running.AwaitingCacheGeneration) state).isSyncUserInitiated()) {
                    syncManager.setSyncEnabled(false);
                }

                // get cache if needed
                if (newMode) {
                    offlineCache.loadIfNeeded();
                }
            }
        }
    };

    /**
     * A Provider, so the tracker is fetched at each event; every caller null-checks what it
     * returns.
     */
    private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
    private final DateTimePatternProvider preferences;
    private final OfflineSyncManager syncManager;

    /**
     * Chosen by getCacheState: NO_CACHE when the feature is off or no cache manager exists,
     * STALE_CACHE when isCacheStale holds, AVAILABLE otherwise.
     */
    enum CacheState {
        NO_CACHE,
        STALE_CACHE,
        AVAILABLE
    }

    /**
     * Each of pending, handler and settings is null-checked before use, so they may be absent.
     * network, outbox, sync, store, connectivityHelper, analyticsTracker, compositeDisposable and
     * prefs are dereferenced without checks and must be supplied.
     */
    @javax.inject.Inject
    OfflineCacheViewModel(
            OfflineCacheManager cache,
            OutboxViewModel pending,
            CacheExpiryHandler handler,
            OfflineDownloadStatusRepository settings,
            OfflineModeManager network,
            OutboxSyncManager outbox,
            OfflineSyncManager sync,
            OfflineUserPreferences store,
            NetworkConnectivityMonitor connectivityHelper,
            javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
            CompositeDisposable compositeDisposable,
            DateTimePatternProvider prefs) {
        offlineCache = cache;
        pendingCount = pending;
        downloader = handler;
        cacheSettings = settings;
        downloadManager = network;
        syncController = outbox;
        syncManager = sync;
        settingsStore = store;
        connectivity = connectivityHelper;
        analyticsProvider = analyticsTracker;
        disposables = compositeDisposable;
        preferences = prefs;
        // update cache Live state when cache state LiveData changes value
        if (offlineCache != null) {
            // The emitted state itself is ignored; hasCache is set from isFeatureEnabled() each
            // time the cache state LiveData changes.
            hasCache.addSource(
                    offlineCache.getStateLiveData(),
                    ts -> hasCache.setValue(offlineCache.isFeatureEnabled()));
            // Recomputed only when hasCache emits, which happens on every cache state emission,
            // and it reads the sync state's value at that moment; the lambda parameter shadows the
            // hasCache field.
            offlineReady.addSource(
                hasCache, hasCache -> {
                    boolean isReady = hasCache && !(getSyncState().getValue() instanceof OfflineSyncState.Running.Processing);
                    offlineReady.setValue(isReady);
                });
        }
        // blocked state is recomputed when offline mode, network or pending count changes
        offlineBlocked.addSource(downloadManager.getOfflineState(), enabled -> updateOfflineState());
        offlineBlocked.addSource(connectivity.getNetworkLiveData(), network_ -> updateOfflineState());
        if (pendingCount != null) {
            // Without an outbox source the pending count is never observed and updateOfflineState
            // treats it as 0.
            offlineBlocked.addSource(pendingCount.getItemCount(), count -> updateOfflineState());
        }

        // Initial values come from the stored preferences, so observers see the saved settings at
        // once.
        autoUpdate.setValue(settingsStore.isBackgroundDownloadingEnabled());
        wifiOnly.setValue(settingsStore.isBackgroundDownloadOverWifiOnly());
        downloadFailed.setValue(Boolean.FALSE);

        // Registered after every field the observer reads is assigned; a forever observer is tied
        // to no lifecycle, so onCleared removes it.
        autoUpdate.observeForever(autoUpdateObserver);
    }

    /**
     * 0 bytes when there is no cache manager.
     */
    private long getCacheBytes() {
        return offlineCache != null ? offlineCache.getStorageSize() : 0;
    }

    private Date getCachedDate() {
        return offlineCache != null ? offlineCache.getLastUpdateDate() : null;
    }

    private Date getSyncedDate() {
        return offlineCache != null ? offlineCache.getLastSyncTime() : null;
    }

    /**
     * Returns the cache manager's sync token, which isCacheStale and getCacheStatusText compare
     * with dates as epoch milliseconds; 0 without a cache manager, so the cached date then wins
     * Math.max.
     */
    private Long getLastAccessTime() {
        return offlineCache != null ? offlineCache.getSyncToken() : 0L;
    }

    private int getStaleWindowMinutes() {
        // minutes after the last update at which the cache counts as stale
        return 30;
    }

    /**
     * False when the feature is off, and false with a logged error when no cached date exists,
     * which includes having no cache manager. Otherwise it takes the later of the cached date and
     * the sync-token time and reports stale if that is older than the window: at 12:00 with 30
     * minutes, cached 11:20 and token 11:45 give 11:45, after the 11:30 cutoff, so not stale; with
     * token 11:25 it is stale.
     */
    private boolean isCacheStale() {
        if ((offlineCache != null) && !offlineCache.isFeatureEnabled()) {
            return false;
        }

        final Date localDate = getCachedDate();
        if (localDate == null) {
            Timber.e("CachedDate is null!");
            return false;
        }

        final Date cachedDateEvenNewer = new Date(Math.max(localDate.getTime(), getLastAccessTime()));
        // 1000 * 60 * 30 is 1,800,000 ms, well within int range.
        Date staleTime = new Date(System.currentTimeMillis() - 1000 * 60 * getStaleWindowMinutes());
        return cachedDateEvenNewer.before(staleTime);
    }

    /**
     * Only records an analytics event; the setting itself is changed elsewhere.
     */
    private void setBackgroundDownload(boolean enabled) {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            if (enabled) {
                tracker.trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.ENABLE_BACKGROUND_DOWNLOAD.getEventString());
            }
            else {
                tracker.trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.DISABLE_BACKGROUND_DOWNLOAD.getEventString());
            }
        }
    }

    /**
     * Reads current values rather than the emitted ones, so any of the three sources can trigger
     * it. A missing outbox or a null count counts as 0; for example, online, offline mode off and
     * 2 pending items give blocked = true.
     */
    private void updateOfflineState() {
        int nonSyncedItemCount = 0;

        if ((pendingCount != null) && (pendingCount.getItemCount().getValue() != null)) {
            nonSyncedItemCount = pendingCount.getItemCount().getValue();
        }

        offlineBlocked.setValue(!connectivity.hasInternet() || downloadManager.isOffline() || (nonSyncedItemCount > 0));
    }

    public void enableSync() {
        syncManager.setSyncEnabled(true);
    }

    /**
     * Three independent steps: hasCache turns false on the main thread only after clearing
     * completes, with errors just logged, while the outbox refresh and the downloader clear are
     * issued at once without waiting for it.
     */
    public void clearCache() {
        if (offlineCache != null) {
            offlineCache.clearAllOfflineData().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    () -> {
                        hasCache.setValue(false);
                    },
                    e -> Timber.e(e));
        }

        if (pendingCount != null) {
            pendingCount.refresh();
        }

        if (downloader != null) {
            downloader.clearCache();
        }
    }

    /**
     * False when the count LiveData has no value yet, and also when there is no outbox, since
     * getPendingCount then returns a valueless LiveData.
     */
    public boolean hasPendingItems() {
        Integer count = getPendingCount().getValue();
        return (count != null) && (count > 0) ;
    }

    /**
     * No-op without a downloader; the subscription is held in disposables so onCleared cancels it,
     * and postValue lets the error path run off the main thread.
     */
    public void subscribeDownloadStatus() {
        if (downloader == null) { return; }

        // Going online happens when scheduleClear completes, and errors are logged and flagged.
        disposables.add(
                downloader.scheduleClear().subscribe(
                    downloadManager::goOnline,
                    e -> {
                        downloadFailed.postValue(true);
                        Timber.e(e);
                    }));
    }

    /**
     * Same 30 minutes as getStaleWindowMinutes.
     */
    public int getMaxCacheAgeMinutes() {
        return 30;
    }

    /**
     * Returns the empty-data string when the feature is off or no cache manager exists, and "" if
     * either the cached or the synced date is missing. Otherwise it fills offline_data_cached with
     * the formatted cache size, the later of the cached date and the sync-token time, and the sync
     * date, both dates using the pattern from preferences in the device's default locale.
     */
    String getCacheStatusText(Resources res) {
        if ((offlineCache == null) || !offlineCache.isFeatureEnabled()) {
            return res.getString(R.string.settings_offline_data_empty);
        }

        Date cachedDate = getCachedDate();
        Date syncedDate = getSyncedDate();

        if ((cachedDate == null) || (syncedDate == null)) {
            return "";
        }

        final Date cachedDateEvennNewer = new Date(Math.max(cachedDate.getTime(), getLastAccessTime()));

        Format df = new SimpleDateFormat(preferences.getDatePattern(), Locale.getDefault());

        return LocaleStringFormatter.INSTANCE.getStringFromResources(res,
                R.string.offline_data_cached,
                DownloadFileView.formatFileSize(getCacheBytes()),
                df.format(cachedDateEvennNewer.getTime()),
                df.format(syncedDate.getTime()));
    }

    public LiveData<Boolean> getCacheAvailable() { return hasCache; }
    public BooleanLiveData getWifiOnly() { return wifiOnly; }
    public BooleanLiveData getDownloadFailed() { return downloadFailed; }
    public BooleanLiveData getAutoUpdate() { return autoUpdate; }
    boolean isDownloading() { return downloadManager.isOffline(); }

    public LiveData<Boolean> getDownloadState() { return downloadManager.getOfflineState(); }

    /**
     * Without an outbox this returns a new valueless LiveData on each call, so hasPendingItems
     * reads null and answers false.
     */
    public LiveData<Integer> getPendingCount() {
        if (pendingCount != null) {
            return pendingCount.getItemCount();
        }

        return new MutableLiveData<>();
    }

    /**
     * The feature check comes first, so a disabled cache is NO_CACHE even when its dates are old.
     */
    public CacheState getCacheState() {
        if ((offlineCache == null) || !offlineCache.isFeatureEnabled()) {
            return CacheState.NO_CACHE;
        }
        else if (isCacheStale()) {
            return CacheState.STALE_CACHE;
        }

        return CacheState.AVAILABLE;
    }

    /**
     * Without a cache manager a new valueless LiveData is returned on each call.
     */
    public LiveData<OfflineSyncState> getSyncState() {
        if (offlineCache != null) {
            return offlineCache.getStateLiveData();
        }

        return new MutableLiveData<>();
    }

    public LiveData<Boolean> getOfflineBlocked() { return offlineBlocked; }

    /**
     * Refuses to go offline while an incremental cache fetch is running, only logging the refusal.
     */
    public void goOffline() {
        if (offlineCache.isIncrementalFetchInProgress()) {
            Timber.v("incremental cache download in progress, cannot go offline");
            return;
        }

        downloadManager.goOffline(true, false);
    }

    /**
     * True only when a downloader exists and reports itself expired.
     */
    public boolean hasPendingChanges() {
        return (downloader != null) && (downloader.isExpired());
    }

    public LiveData<Boolean> getOfflineReady() {
        return offlineReady;
    }

    /**
     * The analytics event is sent before the repository check, so it is recorded even when no
     * repository exists. On success the emitted value is passed to setAutoUpdate; on failure
     * downloadFailed is posted true.
     */
    public void updateCacheSetting(boolean downloadEnabled) {
        setBackgroundDownload(downloadEnabled);

        if (cacheSettings == null) {
            return;
        }

        disposables.add(
                cacheSettings.setScheduledDownloadEnabled(downloadEnabled).subscribe(
                        this::setAutoUpdate,
                        e -> {
                            downloadFailed.postValue(true);
                            Timber.e(e);
                        }
                )
        );
    }

    /**
     * No-op without a repository; the emitted value goes to setAutoUpdate and failures flag
     * downloadFailed.
     */
    public void updateWifiSetting(boolean wifiEnabled) {
        if (cacheSettings == null) {
            return;
        }

        disposables.add(
                cacheSettings.setIncrementalDownloadEnabled(wifiEnabled).subscribe(
                        this::setAutoUpdate,
                        e -> {
                            downloadFailed.postValue(true);
                            Timber.e(e);
                        }
                )
        );
    }

    /**
     * Same flow as updateWifiSetting, but through setOfflineDownloadEnabled.
     */
    public void updateAutoUpdateSetting(boolean autoUpdateEnabled) {
        if (cacheSettings == null) {
            return;
        }

        disposables.add(
                cacheSettings.setOfflineDownloadEnabled(autoUpdateEnabled).subscribe(
                        this::setAutoUpdate,
                        e -> {
                            downloadFailed.postValue(true);
                            Timber.e(e);
                        }
                )
        );
    }

    /**
     * Posts the value read back from the store rather than the argument, so observers see what was
     * actually saved; reminders are rescheduled with true whatever the flag.
     */
    public void setWifiOnly(boolean wifiOnlyFlag) {
        settingsStore.setBackgroundDownloadOverWifiOnly(wifiOnlyFlag);
        wifiOnly.postValue(settingsStore.isBackgroundDownloadOverWifiOnly());

        if (offlineCache != null) {
            offlineCache.scheduleReminders(true);
        }
    }

    /**
     * Posts the stored value; since postValue hands off to the main thread, autoUpdateObserver
     * runs later rather than inside this call. Reminders are rescheduled with the new flag.
     */
    public void setAutoUpdate(boolean autoUpdateFlag) {
        settingsStore.setBackgroundDownloadingEnabled(autoUpdateFlag);
        autoUpdate.postValue(settingsStore.isBackgroundDownloadingEnabled());

        if (offlineCache != null) {
            offlineCache.scheduleReminders(autoUpdateFlag);
        }
    }

    public void requestManualSync() {
        syncManager.requestSync(OfflineCacheRequestType.Manual.INSTANCE);
    }

    /**
     * The expiry event is tracked only when hasPendingChanges reports an expired downloader.
     */
    public void notifyCacheExpired() {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (hasPendingChanges() && (tracker != null)) {
            tracker.trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.OFFLINE_CACHE_EXPIRED.getEventString());
        }
    }

    /**
     * Reports UPDATE when the cache feature is already on and DOWNLOAD otherwise, under the METHOD
     * key; nothing is tracked without both a tracker and a cache manager.
     */
    public void trackUpdateTapped() {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if ((tracker != null) && (offlineCache != null)) {
            HashMap<String, String> methodMap = new HashMap<>();
            String method = offlineCache.isFeatureEnabled() ? AppseeAnalyticsTracker.DownloadType.UPDATE.getStringValue() :
                    AppseeAnalyticsTracker.DownloadType.DOWNLOAD.getStringValue();
            methodMap.put(AppseeAnalyticsTracker.AnalyticsKey.METHOD.getKeyString(), method);

            tracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.UPDATE_CACHE_TAPPED.getEventString(), methodMap);
        }
    }

    /**
     * Disposes the sync controller and the Rx subscriptions, then removes the forever observer
     * before the superclass cleanup.
     */
    @Override
    protected void onCleared() {
        syncController.dispose();
        disposables.dispose();
        autoUpdate.removeObserver(autoUpdateObserver);
        super.onCleared();
    }
}
