/*
 * Dagger factory that builds a new CsrfInterceptor on each get call. It takes the CSRF token
 * helper from its provider right away but wraps the ImpersonationViewModel provider in a memoizing
 * Lazy.
 */
package com.zennetec.sdk.auth;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.impersonation.ImpersonationViewModel;

public final class AuthClientFactory implements Factory<CsrfInterceptor> {
    private final Provider<CsrfTokenHelper> tokenStoreProvider;
    private final Provider<ImpersonationViewModel> clientProvider;

    public AuthClientFactory(Provider<CsrfTokenHelper> tokenStoreProvider, Provider<ImpersonationViewModel> clientProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.clientProvider = clientProvider;
    }

    public static AuthClientFactory create(Provider<CsrfTokenHelper> tokenStoreProvider, Provider<ImpersonationViewModel> clientProvider) {
        return new AuthClientFactory(tokenStoreProvider, clientProvider);
    }

    public static CsrfInterceptor newInstance(CsrfTokenHelper csrfUserTokenHelper, Lazy<ImpersonationViewModel> impersonationProvider) {
        return new CsrfInterceptor(csrfUserTokenHelper, impersonationProvider);
    }

    @Override
    public CsrfInterceptor get() {
        // DoubleCheck.lazy creates the view model on the first Lazy.get and returns that same
        // instance afterwards, so each interceptor resolves it at most once and only when it asks
        // for it.
        return newInstance(tokenStoreProvider.get(), DoubleCheck.lazy(clientProvider));
    }
}
