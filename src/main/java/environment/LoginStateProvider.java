package environment;

import com.zennetec.mobilesky.ui.utils.AppConfigHolder;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import talronor.PerformanceTraceReporter;

/**
 * Dagger factory for PerformanceTraceObserver. The field names do not match the types they supply:
 * settingsProvider yields EnvironmentStatusRepository and clockProvider yields
 * PerformanceTraceReporter.
 */
public final class LoginStateProvider implements Factory<PerformanceTraceObserver> {
    private final Provider<RestClient> sessionProvider;
    private final Provider<EnvironmentStatusRepository> settingsProvider;
    private final Provider<PerformanceTraceReporter> clockProvider;
    private final Provider<AppConfigHolder> deviceProvider;

    public LoginStateProvider(Provider<RestClient> sessionProvider,
            Provider<EnvironmentStatusRepository> settingsProvider, Provider<PerformanceTraceReporter> clockProvider,
            Provider<AppConfigHolder> deviceProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.deviceProvider = deviceProvider;
    }

    public static LoginStateProvider create(Provider<RestClient> k1, Provider<EnvironmentStatusRepository> k2,
            Provider<PerformanceTraceReporter> k3, Provider<AppConfigHolder> k4) {
        return new LoginStateProvider(k1, k2, k3, k4);
    }

    /**
     * The parameter order must match the PerformanceTraceObserver constructor. Swapping two
     * arguments of different types stops compilation, which catches most reordering mistakes.
     */
    public static PerformanceTraceObserver newInstance(RestClient sdkSessionManager,
            EnvironmentStatusRepository environmentStatusRepository, PerformanceTraceReporter performanceTraceReporter,
            AppConfigHolder appConfigHolder) {
        return new PerformanceTraceObserver(sdkSessionManager, environmentStatusRepository, performanceTraceReporter,
                appConfigHolder);
    }

    /**
     * All four providers are resolved eagerly and in declaration order, so the session manager is
     * obtained first. A new observer is returned on every call.
     */
    @Override
    public PerformanceTraceObserver get() {
        return newInstance(sessionProvider.get(), settingsProvider.get(), clockProvider.get(), deviceProvider.get());
    }
}
