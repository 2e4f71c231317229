/*
 * Builds DeviceRegistrationManager objects from five injected providers for Dagger's graph. Wiring
 * code gets the factory through create, keeps it, and calls get whenever it needs a manager. Each
 * get resolves every provider and hands the results to newInstance, which calls the constructor.
 * The factory holds no instance between calls, so every get builds a new manager.
 */
package app.auth.device;

import app.auth.token.NetworkTokenProvider;
import app.auth.client.ClientIdentifierRepository;
import app.auth.webview.WebViewTimeoutRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import network.AdaptiveAuthRestClient;

/**
 * Dagger factory for DeviceRegistrationManager.
 */
public final class BundleProvider implements Factory<DeviceRegistrationManager> {
    /**
     * The providers are kept unresolved and none is asked for a value until get runs, so building
     * the factory never constructs a dependency.
     */
    private final Provider<NetworkTokenProvider> networkTokenProviderProvider;
    private final Provider<ClientIdentifierRepository> clientIdentifierRepositoryProvider;
    private final Provider<AdaptiveAuthRestClient> adaptiveAuthRestClientProvider;
    private final Provider<WebViewTimeoutRepository> webViewTimeoutRepositoryProvider;
    private final Provider<DeviceTrustEnabledRepository> deviceTrustEnabledRepositoryProvider;

    /**
     * Only stores the providers and performs no null check. A null provider is accepted here and
     * fails later, when get calls it.
     */
    public BundleProvider(Provider<NetworkTokenProvider> networkTokenProviderProvider, Provider<ClientIdentifierRepository> clientIdentifierRepositoryProvider,
            Provider<AdaptiveAuthRestClient> adaptiveAuthRestClientProvider, Provider<WebViewTimeoutRepository> webViewTimeoutRepositoryProvider,
            Provider<DeviceTrustEnabledRepository> deviceTrustEnabledRepositoryProvider) {
        this.networkTokenProviderProvider = networkTokenProviderProvider;
        this.clientIdentifierRepositoryProvider = clientIdentifierRepositoryProvider;
        this.adaptiveAuthRestClientProvider = adaptiveAuthRestClientProvider;
        this.webViewTimeoutRepositoryProvider = webViewTimeoutRepositoryProvider;
        this.deviceTrustEnabledRepositoryProvider = deviceTrustEnabledRepositoryProvider;
    }

    /**
     * Static entry point for wiring code. The arguments must arrive in the same order as
     * the constructor's parameter types.
     */
    public static BundleProvider create(Provider<NetworkTokenProvider> networkTokenProviderProvider, Provider<ClientIdentifierRepository> clientIdentifierRepositoryProvider,
            Provider<AdaptiveAuthRestClient> adaptiveAuthRestClientProvider, Provider<WebViewTimeoutRepository> webViewTimeoutRepositoryProvider,
            Provider<DeviceTrustEnabledRepository> deviceTrustEnabledRepositoryProvider) {
        return new BundleProvider(networkTokenProviderProvider, clientIdentifierRepositoryProvider, adaptiveAuthRestClientProvider, webViewTimeoutRepositoryProvider, deviceTrustEnabledRepositoryProvider);
    }

    /**
     * Lets callers that already hold the five instances build a manager without providers. The
     * argument order matches the DeviceRegistrationManager constructor, which this calls directly.
     */
    public static DeviceRegistrationManager newInstance(NetworkTokenProvider networkTokenProvider,
            ClientIdentifierRepository clientIdentifierRepository, AdaptiveAuthRestClient adaptiveAuthRestClient,
            WebViewTimeoutRepository webViewTimeoutRepository, DeviceTrustEnabledRepository deviceTrustEnabledRepository) {
        return new DeviceRegistrationManager(networkTokenProvider, clientIdentifierRepository, adaptiveAuthRestClient,
                webViewTimeoutRepository, deviceTrustEnabledRepository);
    }

    @Override
    public DeviceRegistrationManager get() {
        // Java evaluates arguments left to right, so the providers resolve in declaration order,
        // token provider first and trust-enabled repository last. An exception from any of them
        // stops construction before the manager exists.
        return newInstance(networkTokenProviderProvider.get(), clientIdentifierRepositoryProvider.get(), adaptiveAuthRestClientProvider.get(), webViewTimeoutRepositoryProvider.get(),
                deviceTrustEnabledRepositoryProvider.get());
    }
}
