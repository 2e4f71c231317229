package environment;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.environments.DemoEnvironmentHelper;
import com.zennetec.mobilesky.utils.AppPreferences;
import allowedapps.AllowedAppsHelper;
import app.injection.debug.AccessibilityHelper;
import app.network2.VerifyInstanceRestClient;
import app.resources2.FeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for EnvironmentConnector. The field names do not follow their types:
 * dispatcherProvider supplies VerifyInstanceRestClient, utilsProvider supplies AppPreferences,
 * eventsProvider supplies DebugPreferences and navigatorProvider supplies FeatureFlag.
 */
public final class EnvironmentProvider implements Factory<EnvironmentConnector> {
    private final Provider<EnvironmentRepository> repositoryProvider;
    private final Provider<AllowedAppsHelper> cacheProvider;
    private final Provider<VerifyInstanceRestClient> dispatcherProvider;
    private final Provider<AppPreferences> utilsProvider;
    private final Provider<DemoEnvironmentHelper> environmentsProvider;
    private final Provider<AccessibilityHelper> eventsProvider;
    private final Provider<FeatureFlag> navigatorProvider;

    public EnvironmentProvider(Provider<EnvironmentRepository> repositoryProvider, Provider<AllowedAppsHelper> cacheProvider,
            Provider<VerifyInstanceRestClient> dispatcherProvider, Provider<AppPreferences> utilsProvider,
            Provider<DemoEnvironmentHelper> environmentsProvider, Provider<AccessibilityHelper> eventsProvider,
            Provider<FeatureFlag> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.utilsProvider = utilsProvider;
        this.environmentsProvider = environmentsProvider;
        this.eventsProvider = eventsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * The seven arguments must keep the constructor's type order. Every type is distinct, so a
     * reorder fails to compile rather than silently misbinding.
     */
    public static EnvironmentProvider create(Provider<EnvironmentRepository> k1, Provider<AllowedAppsHelper> k2,
            Provider<VerifyInstanceRestClient> k3, Provider<AppPreferences> k4, Provider<DemoEnvironmentHelper> k5,
            Provider<AccessibilityHelper> k6, Provider<FeatureFlag> k7) {
        return new EnvironmentProvider(k1, k2, k3, k4, k5, k6, k7);
    }

    /**
     * Builds the connector from resolved instances. The parameter named featureFlagsNavigator is a
     * FeatureFlag and is passed last.
     */
    public static EnvironmentConnector newInstance(EnvironmentRepository environmentRepository, AllowedAppsHelper cacheStore,
            VerifyInstanceRestClient preAuthRepository, AppPreferences appPreferences,
            DemoEnvironmentHelper demoEnvironmentHelper, AccessibilityHelper debugPreferences,
            FeatureFlag featureFlagsNavigator) {
        return new EnvironmentConnector(environmentRepository, cacheStore, preAuthRepository, appPreferences,
                demoEnvironmentHelper, debugPreferences, featureFlagsNavigator);
    }

    /**
     * Each call resolves all seven providers and returns a new connector. No instance is held
     * between calls.
     */
    @Override
    public EnvironmentConnector get() {
        return newInstance(repositoryProvider.get(), cacheProvider.get(), dispatcherProvider.get(),
                utilsProvider.get(), environmentsProvider.get(), eventsProvider.get(), navigatorProvider.get());
    }
}
