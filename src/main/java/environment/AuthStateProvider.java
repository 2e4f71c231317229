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
    private final Provider<BravoTecManager> bravoTecManagerProvider;
    private final Provider<EnvironmentRepository> repositoryProvider;
    /**
     * Two Provider<String> bindings cannot be told apart by type alone. pushAppNameProvider must be
     * bound to the right qualified string.
     */
    private final Provider<String> pushAppNameProvider;
    private final Provider<Single<String>> firebaseTokenProvider;

    public AuthStateProvider(Provider<AccountAuthStore> authProvider, Provider<RestClient> sessionProvider,
            Provider<BravoTecManager> bravoTecManagerProvider, Provider<EnvironmentRepository> repositoryProvider,
            Provider<String> pushAppNameProvider, Provider<Single<String>> firebaseTokenProvider) {
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
        this.bravoTecManagerProvider = bravoTecManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.pushAppNameProvider = pushAppNameProvider;
        this.firebaseTokenProvider = firebaseTokenProvider;
    }

    public static AuthStateProvider create(Provider<AccountAuthStore> authProvider, Provider<RestClient> sessionProvider,
            Provider<BravoTecManager> bravoTecManagerProvider, Provider<EnvironmentRepository> repositoryProvider, Provider<String> pushAppNameProvider,
            Provider<Single<String>> firebaseTokenProvider) {
        return new AuthStateProvider(authProvider, sessionProvider, bravoTecManagerProvider, repositoryProvider, pushAppNameProvider, firebaseTokenProvider);
    }

    /**
     * The plain String sits fifth and the Single<String> sixth. Because both are String-based, an order
     * mistake here can compile yet pass the wrong value.
     */
    public static EnvironmentStatusRepository newInstance(AccountAuthStore accountAuthStore,
            RestClient sdkSessionManager, BravoTecManager bravoTecManager,
            EnvironmentRepository environmentRepository, String pushAppName, Single<String> firebaseToken) {
        return new EnvironmentStatusRepository(accountAuthStore, sdkSessionManager, bravoTecManager,
                environmentRepository, pushAppName, firebaseToken);
    }

    /**
     * All six dependencies are resolved on every call, and the result is never cached here.
     */
    @Override
    public EnvironmentStatusRepository get() {
        return newInstance(authProvider.get(), sessionProvider.get(), bravoTecManagerProvider.get(), repositoryProvider.get(),
                pushAppNameProvider.get(), firebaseTokenProvider.get());
    }
}
