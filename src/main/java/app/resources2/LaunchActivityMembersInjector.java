/*
 * Sets the dependency fields of a LaunchActivity as a Dagger MembersInjector. The constructor
 * keeps sixteen providers, one per field. injectMembers calls get() on each and passes the value
 * to a matching static setter, which assigns it straight to the activity's field. The setters are
 * public and static, so other code can set one field without building the providers.
 */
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
 * Its only state is the final provider fields, so one instance can serve any number of activities,
 * and every injectMembers call asks the providers again.
 */
public final class LaunchActivityMembersInjector implements MembersInjector<LaunchActivity> {
    /**
     * Typed Object, so nothing here checks what kind of value ends up in the activity's
     * configProvider field.
     */
    private final javax.inject.Provider<Object> configProviderProvider;
    private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
    /**
     * A provider of providers: injection hands the activity the inner Provider, and no tracker is
     * obtained until get() is called on it.
     */
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProvider;
    /**
     * Field and type names differ here and below: helper takes a NetworkErrorHandler,
     * offlineModeTracker an OfflineModeManager, performanceTraceRepository a
     * PerformanceTraceReporter and taskStackBuilderFactory an IntentStackBuilderFactory.
     */
    private final javax.inject.Provider<NetworkErrorHandler> helperProvider;
    private final javax.inject.Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;
    private final javax.inject.Provider<InstallReferrerChecker> installReferrerCheckerProvider;
    private final javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
    private final javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider;
    private final javax.inject.Provider<PinLockManager> pinManagerProvider;
    private final javax.inject.Provider<RestClient> restClientProvider;
    private final javax.inject.Provider<IntentStackBuilderFactory> taskStackBuilderFactoryProvider;
    /**
     * The activity gets the LiveData holder itself, not a ThemeColors value, so any colors come
     * through that holder.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the providers; none is called until injectMembers runs. The sixteen parameter
     * types all differ, and generic types don't convert into one another (a
     * Provider<AppPreferences> is not a Provider<Object>), so swapping two arguments fails to
     * compile.
     */
    public LaunchActivityMembersInjector(javax.inject.Provider<Object> configProviderProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProvider, javax.inject.Provider<NetworkErrorHandler> helperProvider, javax.inject.Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, javax.inject.Provider<InstallReferrerChecker> installReferrerCheckerProvider, javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider, javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider, javax.inject.Provider<PinLockManager> pinManagerProvider, javax.inject.Provider<RestClient> restClientProvider, javax.inject.Provider<IntentStackBuilderFactory> taskStackBuilderFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.configProviderProvider = configProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.helperProvider = helperProvider;
        this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
        this.installReferrerCheckerProvider = installReferrerCheckerProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.offlineModeTrackerProvider = offlineModeTrackerProvider;
        this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
        this.pinManagerProvider = pinManagerProvider;
        this.restClientProvider = restClientProvider;
        this.taskStackBuilderFactoryProvider = taskStackBuilderFactoryProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themedActivityHelperProvider = themedActivityHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Calls each provider's get() once per invocation, in field order, and hands the result to the
     * matching setter. There is no null check, so a null from a provider becomes a null field. An
     * exception from any get() ends the call with every later field still unset; for example, a
     * failure in the pinManager provider leaves restClient through viewModelFactory unassigned.
     */
    @Override
    public void injectMembers(LaunchActivity instance) {
        injectConfigProvider(instance, configProviderProvider.get());
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectAppseeAnalyticsTracker(instance, appseeAnalyticsTrackerProvider.get());
        injectHelper(instance, helperProvider.get());
        injectNetworkConnectivityMonitor(instance, networkConnectivityMonitorProvider.get());
        injectInstallReferrerChecker(instance, installReferrerCheckerProvider.get());
        injectDeepLinkRouter(instance, deepLinkRouterProvider.get());
        injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
        injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
        injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
        injectPinManager(instance, pinManagerProvider.get());
        injectRestClient(instance, restClientProvider.get());
        injectTaskStackBuilderFactory(instance, taskStackBuilderFactoryProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Each setter writes one field of the activity directly, so that field must be public for this
     * class, in another package, to reach it. Calling a setter again replaces the earlier value.
     */
    public static void injectConfigProvider(LaunchActivity launchActivity, Object configProvider) {
        launchActivity.configProvider = configProvider;
    }

    public static void injectAppPreferences(LaunchActivity launchActivity, AppPreferences appPreferences) {
        launchActivity.appPreferences = appPreferences;
    }

    /**
     * Stores the provider itself, not a tracker built from it.
     */
    public static void injectAppseeAnalyticsTracker(LaunchActivity launchActivity, Provider<AppseeAnalyticsTracker> provider) {
        launchActivity.appseeAnalyticsTracker = provider;
    }

    public static void injectHelper(LaunchActivity launchActivity, NetworkErrorHandler networkErrorHandler) {
        launchActivity.helper = networkErrorHandler;
    }

    public static void injectNetworkConnectivityMonitor(LaunchActivity launchActivity, NetworkConnectivityMonitor networkConnectivityMonitor) {
        launchActivity.networkConnectivityMonitor = networkConnectivityMonitor;
    }

    public static void injectInstallReferrerChecker(LaunchActivity launchActivity, InstallReferrerChecker installReferrerChecker) {
        launchActivity.installReferrerChecker = installReferrerChecker;
    }

    public static void injectDeepLinkRouter(LaunchActivity launchActivity, DeepLinkRouter deepLinkRouter) {
        launchActivity.deepLinkRouter = deepLinkRouter;
    }

    public static void injectDeepLinkHandler(LaunchActivity launchActivity, DeepLinkHandler deepLinkHandler) {
        launchActivity.deepLinkHandler = deepLinkHandler;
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

    public static void injectThemeColorsLiveData(LaunchActivity launchActivity, LiveData<ThemeColors> liveData) {
        launchActivity.themeColorsLiveData = liveData;
    }

    public static void injectThemedActivityHelper(LaunchActivity launchActivity, ThemedActivityHelper themedActivityHelper) {
        launchActivity.themedActivityHelper = themedActivityHelper;
    }

    public static void injectViewModelFactory(LaunchActivity launchActivity, ViewModelProvider.Factory factory) {
        launchActivity.viewModelFactory = factory;
    }
}
