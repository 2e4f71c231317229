/*
 * Holds the UploadLimits and UploadSettings pair given to its package-private constructor, plus a
 * fixed log tag.
 */
package com.zennetec.analytics.internal.layers.network;

public final class UploadPolicy {

    static final String logTag = "LogsUploadPolicy";
    UploadLimits limits;
    UploadSettings settings;

    UploadPolicy(UploadLimits limits, UploadSettings settings) {
        this.limits = limits;
        this.settings = settings;
    }

}
