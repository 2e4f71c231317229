/*
 * Switches the app between offline and online mode and exposes the current mode as LiveData. Every
 * switch goes through buildOfflineTask, a Completable that, once subscribed, runs on the main
 * thread. It updates the rest client, the stored preference, the LiveData, crash-report and
 * analytics state, and, when a feature condition allows, the screen callbacks. goOffline and
 * goOnline subscribe to that task themselves and only log the outcome. The Async variants return
 * it unsubscribed, so nothing changes until the caller subscribes.
 */
package app.resources2;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.callbacks.ScreenCallbacks;
import app.livedata.BooleanLiveData;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.CrashlyticsUtils;

import java.util.HashMap;

import app.offline.OfflineTransitionFeatureConditionHelper;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

public class OfflineModeManager {
    private final AppPreferences appPreferences;
    private final javax.inject.Provider<AnalyticsReporter> analyticsReporterProvider;
    private final RestClient sessionManager;
    private final javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;
    private final CrashlyticsUtils crashlyticsUtils;
    private final ScreenCallbacks screenCallbacks;
    private final OfflineTransitionFeatureConditionHelper featureConditionHelper;
    /**
     * Backs both isOffline and the LiveData observers; only the constructor and the task action
     * write to it.
     */
    private final BooleanLiveData offlineState = new BooleanLiveData();

    @javax.inject.Inject
    public OfflineModeManager(AppPreferences appPreferences, javax.inject.Provider<AnalyticsReporter> analyticsReporterProvider,
        RestClient sessionManager, 
        javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, 
        CrashlyticsUtils crashlyticsUtils,
        ScreenCallbacks screenCallbacks, OfflineTransitionFeatureConditionHelper featureConditionHelper) {
        this.appPreferences = appPreferences;
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.sessionManager = sessionManager;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.crashlyticsUtils = crashlyticsUtils;
        this.screenCallbacks = screenCallbacks;
        this.featureConditionHelper = featureConditionHelper;

        offlineState.setValue(appPreferences.isOfflineEnabled());
    }

    /**
     * Fire-and-forget: the Disposable is dropped, success logs the new mode at verbose level, and
     * any error from the action goes to Timber.e instead of propagating.
     */
    @SuppressLint("CheckResult")
    private void applyOfflineMode(boolean enabled) {
        buildOfflineTask(enabled)
            .subscribe(
                () -> Timber.v("Offline Mode: %s", enabled),
                Timber::e
        );
    }

    @SuppressLint("CheckResult")
    private Completable buildOfflineTask(boolean enabled) {
        // Persists the new state, then toggles the screen callbacks when the feature condition holds.
        return Completable.fromAction(() -> {
                // The rest client is updated first. If this call throws, fromAction turns it into
                // an error, and the preference, LiveData and listeners below stay unchanged.
                sessionManager.setOfflineEnabled(enabled);
                appPreferences.setOfflineEnabled(enabled);

                offlineState.setValue(enabled);

                notifyOfflineListener(enabled);
                // Screen callbacks run only when the feature condition holds: going offline
                // triggers onRefresh, going online triggers onDismiss, and both happen after the
                // listeners were notified.
                if (featureConditionHelper.isEnabled()) {
                    if (enabled) {
                        screenCallbacks.onRefresh();
                    } else {
                        screenCallbacks.onDismiss();
                    }
                }
        })
        .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Crash reporting always gets the new mode; the analytics reporter is told only when both its
     * provider and the provided reporter are non-null.
     */
    private void notifyOfflineListener(boolean enabled) {
        crashlyticsUtils.setOfflineMode(enabled);

        javax.inject.Provider<AnalyticsReporter> provider = analyticsReporterProvider;
        if (provider != null) {
            AnalyticsReporter reporter = provider.get();
            if (reporter != null) {
                if (enabled) {
                    reporter.trackOfflineModeActive();
                } else {
                    reporter.trackOnlineModeActive();
                }
            }
        }
    }

    /**
     * Returns the manual-offline flag written by goOffline or goOfflineAsync, not the current
     * mode; goOnline leaves that flag as it was.
     */
    public boolean isSyncEnabled() {
        return this.appPreferences.isUserWentOfflineManually();
    }

    /**
     * Likewise returns the stored snackbar flag, which goOnline does not touch.
     */
    public boolean isCacheEnabled() {
        return this.appPreferences.isUserWentOfflineManuallyFromSnackbar();
    }

    public LiveData<Boolean> getOfflineState() {
        return offlineState;
    }

    public boolean isOffline() {
        return offlineState.isTrue();
    }

    /** Whether the app works offline now (the same as isOffline). */
    public boolean isOfflineModeEnabled() {
        return isOffline();
    }

    /** Whether the app works offline now (the same as isOffline). */
    public boolean isOfflineMode() {
        return isOffline();
    }

    /**
     * Stores both flags first, then sends the go-offline event with MANUAL or LOST_SERVICE
     * depending on wentOfflineManually, then starts the switch. The flags stay set even if the
     * switch later fails.
     */
    public void goOffline(boolean wentOfflineManually, boolean wentOfflineManuallyFromSnackbar) {
        appPreferences.setUserWentOfflineManually(wentOfflineManually);
        appPreferences.setUserWentOfflineManuallyFromSnackbar(wentOfflineManuallyFromSnackbar);

        AppseeAnalyticsTracker appseeTracker = appseeAnalyticsTrackerProvider.get();
        if (appseeTracker != null) {
            HashMap extraInfoMap = new HashMap<>();
            extraInfoMap.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_METHOD.getKeyString(),
            wentOfflineManually
            ? AppseeAnalyticsTracker.OfflineMethod.MANUAL.getStringValue()
            : AppseeAnalyticsTracker.OfflineMethod.LOST_SERVICE.getStringValue());
            appseeTracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.GO_OFFLINE_TAPPED.getEventString(), extraInfoMap);
        }

        applyOfflineMode(true);
    }

    /**
     * Unlike goOffline, records no analytics event, and the flags are written at call time even if
     * the returned Completable is never subscribed.
     */
    public Completable goOfflineAsync(boolean wentOfflineManually, boolean wentOfflineManuallyFromSnackbar) {
        appPreferences.setUserWentOfflineManually(wentOfflineManually);
        appPreferences.setUserWentOfflineManuallyFromSnackbar(wentOfflineManuallyFromSnackbar);

        return buildOfflineTask(true);
    }

    public void goOnline() {
        applyOfflineMode(false);
    }

    public Completable goOnlineAsync() {
        return buildOfflineTask(false);
    }
}
