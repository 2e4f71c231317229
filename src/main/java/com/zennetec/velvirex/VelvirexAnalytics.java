package com.zennetec.velvirex;

/**
 * Reports each action the page calls through the bridge, with the URL of the page that called it.
 */
public interface VelvirexAnalytics {
    void trackMethod(String action, VelvirexMessage message, String url);
}
