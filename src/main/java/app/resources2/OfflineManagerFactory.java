/*
 * Builds OfflineModeManager instances for injection from seven providers. get() resolves five of
 * them and passes the analytics-reporter and event-tracker providers through unresolved, matching
 * the javax.inject.Provider parameters of the OfflineModeManager constructor. Each get() call
 * constructs a new manager. Because that constructor reads the stored offline flag, each new
 * manager starts from the preference value stored at that moment.
 */
package app.resources2;

import app.callbacks.ScreenCallbacks;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.CrashlyticsUtils;

import dagger.internal.Provider;

import app.offline.OfflineTransitionFeatureConditionHelper;

public final class OfflineManagerFactory implements dagger.internal.Factory<OfflineModeManager> {

    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Passed to OfflineModeManager unresolved; the manager calls get() on it only when a mode
     * switch reports to analytics, so no reporter is created just to build the manager.
     */
    private final Provider<AnalyticsReporter> analyticsReporterProvider;

    private final Provider<RestClient> sdkSessionManagerProvider;

    /**
     * Also passed unresolved; OfflineModeManager asks it for a tracker only inside goOffline.
     */
    private final Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    private final Provider<ScreenCallbacks> screenCallbacksProvider;

    private final Provider<OfflineTransitionFeatureConditionHelper> featureConditionHelperProvider;

    public OfflineManagerFactory(Provider<AppPreferences> appPreferencesProvider, Provider<AnalyticsReporter> analyticsReporterProvider, Provider<RestClient> sdkSessionManagerProvider, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<ScreenCallbacks> screenCallbacksProvider, Provider<OfflineTransitionFeatureConditionHelper> featureConditionHelperProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.sdkSessionManagerProvider = sdkSessionManagerProvider;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.screenCallbacksProvider = screenCallbacksProvider;
        this.featureConditionHelperProvider = featureConditionHelperProvider;
    }

    public static OfflineManagerFactory create(Provider<AppPreferences> appPreferencesProvider, Provider<AnalyticsReporter> analyticsReporterProvider, Provider<RestClient> sdkSessionManagerProvider, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<ScreenCallbacks> screenCallbacksProvider, Provider<OfflineTransitionFeatureConditionHelper> featureConditionHelperProvider) {
        return new OfflineManagerFactory(appPreferencesProvider, analyticsReporterProvider, sdkSessionManagerProvider, appseeAnalyticsTrackerProvider, crashlyticsUtilsProvider, screenCallbacksProvider, featureConditionHelperProvider);
    }

    /**
     * Takes the two analytics dependencies as javax.inject.Provider and the rest as instances, in
     * the same order as the OfflineModeManager constructor.
     */
    public static OfflineModeManager newInstance(AppPreferences appPreferences, javax.inject.Provider<AnalyticsReporter> analyticsReporterProvider, RestClient sdkSessionManager, javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, CrashlyticsUtils crashlyticsUtils, ScreenCallbacks screenCallbacks, OfflineTransitionFeatureConditionHelper featureConditionHelper) {
        return new OfflineModeManager(appPreferences, analyticsReporterProvider, sdkSessionManager, appseeAnalyticsTrackerProvider, crashlyticsUtils, screenCallbacks, featureConditionHelper);
    }

    @Override
    public OfflineModeManager get() {
        // Resolves the five providers left to right. The manager's constructor then calls setValue
        // on its LiveData with the stored offline flag.
        return newInstance(appPreferencesProvider.get(), analyticsReporterProvider, sdkSessionManagerProvider.get(), appseeAnalyticsTrackerProvider, crashlyticsUtilsProvider.get(), screenCallbacksProvider.get(), featureConditionHelperProvider.get());
    }
}
