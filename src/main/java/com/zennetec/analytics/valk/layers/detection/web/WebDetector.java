package com.zennetec.analytics.valk.layers.detection.web;

import android.webkit.WebView;

import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The web views registered with the current pipeline: each one is handed the SDK's options (the start
 * configuration, app id) through the SDK's script, on the main thread. A reset forgets them.
 */
public final class WebDetector {

    private static final List<WeakReference<WebView>> webViews = new ArrayList<>();

    private WebDetector() {
    }

    public static synchronized void attach(final WebView webView, final Map<String, Object> options) {
        webViews.add(new WeakReference<>(webView));
        final String script = String.format(JsonUtils.decode(""),
                options == null ? JSONObject.NULL : new JSONObject(options));
        HandlerUtils.postSafely(HandlerUtils.mainHandler, () -> {
            try {
                webView.evaluateJavascript(script, null);
            } catch (Exception e) {
                AnalyticsLogger.logError(e, JsonUtils.decode(""));
            }
        });
    }

    public static synchronized void clear() {
        webViews.clear();
    }
}
