package com.zennetec.sdk.analytics.source;

/** The analytics source the SDK providers module supplies to the SDK graph. */
public interface AnalyticsSource {
}
