/*
 * Dagger factory for InstanceLogoutNotifier. get resolves the EnvironmentStatusRepository and
 * RestClient providers and passes both through newInstance to the notifier's constructor,
 * producing a new notifier on each call.
 */
package environment;

import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PairProvider implements Factory<InstanceLogoutNotifier> {
    /**
     * Resolved on every get, so the repository has to be constructible before the notifier is.
     * RepositoryProvider supplies the deferred side of the cycle.
     */
    private final Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider;
    private final Provider<RestClient> sessionProvider;

    public PairProvider(Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider, Provider<RestClient> sessionProvider) {
        this.environmentStatusRepositoryProvider = environmentStatusRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PairProvider create(Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider, Provider<RestClient> sessionProvider) {
        return new PairProvider(environmentStatusRepositoryProvider, sessionProvider);
    }

    public static InstanceLogoutNotifier newInstance(EnvironmentStatusRepository environmentStatusRepository,
            RestClient sdkSessionManager) {
        // Plain constructor call. The arguments keep the repository-then-client order of the
        // fields.
        return new InstanceLogoutNotifier(environmentStatusRepository, sdkSessionManager);
    }

    /**
     * The repository is resolved eagerly here. Making BravoTecManager's reference to this
     * notifier eager as well would close the loop.
     */
    @Override
    public InstanceLogoutNotifier get() {
        return newInstance(environmentStatusRepositoryProvider.get(), sessionProvider.get());
    }
}
