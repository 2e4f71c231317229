/*
 * OkHttp authenticator that handles an authentication challenge. It retries with a fresh CSRF
 * header when the CSRF helper reports a refresh for that response. Otherwise it lets the
 * bearer-header formatter rebuild the request.
 */
package com.zennetec.sdk.auth;

import javax.inject.Inject;
import okhttp3.Request;

public class TokenAuthenticator implements okhttp3.Authenticator {
    private final CsrfTokenHelper tokenStore;
    private final BearerHeaderFormatter tokenManager;

    @Inject
    TokenAuthenticator(CsrfTokenHelper tokenStore, BearerHeaderFormatter tokenManager) {
        this.tokenStore = tokenStore;
        this.tokenManager = tokenManager;
    }

    @Override
    public Request authenticate(okhttp3.Route route, okhttp3.Response response) {
        if (tokenStore.refreshCsrfTokenIfNeeded(response)) {
            return tokenStore.addCsrfHeader(response.request().newBuilder()).build();
        }
        // The result goes straight back to OkHttp: a null return makes OkHttp stop retrying and
        // deliver the challenged response.
        return tokenManager.refreshAuthorization(response.request(), true);
    }
}
