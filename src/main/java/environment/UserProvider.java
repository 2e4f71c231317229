package environment;

import com.zennetec.sdk.SdkSessionManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for LogoutCleanupCoordinator, whose only dependency is SdkSessionManager.
 */
public final class UserProvider implements Factory<LogoutCleanupCoordinator> {
    private final Provider<SdkSessionManager> sessionProvider;

    public UserProvider(Provider<SdkSessionManager> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static UserProvider create(Provider<SdkSessionManager> k1) {
        return new UserProvider(k1);
    }

    public static LogoutCleanupCoordinator newInstance(SdkSessionManager sdkSessionManager) {
        return new LogoutCleanupCoordinator(sdkSessionManager);
    }

    /**
     * A new coordinator is built on every call. The session manager is whatever the provider
     * returns at that moment.
     */
    @Override
    public LogoutCleanupCoordinator get() {
        return newInstance(sessionProvider.get());
    }
}
