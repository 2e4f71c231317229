/*
 * Assembles an EnvironmentConnector from seven dependencies for Dagger's graph. create and the
 * constructor only keep the providers. get resolves all seven in declaration order and passes the
 * instances to newInstance, which calls the connector's constructor in the same order. Every
 * parameter has a distinct type, so a misordered argument fails to compile rather than passing a
 * wrong value. Nothing is cached, so each get returns a new connector.
 */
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
 * Dagger factory for EnvironmentConnector.
 */
public final class EnvironmentProvider implements Factory<EnvironmentConnector> {
    private final Provider<EnvironmentRepository> repositoryProvider;
    private final Provider<AllowedAppsHelper> allowedAppsHelperProvider;
    private final Provider<VerifyInstanceRestClient> verifyInstanceRestClientProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider;
    /**
     * The AccessibilityHelper resolved from this provider reaches the connector through the
     * newInstance parameter named debugPreferences.
     */
    private final Provider<AccessibilityHelper> accessibilityHelperProvider;
    private final Provider<FeatureFlag> featureFlagProvider;

    public EnvironmentProvider(Provider<EnvironmentRepository> repositoryProvider, Provider<AllowedAppsHelper> allowedAppsHelperProvider,
            Provider<VerifyInstanceRestClient> verifyInstanceRestClientProvider, Provider<AppPreferences> appPreferencesProvider,
            Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider, Provider<AccessibilityHelper> accessibilityHelperProvider,
            Provider<FeatureFlag> featureFlagProvider) {
        this.repositoryProvider = repositoryProvider;
        this.allowedAppsHelperProvider = allowedAppsHelperProvider;
        this.verifyInstanceRestClientProvider = verifyInstanceRestClientProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.demoEnvironmentHelperProvider = demoEnvironmentHelperProvider;
        this.accessibilityHelperProvider = accessibilityHelperProvider;
        this.featureFlagProvider = featureFlagProvider;
    }

    /**
     * Static wiring entry point that only calls the constructor. The arguments must follow the
     * constructor's order: repository, allowed-apps helper, verify client, preferences, demo
     * helper, accessibility helper, then feature flag.
     */
    public static EnvironmentProvider create(Provider<EnvironmentRepository> repositoryProvider, Provider<AllowedAppsHelper> allowedAppsHelperProvider,
            Provider<VerifyInstanceRestClient> verifyInstanceRestClientProvider, Provider<AppPreferences> appPreferencesProvider, Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider,
            Provider<AccessibilityHelper> accessibilityHelperProvider, Provider<FeatureFlag> featureFlagProvider) {
        return new EnvironmentProvider(repositoryProvider, allowedAppsHelperProvider, verifyInstanceRestClientProvider, appPreferencesProvider, demoEnvironmentHelperProvider, accessibilityHelperProvider, featureFlagProvider);
    }

    /**
     * Builds the connector from resolved instances.
     */
    public static EnvironmentConnector newInstance(EnvironmentRepository environmentRepository, AllowedAppsHelper allowedAppsHelper,
            VerifyInstanceRestClient verifyInstanceRestClient, AppPreferences appPreferences,
            DemoEnvironmentHelper demoEnvironmentHelper, AccessibilityHelper debugPreferences,
            FeatureFlag featureFlag) {
        // No providers are involved on this path. It resolves nothing and only forwards the seven
        // instances it was given.
        return new EnvironmentConnector(environmentRepository, allowedAppsHelper, verifyInstanceRestClient, appPreferences,
                demoEnvironmentHelper, debugPreferences, featureFlag);
    }

    @Override
    public EnvironmentConnector get() {
        // If a provider throws, the build stops before the connector exists, and the providers
        // after it are never resolved.
        return newInstance(repositoryProvider.get(), allowedAppsHelperProvider.get(), verifyInstanceRestClientProvider.get(),
                appPreferencesProvider.get(), demoEnvironmentHelperProvider.get(), accessibilityHelperProvider.get(), featureFlagProvider.get());
    }
}
