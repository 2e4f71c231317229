package com.zennetec.analytics;

import android.webkit.JavascriptInterface;

import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.legacy.AnalyticsFacade;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The JavaScript bridge the legacy pipeline adds to a web view (AnalyticsFacade.attachWebView):
 * web content reports to the legacy pipeline through the same calls as the static API
 * (SNAnalytics), under the same names. Properties come as a JSON object string.
 */
public final class SNAnalyticsJavascriptInterface {

    @JavascriptInterface
    public void addEvent(String name) {
        AnalyticsFacade.trackEvent(name, null);
    }

    @JavascriptInterface
    public void addEvent(String name, String propertiesJson) {
        AnalyticsFacade.trackEvent(name, toMap(propertiesJson));
    }

    @JavascriptInterface
    public void startScreen(String screenName) {
        AnalyticsFacade.trackScreen(screenName);
    }

    @JavascriptInterface
    public void addScreenAction(String action) {
        AnalyticsFacade.recordAction(action);
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        AnalyticsFacade.setUserProperty(name, value);
    }

    @JavascriptInterface
    public void incUserProperty(String name, double incrementBy) {
        AnalyticsFacade.recordMetric(name, incrementBy);
    }

    private static Map<String, Object> toMap(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JsonUtils.toMap(new JSONObject(json));
        } catch (JSONException e) {
            AnalyticsLogger.logError(e, e.getMessage());
            return null;
        }
    }
}
