/*
 * Produces LogoutCleanupCoordinator objects by resolving the RestClient provider in get and
 * forwarding the client through newInstance to the constructor.
 */
package environment;

import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for LogoutCleanupCoordinator, whose only dependency is RestClient.
 */
public final class UserProvider implements Factory<LogoutCleanupCoordinator> {
    private final Provider<RestClient> sessionProvider;

    public UserProvider(Provider<RestClient> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static UserProvider create(Provider<RestClient> sessionProvider) {
        return new UserProvider(sessionProvider);
    }

    public static LogoutCleanupCoordinator newInstance(RestClient sdkSessionManager) {
        return new LogoutCleanupCoordinator(sdkSessionManager);
    }

    @Override
    public LogoutCleanupCoordinator get() {
        // A new coordinator is built on every call; this factory keeps no instance of its own.
        return newInstance(sessionProvider.get());
    }
}
