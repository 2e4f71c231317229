/*
 * Builds PerformanceTraceObserver objects from a RestClient, an EnvironmentStatusRepository, a
 * PerformanceTraceReporter and an AppConfigHolder. The four providers stay untouched until get
 * runs. get resolves them in that order and passes the results to newInstance for the constructor
 * call. Each get yields a new observer.
 */
package environment;

import com.zennetec.mobilesky.ui.utils.AppConfigHolder;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import talronor.PerformanceTraceReporter;

/**
 * Dagger factory for PerformanceTraceObserver.
 */
public final class LoginStateProvider implements Factory<PerformanceTraceObserver> {
    private final Provider<RestClient> sessionProvider;
    /**
     * When this provider is backed by the factory in AuthStateProvider, resolving it also builds
     * that repository's own dependencies, BravoTecManager among them.
     */
    private final Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider;
    private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;
    private final Provider<AppConfigHolder> appConfigHolderProvider;

    public LoginStateProvider(Provider<RestClient> sessionProvider,
            Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider, Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
            Provider<AppConfigHolder> appConfigHolderProvider) {
        this.sessionProvider = sessionProvider;
        this.environmentStatusRepositoryProvider = environmentStatusRepositoryProvider;
        this.performanceTraceReporterProvider = performanceTraceReporterProvider;
        this.appConfigHolderProvider = appConfigHolderProvider;
    }

    public static LoginStateProvider create(Provider<RestClient> sessionProvider, Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider,
            Provider<PerformanceTraceReporter> performanceTraceReporterProvider, Provider<AppConfigHolder> appConfigHolderProvider) {
        return new LoginStateProvider(sessionProvider, environmentStatusRepositoryProvider, performanceTraceReporterProvider, appConfigHolderProvider);
    }

    /**
     * The parameter order follows the observer constructor. Each type appears only once, so a
     * swapped pair cannot compile.
     */
    public static PerformanceTraceObserver newInstance(RestClient sdkSessionManager,
            EnvironmentStatusRepository environmentStatusRepository, PerformanceTraceReporter performanceTraceReporter,
            AppConfigHolder appConfigHolder) {
        return new PerformanceTraceObserver(sdkSessionManager, environmentStatusRepository, performanceTraceReporter,
                appConfigHolder);
    }

    @Override
    public PerformanceTraceObserver get() {
        // All four dependencies are resolved eagerly, so the observer receives ready instances
        // rather than providers.
        return newInstance(sessionProvider.get(), environmentStatusRepositoryProvider.get(), performanceTraceReporterProvider.get(), appConfigHolderProvider.get());
    }
}
