package com.zennetec.sdk.auth;

import java.io.IOException;

import z20.c0_2;
import z20.w_2;

/**
 * Interceptor that adds the session context header to outgoing requests
 */
public class SessionContextInterceptor implements w_2 {

    /**
     * Header name sent with every request that has a session context.
     */
    private static final String SESSION_CONTEXT_KEY_HEADER = "X-SNMobileApp-SessionContext";

    /**
     * The context is read from the manager on every request, so a new login is picked up without
     * rebuilding the interceptor.
     */
    private AuthenticationManager authManager;

    @oy.a_2
    SessionContextInterceptor(AuthenticationManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public z20.e0_2 intercept(w_2.a_2 chain) throws IOException {
        c0_2 request = chain.o();

        // Add the session context key to the request header
        String sessionKey = authManager.getSessionContext();
        // With no context, the request is forwarded unchanged and the header is left out.
        if (sessionKey != null) {
            request = request.i()
                    .g(SESSION_CONTEXT_KEY_HEADER, sessionKey)
                    .b();
        }

        z20.e0_2 response = chain.a(request);
        return response;
    }

}
