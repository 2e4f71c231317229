/*
 * Builds a LaunchViewModel for dependency injection from nineteen providers. The constructor and
 * the static create method only store the providers, so nothing is resolved until get() runs.
 * get() pulls an instance from most providers, leaves three providers unresolved, and hands
 * everything to newInstance, which calls the LaunchViewModel constructor. Each get() call builds a
 * new view model, so any reuse is decided by whatever wraps this factory. The constructor, create,
 * newInstance and the LaunchViewModel call all use one parameter order, and that order must stay
 * aligned.
 */
package app.resources2;

import service.AuthHost;
import talronor.PerformanceTraceReporter;
import environment.EnvironmentConnector;
import environment.EnvironmentStatusRepository;

import app.refresh.RefreshController;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.environments.DemoEnvironmentHelper;
import com.zennetec.mobilesky.ui.environments.EnvironmentLoginLauncher;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.SessionResumeObserver;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Provider;

/**
 * Implements Dagger's Factory contract, whose get() is the single entry point that produces a
 * LaunchViewModel.
 */
public final class AppComponentFactory implements dagger.internal.Factory<LaunchViewModel> {
    private final Provider<SkyNowApp> appProvider;
    private final Provider<TabBarRepository> tabBarRepositoryProvider;
    private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
    private final Provider<RestClient> restClientProvider;
    /**
     * Holds a second RestClient provider beside restClientProvider. Because both share a type,
     * swapping their positions in any argument list still compiles but wires the wrong object.
     * This one is resolved in get(), while restClientProvider is passed through unresolved.
     */
    private final Provider<RestClient> sdkSessionManagerProvider;
    private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;
    private final Provider<SessionResumeObserver> sessionResumeObserverProvider;
    private final Provider<AuthHost> authHostProvider;
    /**
     * Kept as a provider and passed on unresolved, so building the view model does not by itself
     * ask for a tracker.
     */
    private final Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;
    private final Provider<PinLockManager> pinLockManagerProvider;
    private final Provider<EnvironmentLoginLauncher> environmentLoginLauncherProvider;
    private final Provider<EnvironmentConnector> environmentConnectorProvider;
    private final Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider;
    private final Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider;
    private final Provider<RefreshController> refreshControllerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<AppDispatchers> appDispatchersProvider;
    private final Provider<EnvironmentRepository> environmentRepositoryProvider;
    /**
     * OfflineManagerFactory in this package can build this type, and each of its get() calls makes
     * a new OfflineModeManager. Whether this view model shares one with other consumers therefore
     * depends on how this provider was wrapped before being passed in.
     */
    private final Provider<OfflineModeManager> offlineModeManagerProvider;

    /**
     * Stores each provider as given, without null checks or calls to get(), so building the
     * factory has no side effects and a null provider only surfaces later.
     */
    public AppComponentFactory(
        Provider<SkyNowApp> appProvider,
        Provider<TabBarRepository> tabBarRepositoryProvider,
        Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, 
        Provider<RestClient> restClientProvider, 
        Provider<RestClient> sdkSessionManagerProvider, 
        Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
        Provider<SessionResumeObserver> sessionResumeObserverProvider, 
        Provider<AuthHost> authHostProvider, 
        Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
        Provider<PinLockManager> pinLockManagerProvider, 
        Provider<EnvironmentLoginLauncher> environmentLoginLauncherProvider, 
        Provider<EnvironmentConnector> environmentConnectorProvider, 
        Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider, 
        Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider, 
        Provider<RefreshController> refreshControllerProvider,
        Provider<AppPreferences> appPreferencesProvider, 
        Provider<AppDispatchers> appDispatchersProvider, 
        Provider<EnvironmentRepository> environmentRepositoryProvider,
        Provider<OfflineModeManager> offlineModeManagerProvider
    ) {
        this.appProvider = appProvider;
        this.tabBarRepositoryProvider = tabBarRepositoryProvider;
        this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
        this.restClientProvider = restClientProvider;
        this.sdkSessionManagerProvider = sdkSessionManagerProvider;
        this.performanceTraceReporterProvider = performanceTraceReporterProvider;
        this.sessionResumeObserverProvider = sessionResumeObserverProvider;
        this.authHostProvider = authHostProvider;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.pinLockManagerProvider = pinLockManagerProvider;
        this.environmentLoginLauncherProvider = environmentLoginLauncherProvider;
        this.environmentConnectorProvider = environmentConnectorProvider;
        this.demoEnvironmentHelperProvider = demoEnvironmentHelperProvider;
        this.environmentStatusRepositoryProvider = environmentStatusRepositoryProvider;
        this.refreshControllerProvider = refreshControllerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.appDispatchersProvider = appDispatchersProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it adds no caching, so two create calls
     * give two independent factories.
     */
    public static AppComponentFactory create(Provider<SkyNowApp> appProvider, 
        Provider<TabBarRepository> tabBarRepositoryProvider,
        Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, 
        Provider<RestClient> restClientProvider, 
        Provider<RestClient> sdkSessionManagerProvider, 
        Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
        Provider<SessionResumeObserver> sessionResumeObserverProvider, 
        Provider<AuthHost> authHostProvider, 
        Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
        Provider<PinLockManager> pinLockManagerProvider, 
        Provider<EnvironmentLoginLauncher> environmentLoginLauncherProvider, 
        Provider<EnvironmentConnector> environmentConnectorProvider, 
        Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider, 
        Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider, 
        Provider<RefreshController> refreshControllerProvider,
        Provider<AppPreferences> appPreferencesProvider, Provider<AppDispatchers> appDispatchersProvider,
        Provider<EnvironmentRepository> environmentRepositoryProvider, 
        Provider<OfflineModeManager> offlineModeManagerProvider
    ) {
        // Forwards the nineteen providers in declaration order. Adding a dependency means
        // extending this call, the fields, the constructor, newInstance and get() together.
        return new AppComponentFactory(appProvider, tabBarRepositoryProvider, serverPropertiesPreferencesProvider,
            restClientProvider, sdkSessionManagerProvider, performanceTraceReporterProvider,
            sessionResumeObserverProvider, authHostProvider, appseeAnalyticsTrackerProvider, pinLockManagerProvider,
            environmentLoginLauncherProvider, environmentConnectorProvider, demoEnvironmentHelperProvider,
            environmentStatusRepositoryProvider, refreshControllerProvider, appPreferencesProvider,
            appDispatchersProvider, environmentRepositoryProvider, offlineModeManagerProvider);
    }

    /**
     * Builds the view model directly from ready objects instead of bindings, with no checks or
     * defaults. The three javax.inject.Provider parameters give the receiver something it can call
     * itself, and each such call goes back to the binding.
     */
    public static LaunchViewModel newInstance(
        SkyNowApp app, 
        TabBarRepository tabBarRepository, 
        javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, 
        javax.inject.Provider<RestClient> restClientProvider,
        RestClient sdkSessionManager, 
        PerformanceTraceReporter performanceTraceReporter, 
        SessionResumeObserver sessionResumeObserver, 
        AuthHost authHost, 
        javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, 
        PinLockManager pinLockManager,
        EnvironmentLoginLauncher environmentLoginLauncher, 
        EnvironmentConnector environmentConnector, 
        DemoEnvironmentHelper demoEnvironmentHelper, 
        EnvironmentStatusRepository environmentStatusRepository, 
        RefreshController refreshController, 
        AppPreferences appPreferences,
        AppDispatchers appDispatchers, 
        EnvironmentRepository environmentRepository, 
        OfflineModeManager offlineModeManager
    ) {
        // Passes every argument straight to the LaunchViewModel constructor in the order it was
        // received.
        return new LaunchViewModel(app, tabBarRepository, serverPropertiesPreferencesProvider, restClientProvider,
            sdkSessionManager, performanceTraceReporter, sessionResumeObserver, authHost,
            appseeAnalyticsTrackerProvider, pinLockManager, environmentLoginLauncher, environmentConnector,
            demoEnvironmentHelper, environmentStatusRepository, refreshController, appPreferences, appDispatchers,
            environmentRepository, offlineModeManager);
    }

    /**
     * Resolves the providers in parameter order, since Java evaluates arguments left to right. If
     * one get() throws, the providers after it are not asked and no view model is made.
     */
    @Override
    public LaunchViewModel get() {
        // The server-properties, rest-client and tracker providers are passed as objects rather
        // than through get(). This compiles because dagger.internal.Provider extends
        // javax.inject.Provider, the type newInstance declares.
        return newInstance(
            this.appProvider.get(),
            this.tabBarRepositoryProvider.get(),
            this.serverPropertiesPreferencesProvider, 
            this.restClientProvider,
            this.sdkSessionManagerProvider.get(), 
            this.performanceTraceReporterProvider.get(),
            this.sessionResumeObserverProvider.get(), 
            this.authHostProvider.get(),
            this.appseeAnalyticsTrackerProvider, 
            this.pinLockManagerProvider.get(), 
            this.environmentLoginLauncherProvider.get(),
            this.environmentConnectorProvider.get(), 
            this.demoEnvironmentHelperProvider.get(),
            this.environmentStatusRepositoryProvider.get(), 
            this.refreshControllerProvider.get(),
            this.appPreferencesProvider.get(), 
            this.appDispatchersProvider.get(),
            this.environmentRepositoryProvider.get(), 
            this.offlineModeManagerProvider.get()
        );
    }
}
