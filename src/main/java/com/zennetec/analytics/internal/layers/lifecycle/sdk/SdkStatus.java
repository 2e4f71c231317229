package com.zennetec.analytics.internal.layers.lifecycle.sdk;

/**
 * The state of the legacy pipeline that LifecycleManager computes and posts: active while tracking is
 * not disabled, the pipeline is enabled and a session is set; inactive otherwise.
 */
public enum SdkStatus {
    ACTIVE,
    INACTIVE
}
