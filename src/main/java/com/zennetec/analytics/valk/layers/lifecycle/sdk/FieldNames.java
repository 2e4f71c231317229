package com.zennetec.analytics.valk.layers.lifecycle.sdk;

import com.zennetec.analytics.valk.ISNAnalyticsAuthTokenProvider;

/**
 * Data the SDK is started with and passes to its sessions: the provider of the authentication
 * token for the analytics requests.
 */
public final class FieldNames {
    private final ISNAnalyticsAuthTokenProvider authTokenProvider;

    public FieldNames(ISNAnalyticsAuthTokenProvider authTokenProvider) {
        this.authTokenProvider = authTokenProvider;
    }

    public ISNAnalyticsAuthTokenProvider getAuthTokenProvider() {
        return authTokenProvider;
    }
}
