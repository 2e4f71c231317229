/*
 * Keeps the tab bar, the prominent action button, a loading flag and an environment badge count in
 * LiveData. All of them are fed from a user-client model, loaded from the server when online and
 * from the offline cache when offline. refreshUserClient is the main path: guarded by inProgress
 * so one load runs at a time, it loads the model, may plan a refresh and passes the model to
 * handleUserClientModel. That method spreads the user, properties, metadata, scripts and tabs to
 * many collaborators and posts the tab bar. lastModel is the shared state that tells a first load,
 * an unchanged model and changed tabs apart, and clearUserData resets it. Offline-state changes
 * observed from construction clear caches and rerun the load.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import resource.Resource;
import resource.ResourceFactory;
import resource.ResourceStatus;

import app.livedata.BooleanLiveData;

import environment.BravoTecManager;

import app.language2.CustomLanguageRepository;

import app.refresh2.RefreshConfigUpdater;

import app.refresh3.RefreshEvent;
import app.refresh3.RefreshPlanner;
import app.refresh3.RefreshPlanner.RefreshReason;

import app.refresh.RefreshController;

import app.analytics.PerformanceTrace2;
import app.analytics.EventFactory;

import app.theme2.ThemeRepository;

import app.resources2.OfflineModeManager;

import app.impersonation.ImpersonationViewModel;

import appconfig.AppConfigSink;

import reporting.ErrorReporter;

import logging.RxErrorLogger;

import com.google.gson.JsonElement;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.ProminentActionButtonHelper;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.SessionCallbacks;
import com.zennetec.sdk.scripts.ScriptSyncController;
import com.zennetec.storage.FileStore;
import com.zennetec.storage.StorageNamespace;

import talronor.PerformanceTraceReporter;

import metadata.MetadataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.subjects.SingleSubject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Provider;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Registers itself with the RestClient in the constructor, so the session callbacks below arrive
 * for the repository's whole lifetime.
 */
public class TabBarRepository implements SessionCallbacks {

    private final Context context;
    private final RestClient restClientProvider;
    private final AppDatabase database;
    private final DocumentRepository documentRepository;
    private final ChartReportRepository syncManager;
    private final VisualizationRepository cacheManager;
    private final EnvironmentRepository offlineManager;
    private final Provider<ImpersonationViewModel> userProvider;
    private final FavoritesRepository favoritesManager;
    private final PushNotificationsRepository notificationManager;
    private final ApplicationRepository stateResetter;
    private final OfflineModeManager connectivity;
    private final Provider<OfflineCacheManager> offlineSessionProvider;
    private final ThemeRepository metadataStore;
    private final PerformanceTraceReporter analytics;
    private final Provider<ScriptSyncController> scriptsLibraryProvider;
    private final RefreshConfigUpdater mobilePropertiesSink;
    private final AppConfigSink appConfigSink;
    private final MetadataRepository metadataCache;
    private final BravoTecManager networkMonitor;
    private final UserClientCache userClientRepository;
    private final RefreshController requestDispatcher;
    private final Provider<String> instanceIdProvider;
    private final Provider<CustomPropertiesRepo> serverPropertiesProvider;
    private final CustomLanguageRepository languageUpdater;
    private final AlpRepository tabRepository;

    /**
     * Posted by postLoadingState: true while no model has been handled yet, or while a load runs
     * and the last model has no tab bar.
     */
    private final BooleanLiveData loadingState = new BooleanLiveData();

    private final MutableLiveData<TabBarModel> tabBarLiveData = new MutableLiveData<>();
    private final MutableLiveData<ActionButtonModel> actionButtonLiveData = new MutableLiveData<>();

    /**
     * Holds the offline-sync and loadScreen subscriptions; clearUserData clears it, which disposes
     * whatever is still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Claimed by refreshUserClient and released in its doFinally or by clearUserData; while it is
     * true, further refreshUserClient calls return an already completed Completable and load
     * nothing.
     */
    private final AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * Last model fully handled by handleUserClientModel; null before the first load and after
     * clearUserData, which makes the next load count as a first load.
     */
    private UserClientModel lastModel;
    /**
     * Sum of the two environment list sizes; e.g. 2 first and 3 second environments post 5.
     */
    private final MediatorLiveData<Integer> badgeCount = new MediatorLiveData<>();
    /**
     * Holds a non-empty JSON array of event results from an online load until consumeEventResults
     * takes it.
     */
    private final AtomicReference<JsonElement> pendingEventResults = new AtomicReference<>();
    /**
     * Succeeds on the first completed handling of a model; as a SingleSubject, later onSuccess
     * calls have no effect.
     */
    private final SingleSubject<Object> successSubject = SingleSubject.create();
    /**
     * Offline value last acted on; starts from the offline LiveData's current value, which may be
     * null.
     */
    private Boolean lastOffline;

    @javax.inject.Inject
    TabBarRepository(
            Context context,
            RestClient restClientProvider,
            AppDatabase database,
            DocumentRepository documentRepository,
            ApplicationRepository stateResetter,
            AlpRepository tabRepository,
            ChartReportRepository syncManager,
            VisualizationRepository cacheManager,
            EnvironmentRepository offlineManager,
            Provider<ImpersonationViewModel> userProvider,
            FavoritesRepository favoritesManager,
            PushNotificationsRepository notificationManager,
            OfflineModeManager connectivity,
            Provider<OfflineCacheManager> offlineSessionProvider,
            ThemeRepository metadataStore,
            PerformanceTraceReporter analytics,
            Provider<ScriptSyncController> scriptsLibraryProvider,
            RefreshConfigUpdater mobilePropertiesSink,
            AppConfigSink appConfigSink,
            MetadataRepository metadataCache,
            BravoTecManager networkMonitor,
            UserClientCache userClientRepository,
            RefreshController requestDispatcher,
            Provider<String> instanceIdProvider,
            Provider<CustomPropertiesRepo> serverPropertiesProvider,
            CustomLanguageRepository languageUpdater
    ) {
        this.context = context;
        this.restClientProvider = restClientProvider;
        this.database = database;
        this.documentRepository = documentRepository;
        this.syncManager = syncManager;
        this.cacheManager = cacheManager;
        this.offlineManager = offlineManager;
        this.userProvider = userProvider;
        this.favoritesManager = favoritesManager;
        this.notificationManager = notificationManager;
        this.stateResetter = stateResetter;
        this.connectivity = connectivity;
        this.offlineSessionProvider = offlineSessionProvider;
        this.metadataStore = metadataStore;
        this.analytics = analytics;
        this.scriptsLibraryProvider = scriptsLibraryProvider;
        this.mobilePropertiesSink = mobilePropertiesSink;
        this.appConfigSink = appConfigSink;
        this.metadataCache = metadataCache;
        this.networkMonitor = networkMonitor;
        this.userClientRepository = userClientRepository;
        this.requestDispatcher = requestDispatcher;
        this.instanceIdProvider = instanceIdProvider;
        this.serverPropertiesProvider = serverPropertiesProvider;
        this.languageUpdater = languageUpdater;
        this.tabRepository = tabRepository;

        // LiveData.observeForever must be called on the main thread, so this constructor has to
        // run there.
        observeOfflineState();
        this.restClientProvider.addListener(this);
        // postValue lets the environments source update the count from any thread; as a
        // MediatorLiveData, the source is only followed while badgeCount has an active observer.
        badgeCount.addSource(offlineManager.getEnvironmentsLiveData(), result -> {
            badgeCount.postValue(result.getFirstEnvironments().size() + result.getSecondEnvironments().size());
        });
    }

    /**
     * Compares the stored app properties with those just received from the user-client API, lets
     * RefreshPlanner pick a refresh type and hands it to the RefreshController; with no stored
     * properties nothing is planned.
     */
    private void sendUserClientRequest(ServerProperties serverProperties, RefreshEvent refreshEvent) {
        ServerPropertiesPreferences currentSettings = restClientProvider.getAppProperties();
        if (currentSettings == null) return;
        RefreshReason.Properties currentRefreshProps = RefreshPlanner.fromPropertiesRepo(currentSettings, restClientProvider.getEnvironmentSettings());
        RefreshReason.Properties remotePropsRefreshProps = RefreshPlanner.fromServerProperties(serverProperties, RefreshReason.Properties.PropertiesSource.USER_CLIENT_API, restClientProvider.getEnvironmentSettings());
        RefreshPlanner.RefreshType refreshType = RefreshPlanner.planRefresh(
                new RefreshReason.UserClientDownload(
                        remotePropsRefreshProps,
                        currentRefreshProps,
                        refreshEvent
                )
        );
        requestDispatcher.onRefreshAction(refreshType);
    }

    /**
     * Fallback tab bar, posted when the first load brings no tabs.
     */
    private TabBarModel createTabBarModel() {
        TabBarModel model = new TabBarModel();
        model.setTabs(buildTabs());
        return model;
    }

    /**
     * Builds the built-in tabs in display order: the applications tab only when isAlpEnabled is
     * true, then Notifications, then Settings; with isAlpEnabled returning false the list is those
     * last two.
     */
    private List<TabModel> buildTabs() {
        List<TabModel> tabs = new ArrayList<>();
        TabModel notificationsTab = new TabModel();
        TabModel settingsTab = new TabModel();

        if (isAlpEnabled()) {
            AlpTabModel applicationsTab = new AlpTabModel();
            applicationsTab.setType(TabType.APPLICATIONS);
            applicationsTab.setTitle(context.getString(R.string.common_application_title));
            tabs.add(applicationsTab);
        }

        notificationsTab.setType(TabType.NOTIFICATIONS);
        notificationsTab.setTitle(context.getString(R.string.common_notifications_title));

        settingsTab.setType(TabType.SETTINGS);
        settingsTab.setTitle(context.getString(R.string.common_settings));

        tabs.add(notificationsTab);
        tabs.add(settingsTab);

        return tabs;
    }

    /**
     * Deferred so the offline check runs at subscription time. Offline, it reads the user client
     * from the offline cache. Online, it fetches from the server, sending the OnLogin event type
     * only for an InstanceUpgrade event and null otherwise. A missing sync service ends in an
     * error.
     */
    private Single<UserClientModel> loadUserClient(final RefreshEvent refreshEvent) {
        return Single.defer(() -> {
            if (connectivity.isOffline()) {
                // fromCallable turns a null result from the offline cache into a
                // NullPointerException error rather than an empty success.
                return Single.fromCallable(() -> offlineSessionProvider.get().getUserClient());
            } else {
                if (restClientProvider.getSyncService() == null) {
                    return Single.error(new Throwable("Null rest client"));
                }
                Event.EventType eventType = refreshEvent instanceof RefreshEvent.InstanceUpgrade ? Event.EventType.OnLogin : null;
                return restClientProvider.getSyncService().fetchUserClient(eventType);
            }
        }).doOnSuccess(userClient -> {
            ServerProperties properties = userClient.getSystemProperties();
            if (properties != null) {
                mobilePropertiesSink.updateConfiguration(properties.getMobileProperties());
                appConfigSink.update(properties.getMobileProperties());
            }
        });
    }

    /**
     * Replays the cached user client through handleUserClientModel as an offline flow, so event
     * results are not stored and synced settings are saved after the property update.
     */
    private Completable refreshFromRepository(RefreshEvent event) {
        return userClientRepository.observeUserClient()
                .flatMapCompletable(cached -> handleUserClientModel(cached, true, event));
    }

    private boolean isAlpEnabled() {
        return false;
    }

    /**
     * Null models are not passed to the cache.
     */
    private void saveUserClientModel(UserClientModel model) {
        if (model != null) {
            userClientRepository.saveUserClient(model);
        }
    }

    /**
     * Only an online refresh reaches the notifications repository; the log records the state
     * either way.
     */
    private void refreshNotifications() {
        Timber.d("Refresh Notifications: isOffline=%b", connectivity.isOffline());
        if (!connectivity.isOffline()) {
            notificationManager.refreshNotifications();
        }
    }

    /**
     * Collects the model's ALP tabs and hands them to AlpRepository. With an ALP id, the first
     * matching ALP is cached and its feeds refreshed, and the method returns without setting any
     * ALP list. Example: tabs [ALP a, NOTIFICATIONS, ALP b] with id b collect a, then match b, so
     * only b is cached and refreshed.
     */
    private void updateTabs(UserClientModel model, boolean offlineFlow, String alpIdToReturnDataFor) {
        if (model.getTabBarModel() == null) {
            return;
        }
        List<TabModel> tabs = model.getTabBarModel().getTabs();
        final List<AlpModel> alpModels = new ArrayList<>();

        for (TabModel tab : tabs) {
            // Null and non-ALP tabs are skipped; a tab typed ALP is cast to AlpTabModel, so it has
            // to be one.
            if (tab == null || tab.getType() != TabType.ALP) {
                continue;
            }
            AlpModel alpModel = ((AlpTabModel) tab).getAlp();
            // fast return if only to return data for a specific alp
            if (alpIdToReturnDataFor != null && alpModel.getId().equals(alpIdToReturnDataFor)) {
                tabRepository.cacheAlpModel(alpModel);
                tabRepository.refreshAlpFeeds(alpIdToReturnDataFor);
                return;
            }
            alpModels.add(alpModel);
        }

        // With no ALP tabs, the launch traces are stopped here and the session's listeners are
        // told its start screen is ready, as AlpRepository does once the ALPs are loaded.
        if (alpModels.isEmpty()) {
            notifyTabChanges();
            RestClient sessionManager = restClientProvider;
            sessionManager.injectInto(restClientProvider.getEnvironment());
            return;
        } else {
            // With ALP tabs present, the traces are reported here only when the first tab is not
            // an ALP.
            if (tabs.isEmpty() || tabs.get(0).getType() != TabType.ALP) {
                notifyTabChanges();
            }
        }
        // All collected ALPs go to AlpRepository together with whether this model came from the
        // offline flow.
        tabRepository.setAlpModels(alpModels, offlineFlow);
    }

    /**
     * Syncs critical notifications from the received properties, only when app properties are
     * stored.
     */
    private void applyServerProperties(ServerProperties serverProperties) {
        if (restClientProvider.getAppProperties() != null) {
            restClientProvider.getAppProperties().syncCriticalNotifications(serverProperties);
        }
    }

    /**
     * Records the instance id from the received properties against the current instance URL in the
     * environment repository; its caller checks the properties for null first.
     */
    private void updateInstanceId(ServerProperties serverProperties) {
        offlineManager.updateEnvironmentUrl(restClientProvider.getInstanceUrl(), serverProperties.getInstanceProperties().getId());
    }

    /**
     * The refresh snapshot is taken before updateProperties runs, so in the offline flow the
     * settings saved afterwards are the ones stored before this update. The update runs on the io
     * scheduler with nothing holding the subscription, and failures are only logged.
     */
    @SuppressLint("CheckResult")
    private void storeServerProperties(ServerProperties serverProperties, boolean offlineFlow) {
        ServerPropertiesPreferences currentSettings = restClientProvider.getAppProperties();
        if (currentSettings == null) return;
        RefreshReason.Properties refreshProps = RefreshPlanner.fromPropertiesRepo(currentSettings, restClientProvider.getEnvironmentSettings());
        restClientProvider.getAppProperties().updateProperties(serverProperties)
                .andThen(Completable.fromAction(() -> {
                    if (offlineFlow) {
                        currentSettings.saveSyncedSettings(refreshProps);
                    }
                }))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, RxErrorLogger::log);
    }

    /**
     * Applies a loaded model, where null stands for a failed load. The action-button part runs as
     * soon as this is called. The rest is deferred, so lastModel is read when the Completable is
     * subscribed. Cases in order: a first load without tabs posts the fallback tab bar; an equal
     * model only updates tabs; null after an earlier model changes nothing; anything else is
     * spread to all collaborators.
     */
    private Completable handleUserClientModel(UserClientModel userClientModel, boolean offlineFlow, RefreshEvent refreshEvent) {
        if (userClientModel != null) {
            ActionButtonModel actionButtonModel = userClientModel.getProminentActionButton();
            if (actionButtonModel != null && !actionButtonModel.isHidden()) {
                ProminentActionButtonHelper helper = new ProminentActionButtonHelper();
                // The helper gets the model before the deferred part reads its tabs, so whatever
                // it adds is part of the tab comparison below.
                helper.addProminentActionTab(userClientModel);
                actionButtonLiveData.postValue(actionButtonModel);
            }
        }

        return Completable.defer(() -> {
            // Only an AlpRefresh event narrows the work to one ALP; every other event passes null.
            String alpIdToReturnDataFor = refreshEvent instanceof RefreshEvent.AlpRefresh ? ((RefreshEvent.AlpRefresh) refreshEvent).getAlpId() : null;
            boolean hasTabs = userClientModel != null
                    && userClientModel.getTabBarModel() != null
                    && !userClientModel.getTabBarModel().getTabs().isEmpty();
            // On first load with no usable tabs, the built-in Notifications and Settings tabs are
            // posted, and the session's listeners are told its start screen is ready.
            if (lastModel == null && !hasTabs) {
                tabBarLiveData.postValue(createTabBarModel());
                RestClient sessionManager = restClientProvider;
                sessionManager.injectInto(restClientProvider.getEnvironment());
                return Completable.complete();
            }

            // An equal model skips properties, caches and LiveData posts; only the tabs, or a
            // single ALP for an AlpRefresh, are refreshed.
            if (lastModel != null && lastModel.equals(userClientModel)) {
                updateTabs(userClientModel, offlineFlow, alpIdToReturnDataFor);
                return Completable.complete();
            }
            // Past this check userClientModel is non-null. A null model either took the first-load
            // branch above or ends here, keeping the earlier state, as when refreshUserClient
            // resumes a failed load with null.
            if (lastModel != null && userClientModel == null) {
                return Completable.complete();
            }

            // Event results are kept only from server loads; cached replays pass offlineFlow true.
            if (!offlineFlow) {
                storeEventResults(userClientModel);
            }
            if (userClientModel.getMetadataModel() != null) {
                metadataCache.cacheMetadata(userClientModel.getMetadataModel());
            }
            // Errors storing the scripts library are dropped so the rest of the model is still
            // applied.
            return scriptsLibraryProvider.get().storeScriptsLibrary(userClientModel.getScriptsLibrary())
                        .onErrorComplete()
                        .andThen(Completable.fromAction(() -> {
                    UserModel user = userClientModel.getUser();
                    if (restClientProvider.getRemoteConfig()!= null) {
                        restClientProvider.getRemoteConfig().saveUser(user);
                    }
                    languageUpdater.onInstanceLanguageChanged(user.getInstanceSessionLanguageCode(), userClientModel.getSystemProperties(), refreshEvent);

                    if (userClientModel.getSystemProperties() != null) {
                        storeServerProperties(userClientModel.getSystemProperties(), offlineFlow);
                    }

                    applyServerProperties(userClientModel.getSystemProperties());
                    if (userClientModel.getSystemProperties() != null) {
                        updateInstanceId(userClientModel.getSystemProperties());
                    }
                    documentRepository.registerActionMetadataList(userClientModel.getActionsMetadata());
                    documentRepository.cacheDocumentMetadata(userClientModel.getDocumentsMetadata());
                    // Reset to false before the loop, so the flag ends true only when a Favorites
                    // tab is present.
                    favoritesManager.setFavoritesFlag(false);
                    userProvider.get().saveUser(userClientModel.getUser());

                    // A model without a tab bar is handled here as one with no tabs.
                    List<TabModel> tabs = userClientModel.getTabBarModel() != null
                            ? userClientModel.getTabBarModel().getTabs()
                            : new ArrayList<>();
                    for (TabModel tabModel : tabs) {
                        // Only Favorites and Notifications tabs trigger work here; favorites are
                        // refreshed only when online.
                        switch (tabModel.getType()) {
                            case FAVORITES:
                                favoritesManager.setFavoritesFlag(true);
                                if (!connectivity.isOffline()) {
                                    favoritesManager.refreshFavorites();
                                }
                                break;
                            case NOTIFICATIONS:
                                refreshNotifications();
                                break;
                        }
                    }

                    // Store metadata
                    metadataStore.storeModel(userClientModel);
                    updateTabs(userClientModel, offlineFlow, alpIdToReturnDataFor);
                    // Event results are dropped before saving, so the cached copy never carries
                    // them; storeEventResults has already captured them for online loads.
                    userClientModel.setEventResults(null);
                    saveUserClientModel(userClientModel);
                    // The tab bar is posted on the first load, when the tab bar differs from the
                    // previous one, or on an offline sync; e.g. a new model with the same tab bar
                    // but another user posts nothing here.
                    boolean tabsChanged = lastModel != null && !Objects.equals(lastModel.getTabBarModel(), userClientModel.getTabBarModel());
                    boolean offlineOnline = refreshEvent instanceof RefreshEvent.OfflineSync;
                    if (lastModel == null || tabsChanged || offlineOnline) {
                        tabBarLiveData.postValue(userClientModel.getTabBarModel());
                    }
                    // Updated only after the comparison above, which needs the previous model.
                    lastModel = userClientModel;
                    successSubject.onSuccess(new Object());
                }));
        });
    }

    /**
     * Only a non-empty JSON array replaces the pending value; null, empty arrays or non-array
     * results leave any earlier results in place.
     */
    private void storeEventResults(UserClientModel userClient) {
        JsonElement eventResults = userClient.getEventResults();
        if (eventResults != null && eventResults.isJsonArray() && !eventResults.getAsJsonArray().isEmpty()) {
            pendingEventResults.set(eventResults);
        }
    }

    /**
     * Reacts to each change of the offline state by clearing document caches, resetting
     * AlpRepository for the instance id and reloading the user client with an OfflineSync event.
     */
    private void observeOfflineState() {
        // Seeding from the current value means the first callback, which LiveData delivers with
        // that same value, is ignored by the equality check below.
        lastOffline = connectivity.getOfflineState().getValue();

        connectivity.getOfflineState().observeForever(isOffline -> {
            if (isOffline == null) {
                return;
            }
            if (Objects.equals(lastOffline, isOffline)) {
                return;
            }
            // Coming back online while logged out records false, which equals the new value, so
            // the next change is compared correctly without a reload.
            if (lastOffline && !restClientProvider.isLoggedIn()) {
                // Swallow online flow for a user that is logged out
                lastOffline = false;
                return;
            }

            lastOffline = isOffline;
            // Runs on the io scheduler; if a refresh is already in progress, refreshUserClient
            // completes at once and this sync loads nothing.
            disposables.add(Completable.fromAction(() -> {
                documentRepository.clearAllCaches();
                tabRepository.reset(true, instanceIdProvider.get());
            })
            .andThen(refreshUserClient(new RefreshEvent.OfflineSync(isOffline)))
            .subscribeOn(Schedulers.io())
            .subscribe(() -> Timber.d("Offline Tab bar restored"), Timber::e)
            );
            // Called on the observer's thread right after the sync is started; reminders are
            // enabled only when online.
            offlineSessionProvider.get().scheduleReminders(!isOffline);
        });
    }

    /**
     * Reports the two launch performance traces, once per call.
     */
    private void notifyTabChanges() {
        analytics.reportPerformanceTrace(PerformanceTrace2.AppLaunchToShimmerGoneTrace.INSTANCE);
        analytics.reportPerformanceTrace(PerformanceTrace2.UserLoginToShimmerGoneTrace.INSTANCE);
    }

    /**
     * Worked cases: no model yet posts true; a model with a tab bar posts false; a model without a
     * tab bar posts true for LOADING and false for ERROR.
     */
    private void postLoadingState(Resource state) {
        loadingState.postValue(
                lastModel == null || (lastModel.getTabBarModel() == null && state.getStatus() == ResourceStatus.LOADING)
        );
    }

    @Override
    public void onSessionStarted(ChatSession session) {
        // do nothing
    }

    /**
     * Logs the calling thread and clears web data for the given reason.
     */
    @Override
    public void onBravoTecCompleted(ChatSession session, BravoTecReason reason) {
        ErrorReporter.log("onLoggedOut on thread: " + Thread.currentThread().getName());
        clearWebCache(context, reason);
    }

    @Override
    public void onSessionCleared() {

    }

    /**
     * Only true triggers work: the cached model is replayed first with its errors ignored, then
     * the user client is loaded again, both under the EnvironmentChange event on the io scheduler.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setVerbose(boolean verbose) {
        if (verbose) {
            RefreshEvent event = RefreshEvent.EnvironmentChange.INSTANCE;
            refreshFromRepository(event)
                    .onErrorComplete()
                    .andThen(refreshUserClient(event))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                    }, Timber::e);
        }
    }

    /**
     * Returns a Completable that does nothing until subscribed. Then, on the io scheduler, it
     * wipes the app database, the repositories' caches, AlpRepository (deleting its database when
     * deleteDatabase is true) and stored browser settings. It also forgets lastModel, so the next
     * load counts as the first.
     */
    public Completable clearUserData(
            final ChatSession session,
            final boolean deleteDatabase

    ) {
        return Completable
                .fromAction(() -> {
                    database.clearAllTables();
                    stateResetter.clear();
                    documentRepository.clearAllCaches();
                    tabRepository.reset(deleteDatabase, session.getInstanceUrl());
                    syncManager.clearCaches();
                    cacheManager.clearCaches();

                    CustomPropertiesRepo sp = serverPropertiesProvider.get();
                    if (sp != null) {
                        sp.clearAuthenticationBrowser();
                        sp.clearExternalBrowser();
                    }
                    metadataCache.clear();
                    lastModel = null;
                    tabBarLiveData.postValue(null);
                    // Prevent any local work in progress
                    disposables.clear();
                    // Releasing the flag lets a new refresh start at once; a refresh still running
                    // sets it false again when it ends.
                    inProgress.set(false);

                    // Clear custom map styles
                    // Clear Indoor Atlas files
                    FileStore fileStore = restClientProvider.getStorage();
                    // Each storage namespace is deleted only if it exists.
                    if (fileStore.exists(StorageNamespace.CustomMap.toString())) {
                        fileStore.delete(StorageNamespace.CustomMap.toString());
                    }
                    if (fileStore.exists(StorageNamespace.AlriRex.toString())) {
                        fileStore.delete(StorageNamespace.AlriRex.toString());
                    }

                    // Clear Glide Cache
                    if (fileStore.exists(StorageNamespace.Glide.toString())) {
                        fileStore.delete(StorageNamespace.Glide.toString());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs on the main thread, where a WebView has to be created. It clears the WebView cache,
     * client certificate choices and web storage, and removes cookies unless the reason is
     * Impersonation. Nothing holds the subscription; failures are only logged.
     */
    @SuppressLint({"PlaintextFileIssue", "CheckResult"})
    public void clearWebCache(final Context context, final BravoTecReason reason) {
        Completable
                .fromAction(() -> {
                    WebView webView = new WebView(context);
                    webView.clearCache(true);
                    webView.destroy();
                    android.webkit.WebView.clearClientCertPreferences(null);
                    WebStorage.getInstance().deleteAllData();
                    if (!(reason instanceof BravoTecReason.Impersonation)) {
                        CookieManager.getInstance().removeAllCookies(null);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { /* ok */ }, err -> ErrorReporter.log("error clearing the webview cache: " + err.getMessage()));
    }

    /**
     * The flag is claimed when this method is called, not on subscription, and released only in
     * doFinally, so the returned Completable must be subscribed for later refreshes to run. A call
     * made while a refresh is in progress gets an already completed Completable.
     */
    public Completable refreshUserClient(final RefreshEvent refreshEvent) {
        if (!inProgress.getAndSet(true)) {
            return loadUserClient(refreshEvent)
                    .doOnSuccess(userClientModel -> {
                        ServerProperties serverProperties = userClientModel.getSystemProperties();
                        // Only events asking for an instance-upgrade check, and only with received
                        // properties, reach the refresh planner.
                        if (refreshEvent.getCheckInstanceUpgrade() && serverProperties != null) {
                            sendUserClientRequest(serverProperties, refreshEvent);
                        }
                    })
                    .doOnSubscribe(userClientModel ->
                            postLoadingState(ResourceFactory.loading())
                    )
                    .flatMapCompletable(userClientModel ->
                            handleUserClientModel(userClientModel, false, refreshEvent)
                    )
                    .onErrorResumeNext(error -> {
                        postLoadingState(ResourceFactory.error(error));
                        // Continue processing regardless of any error
                        return handleUserClientModel(null, false, refreshEvent);

                    })
                    .doFinally(() -> inProgress.set(false));
        } else {
            return Completable.complete();
        }
    }

    public LiveData<Integer> getBadgeCount() {
        return badgeCount;
    }

    /**
     * Returns the pending results once and clears them; a second call returns null until another
     * online load stores new ones.
     */
    public JsonElement consumeEventResults() {
        return pendingEventResults.getAndSet(null);
    }

    /**
     * Screen id of the first tab of the last handled model. It is an empty string when there is no
     * model, no tab bar, no tabs or no screen id, since a null map result empties the Optional.
     */
    public String getFirstTabScreenId() {
        return Optional.ofNullable(lastModel)
                .map(UserClientModel::getTabBarModel)
                .map(TabBarModel::getTabs)
                .flatMap(tabs -> tabs.stream().findFirst())
                .map(TabModel::getScreenId)
                .orElse("");
    }

    public LiveData<ActionButtonModel> getActionButton() {
        return actionButtonLiveData;
    }

    /**
     * Passes through the theme repository's ready stream.
     */
    public Observable<Boolean> observeReady() {
        return metadataStore.getReady();
    }

    public LiveData<TabBarModel> getTabBar() {
        return tabBarLiveData;
    }

    public boolean isOffline() {
        return connectivity.isOffline();
    }

    public boolean hasEventResults() {
        return pendingEventResults.get() != null;
    }

    /**
     * Reloads the user client as an AlpRefresh for screenId, so updateTabs refreshes only the ALP
     * with that id. A pull-to-refresh event is reported at call time, a refresh-ALP event on
     * subscription and the pull-to-refresh trace on completion.
     */
    public void loadScreen(String screenId) {

        analytics.reportTraceMetadataBundle(EventFactory.INSTANCE.pullToRefreshEvent());
        disposables.add(
            refreshUserClient(new RefreshEvent.AlpRefresh(screenId))
                    .doOnSubscribe(c -> {
                        analytics.reportTraceMetadataBundle(EventFactory.INSTANCE.refreshAlpEvent());
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        () -> analytics.reportPerformanceTrace(PerformanceTrace2.PullToRefreshTrace.INSTANCE),
                        Timber::e
                    )
        );
    }
}
