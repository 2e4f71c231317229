package app.resources2;

import app.callbacks.ScreenCallbacks;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.CrashlyticsUtils;

import lw.k;

import feature.OfflineTransitionFeatureConditionHelper;

/**
 * Builds an OfflineModeManager; reporter and tracker providers are passed unresolved so they are
 * read at use time.
 */
public final class OfflineManagerFactory implements lw.e_2<OfflineModeManager> {

    private final k<AppPreferences> appPreferencesProvider;

    private final k<AnalyticsReporter> analyticsReporterProvider;

    private final k<SdkSessionManager> sdkSessionManagerProvider;

    private final k<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

    private final k<CrashlyticsUtils> crashlyticsUtilsProvider;

    private final k<ScreenCallbacks> screenCallbacksProvider;

    private final k<OfflineTransitionFeatureConditionHelper> featureConditionHelperProvider;

    public OfflineManagerFactory(k<AppPreferences> appPreferencesProvider, k<AnalyticsReporter> analyticsReporterProvider, k<SdkSessionManager> sdkSessionManagerProvider, k<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, k<CrashlyticsUtils> crashlyticsUtilsProvider, k<ScreenCallbacks> screenCallbacksProvider, k<OfflineTransitionFeatureConditionHelper> featureConditionHelperProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.sdkSessionManagerProvider = sdkSessionManagerProvider;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.screenCallbacksProvider = screenCallbacksProvider;
        this.featureConditionHelperProvider = featureConditionHelperProvider;
    }

    public static OfflineManagerFactory create(k<AppPreferences> appPreferencesProvider, k<AnalyticsReporter> analyticsReporterProvider, k<SdkSessionManager> sdkSessionManagerProvider, k<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, k<CrashlyticsUtils> crashlyticsUtilsProvider, k<ScreenCallbacks> screenCallbacksProvider, k<OfflineTransitionFeatureConditionHelper> featureConditionHelperProvider) {
        return new OfflineManagerFactory(appPreferencesProvider, analyticsReporterProvider, sdkSessionManagerProvider, appseeAnalyticsTrackerProvider, crashlyticsUtilsProvider, screenCallbacksProvider, featureConditionHelperProvider);
    }

    public static OfflineModeManager newInstance(AppPreferences appPreferences, oy.b<AnalyticsReporter> analyticsReporterProvider, SdkSessionManager sdkSessionManager, oy.b<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, CrashlyticsUtils crashlyticsUtils, ScreenCallbacks screenCallbacks, OfflineTransitionFeatureConditionHelper featureConditionHelper) {
        return new OfflineModeManager(appPreferences, analyticsReporterProvider, sdkSessionManager, appseeAnalyticsTrackerProvider, crashlyticsUtils, screenCallbacks, featureConditionHelper);
    }

    @Override
    public OfflineModeManager get() {
        // The unresolved providers let the manager defer fetching reporter and tracker until an
        // offline change.
        return newInstance(appPreferencesProvider.get(), analyticsReporterProvider, sdkSessionManagerProvider.get(), appseeAnalyticsTrackerProvider, crashlyticsUtilsProvider.get(), screenCallbacksProvider.get(), featureConditionHelperProvider.get());
    }
}
