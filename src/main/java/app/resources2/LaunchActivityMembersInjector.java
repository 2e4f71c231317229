package app.resources2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import talronor.PerformanceTraceReporter;

import dagger.MembersInjector;

import app.toolbar.NetworkErrorHandler;

import javax.inject.Provider;


import app.deeplink.InstallReferrerChecker;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

/**
 * Each method writes one field of LaunchActivity and nothing else, so the assignments may run in
 * any order. The field's name and its parameter type differ in several methods; the field written
 * is the one in the method name.
 */
public final class LaunchActivityMembersInjector implements MembersInjector<LaunchActivity> {
    public static void injectConfigProvider(LaunchActivity launchActivity, Object configProvider) {
        launchActivity.configProvider = configProvider;
    }

    /**
     * This writes the field utils, but the parameter passed is an AppPreferences.
     */
    public static void injectUtils(LaunchActivity launchActivity, AppPreferences appPreferences) {
        launchActivity.utils = appPreferences;
    }

    /**
     * A Provider is stored here, not the tracker itself. Each tracker instance is obtained only
     * when the activity calls get().
     */
    public static void injectAppseeAnalyticsTracker(LaunchActivity launchActivity, Provider<AppseeAnalyticsTracker> provider) {
        launchActivity.appseeAnalyticsTracker = provider;
    }

    public static void injectHelper(LaunchActivity launchActivity, NetworkErrorHandler networkErrorHandler) {
        launchActivity.helper = networkErrorHandler;
    }

    /**
     * This writes the field sdkSettings, but the parameter passed is a NetworkConnectivityMonitor.
     */
    public static void injectSdkSettings(LaunchActivity launchActivity, NetworkConnectivityMonitor networkConnectivityMonitor) {
        launchActivity.sdkSettings = networkConnectivityMonitor;
    }

    public static void injectInstallReferrerChecker(LaunchActivity launchActivity, InstallReferrerChecker installReferrerChecker) {
        launchActivity.installReferrerChecker = installReferrerChecker;
    }

    public static void injectDeepLinkRouter(LaunchActivity launchActivity, DeepLinkRouter deepLinkRouter) {
        launchActivity.deepLinkRouter = deepLinkRouter;
    }

    /**
     * This writes the field appPreferences, but the parameter passed is a DeepLinkHandler.
     */
    public static void injectAppPreferences(LaunchActivity launchActivity, DeepLinkHandler deepLinkHandler) {
        launchActivity.appPreferences = deepLinkHandler;
    }

    public static void injectOfflineModeTracker(LaunchActivity launchActivity, OfflineModeManager offlineModeManager) {
        launchActivity.offlineModeTracker = offlineModeManager;
    }

    public static void injectPerformanceTraceRepository(LaunchActivity launchActivity, PerformanceTraceReporter performanceTraceReporter) {
        launchActivity.performanceTraceRepository = performanceTraceReporter;
    }

    public static void injectPinManager(LaunchActivity launchActivity, PinLockManager pinLockManager) {
        launchActivity.pinManager = pinLockManager;
    }

    public static void injectRestClient(LaunchActivity launchActivity, RestClient restClient) {
        launchActivity.restClient = restClient;
    }

    public static void injectTaskStackBuilderFactory(LaunchActivity launchActivity, IntentStackBuilderFactory intentStackBuilderFactory) {
        launchActivity.taskStackBuilderFactory = intentStackBuilderFactory;
    }

    /**
     * The LiveData is assigned as given. Observers the activity adds later see whatever values it
     * emits.
     */
    public static void injectUiState(LaunchActivity launchActivity, LiveData<ThemeColors> liveData) {
        launchActivity.uiState = liveData;
    }

    public static void injectEventSource(LaunchActivity launchActivity, ThemedActivityHelper themedActivityHelper) {
        launchActivity.eventSource = themedActivityHelper;
    }

    public static void injectViewModelFactory(LaunchActivity launchActivity, ViewModelProvider.Factory factory) {
        launchActivity.viewModelFactory = factory;
    }
}
