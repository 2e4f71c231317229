/*
 * A Dagger Factory that produces an EnvironmentLoginLauncher from seven dependencies. get resolves
 * six of the providers to values but forwards the CustomPropertiesRepo provider itself. The
 * launcher therefore receives something it can query later, rather than a repository fixed at
 * construction. The constructor and create only store the providers, and every get builds a new
 * launcher.
 */
package com.zennetec.mobilesky.ui.environments;

import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.CustomPropertiesRepo;

import talronor.PerformanceTraceReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentViewModelFactory implements Factory<EnvironmentLoginLauncher> {

    /**
     * This provider yields a DeviceTrustUIManager even though it is named serviceHolderProvider.
     * ServiceFactory in this package builds that type from a DeviceRegistrationManager.
     */
    private final Provider<DeviceTrustUIManager> serviceHolderProvider;
    private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    /**
     * This is the only provider that get passes on as is, without calling it.
     */
    private final Provider<CustomPropertiesRepo> customPropertiesRepoProvider;
    private final Provider<RestClient> sessionManagerProvider;
    private final Provider<OfflineModeManager> offlineModeManagerProvider;
    private final Provider<DemoEnvironmentHelper> environmentStateProvider;

    public EnvironmentViewModelFactory(
            Provider<DeviceTrustUIManager> serviceHolderProvider,
            Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<CustomPropertiesRepo> customPropertiesRepoProvider,
            Provider<RestClient> sessionManagerProvider,
            Provider<OfflineModeManager> offlineModeManagerProvider,
            Provider<DemoEnvironmentHelper> environmentStateProvider
    ) {
        this.serviceHolderProvider = serviceHolderProvider;
        this.performanceTraceReporterProvider = performanceTraceReporterProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.customPropertiesRepoProvider = customPropertiesRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.environmentStateProvider = environmentStateProvider;
    }

    /**
     * Static entry point for wiring code. It only wraps the seven providers and calls none of
     * them.
     */
    public static EnvironmentViewModelFactory create(
            Provider<DeviceTrustUIManager> serviceHolderProvider,
            Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<CustomPropertiesRepo> customPropertiesRepoProvider,
            Provider<RestClient> sessionManagerProvider,
            Provider<OfflineModeManager> offlineModeManagerProvider,
            Provider<DemoEnvironmentHelper> environmentStateProvider
    ) {
        return new EnvironmentViewModelFactory(
                serviceHolderProvider,
                performanceTraceReporterProvider,
                appPreferencesProvider,
                customPropertiesRepoProvider,
                sessionManagerProvider,
                offlineModeManagerProvider,
                environmentStateProvider
        );
    }

    /**
     * Takes resolved values for six dependencies but a javax.inject.Provider for
     * CustomPropertiesRepo, so a direct caller must hand over a provider and not a repository. The
     * argument order matches the EnvironmentLoginLauncher constructor.
     */
    public static EnvironmentLoginLauncher newInstance(
            DeviceTrustUIManager serviceHolder,
            PerformanceTraceReporter performanceTraceReporter,
            AppPreferences appPreferences,
            javax.inject.Provider<CustomPropertiesRepo> customPropertiesRepoProvider,
            RestClient sessionManager,
            OfflineModeManager offlineModeManager,
            DemoEnvironmentHelper environmentState
    ) {
        return new EnvironmentLoginLauncher(
                serviceHolder,
                performanceTraceReporter,
                appPreferences,
                customPropertiesRepoProvider,
                sessionManager,
                offlineModeManager,
                environmentState
        );
    }

    /**
     * get is called on six providers once per call, in parameter order.
     * customPropertiesRepoProvider is passed without get, so no repository is created here, and
     * any failure in creating one is deferred to whenever the launcher calls that provider.
     */
    @Override
    public EnvironmentLoginLauncher get() {
        return newInstance(
                serviceHolderProvider.get(),
                performanceTraceReporterProvider.get(),
                appPreferencesProvider.get(),
                customPropertiesRepoProvider,
                sessionManagerProvider.get(),
                offlineModeManagerProvider.get(),
                environmentStateProvider.get()
        );
    }
}
