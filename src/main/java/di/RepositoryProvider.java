/*
 * Dagger factory that turns a ColonConcatenatedNetworkTokenProvider into the NetworkTokenProvider
 * binding through DeviceRegistrationModule. get asks its provider for the concrete token provider
 * each time and rejects a null module result with NullPointerException. RegistrationComponent
 * wraps this factory in DoubleCheck, so within one component the conversion runs once and every
 * consumer shares the result.
 */
package di;

import app.auth.token.ColonConcatenatedNetworkTokenProvider;
import app.auth.token.NetworkTokenProvider;

public final class RepositoryProvider implements dagger.internal.Factory<NetworkTokenProvider> {
    private final dagger.internal.Provider<ColonConcatenatedNetworkTokenProvider> provider;

    public RepositoryProvider(dagger.internal.Provider<ColonConcatenatedNetworkTokenProvider> provider) {
        this.provider = provider;
    }

    public static RepositoryProvider create(dagger.internal.Provider<ColonConcatenatedNetworkTokenProvider> provider) {
        return new RepositoryProvider(provider);
    }

    public static NetworkTokenProvider provideRepository(ColonConcatenatedNetworkTokenProvider colonConcatenatedNetworkTokenProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceRegistrationModule.provideNetworkTokenProvider(colonConcatenatedNetworkTokenProvider));
    }

    @Override
    public NetworkTokenProvider get() {
        return provideRepository(this.provider.get());
    }
}
