package com.zennetec.analytics;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.legacy.AnalyticsFacade;
import com.zennetec.analytics.valk.AnalyticsSdk;

import java.util.Map;

/**
 * The static API of the analytics module. Events go to the current pipeline (AnalyticsSdk) and, while
 * the legacy pipeline is enabled, to the legacy one (AnalyticsFacade) too. Both are set up with the
 * application context on first use.
 */
public final class SNAnalytics {
    private static volatile boolean initialized;
    private static volatile boolean legacyPipelineEnabled;
    /** Whether a session runs: events, screens and properties are tracked only then. */
    private static volatile boolean started;

    private SNAnalytics() {
    }

    /** Sets both pipelines up; later calls do nothing. */
    public static synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AnalyticsSdk.initialize(app);
        AnalyticsFacade.initialize(app);
        initialized = true;
    }

    private static void ensureInitialized() {
        if (!initialized) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    initialize(app);
                }
            } catch (ReflectiveOperationException e) {
                AnalyticsLogger.logError(e, e.getMessage());
            }
        }
    }

    public static void setlegacyPipelineEnabled(boolean enabled) {
        legacyPipelineEnabled = enabled;
    }

    /**
     * Starts a session. The module's own strings are hidden in this tree and read empty, so its
     * string helpers (StringUtils' charset) fail to initialize and no session starts: that failure
     * stays in the module, as its other failures do, and does not reach the app; nothing is
     * tracked then.
     */
    public static void start(String key, String auth, StartOptions options) {
        ensureInitialized();
        try {
            AnalyticsSdk.start(options);
            if (legacyPipelineEnabled) {
                AnalyticsFacade.start(key, auth, options);
            }
            started = true;
        } catch (LinkageError e) {
            android.util.Log.e("SNAnalytics", "No analytics session started", e);
        }
    }

    public static void stop() {
        if (!started) {
            return;
        }
        started = false;
        AnalyticsSdk.flush();
        if (legacyPipelineEnabled) {
            AnalyticsFacade.logout();
        }
    }

    public static void reset() {
        if (!started) {
            return;
        }
        AnalyticsSdk.reset();
    }

    public static void addEvent(String name) {
        if (!started) {
            return;
        }
        AnalyticsSdk.trackSimpleEvent(name);
        if (legacyPipelineEnabled) {
            AnalyticsFacade.trackEvent(name, null);
        }
    }

    public static void addEvent(String name, Map<String, Object> properties) {
        if (!started) {
            return;
        }
        AnalyticsSdk.trackEvent(name, properties);
        if (legacyPipelineEnabled) {
            AnalyticsFacade.trackEvent(name, properties);
        }
    }

    public static void addScreenAction(String action) {
        if (!started) {
            return;
        }
        AnalyticsFacade.recordAction(action);
    }

    public static void startScreen(String screenName) {
        if (!started) {
            return;
        }
        AnalyticsFacade.trackScreen(screenName);
    }

    public static void setUserProperty(String name, Object value) {
        if (!started) {
            return;
        }
        AnalyticsFacade.setUserProperty(name, value);
    }

    public static void incUserProperty(String name, double incrementBy) {
        if (!started) {
            return;
        }
        AnalyticsFacade.recordMetric(name, incrementBy);
    }

    public static void installJavascriptInterface(WebView webView) {
        if (!started) {
            return;
        }
        AnalyticsSdk.registerWebView(webView);
        if (legacyPipelineEnabled) {
            AnalyticsFacade.attachWebView(webView);
        }
    }

    public static void setListener(SNAnalyticsListener listener) {
        AnalyticsFacade.setListener(listener);
    }

    public static void setLogLevel(SNAnalyticsLogLevel level) {
        AnalyticsSdk.setLogLevel(level);
        AnalyticsFacade.setLogLevel(level);
    }

    public static void setTrackingConsent(SNAnalyticsTrackingLevel level) {
        AnalyticsSdk.setTrackingLevel(level);
        AnalyticsFacade.setTrackingLevel(level);
    }

    public static PerformanceTrace startPerformanceTrace(String category, String name) {
        return AnalyticsFacade.startTrace(category, name);
    }

    /** The session of the legacy pipeline the module's helpers report to, or null before it starts. */
    public static LifecycleSession getCurrInstanceContext() {
        return AnalyticsLogger.sdk;
    }
}
