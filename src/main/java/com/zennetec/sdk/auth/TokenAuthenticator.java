package com.zennetec.sdk.auth;

import oy.Inject;
import z20.Request;

/**
 * Answers authentication challenges by retrying the failed request with new credentials.
 */
public class TokenAuthenticator implements z20.Authenticator {
    private final CsrfTokenHelper tokenStore;
    private final BearerHeaderFormatter tokenManager;

    @Inject
    TokenAuthenticator(CsrfTokenHelper tokenStore, BearerHeaderFormatter tokenManager) {
        this.tokenStore = tokenStore;
        this.tokenManager = tokenManager;
    }

    @Override
    public Request authenticate(z20.Route route, z20.Response response) {
        // The CSRF path takes priority; the bearer path is used only when the CSRF helper declines
        // the response.
        if (tokenStore.shouldHandle(response)) {
            return tokenStore.applyToken(response.U().i()).b();
        }
        // Passing true here, unlike the interceptor's false, marks this as a retry after a
        // rejected response.
        return tokenManager.authorize(response.U(), true);
    }
}
