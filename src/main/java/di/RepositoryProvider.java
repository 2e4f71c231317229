package di;

import app.auth.token.ColonConcatenatedNetworkTokenProvider;
import app.auth.token.NetworkTokenProvider;

public final class RepositoryProvider implements lw.e_2<NetworkTokenProvider> {
    private final lw.k<ColonConcatenatedNetworkTokenProvider> provider;

    public RepositoryProvider(lw.k<ColonConcatenatedNetworkTokenProvider> provider) {
        this.provider = provider;
    }

    public static RepositoryProvider create(lw.k<ColonConcatenatedNetworkTokenProvider> provider) {
        return new RepositoryProvider(provider);
    }

    public static NetworkTokenProvider provideRepository(ColonConcatenatedNetworkTokenProvider colonConcatenatedNetworkTokenProvider) {
        return lw.j.f(ScannerCommand.Companion.provideNetworkTokenProvider(colonConcatenatedNetworkTokenProvider));
    }

    @Override
    public NetworkTokenProvider get() {
        return provideRepository(this.provider.get());
    }
}
