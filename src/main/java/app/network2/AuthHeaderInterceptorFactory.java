/*
 * Builds AuthHeaderInterceptor for Dagger: get resolves the RestClient provider and hands the
 * session to newInstance.
 */
package app.network2;

import com.zennetec.sdk.RestClient;

/**
 * {@link AuthHeaderInterceptorFactory} creates {@link AuthHeaderInterceptor} instances
 */
public final class AuthHeaderInterceptorFactory implements dagger.internal.Factory<AuthHeaderInterceptor> {

    private final dagger.internal.Provider<RestClient> sessionProvider;

    public AuthHeaderInterceptorFactory(dagger.internal.Provider<RestClient> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static AuthHeaderInterceptorFactory create(dagger.internal.Provider<RestClient> sessionProvider) {
        return new AuthHeaderInterceptorFactory(sessionProvider);
    }

    public static AuthHeaderInterceptor newInstance(RestClient session) {
        return new AuthHeaderInterceptor(session);
    }

    @Override
    public AuthHeaderInterceptor get() {
        // The session is resolved anew on each call. The interceptor reads the client type once in
        // its constructor, so each interceptor keeps the value current when it was created.
        return newInstance(sessionProvider.get());
    }
}
