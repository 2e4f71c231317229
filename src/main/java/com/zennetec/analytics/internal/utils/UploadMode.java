package com.zennetec.analytics.internal.utils;

/**
 * Whether the SDK's own log lines are uploaded with the analytics (the remote configuration picks one by index).
 */
public enum UploadMode {
    DISABLED,
    ENABLED
}
