package app.auth.device;

import app.auth.token.NetworkTokenProvider;
import app.auth.client.ClientIdentifierRepository;
import app.auth.webview.WebViewTimeoutRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import network.AdaptiveAuthRestClient;

/**
 * Dagger factory for DeviceRegistrationManager. The field names do not describe what they hold; go
 * by the type parameters. For example, repoProvider supplies the NetworkTokenProvider.
 */
public final class BundleProvider implements Factory<DeviceRegistrationManager> {
    private final Provider<NetworkTokenProvider> repoProvider;
    private final Provider<ClientIdentifierRepository> sourceProvider;
    private final Provider<AdaptiveAuthRestClient> cacheProvider;
    private final Provider<WebViewTimeoutRepository> parserProvider;
    private final Provider<DeviceTrustEnabledRepository> entryProvider;

    public BundleProvider(Provider<NetworkTokenProvider> repoProvider, Provider<ClientIdentifierRepository> sourceProvider,
            Provider<AdaptiveAuthRestClient> cacheProvider, Provider<WebViewTimeoutRepository> parserProvider,
            Provider<DeviceTrustEnabledRepository> entryProvider) {
        // The providers are only stored here. Nothing is resolved until get() runs, so building
        // this factory does not build any dependency.
        this.repoProvider = repoProvider;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.parserProvider = parserProvider;
        this.entryProvider = entryProvider;
    }

    /**
     * Static entry point for wiring code. The arguments k1 to k5 must arrive in the same order as
     * the constructor's parameter types.
     */
    public static BundleProvider create(Provider<NetworkTokenProvider> k1, Provider<ClientIdentifierRepository> k2,
            Provider<AdaptiveAuthRestClient> k3, Provider<WebViewTimeoutRepository> k4,
            Provider<DeviceTrustEnabledRepository> k5) {
        return new BundleProvider(k1, k2, k3, k4, k5);
    }

    /**
     * Builds the manager straight from ready instances, with no providers involved. The argument
     * order must stay in step with the DeviceRegistrationManager constructor.
     */
    public static DeviceRegistrationManager newInstance(NetworkTokenProvider networkTokenProvider,
            ClientIdentifierRepository clientIdentifierRepository, AdaptiveAuthRestClient adaptiveAuthRestClient,
            WebViewTimeoutRepository webViewTimeoutRepository, DeviceTrustEnabledRepository deviceTrustEnabledRepository) {
        return new DeviceRegistrationManager(networkTokenProvider, clientIdentifierRepository, adaptiveAuthRestClient,
                webViewTimeoutRepository, deviceTrustEnabledRepository);
    }

    /**
     * Every call resolves all five providers again and constructs a new manager. This class keeps
     * no instance between calls.
     */
    @Override
    public DeviceRegistrationManager get() {
        return newInstance(repoProvider.get(), sourceProvider.get(), cacheProvider.get(), parserProvider.get(),
                entryProvider.get());
    }
}
