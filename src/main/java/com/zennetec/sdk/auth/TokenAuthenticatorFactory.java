/*
 * Dagger factory that builds a new TokenAuthenticator on each get call, from the CsrfTokenHelper
 * and BearerHeaderFormatter its providers return at that moment.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
    private final Provider<CsrfTokenHelper> tokenStoreProvider;
    private final Provider<BearerHeaderFormatter> tokenManagerProvider;

    public TokenAuthenticatorFactory(Provider<CsrfTokenHelper> tokenStoreProvider, Provider<BearerHeaderFormatter> tokenManagerProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.tokenManagerProvider = tokenManagerProvider;
    }

    public static TokenAuthenticatorFactory create(Provider<CsrfTokenHelper> tokenStoreProvider, Provider<BearerHeaderFormatter> tokenManagerProvider) {
        return new TokenAuthenticatorFactory(tokenStoreProvider, tokenManagerProvider);
    }

    /**
     * Being in the same package lets this reach TokenAuthenticator's package-private constructor,
     * which code in other packages cannot call.
     */
    public static TokenAuthenticator newInstance(CsrfTokenHelper tokenStore, BearerHeaderFormatter tokenManager) {
        return new TokenAuthenticator(tokenStore, tokenManager);
    }

    @Override
    public TokenAuthenticator get() {
        return newInstance(tokenStoreProvider.get(), tokenManagerProvider.get());
    }
}
