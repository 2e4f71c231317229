/*
 * Gathers user, connectivity, server-setting, location-tracking, offline-cache and environment
 * state into LiveData and Rx streams for a menu screen to observe. The constructor wires mediator
 * sources, a shared-preference listener and a forever-observer on the debug-drawer toggle, so the
 * refresh helpers recompute values whenever their inputs emit. onCleared undoes that observer, the
 * listener and the Rx subscriptions. Several collaborators may be null, such as the tracker when
 * location is disabled, the offline store, the session manager and provider results, and the
 * getters then fall back to empty LiveData or defaults. requestPreAuth runs a network call off the
 * main thread and reports through loading and preAuthResults, while refreshAll resets those and
 * recomputes the derived flags.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineSyncState;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.utils.DateTimeUtilsKt;
import com.zennetec.storage.TemporaryBannerPreferences;

import app.datetime.TimestampFormatter;
import app.auth.device.DeviceRegistrationManager;
import app.environment.DateTimePreferences;
import app.livedata.SingleEventLiveData2;
import app.locale.LocaleStringFormatter;
import app.resources2.OfflineModeManager;
import app.impersonation.ImpersonationViewModel;
import app.ui.error.AsyncResult;
import logging.Logger;
import reporting.ErrorReporter;
import talronor.DebugDrawerState;
import talronor.DebugTraceRepository;

import java.text.DateFormat;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Most LiveData here is written with setValue, which LiveData only allows on the main thread, so
 * the public refresh and toggle methods are meant to be called from there.
 */
public class DynamicMenuViewModel extends AndroidViewModel {

    /**
     * Starts as an empty MutableLiveData and is replaced in the constructor by a mapped stream
     * when an offline store is supplied; it is true only while the store's state is
     * OfflineSyncState.Stopped.
     */
    private LiveData<Boolean> offlineMode = new MutableLiveData<>();
    private final MutableLiveData<String> trackingStatusText = new MutableLiveData<>();
    /**
     * Stays an empty MutableLiveData that never emits when the settings provider returns null, so
     * the mediator sources built on it then never fire.
     */
    private LiveData<ServerPropertiesPreferences.ChangedKeysEvent> settingsState = new MutableLiveData<>();
    /**
     * Recomputed by refreshTrackingEnabled whenever the server offline setting or the connectivity
     * state emits.
     */
    private final MediatorLiveData<Boolean> trackingEnabled = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> trackingPreferred = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> locationSettingEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceRegistered = new MutableLiveData<>();
    /**
     * Reset to Pending by refreshAll; requestPreAuth then sets Empty when device trust is enabled,
     * Idle when it is not, and Error on failure.
     */
    private final SingleEventLiveData2<AsyncResult> preAuthResults = new SingleEventLiveData2<>();
    private final MediatorLiveData<Boolean> trackingActive = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> dataSharingPrompt = new MutableLiveData<>();
    private final MutableLiveData<Boolean> forceRefresh = new MutableLiveData<>();
    private FavoritesUiState viewState = FavoritesUiState.Idle.INSTANCE;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Held in a field so onCleared can unregister the same instance that initTracking registered.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (sharedPreferences, key) -> onPreferenceChanged(key);
    /**
     * Receives every value from the debug-drawer-on LiveData through trackingObserver; a
     * PublishSubject replays nothing, so late subscribers only see later changes.
     */
    private final PublishSubject<Boolean> trackingChanges = PublishSubject.create();
    private final javax.inject.Provider<ZenmeTixRepo> propertiesProvider;
    private final javax.inject.Provider<ServerPropertiesPreferences> settingsProvider;
    private final UserPropertiesRepository properties;
    private final OfflineCacheManager offlineStore;
    private final OfflineModeManager connectivity;
    private final DebugDrawerState trackingController;
    private final ImpersonationViewModel sessionManager;
    private final OutboxViewModel syncStatusSource;
    private final DeviceRegistrationManager deviceInfo;
    private final EnvironmentRepository repository;
    private final TemporaryBannerPreferences storage;
    private final GeolocationPreferences tracker;
    /**
     * Set to the display name of the saved environment whose URL matches the client's current one,
     * ignoring case; it stays unset when nothing matches.
     */
    final MediatorLiveData<String> environmentName = new MediatorLiveData<>();
    /**
     * Kept so onCleared can remove the exact observer that was passed to observeForever.
     */
    private final Observer<Boolean> trackingObserver;
    private final DateTimePreferences weekStartSource;
    private final TimestampFormatter dateFormatter;
    private final RestClient environmentStore;

    @javax.inject.Inject
    public DynamicMenuViewModel(
            Application application,
            UserPropertiesRepository propertiesSource,
            OfflineCacheManager offlineSource,
            OfflineModeManager connectivitySource,
            javax.inject.Provider<GeolocationPreferences> trackingSettingsProvider,
            javax.inject.Provider<ServerPropertiesPreferences> settingsProvider,
            RestClient environmentStore,
            javax.inject.Provider<ZenmeTixRepo> propertiesProvider,
            DebugDrawerState trackingControllerSource,
            DebugTraceRepository repository,
            ImpersonationViewModel sessionSource,
            OutboxViewModel syncStatusSource,
            DeviceRegistrationManager deviceInfoSource,
            EnvironmentRepository repositoryRepository,
            DateTimePreferences weekStartSource,
            TemporaryBannerPreferences storage,
            TimestampFormatter dateFormatter,
            boolean isLocationEnabled) {
        super(application);

        this.weekStartSource = weekStartSource;
        this.properties = propertiesSource;
        this.offlineStore = offlineSource;
        this.connectivity = connectivitySource;
        this.settingsProvider = settingsProvider;
        // When location is disabled the provider is never asked for an instance; initTracking then
        // does nothing and refreshTrackingActive reports false.
        this.tracker = isLocationEnabled ? trackingSettingsProvider.get() : null;
        this.trackingController = trackingControllerSource;
        this.sessionManager = sessionSource;
        this.syncStatusSource = syncStatusSource;
        this.deviceInfo = deviceInfoSource;
        this.repository = repositoryRepository;
        this.storage = storage;
        this.dateFormatter = dateFormatter;

        if (settingsProvider.get() != null) {
            // BackpressureStrategy.LATEST keeps only the newest change event if delivery falls
            // behind, and LiveDataReactiveStreams subscribes only while the LiveData has active
            // observers.
            settingsState = LiveDataReactiveStreams.fromPublisher(settingsProvider.get().getChanges().toFlowable(BackpressureStrategy.LATEST));
        }

        if (offlineSource != null) {
            offlineMode = Transformations.map(offlineSource.getStateLiveData(), state -> state instanceof OfflineSyncState.Stopped);
        }
        this.environmentStore = environmentStore;
        this.propertiesProvider = propertiesProvider;

        // Attach sources before registering the listener.
        initTrackingEnabledSources();
        // Both init calls read settingsState, so they have to run after its assignment above.
        initTracking();
        loadLocationSetting();
        // Inside this lambda, repository is the DebugTraceRepository constructor parameter, not
        // the EnvironmentRepository field of the same name; the value is published after the clear
        // call.
        trackingObserver = status -> {
            // If turned off, clear traces from storage.
            if (!status) {
                repository.clearTraces();
            }
            trackingChanges.onNext(status);
        };
        // observeForever keeps this observer active regardless of any lifecycle, which is why
        // onCleared must remove it.
        trackingControllerSource.getDebugDrawerOnLiveData().observeForever(trackingObserver);
        // The second list is added before the first. A saved URL that differs from the current one
        // only in letter case still matches, findAny picks one if several match, and nothing is
        // set while the client has no current environment.
        environmentName.addSource(repositoryRepository.getEnvironmentsLiveData(), environmentsModel -> {
            List<EnvironmentModel> environmentModelList;
            environmentModelList = new ArrayList<>();
            environmentModelList.addAll(environmentsModel.getSecondEnvironments());
            environmentModelList.addAll(environmentsModel.getFirstEnvironments());
            if (environmentStore.getEnvironment() != null) {
                environmentModelList.stream().filter(environmentModel -> environmentModel.getUrl().equalsIgnoreCase(environmentStore.getEnvironment().getUrl())).findAny().ifPresent(name -> environmentName.setValue(name.getName()));
            }
        });
        // The result and any error are ignored here; holding the subscription in disposables lets
        // onCleared dispose it.
        disposables.add(sessionSource.fetchRoleResponse().subscribe(
                response -> {
                },
                throwable -> {
                }
        ));
    }

    private Long getLastSyncTime() {
        // Yields 0 without an offline store, which makes it the neutral lower bound in
        // getOfflineStatusText's Math.max.
        return offlineStore != null ? offlineStore.getSyncToken() : 0;
    }

    /**
     * Attaches the tracking-active source and the preference listener when tracking is available.
     */
    private void initTracking() {
        if (tracker != null) {
            refreshTrackingActive();
            trackingActive.addSource(settingsState, settings -> refreshTrackingActive());
            tracker.registerPreferenceListener(preferenceListener);
            refreshTrackingStatusText();
        }
    }

    private void initTrackingEnabledSources() {
        // Computed once up front so trackingEnabled has a value before any source emits.
        refreshTrackingEnabled();

        var ttgEnabledOffline = Transformations.map(settingsState, (serverState) -> {
            var state = settingsProvider.get();
            if (state != null) {
                return state.isOfflineEnabled();
            }
            return false;
        });

        var isConnectivityAvailable = connectivity.getOfflineState();

        // The mapped Boolean and the connectivity value are not used by these callbacks; each
        // emission only triggers refreshTrackingEnabled, which re-reads the provider and
        // connectivity directly.
        trackingEnabled.addSource(ttgEnabledOffline, (t) -> refreshTrackingEnabled());
        trackingEnabled.addSource(isConnectivityAvailable, (t) -> refreshTrackingEnabled());
    }

    /**
     * Formats the tracking stop time for the tracking status text.
     */
    private String formatStopTime(long stopTime) {
        var resources = getApplication().getResources();

        // The stop time is first formatted as a short local time, for example 5:30 PM in a US
        // locale. It is placed into geolocation_fmt_geo_on_until, and that result is placed into
        // geolocation_fmt_geo_on.
        final String timeStr = LocaleStringFormatter.INSTANCE.getStringFromResources(resources,
                R.string.geolocation_fmt_geo_on_until,
                DateFormat.getTimeInstance(DateFormat.SHORT,
                        Locale.getDefault()).format(new Date(stopTime)));
        return LocaleStringFormatter.INSTANCE.getStringFromResources(resources, R.string.geolocation_fmt_geo_on, timeStr);
    }

    private boolean isExternalUser() {
        // False while the user LiveData has no value yet, and also without a properties
        // repository, since getCurrentUser then returns an empty LiveData.
        return getCurrentUser().getValue() != null && getCurrentUser().getValue().isUserExt();
    }


    private void onPreferenceChanged(String key) {

        // Only these three keys refresh the status text; changes to any other key are ignored.
        if (key.equals("TRACKING_STOP_TIME_KEY") || key.equals("TRACKING_ENABLED_BY_USER_KEY") || key.equals("USER_PREFERRED_TRACKING_TYPE_KEY")) {
            refreshTrackingStatusText();
        }
    }

    private void refreshTrackingPreference() {
        var repository = this.propertiesProvider.get();
        // When the provider returns null, trackingPreferred keeps its previous value, which is
        // null if it was never set.
        if (repository != null) {
            var preference = repository.isAccessibilityEnabled();
            trackingPreferred.setValue(preference);
        }
    }

    private void loadLocationSetting() {
        // Runs once from the constructor and reads false when no settings are available.
        var settings = settingsProvider.get();
        boolean isCustomShowSettings = settings != null && settings.isCustomMapShowSettings();
        locationSettingEnabled.setValue(isCustomShowSettings);
    }

    private void refreshTrackingActive() {
        trackingActive.setValue(tracker != null && tracker.isManualTrackingAllowed());
    }

    private void refreshTrackingStatusText() {
        if (tracker == null) {
            return;
        }

        // The text stays null when tracking is inactive, becomes the continuous label when the
        // stop time is zero or negative, and is a formatted stop time otherwise.
        String trackingStatus = null;
        if (tracker.isTrackingActive()) {
            long stopTimeMillis = tracker.getTrackingStopTime();
            if (stopTimeMillis > 0) {
                trackingStatus = formatStopTime(stopTimeMillis);
            } else {
                trackingStatus = getApplication().getString(R.string.settings_continuously);
            }
        }

        // postValue works from any thread, but the value lands on the main thread later, so
        // reading it right after may still return the old text.
        trackingStatusText.postValue(trackingStatus);
    }

    private void refreshTrackingEnabled() {
        // For example: offline always gives true. Online with offline enabled, an external user
        // without the ext-user attachment permission gets false, while an internal user gets true.
        var trackingEnabledForUser = !isExternalUser() || (settingsProvider.get() != null && settingsProvider.get().isAttachmentAccessAllowedForExtUsers());
        var isEnabled = connectivity.isOffline() || (settingsProvider.get() != null
                && settingsProvider.get().isOfflineEnabled() && trackingEnabledForUser);

        trackingEnabled.setValue(isEnabled);
    }

    private void refreshDataSharing() {
        // True only while the client is not syncing.
        dataSharingPrompt.setValue(!environmentStore.isSyncing());
    }

    public LiveData<String> getEnvironmentName() {
        return environmentName;
    }

    public String getOfflineStatusText(Resources resources) {
        String statusText = "";
        if (offlineStore != null && offlineStore.isFeatureEnabled()) {
            // With the feature enabled but no last update date, an empty string is returned.
            if (getLastSyncDate() == null) {
                return statusText;
            }
            statusText =
                    LocaleStringFormatter.INSTANCE.getStringFromResources(
                            resources,
                            R.string.settings_offline_data_cached,
                            dateFormatter.format(Math.max(getLastSyncDate().getTime(), getLastSyncTime())));

        } else {
            statusText = resources.getString(R.string.settings_offline_data_empty);
        }
        return statusText;
    }

    public Date getLastSyncDate() {
        return offlineStore != null ? offlineStore.getLastUpdateDate() : null;
    }

    public LiveData<Boolean> getSessionStatus() {
        if (sessionManager != null) {
            return sessionManager.getCanImpersonateLiveData();
        }
        // A new LiveData that never emits is created on each call without a session manager.
        return new MutableLiveData<>();
    }

    public LiveData<Boolean> getTrackingPreferred() {
        return trackingPreferred;
    }

    public FavoritesUiState getViewState() {
        return viewState;
    }

    public LiveData<UserModel> getCurrentUser() {
        if (properties != null) {
            return properties.getUserLiveData();
        }
        // Each call without a properties repository returns a fresh LiveData that never emits.
        return new MutableLiveData<>();
    }

    public Observable<Boolean> getTrackingChanges() {
        return trackingChanges;
    }

    public SingleEventLiveData2<AsyncResult> getPreAuthResults() {
        return preAuthResults;
    }

    LiveData<String> getTrackingStatusText() {
        return trackingStatusText;
    }

    public LiveData<Boolean> getConnectivityInverted() {
        // Each call builds a new mapped LiveData holding the negation of
        // connectivity.getOfflineState().
        return Transformations.map(connectivity.getOfflineState(), hasConnectivity -> !hasConnectivity);
    }

    public LiveData<Boolean> getTrackingToggleSource() {
        // The choice is made at call time; if the user loads only later, a caller that already
        // holds the constant false is not switched over.
        if (isExternalUser()) {
            return new MutableLiveData<>(Boolean.FALSE);
        } else {
            return trackingController.getDebugDrawerOnLiveData();
        }
    }

    public LiveData<Boolean> getDebugDrawerShown() {
        return trackingController.getDebugDrawerShownLiveData();
    }

    LiveData<Boolean> getOfflineMode() {
        return offlineMode;
    }

    public String getLastLoginText() {

        // Uses the client's token expiry as the timestamp and returns an empty string when it is
        // zero or negative.
        long lastSyncMillis = environmentStore.getTokenExpiry();

        return lastSyncMillis > 0
                ? LocaleStringFormatter.INSTANCE.getStringFromContext(getApplication(), R.string.settings_fmt_last_login,
                dateFormatter.format(lastSyncMillis))
                : "";
    }

    public LiveData<Integer> getSyncStatus() {
        // Without a sync source the returned LiveData never emits.
        if (syncStatusSource != null) {
            return syncStatusSource.getItemCount();
        } else {
            return new MutableLiveData<>();
        }
    }

    public int getRepositoryCount() {
        return repository.getEnvironmentCount();
    }

    /** The saved instance with this URL, or null when it is not one of the saved instances. */
    public EnvironmentModel findEnvironmentByUrl(String url) {
        return repository.findEnvironmentByUrl(url);
    }

    public LiveData<Boolean> getForceRefresh() {
        return forceRefresh;
    }

    public LiveData<Boolean> getTrackingActive() {
        return trackingActive;
    }

    public LiveData<Boolean> getLocationSettingEnabled() {
        return locationSettingEnabled;
    }

    public LiveData<Boolean> getTrackingEnabled() {
        return trackingEnabled;
    }

    public LiveData<Boolean> getDataSharingPrompt() {
        return dataSharingPrompt;
    }

    public LiveData<Integer> getStorageCount() {
        return storage.getDismissTimeLiveData();
    }

    /**
     * Refreshes {@link LiveData} objects in the ViewModel whose values depend on Android
     * APIs that don't support immediate feedback from the Users' decisions.
     */
    public void refreshAll() {
        refreshTrackingPreference();
        refreshTrackingEnabled();
        refreshTrackingActive();
        refreshDataSharing();

        loading.setValue(false);

        // isDeviceTrustEnabledBlocking runs on the calling thread, so this line holds that thread
        // until it returns.
        deviceRegistered.setValue(deviceInfo.isDeviceTrustEnabledBlocking());

        // Pending marks the earlier result as stale until requestPreAuth reports a new one.
        preAuthResults.setValue(AsyncResult.Pending.INSTANCE);
    }

    public boolean isSessionValid() {
        if (sessionManager != null) {
            return sessionManager.isImpersonating();
        }
        return false;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Gets the state of Device Trust from the server and reports on the results
     * via {@link #getPreAuthResults()}.
     */
    public void requestPreAuth() {

        // Thrown as an Error rather than an Exception, so ordinary catch blocks for Exception do
        // not intercept it.
        final String environmentUrl = environmentStore.getInstanceUrl();
        if (environmentUrl == null) {
            // No Environment means no Pre-Auth. The fragment shouldn't be calling this in the
            // first place.
            throw new Error("Settings Fragment shouldn't call this without an Environment selected");
        }

        Logger.d("PreAuth call: START %s", environmentUrl);
        // postValue lets the spinner flag be set before the request is issued; it reaches
        // observers on the next main-thread pass.
        loading.postValue(true);

        var subscription =
                environmentStore.fetchPreAuth(environmentUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(Logger::e)
                        .subscribe(
                                (response) -> {
                                    DeviceTrustPreAuth deviceTrust = response.getDeviceTrust();
                                    // Only an explicit Boolean true counts as enabled; a missing
                                    // device-trust block or a null flag both lead to Idle.
                                    if (deviceTrust != null && deviceTrust.getEnabled() != null && deviceTrust.getEnabled()) {
                                        Logger.d("PreAuth call - SUCCESS: Valid Token");
                                        preAuthResults.postValue(AsyncResult.Empty.INSTANCE);
                                    } else {
                                        Logger.d("PreAuth call - SUCCESS: No Valid Token");
                                        preAuthResults.postValue(AsyncResult.Idle.INSTANCE);
                                    }
                                    loading.postValue(false);
                                },
                                e1 -> {
                                    loading.postValue(false);
                                    Logger.d("PreAuth call - ERROR:\n%s", e1.getMessage());
                                    var errorResult = new AsyncResult.Error(e1);
                                    // The error result is posted after loading is cleared, and the
                                    // exception is also passed to the error reporter together with
                                    // the environment URL.
                                    preAuthResults.postValue(errorResult);
                                    ErrorReporter.reportException(e1, "Exception thrown while attempting to get pre-auth from: "
                                            + environmentUrl);
                                });

        // Adding to disposables lets onCleared cancel an in-flight request so no result is posted
        // afterwards.
        disposables.add(subscription);
    }

    public String getWeekStartName() {
        // Falls back to the locale's first day when there is no weekStartSource or it returns
        // null; the fallback is computed on every call, since orElse takes an evaluated argument.
        // With a US default locale the fallback gives Sunday.
        var dayOfWeek = Optional.ofNullable(weekStartSource)
                .map(DateTimePreferences::getFirstDayOfWeek)
                .orElse(DateTimeUtilsKt.getLocaleFirstDayOfWeek(Locale.getDefault()));
        return dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault());
    }

    public void toggleTracking() {
        var ttgSettings = propertiesProvider.get();
        if (ttgSettings != null) {
            // Flips the stored flag and then republishes it through refreshTrackingPreference;
            // nothing happens when the provider returns null.
            ttgSettings.setAccessibilityEnabled(!ttgSettings.isAccessibilityEnabled());
            refreshTrackingPreference();
        }
    }

    public void setViewState(FavoritesUiState viewState) {
        this.viewState = viewState;
    }

    public void setForceRefresh(boolean needsRefresh) {
        // postValue makes this callable from any thread; the value arrives on the main thread
        // later.
        forceRefresh.postValue(needsRefresh);
    }

    public LiveData<Boolean> getDeviceRegistered() {
        return deviceRegistered;
    }

    public void syncOfflineData() {
        // External users get no effect; otherwise the drawer toggle's new value reaches
        // trackingObserver and therefore trackingChanges.
        if (isExternalUser()) return;
        trackingController.toggleDebugDrawer();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // This removal is required because the observer was added with observeForever and would
        // otherwise stay attached.
        trackingController.getDebugDrawerOnLiveData().removeObserver(trackingObserver);

        if (tracker != null) {
            tracker.unregisterPreferenceListener(preferenceListener);
        }
        // clear disposes the pending pre-auth and role subscriptions.
        disposables.clear();
    }

    public void resetTracking() {
        // Unlike syncOfflineData, this applies no external-user check before changing the
        // debug-drawer state.
        trackingController.flipDebugDrawerOn();
    }
}
