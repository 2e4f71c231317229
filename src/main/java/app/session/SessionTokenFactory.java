package app.session;

import app.access.AccessStateRepository;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger provider class resolving {@code AccessStateRepository}
 * dependencies from Dagger.
 */
public final class SessionTokenFactory implements Factory<AccessStateRepository> {
    private final Provider<RestClient> sdkSession;

    public SessionTokenFactory(Provider<RestClient> provider) {
        this.sdkSession = provider;
    }

    @Override
    public AccessStateRepository get() {
        return newInstance(sdkSession.get());
    }

    public static SessionTokenFactory create(Provider<RestClient> provider) {
        return new SessionTokenFactory(provider);
    }

    public static AccessStateRepository newInstance(RestClient sdkSession) {
        // The module result passes through checkNotNullFromProvides before it is returned, so a null
        // session token is not passed on silently.
        return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionToken(sdkSession));
    }
}
