/*
 * Static entry point that turns app calls into broadcast objects and hands them to one shared
 * event bus with dispatchNow. Several of these calls catch exceptions and log them through
 * AnalyticsLogger instead of throwing. Connection details such as host, instance URL, cookie jar
 * and ids live in static fields that the setters fill and the getters expose. initialize creates
 * the worker handlers and constructs the foreground, lifecycle, session, config, tracking, network
 * and user objects, passing each the same dispatcher. startSdk then copies a StartOptions object
 * into that state and fires the startup broadcasts.
 */
package com.zennetec.analytics.valk;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.zennetec.analytics.DefaultPerformanceTrace;
import com.zennetec.analytics.SNAnalyticsLogLevel;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.StartOptions;
import com.zennetec.analytics.internal.DetectionFactory;
import com.zennetec.analytics.internal.layers.api.broadcasts.AttributesBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.EmptyBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.IdBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.PlainBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SimpleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingBroadcast;
import com.zennetec.analytics.internal.layers.detection.ForegroundDetector;
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.concurrency.Outcome;
import com.zennetec.analytics.valk.layers.api.broadcasts.ApiCheckBroadcast;
import com.zennetec.analytics.valk.layers.api.broadcasts.AppForegroundBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeState;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.SdkDataBroadcast;
import com.zennetec.analytics.valk.layers.detection.web.WebDetector;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.FieldNames;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkLifecycleManager;
import com.zennetec.analytics.valk.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.valk.layers.lifecycle.users.UserIdRelay;
import com.zennetec.analytics.valk.layers.network.NetworkFlags;
import com.zennetec.analytics.valk.layers.network.configs.RemoteConfigManager;
import com.zennetec.analytics.valk.layers.store.MemoryLayerStore;
import com.zennetec.analytics.valk.layers.store.TrackingLayer;
import com.zennetec.analytics.valk.layers.store.strategy.UploadStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CookieJar;

public final class AnalyticsSdk {

    /**
     * Package-private so TrackEventTask can dispatch on it; every broadcast in this class goes
     * through this single bus instance.
     */
    static final EventBus dispatcher = new EventBus(Outcome.decodeString(""));
    /**
     * RemoteConfigManager.putDefaults fills this map in initialize and again in reset;
     * getNetworkConfigs returns this same object, so callers share later changes.
     */
    private static final java.util.Map<String, String> networkConfigs = new java.util.HashMap<>();
    public static String instanceUrl;
    /**
     * Starts as OkHttp's NO_COOKIES jar; setCookieJar replaces it only with a non-null jar.
     */
    public static CookieJar cookieJar = CookieJar.NO_COOKIES;
    public static final String EMPTY = "";
    /**
     * Both public handlers, like the private ones below, stay null until initialize creates their
     * handler threads.
     */
    public static Handler callbackHandler;
    public static Handler ioHandler;
    private static String jSessionId;
    private static String host;
    private static String appSysId;
    private static String instanceName;
    private static String instanceId;
    private static String domainName;
    private static String domainId;
    private static StartOptions options;

    // ---- Threading ----

    private static Handler mainHandler;
    /**
     * uiHandler is handed to Logger in initialize, and mainHandler runs postEvent work and is
     * shared by the lifecycle, session, tracking and user objects.
     */
    private static Handler uiHandler;
    private static Handler networkHandler;
    private static Handler storeHandler;

    public static String getHost() {
        return host;
    }

    private static String empty() {
        return AnalyticsSdk.EMPTY;
    }

    /**
     * Passes no web views; a null options argument fails on the first option read inside
     * startSdk's try, so it is logged rather than thrown.
     */
    public static void start(StartOptions options) {
        startSdk(options, null);
    }

    public static void startSdk(StartOptions options, List<WebView> webViewList) {
        // Set before anything else so performance traces raised during startup already go to this
        // dispatcher.
        DefaultPerformanceTrace.setPrimaryBroadcaster(dispatcher);
        AnalyticsSdk.options = options;
        // Web views are registered after options is stored because registerWebView builds its
        // options map from that static field.
        if (webViewList != null && !webViewList.isEmpty()) {
            for (WebView webView : webViewList) {
                registerWebView(webView);
            }
        }

        // The private setters below reject blank values with IllegalArgumentException; the catch
        // then logs it, and every later option and all three startup broadcasts are skipped.
        try {
            if (options.getAuthTokenProvider() != null) {
                // An absent provider leaves any previously installed provider in place.
                AuthTokenHolder.authTokenProvider = options.getAuthTokenProvider();
            }
            if (options.getInstanceURL() != null) {
                setInstanceUrl(options.getInstanceURL());
            }
            if (options.getCookieJar() != null) {
                setCookieJar(options.getCookieJar());
            }
            if (options.getHost() != null) {
                setHost(options.getHost());
            }
            if (options.getAppSysId() != null) {
                setAppSysId(options.getAppSysId());
            }
            if (options.getInstanceName() != null) {
                setInstanceName(options.getInstanceName());
            }
            if (options.getInstanceId() != null) {
                setInstanceId(options.getInstanceId());
            }
            if (options.getJSessionId() != null) {
                setJSessionId(options.getJSessionId());
            }
            if (options.getConfigurations() != null) {
                // Configurations are broadcast before tracking consent and user id, so those later
                // broadcasts follow it on the bus.
                dispatcher.dispatchNow(new AttributesBroadcast(options.getConfigurations()));
            }
            if (options.getTrackingConsent() != null) {
                setTrackingLevel(options.getTrackingConsent());
            }
            if (options.getUserId() != null) {
                setUserId(options.getUserId());
            }
            if (options.getDomainId() != null) {
                setDomainId(options.getDomainId());
            }
            if (options.getDomainName() != null) {
                setDomainName(options.getDomainName());
            }

            Logger.logFormatted(2, JsonUtils.decode(""), empty(), "");
            // Startup sequence: SDK data wrapping the current token provider, then EmptyBroadcast,
            // then the app-foreground broadcast; it runs only if every option above was applied
            // without an exception.
            dispatcher.dispatchNow(new SdkDataBroadcast(new FieldNames(AuthTokenHolder.authTokenProvider)));
            dispatcher.dispatchNow(new EmptyBroadcast());
            dispatcher.dispatchNow(new AppForegroundBroadcast());
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Outcome.decodeString(""));
        }
    }

    /**
     * A null view is logged at level 3 and ignored; otherwise the view is attached with options
     * from the last startSdk call, which are null if startSdk has not run.
     */
    public static void registerWebView(WebView theWebView) {

        if (theWebView == null) {
            Logger.log(3, JsonUtils.decode(""));
            return;
        }
        try {
            Logger.log(2, Outcome.decodeString(""));
            WebDetector.attach(theWebView, buildOptionsMap(options));
            Logger.log(1, JsonUtils.decode(""));
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Outcome.decodeString(""));
        }
    }

    /**
     * Copies all configurations, then sets one entry either from a configuration key or from a
     * default, and adds the app sys id when present; null options yield null.
     */
    private static Map<String, Object> buildOptionsMap(StartOptions options) {
        if (options == null) {
            Logger.log(2, Outcome.decodeString(""));
            return null;
        }

        Map<String, Object> result = new HashMap<>();

        Map<String, Object> configurations = options.getConfigurations();
        if (configurations != null) {
            result.putAll(configurations);
        }
        // Uses containsKey, so a key that maps to null is copied through as null instead of
        // falling back to the default.
        if (configurations != null && configurations.containsKey(JsonUtils.decode(""))) {
            result.put(Outcome.decodeString(""), configurations.get(JsonUtils.decode("")));
        } else {
            result.put(Outcome.decodeString(""), JsonUtils.decode(""));
        }

        String appSysId = options.getAppSysId();
        if (appSysId != null) {
            result.put(Outcome.decodeString(""), appSysId);
        } else {
            Logger.log(2, JsonUtils.decode(""));
        }

        // An empty map is reported as null.
        return result.isEmpty() ? null : result;
    }

    /**
     * Only one trailing character is removed, so a URL ending in two matching characters keeps one
     * of them.
     */
    private static void setInstanceUrl(String url) {
        if (StringUtils.isBlank(url)) {
            throw new IllegalArgumentException(Outcome.decodeString(""));
        }
        if (url.endsWith(JsonUtils.decode(""))) {
            url = StringUtils.removeLastChar(url);
        }
        instanceUrl = url;
    }

    public static void setCookieJar(CookieJar cookieJar) {
        if (cookieJar == null) {
            Logger.log(2, Outcome.decodeString(""));
            return;
        }
        AnalyticsSdk.cookieJar = cookieJar;
    }

    /**
     * A host starting with the first prefix loses 7 characters, otherwise one starting with the
     * second loses 8; a 15-character host matching the second prefix is stored as its last 7
     * characters, and anything after the host is kept.
     */
    private static void setHost(String theHost) {
        if (StringUtils.isBlank(theHost)) {
            throw new IllegalArgumentException(Outcome.decodeString(""));
        }
        if (theHost.startsWith(JsonUtils.decode(""))) {
            theHost = theHost.substring(7);
        } else if (theHost.startsWith(Outcome.decodeString(""))) {
            theHost = theHost.substring(8);
        }
        host = theHost;
    }

    private static void setAppSysId(String appSysId) {
        if (StringUtils.isBlank(appSysId)) {
            throw new IllegalArgumentException(JsonUtils.decode(""));
        }
        AnalyticsSdk.appSysId = appSysId;
    }

    public static String getAppSysId() {
        return appSysId;
    }

    private static void setInstanceName(String theInstanceName) {
        if (StringUtils.isBlank(theInstanceName)) {
            throw new IllegalArgumentException(JsonUtils.decode(""));
        }
        instanceName = theInstanceName;
    }

    private static void setJSessionId(String theJSessionId) {
        if (StringUtils.isBlank(theJSessionId)) {
            throw new IllegalArgumentException(Outcome.decodeString(""));
        }
        jSessionId = theJSessionId;
    }

    public static String getJSessionId() {
        return jSessionId;
    }

    private static void setInstanceId(String theInstanceId) {
        if (StringUtils.isBlank(theInstanceId)) {
            throw new IllegalArgumentException(JsonUtils.decode(""));
        }
        instanceId = theInstanceId;
    }

    public static String getInstanceName() {
        return instanceName;
    }

    /**
     * No catch here, so exceptions from logging or dispatch reach the caller; startSdk calls this
     * only with a non-null id, but public callers may pass null.
     */
    public static void setUserId(String userId) {
        Logger.logFormatted(2, JsonUtils.decode(""), userId);
        dispatcher.dispatchNow(new IdBroadcast(userId));
    }

    /**
     * Unlike the private setters, there is no blank check; any value, including null, is stored as
     * given.
     */
    public static void setDomainId(String domainId) {
        AnalyticsSdk.domainId = domainId;
    }

    public static String getInstanceId() {
        return instanceId;
    }

    public static String getDomainId() {
        return domainId;
    }

    public static void setDomainName(String domainName) {
        AnalyticsSdk.domainName = domainName;
    }

    public static String getDomainName() {
        return domainName;
    }

    /**
     * The event name goes out as a CHANGED screen-change broadcast, with the other fields set to
     * null and false, rather than as a tracking event.
     */
    private static void sendEvent(String eventName) {
        try {
            Logger.logFormatted(2, Outcome.decodeString(""), eventName);
            dispatcher.dispatchNow(new ScreenChangeBroadcast(ScreenChangeState.CHANGED, eventName, null, null, false));
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    /**
     * Queues sendEvent on mainHandler through postSafely, so the caller returns before the
     * broadcast is dispatched.
     */
    public static void postEvent(final String eventName) {
        postRunnable(() -> sendEvent(eventName));
    }

    private static void postRunnable(Runnable runnable) {
        HandlerUtils.postSafely(mainHandler, runnable);
    }

    public static void trackSimpleEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void trackEventInternal(String eventName,
                                          Map<String, Object> eventAttributes,
                                          String v) {
        try {
            Logger.log(2, eventAttributes == null ? Outcome.decodeString("") : JsonUtils.decode(""));
            // On the main thread the dispatch is deferred in a TrackEventTask posted with
            // postToMain; on any other thread it runs at once on the caller's thread. Both paths
            // build the same ApiCheckBroadcast.
            if (HandlerUtils.isMainThread()) {
                HandlerUtils.postToMain(new TrackEventTask(eventName, eventAttributes, v));
            } else {
                dispatcher.dispatchNow(new ApiCheckBroadcast(eventName, eventAttributes, v));
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Outcome.decodeString(""));
        }
    }

    public static void trackEvent(String eventName, Map<String, Object> eventAttributes) {
        trackEventInternal(eventName, eventAttributes, null);
    }

    /**
     * A null logLevel throws NullPointerException from the getValue call.
     */
    public static void setLogLevel(SNAnalyticsLogLevel logLevel) {
        Logger.setLevel(logLevel.getValue());
    }

    public static void setTrackingLevel(SNAnalyticsTrackingLevel trackingLevel) {
        // A null level is ignored without logging.
        if (trackingLevel == null) {
            return;
        }
        try {
            dispatcher.dispatchNow(new TrackingBroadcast(trackingLevel));
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Outcome.decodeString(""));
        }
    }

    public static void flush() {
        try {
            Logger.log(2, Outcome.decodeString(""));
            dispatcher.dispatchNow(new PlainBroadcast());
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    /**
     * Clears attached web views and the in-memory store state, restores network defaults, and only
     * then dispatches SimpleBroadcast, so listeners see the cleared state.
     */
    public static void reset() {
        try {
            WebDetector.clear();
            MemoryLayerStore.currentState = null;
            // Defaults go into the same map instance that getNetworkConfigs hands out.
            RemoteConfigManager.putDefaults(networkConfigs);
            dispatcher.dispatchNow(new SimpleBroadcast());
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    /**
     * Each call replaces the handler fields and constructs another set of objects on the same
     * dispatcher.
     */
    public static void initialize(Context theContext) {

        // Create handler threads
        uiHandler = HandlerUtils.createHandlerThread(Outcome.decodeString(""));
        // Logger receives uiHandler right after it is created, before the other threads exist.
        Logger.setHandler(uiHandler); // setupLogger

        networkHandler = HandlerUtils.createHandlerThread(JsonUtils.decode(""));
        // The app context is stored before the component host and foreground detector below are
        // built.
        AppContextHolder.setAppContext(theContext);

        ioHandler = HandlerUtils.createHandlerThread(Outcome.decodeString(""));
        callbackHandler = HandlerUtils.createHandlerThread(JsonUtils.decode(""));
        mainHandler = HandlerUtils.createHandlerThread(Outcome.decodeString(""));
        storeHandler = HandlerUtils.createHandlerThread(JsonUtils.decode(""));

        ComponentHost localComponentHost = DetectionFactory.createDefaultLayer();

        ForegroundDetector localForegroundDetector = new ForegroundDetector(dispatcher, localComponentHost);
        localForegroundDetector.start();
        RemoteConfigManager.putDefaults(networkConfigs);

        new SdkLifecycleManager(dispatcher, mainHandler);
        new SessionLifecycleManager(dispatcher, mainHandler, System::currentTimeMillis);
        new RemoteConfigManager(dispatcher, networkHandler);


        // UploadStrategy shares mainHandler with TrackingLayer and also gets storeHandler; clocks
        // are passed as System::currentTimeMillis suppliers.
        new TrackingLayer(dispatcher, mainHandler, new UploadStrategy(mainHandler, storeHandler, System::currentTimeMillis, dispatcher), System::currentTimeMillis);
        new NetworkFlags(dispatcher, networkHandler);

        new UserIdRelay(dispatcher, mainHandler);
    }

    public static void trackPerformance(String name,
                                        String ip,
                                        long delta,
                                        Map<String, String> dbCapable) {
        // A blank name or ip is logged and dropped without dispatching.
        if (StringUtils.isBlank(name) || StringUtils.isBlank(ip)) {
            Logger.logWithTag("", JsonUtils.decode(""));
            return;
        }
        // The start time is now minus the clamped duration; with now at 10000 and a clamped delta
        // of 250, the trace starts at 9750 and lasts 250.
        delta = DefaultPerformanceTrace.clampDuration(delta);
        long now = System.currentTimeMillis();
        DefaultPerformanceTrace trace = new DefaultPerformanceTrace(name, ip, now - delta, delta, dbCapable);
        dispatcher.dispatchNow(new PerformanceBroadcast(trace));
    }

    /**
     * Returns the live map, not a copy.
     */
    public static java.util.Map<String, String> getNetworkConfigs() {
        return networkConfigs;
    }
}
