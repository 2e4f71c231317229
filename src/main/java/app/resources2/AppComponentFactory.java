package app.resources2;

import service.AuthHost;
import talronor.PerformanceTraceReporter;
import environment.EnvironmentConnector;
import environment.EnvironmentStatusRepository;

import refresh.RefreshController;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.environments.DemoEnvironmentHelper;
import com.zennetec.mobilesky.ui.environments.EnvironmentLoginLauncher;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.SessionResumeObserver;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import lw.k;

/**
 * Builds a LaunchViewModel; three dependencies are handed over as providers rather than resolved
 * instances.
 */
public final class AppComponentFactory implements lw.e_2<LaunchViewModel> {
    private final k<SkyNowApp> appProvider;
    private final k<TabBarRepository> tabBarRepositoryProvider;
    private final k<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
    private final k<RestClient> restClientProvider;
    private final k<SdkSessionManager> sdkSessionManagerProvider;
    private final k<PerformanceTraceReporter> performanceTraceReporterProvider;
    private final k<SessionResumeObserver> sessionResumeObserverProvider;
    private final k<AuthHost> authHostProvider;
    private final k<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;
    private final k<PinLockManager> pinLockManagerProvider;
    private final k<EnvironmentLoginLauncher> environmentLoginLauncherProvider;
    private final k<EnvironmentConnector> environmentConnectorProvider;
    private final k<DemoEnvironmentHelper> demoEnvironmentHelperProvider;
    private final k<EnvironmentStatusRepository> environmentStatusRepositoryProvider;
    private final k<RefreshController> refreshControllerProvider;
    private final k<AppPreferences> appPreferencesProvider;
    private final k<AppDispatchers> appDispatchersProvider;
    private final k<EnvironmentRepository> environmentRepositoryProvider;
    private final k<OfflineModeManager> offlineModeManagerProvider;

    public AppComponentFactory(
        k<SkyNowApp> appProvider,
        k<TabBarRepository> tabBarRepositoryProvider,
        k<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, 
        k<RestClient> restClientProvider, 
        k<SdkSessionManager> sdkSessionManagerProvider, 
        k<PerformanceTraceReporter> performanceTraceReporterProvider,
        k<SessionResumeObserver> sessionResumeObserverProvider, 
        k<AuthHost> authHostProvider, 
        k<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
        k<PinLockManager> pinLockManagerProvider, 
        k<EnvironmentLoginLauncher> environmentLoginLauncherProvider, 
        k<EnvironmentConnector> environmentConnectorProvider, 
        k<DemoEnvironmentHelper> demoEnvironmentHelperProvider, 
        k<EnvironmentStatusRepository> environmentStatusRepositoryProvider, 
        k<RefreshController> refreshControllerProvider,
        k<AppPreferences> appPreferencesProvider, 
        k<AppDispatchers> appDispatchersProvider, 
        k<EnvironmentRepository> environmentRepositoryProvider,
        k<OfflineModeManager> offlineModeManagerProvider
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

    public static AppComponentFactory create(k<SkyNowApp> appProvider, 
        k<TabBarRepository> tabBarRepositoryProvider,
        k<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, 
        k<RestClient> restClientProvider, 
        k<SdkSessionManager> sdkSessionManagerProvider, 
        k<PerformanceTraceReporter> performanceTraceReporterProvider,
        k<SessionResumeObserver> sessionResumeObserverProvider, 
        k<AuthHost> authHostProvider, 
        k<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
        k<PinLockManager> pinLockManagerProvider, 
        k<EnvironmentLoginLauncher> environmentLoginLauncherProvider, 
        k<EnvironmentConnector> environmentConnectorProvider, 
        k<DemoEnvironmentHelper> demoEnvironmentHelperProvider, 
        k<EnvironmentStatusRepository> environmentStatusRepositoryProvider, 
        k<RefreshController> refreshControllerProvider,
        k<AppPreferences> appPreferencesProvider, k<AppDispatchers> appDispatchersProvider,
        k<EnvironmentRepository> environmentRepositoryProvider, 
        k<OfflineModeManager> offlineModeManagerProvider
    ) {
        return new AppComponentFactory(appProvider, tabBarRepositoryProvider, serverPropertiesPreferencesProvider,
            restClientProvider, sdkSessionManagerProvider, performanceTraceReporterProvider,
            sessionResumeObserverProvider, authHostProvider, appseeAnalyticsTrackerProvider, pinLockManagerProvider,
            environmentLoginLauncherProvider, environmentConnectorProvider, demoEnvironmentHelperProvider,
            environmentStatusRepositoryProvider, refreshControllerProvider, appPreferencesProvider,
            appDispatchersProvider, environmentRepositoryProvider, offlineModeManagerProvider);
    }

    /**
     * Parameter order must match the LaunchViewModel constructor exactly; several share provider
     * types, so a swap may still compile.
     */
    public static LaunchViewModel newInstance(
        SkyNowApp app, 
        TabBarRepository tabBarRepository, 
        oy.b<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, 
        oy.b<RestClient> restClientProvider,
        SdkSessionManager sdkSessionManager, 
        PerformanceTraceReporter performanceTraceReporter, 
        SessionResumeObserver sessionResumeObserver, 
        AuthHost authHost, 
        oy.b<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, 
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
        return new LaunchViewModel(app, tabBarRepository, serverPropertiesPreferencesProvider, restClientProvider,
            sdkSessionManager, performanceTraceReporter, sessionResumeObserver, authHost,
            appseeAnalyticsTrackerProvider, pinLockManager, environmentLoginLauncher, environmentConnector,
            demoEnvironmentHelper, environmentStatusRepository, refreshController, appPreferences, appDispatchers,
            environmentRepository, offlineModeManager);
    }

    @Override
    public LaunchViewModel get() {
        // Server properties, REST client and tracker providers pass through unresolved, so those
        // objects are only obtained when the view model asks for them.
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
