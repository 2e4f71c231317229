package com.zennetec.analytics.valk;

/** Supplies the token the analytics uploads authenticate with; null when there is none. */
public interface ISNAnalyticsAuthTokenProvider {
  String getAuthToken();
}
