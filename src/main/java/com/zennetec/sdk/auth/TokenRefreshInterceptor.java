/*
 * OkHttp interceptor that passes each outgoing request, except those to excluded paths, through
 * the bearer-header formatter before sending. If that yields no request, it fails the call with an
 * IOException instead of proceeding.
 */
package com.zennetec.sdk.auth;

import java.io.IOException;

import javax.inject.Inject;
import okhttp3.Interceptor;
import okhttp3.Request;
import timber.log.Timber;

public class TokenRefreshInterceptor implements Interceptor {
    private final BearerHeaderFormatter tokenManager;
    /**
     * Matched by exact equality against the encoded path, so /logout.do is skipped but
     * /api/logout.do or /logout.do/ is not.
     */
    private static final String[] excludedPaths = {"/logout.do"};

    @Inject
    TokenRefreshInterceptor(BearerHeaderFormatter tokenManager) {
        this.tokenManager = tokenManager;
    }

    private boolean isExcludedRequest(Request request) {
        String path = request.url().encodedPath();
        String[] paths = excludedPaths;
        for (String s : paths) {
            if (s.equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!isExcludedRequest(request)) {
            request = tokenManager.refreshAuthorization(request, false);
        }
        // Only the refresh branch can yield null here; the log reads the URL from the chain's
        // original request because request itself is null.
        if (request == null) {
            Timber.e("Request null for url %s", chain.request().url());
            throw new IOException("Error fetching new token");
        }
        return chain.proceed(request);
    }
}
