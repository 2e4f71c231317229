/*
 * Dagger factory that creates a new TokenRefreshInterceptor on every get call from the provider's
 * current BearerHeaderFormatter, with no caching.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenRefreshInterceptorFactory implements Factory<TokenRefreshInterceptor> {
    private final Provider<BearerHeaderFormatter> tokenManagerProvider;

    public TokenRefreshInterceptorFactory(Provider<BearerHeaderFormatter> tokenManagerProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
    }

    public static TokenRefreshInterceptorFactory create(Provider<BearerHeaderFormatter> tokenManagerProvider) {
        return new TokenRefreshInterceptorFactory(tokenManagerProvider);
    }

    /**
     * Same-package static helper that reaches the interceptor's package-private constructor.
     */
    public static TokenRefreshInterceptor newInstance(BearerHeaderFormatter tokenManager) {
        return new TokenRefreshInterceptor(tokenManager);
    }

    @Override
    public TokenRefreshInterceptor get() {
        return newInstance(tokenManagerProvider.get());
    }
}
