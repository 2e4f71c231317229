/*
 * Handles the SDK's session lifecycle callbacks. On session start it forwards to the injected
 * PushBravoTecListener, then locks the PIN store, reports analytics and syncs offline settings.
 * For a newly built session it forwards the same way, then starts offline sync, choosing between
 * loading scheduling info and scheduling an alarm. Before a switch, onBravoTecRequested stops
 * sync, clears the agent schedule and uploads pending locations, then returns the listener's task.
 * After a switch, onBravoTecCompleted clears session stores by reason and starts a fire-and-forget
 * Rx chain: cleanup runs on an io thread and the WebView cache is cleared on the main thread. It
 * also relaunches LaunchActivity unless the logout is asynchronous.
 */
package app.resources2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import app.impersonation.ImpersonationViewModel;
import app.theme2.ThemeRepository;
import app.theme2.VariantCache;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.location.GeolocationUploader;
import com.zennetec.mobilesky.location.LocationRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.repository.UserClientCache;
import com.zennetec.mobilesky.ui.offline.OfflineAlarmScheduler;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsSyncer;
import com.zennetec.mobilesky.ui.offline.OfflineSyncManager;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.AttachmentOpener;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.AnalyticsLoginType;
import com.zennetec.sdk.SessionCallbacks;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.CacheExpiryHandler;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.utils.NamedPreferences;

import app.notifications.PushBravoTecListener;
import talronor.DebugDrawerState;
import documents.templates.actions.PopupVisibilityTracker;

import logging.RxErrorLogger;
import logging.Logger;
import schedule.AgentScheduleRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reacts to SDK session callbacks: sets up state when a session starts and
 * cleans up or resets the relevant state on instance switches and logouts.
 */
public class SessionSwitchHandler implements SessionCallbacks {

    /**
     * Receives each session callback before this class runs its own cleanup, and its task from
     * onBravoTecRequested is the one returned to the SDK.
     */
    private final PushBravoTecListener sessionDelegate;
    private final Application application;
    private final OfflineModeManager offlineModeManager;
    /**
     * get() may yield null; both analytics helpers check for that and then skip reporting.
     */
    private final Provider<AnalyticsReporter> analyticsReporter;
    private final GeolocationPreferences geolocationPreferences;
    private final ThemeRepository themeRepository;
    private final PopupVisibilityTracker popupVisibilityTracker;
    private final LocationRepository locationRepository;
    private final TabBarRepository repository;
    private final AppPreferences preferences;
    private final AsyncParcelCache asyncParcelCache;
    private final PinLockManager pinManager;
    private final AttachmentOpener attachmentOpener;
    private final DebugDrawerState debugDrawerState;
    private final OfflineSyncManager offlineController;
    /**
     * A Provider, so get() runs only when the cache-clear task executes on the main thread, not at
     * construction.
     */
    private final Provider<WebView> webView;
    private final OfflineAlarmScheduler offlineAlarmScheduler;
    private final OfflineSettingsSyncer offlineSettingsSyncer;
    private final Provider<OfflineCacheManager> offlineCacheManagerProvider;
    private final DeepLinkHandler deepLinkHandler;
    private final CookieManager cookieManager;
    private final DeepLinkRouter deepLinkRouter;
    private final GeolocationUploader locationService;
    private final UserClientCache userRepository;
    private final VariantCache variantCache;


    @Inject
    public SessionSwitchHandler(Application application, TabBarRepository repository,
                                PushBravoTecListener sessionDelegate,
                                LocationRepository locationRepository,
                                Provider<OfflineCacheManager> offlineCacheManagerProvider,
                                OfflineModeManager offlineModeManager,
                                AppPreferences preferences, PinLockManager pinManager,
                                DeepLinkHandler deepLinkHandler,
                                AttachmentOpener attachmentOpener,
                                GeolocationPreferences geolocationPreferences,
                                Provider<AnalyticsReporter> analyticsReporter, ThemeRepository themeRepository,
                                AsyncParcelCache asyncParcelCache, Provider<WebView> webViewProvider,
                                OfflineSyncManager offlineController,
                                DebugDrawerState debugDrawerState, OfflineAlarmScheduler offlineAlarmScheduler,
                                OfflineSettingsSyncer offlineSettingsSyncer,
                                CookieManager cookieManager,
                                DeepLinkRouter deepLinkRouter,
                                GeolocationUploader locationService,
                                UserClientCache userRepository,
                                VariantCache variantCache,
                                PopupVisibilityTracker popupVisibilityTracker) {
        this.application = application;
        this.repository = repository;
        this.sessionDelegate = sessionDelegate;
        this.locationRepository = locationRepository;
        this.offlineCacheManagerProvider = offlineCacheManagerProvider;
        this.offlineModeManager = offlineModeManager;
        this.preferences = preferences;
        this.pinManager = pinManager;
        this.deepLinkHandler = deepLinkHandler;
        this.attachmentOpener = attachmentOpener;
        this.geolocationPreferences = geolocationPreferences;
        this.analyticsReporter = analyticsReporter;
        this.themeRepository = themeRepository;
        this.asyncParcelCache = asyncParcelCache;
        this.webView = webViewProvider;
        this.offlineController = offlineController;
        this.debugDrawerState = debugDrawerState;
        this.offlineAlarmScheduler = offlineAlarmScheduler;
        this.offlineSettingsSyncer = offlineSettingsSyncer;
        this.cookieManager = cookieManager;
        this.deepLinkRouter = deepLinkRouter;
        this.locationService = locationService;
        this.userRepository = userRepository;
        this.variantCache = variantCache;
        this.popupVisibilityTracker = popupVisibilityTracker;
    }

    /**
     * Despite its name, this task only clears the impersonation state held by the session, and
     * does nothing when the session has no ImpersonationViewModel.
     */
    private Completable buildStopSyncTask(ChatSession sessionComponent) {
        return Completable.fromAction(() -> {
            // The view model is looked up when the task is subscribed, not when it is built, so
            // one attached in between is still cleared.
            ImpersonationViewModel impersonationProvider = sessionComponent.getImpersonationViewModel();
            if (impersonationProvider != null) {
                impersonationProvider.clearUsers();
            }
        });
    }

    private Completable buildOfflineCleanupTask(ChatSession sessionComponent) {
        return Completable.fromAction(() -> {
            OfflineCacheManager offlineSyncProvider = sessionComponent.getOfflineSyncProvider();
            if (offlineSyncProvider != null) {
                // This inner clear is subscribed on its own and not awaited.
                // resetOfflinePreferences and the outer chain's next steps start right away, and
                // its errors are only logged. Each of the three collaborators may be null and is
                // then skipped independently.
                offlineSyncProvider.clearAllOfflineData().subscribe(() -> {}, RxErrorLogger::log);
                offlineSyncProvider.resetOfflinePreferences();
            }
            OutboxViewModel attachmentProvider = sessionComponent.getOutboxViewModel();
            if (attachmentProvider != null) {
                attachmentProvider.refresh();
            }
            CacheExpiryHandler cacheExpiryHandler = sessionComponent.getCacheExpiryHandler();
            if (cacheExpiryHandler != null) {
                cacheExpiryHandler.clearCache();
            }
        });
    }


    /**
     * The caller always builds the task argument, so any work done while building it still
     * happens; only subscription depends on shouldRun. Example: conditionalTask(false,
     * buildClearCookiesTask()) returns Completable.complete(), and removeAllCookies is never
     * called.
     */
    private Completable conditionalTask(boolean shouldRun, Completable task) {
        return shouldRun ? task : Completable.complete();
    }

    private Completable buildClearWebCacheTask() {
        return Completable.fromAction(() -> webView.get().clearCache(true));
    }

    private Completable buildClearCookiesTask() {
        // A null callback means the task completes as soon as removal is requested, without
        // waiting for it to finish.
        return Completable.fromAction(() -> cookieManager.removeAllCookies(null));
    }

    private Completable buildLogoutTask() {
        // defer delays the isOffline() check until subscription, which in onBravoTecCompleted is
        // after clearUserData finishes. If the app is offline at that moment, the chain waits for
        // goOnlineAsync, and an error from it stops the chain.
        return Completable.defer(() -> {
            if (offlineModeManager.isOffline()) {
                return offlineModeManager.goOnlineAsync();
            }
            return Completable.complete();
        });
    }

    /**
     * The impersonation is ended only when the reason is neither Logout nor Impersonation and an
     * impersonation is active. R() turns the end call into a completion-only task. The events
     * provider is read eagerly, and a null provider yields an already completed task.
     */
    private Completable buildBravoTecTask(ChatSession sessionPackage, BravoTecReason reason) {
        // Traced: a Logout or Impersonation reason gives false, so the result is a completed task.
        // Any other reason, such as ActiveInstanceLogout, gives true and ends the impersonation if
        // isImpersonating() is true when this method runs. endImpersonation() is itself called
        // here while building, whatever the condition.
        boolean switchCancelled = !(reason instanceof BravoTecReason.Logout) && !(reason instanceof BravoTecReason.Impersonation);
        ImpersonationViewModel impersonationProvider = sessionPackage.getImpersonationViewModel();
        if (impersonationProvider == null) {
            return Completable.complete();
        }
        // onErrorComplete makes a failed end count as done, so the later cleanup steps still run.
        return conditionalTask(switchCancelled && impersonationProvider.isImpersonating(), impersonationProvider.endImpersonation().onErrorComplete());
    }

    private void updateAnalyticsState() {
        // trackSessionStarted comes before trackLogin. The two recognised login types map to their
        // matching reporter values, and every other type falls back to NOMAM.
        AnalyticsReporter tracker = analyticsReporter.get();
        if (tracker != null) {
            tracker.trackSessionStarted();
            final AnalyticsReporter.LoginType loginMethod;
            switch (AnalyticsLoginType.getCurrent()) {
                case INTUNE:
                    loginMethod = AnalyticsReporter.LoginType.INTUNE;
                    break;
                case BLACKBERRY:
                    loginMethod = AnalyticsReporter.LoginType.BLACKBERRY;
                    break;
                default:
                    loginMethod = AnalyticsReporter.LoginType.NOMAM;
            }
            tracker.trackLogin(loginMethod);
        }
    }

    private void notifyAnalyticsLogout() {
        AnalyticsReporter analyticsReporter = this.analyticsReporter.get();
        // Only onBravoTecRequested calls this, and only for an ActiveInstanceLogout reason.
        if (analyticsReporter != null) {
            analyticsReporter.trackSessionEnded(AnalyticsReporter.SessionEndReason.USER_LOGOUT);
        }
    }

    /**
     * Called when a session has started.
     */
    @Override
    public void onSessionStarted(ChatSession sessionComponent) {
        // The listener runs first, so its setup is done before the PIN store is locked.
        sessionDelegate.onSessionStarted(sessionComponent);
        // Lock the PIN as soon as there is a session ready to be used.
        pinManager.lockPinStore();
        updateAnalyticsState();
        offlineSettingsSyncer.syncOfflineSettings();
    }

    /**
     * Opens local attachments through the attachment opener.
     */
    @Override
    public boolean openLocalAttachments(Context context, List<String> irisList, int position) {
        // The opener's result is returned unchanged.
        return attachmentOpener.openAttachments(context, irisList, position);
    }

    /**
     * Called with a newly built session; starts the offline sync when available.
     */
    @Override
    public void injectInto(ChatSession sessionPackage) {
        sessionDelegate.injectInto(sessionPackage);
        // With no offline provider, nothing below runs. Otherwise sync starts in both branches;
        // they differ only in whether scheduling info is loaded from the provider or an alarm is
        // set through offlineAlarmScheduler.
        OfflineCacheManager offlineSyncProvider = sessionPackage.getOfflineSyncProvider();
        if (offlineSyncProvider != null) {
            if (offlineSyncProvider.canSchedule()) {
                offlineSyncProvider.loadSchedulingInfo();
            } else {
                offlineAlarmScheduler.scheduleAlarm();
            }
            offlineSyncProvider.startOfflineSync();
        }
    }

    /**
     * Called before an instance switch starts.
     */
    @Override
    public Completable onBravoTecRequested(ChatSession sessionComponent, BravoTecReason reason) {
        boolean isActiveLogout = reason instanceof BravoTecReason.ActiveInstanceLogout;
        // Sync stops before the listener builds its task. The schedule clearing and location
        // upload below run synchronously before the task is returned, so they do not wait for it.
        offlineController.stopSync();
        Completable bravoTecRequestedTask = sessionDelegate.onBravoTecRequested(sessionComponent, reason);
        if (isActiveLogout) {
            notifyAnalyticsLogout();
        }
        AgentScheduleRepository scheduleRepository = sessionComponent.getAgentScheduleRepository();
        if (scheduleRepository != null) {
            scheduleRepository.clear();
        } else {
            Logger.warn("Unable to get agentScheduleRepository to clear it");
        }
        locationService.uploadPendingLocations(true);
        return bravoTecRequestedTask;
    }

    /**
     * Called after an instance switch has completed; clears the session data.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBravoTecCompleted(ChatSession sessionComponent, BravoTecReason reason) {
        boolean isActiveLogout = reason instanceof BravoTecReason.ActiveInstanceLogout;
        boolean isInstanceSwitching = reason instanceof BravoTecReason.InstanceSelected && ((BravoTecReason.InstanceSelected) reason).isSwitching();
        if (isActiveLogout || isInstanceSwitching) {
            preferences.clearOfflineState();
            sessionComponent.getAppseeAnalyticsManager().onBravoTec(reason);
            debugDrawerState.reset();
            // An instance switch passes no prefixes. Otherwise, for an active logout, entries
            // under "user_client" and "alp_" are removed.
            String[] prefixesToRemove = isInstanceSwitching ? new String[]{} : new String[]{"user_client", "alp_"};
            asyncParcelCache.removeAll(prefixesToRemove);
            offlineAlarmScheduler.cancelExpiryAlarm();
            // Attempts are kept while a PIN prompt is active, so its count is not reset
            // mid-prompt.
            if (!pinManager.isPromptingActive()) {
                pinManager.clearPinAttempts();
            }
            sessionComponent.getScriptStore().reset();
            sessionComponent.getScriptRunner().clearStoredScripts();
            sessionComponent.getDocumentStore().clear();
        }
        // Unlike the other callbacks, the listener runs here after the local clearing above and
        // before the logout-only steps below.
        sessionDelegate.onBravoTecCompleted(sessionComponent, reason);

        boolean isLogout = reason instanceof BravoTecReason.Logout;
        if (isLogout) {
            sessionComponent.getCriticalNotificationPreferences().clear();
            // The same instance URL is removed from the user client cache and then saved to the
            // variant cache.
            userRepository.removeUserClient(sessionComponent.getInstanceUrl());
            variantCache.saveEnvironment(sessionComponent.getInstanceUrl());
        }

        // AsyncInstanceLogout skips clearUserData and, further down, the relaunch. Every other
        // reason passes isLogout to clearUserData.
        Completable clearUserDataTask = reason instanceof BravoTecReason.AsyncInstanceLogout ? Completable.complete() : repository.clearUserData(sessionComponent, isLogout);
        // Worked case, InstanceSelected with isSwitching() true: isLogout is false, so of the
        // conditional steps only offline cleanup runs, alongside the logout and impersonation
        // steps, which decide for themselves. onErrorComplete keeps a failed clearUserData from
        // blocking the rest. Steps after observeOn(io) run on an io thread, and the cache clear
        // runs on the main thread. An error in any later step skips the steps after it and is
        // logged. The subscription is not kept, so the chain runs to its end on its own.
        clearUserDataTask
                .onErrorComplete()
                .observeOn(Schedulers.io())
                .andThen(buildLogoutTask())
                .andThen(buildBravoTecTask(sessionComponent, reason))
                .andThen(conditionalTask(isLogout || isInstanceSwitching, buildOfflineCleanupTask(sessionComponent)))
                .andThen(conditionalTask(isLogout, buildClearUserDataTask(sessionComponent)))
                .andThen(conditionalTask(isLogout && isActiveLogout, buildClearCookiesTask()))
                .andThen(conditionalTask(isLogout && isActiveLogout, buildStopSyncTask(sessionComponent)))
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(buildClearWebCacheTask())
                .doOnError(RxErrorLogger::log)
                .subscribe(() -> Logger.info("Successfully logged out"), RxErrorLogger::log);

        // This and the launch below run synchronously, before the chain above has finished.
        if (isActiveLogout) {
            preferences.resetEnvironment();
        }

        if (!(reason instanceof BravoTecReason.AsyncInstanceLogout)) {
            LaunchActivity.launch(application, reason);
        }

        // Runs for every reason.
        popupVisibilityTracker.clear();
    }

    /**
     * Public and null-tolerant: a null session or a null popups cache makes the task complete
     * without doing anything.
     */
    public Completable buildClearUserDataTask(ChatSession sessionComponent) {
        return Completable.fromAction(() -> {
            if (sessionComponent != null) {
                NamedPreferences conversationProvider = sessionComponent.getPopupsCache();
                if (conversationProvider != null) {
                    conversationProvider.clear();
                }
            }
        });
    }

    @Override
    public void onSessionCleared() {
        // Sets the same alarm that injectInto schedules when the offline provider cannot schedule.
        offlineAlarmScheduler.scheduleAlarm();
    }

    /**
     * Resolves the URI in the background and opens the resulting deep link.
     *
     * @param uri     URI to handle.
     * @param context Calling context.
     * @return false if the URI is null, true otherwise.
     */
    @Override
    public boolean canHandle(Uri uri, Context context) {
        if (uri == null) {
            return false;
        }
        // Resolution runs on the computation scheduler and opening runs on the main thread. The
        // method returns true at once, so a failed resolution is only logged and does not change
        // the result.
        deepLinkHandler.handleUri(context, uri)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deepScheme -> deepLinkRouter.openInActivity(deepScheme, context, uri.toString()), Logger::error);

        return true;
    }

    /**
     * The verbose flag is ignored.
     */
    @Override
    public void setVerbose(boolean verbose) {
        // Do-nothing.
    }
}
