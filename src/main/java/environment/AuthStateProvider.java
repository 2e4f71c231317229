package environment;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.AccountAuthStore;
import dagger.internal.Factory;
import dagger.internal.Provider;
import io.reactivex.rxjava3.core.Single;

/**
 * Dagger factory for EnvironmentStatusRepository. It depends on BravoTecManager, and that in
 * turn depends on InstanceLogoutNotifier. InstanceLogoutNotifier depends back on this repository,
 * so the cycle is broken in RepositoryProvider.
 */
public final class AuthStateProvider implements Factory<EnvironmentStatusRepository> {
    private final Provider<AccountAuthStore> authProvider;
    private final Provider<RestClient> sessionProvider;
    private final Provider<BravoTecManager> settingsProvider;
    private final Provider<EnvironmentRepository> repositoryProvider;
    /**
     * Two Provider<String> bindings cannot be told apart by type alone. tokenProvider must be
     * bound to the right qualified string.
     */
    private final Provider<String> tokenProvider;
    private final Provider<Single<String>> urlProvider;

    public AuthStateProvider(Provider<AccountAuthStore> authProvider, Provider<RestClient> sessionProvider,
            Provider<BravoTecManager> settingsProvider, Provider<EnvironmentRepository> repositoryProvider,
            Provider<String> tokenProvider, Provider<Single<String>> urlProvider) {
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.tokenProvider = tokenProvider;
        this.urlProvider = urlProvider;
    }

    public static AuthStateProvider create(Provider<AccountAuthStore> k1, Provider<RestClient> k2,
            Provider<BravoTecManager> k3, Provider<EnvironmentRepository> k4, Provider<String> k5,
            Provider<Single<String>> k6) {
        return new AuthStateProvider(k1, k2, k3, k4, k5, k6);
    }

    /**
     * The plain String sits fifth and the x<String> sixth. Because both are String-based, an order
     * mistake here can compile yet pass the wrong value.
     */
    public static EnvironmentStatusRepository newInstance(AccountAuthStore accountAuthStore,
            RestClient sdkSessionManager, BravoTecManager bravoTecManager,
            EnvironmentRepository environmentRepository, String str, Single<String> single) {
        return new EnvironmentStatusRepository(accountAuthStore, sdkSessionManager, bravoTecManager,
                environmentRepository, str, single);
    }

    /**
     * All six dependencies are resolved on every call, and the result is never cached here.
     */
    @Override
    public EnvironmentStatusRepository get() {
        return newInstance(authProvider.get(), sessionProvider.get(), settingsProvider.get(), repositoryProvider.get(),
                tokenProvider.get(), urlProvider.get());
    }
}
