package com.zennetec.sdk.analytics;

/** The analytics event logger that the app module builds for the current SDK session (AppModule#getAnalyticsEvents). */
public interface EventLogger {
}
