package com.zennetec.sdk.utils;

import logging.CrashLogger;
import reporting.ErrorReporter;

/**
 * The SDK's side of crash reporting: errors and breadcrumbs go to the crash logger (Crashlytics,
 * or nowhere when reporting is off), tagged with the session's user id, instance and offline
 * state. Registered with {@link ErrorReporter} as one of its reporters.
 */
public class CrashlyticsUtils implements ErrorReporter.Reporter {

    static final String KEY_OFFLINE_MODE = "offline_mode";
    static final String KEY_INSTANCE = "instance_url";

    private final CrashLogger crashLogger;

    public CrashlyticsUtils(CrashLogger crashLogger) {
        this.crashLogger = crashLogger;
    }

    @Override
    public void log(String message) {
        crashLogger.log(message);
    }

    @Override
    public void logException(Throwable throwable, String message) {
        if (message != null && !message.isEmpty()) {
            crashLogger.log(message);
        }
        crashLogger.recordException(throwable);
    }

    public void recordException(Throwable throwable, String message) {
        logException(throwable, message);
    }

    public void setUserId(String userId) {
        crashLogger.setUserIdentifier(userId != null ? userId : "");
    }

    public void setCustomKey(String key, String value) {
        crashLogger.setCustomKey(key, value != null ? value : "");
    }

    public void setOfflineMode(boolean offline) {
        setCustomKey(KEY_OFFLINE_MODE, String.valueOf(offline));
    }

    /** Tags later reports with the instance the signed-in user belongs to. */
    public void updateUserInfo(String environmentUrl) {
        setCustomKey(KEY_INSTANCE, environmentUrl);
    }
}
