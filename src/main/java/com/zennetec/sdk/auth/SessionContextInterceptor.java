/*
 * Adds the session context held by AuthenticationManager to each outgoing OkHttp request as the
 * X-SNMobileApp-SessionContext header. The value is read at request time, so the context from a
 * new login applies at once.
 */
package com.zennetec.sdk.auth;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Interceptor;

/**
 * Interceptor that adds the session context header to outgoing requests
 */
public class SessionContextInterceptor implements Interceptor {

    private static final String SESSION_CONTEXT_KEY_HEADER = "X-SNMobileApp-SessionContext";

    private AuthenticationManager authManager;

    @javax.inject.Inject
    SessionContextInterceptor(AuthenticationManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Add the session context key to the request header
        String sessionKey = authManager.getSessionContext();
        // The context stays null until a saved account is restored or a login succeeds, and the
        // request is then sent unchanged.
        if (sessionKey != null) {
            request = request.newBuilder()
                    .header(SESSION_CONTEXT_KEY_HEADER, sessionKey)
                    .build();
        }

        okhttp3.Response response = chain.proceed(request);
        return response;
    }

}
