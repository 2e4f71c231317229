/*
 * Static entry point for an analytics SDK that turns public calls into work on a shared event bus.
 * Most calls either queue a runnable on the task handler thread through postTask or dispatch a
 * broadcast at once with eventBus.dispatchNow. initialize must run first: it creates the handler
 * threads, registers the Networker receiver, builds the detection layers and creates the managers
 * with the bus, but only when ValueUtils.hasPermissions() is true. Bus subscribers fill the static
 * tracker, sdkState and trackingLevel fields as user, session and tracking broadcasts arrive, and
 * the queued trait methods read tracker. start and beginSession then send the component, init and
 * start broadcasts.
 */
package com.zennetec.analytics.legacy;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import com.zennetec.analytics.DefaultPerformanceTrace;
import com.zennetec.analytics.ExternalLogger;
import com.zennetec.analytics.Location;
import com.zennetec.analytics.PerformanceTrace;
import com.zennetec.analytics.SNAnalyticsListener;
import com.zennetec.analytics.SNAnalyticsLogLevel;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.StartOptions;
import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.DetectionFactory;
import com.zennetec.analytics.internal.layers.api.broadcasts.BackgroundStateBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.AttributesBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.FlushBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.InitBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.PlainBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ComponentBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.StartBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.IdBroadcast;
import com.zennetec.analytics.internal.layers.detection.ForegroundDetector;
import com.zennetec.analytics.internal.layers.detection.KeyboardDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.action.ActionDetector;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.ClickTouchDetector;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.BroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.DetectionActionLayer;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchGestureDetector;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchGestureLayer;
import com.zennetec.analytics.internal.layers.detection.anr.AnrDetector;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.layers.detection.broadcasts.AppVisibilityBroadcast;
import com.zennetec.analytics.internal.layers.detection.crash.CrashDetector;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigMonitor;
import com.zennetec.analytics.internal.layers.detection.menu.MenuDetector;
import com.zennetec.analytics.internal.layers.detection.menu.MenuScreenDetector;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeState;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector2;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleManager;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkStatus;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkTrackingBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserInfo;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserManager;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserBroadcast;
import com.zennetec.analytics.internal.layers.network.Networker;
import com.zennetec.analytics.internal.layers.network.UploadManager;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.layers.network.configs.ConfigFetcher;
import com.zennetec.analytics.internal.layers.store.SessionStoreManager;
import com.zennetec.analytics.internal.layers.store.StateStore;
import com.zennetec.analytics.internal.layers.store.SessionDataStore;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.ValueUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.PropertyCache;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.concurrency.VolatileValueHolder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and the protected constructor does nothing, so all state lives in the
 * static fields below.
 */
public final class AnalyticsFacade {

    /**
     * Set only inside the permission branch of initialize; it stays null when that branch is
     * skipped.
     */
    public static Handler workerHandler;

    public static int logLevel = 4;
    public static SNAnalyticsListener listener;
    public static String logTag = "";
    public static String serverEndpoint = "";
    public static Handler callbackHandler;
    /**
     * Written by onSdkStateLoaded on the task thread and read by getSdkState and finishSession. It
     * is volatile so those readers see the newest session, and it is null until the first
     * SdkSessionBroadcast arrives.
     */
    public static volatile LifecycleSession sdkState;
    /**
     * Set by start only when StartOptions supplies a non-null value; otherwise it keeps its
     * earlier value.
     */
    public static String domainId;
    public static String domainName;

    /**
     * Filled by onUserLoaded when a UserBroadcast arrives. The queued trait methods dereference it
     * inside try blocks, so a call made before a user is loaded is logged and dropped.
     */
    private static UserInfo tracker;
    /**
     * Volatile because setTrackingLevel writes it on the caller's thread while
     * onTrackingLevelLoaded writes it on the task thread.
     */
    private static volatile SNAnalyticsTrackingLevel trackingLevel;

    /**
     * Serial queue behind postTask, so queued API calls run one at a time in the order they were
     * posted.
     */
    private static Handler taskHandler;
    private static Handler logHandler;
    private static Handler networkHandler;
    private static Handler storeHandler;

    private static Networker networker;

    /**
     * Created when the class loads, so it exists before initialize. All dispatches go through it,
     * and finishSession and setBackgroundState read its sticky events.
     */
    static final EventBus eventBus = new EventBus(VolatileValueHolder.decodeString(""));

    protected AnalyticsFacade() {
    }

    //region Event Tracking
    public static void sendEventData(final Map<String, Object> event) {
        // The runnable keeps the caller's map reference and this code makes no copy, so changes
        // the caller makes before the task runs are what gets stored.
        postTask(new Runnable() {
            @Override
            public void run() {
                dispatchEventData(event);
            }
        });
    }

    private static void dispatchEventData(Map event) {
        try {
            // Any exception, including a null tracker, is logged and the event is lost rather than
            // retried.
            tracker.getTraits().putTraits(event);
        } catch (Exception e) {
            AnalyticsLogger.logError(e, VolatileValueHolder.decodeString(""));
        }
    }
    //endregion

    private static void storePreference(String key, String distribution_mode, boolean session) {
        try {
            Logger.debug(2, VolatileValueHolder.decodeString(""));
            // Reached only through storeValue, so this runs on the task thread with the caller's
            // arguments passed through unchanged.
            PropertyCache.getInstance().putToken(key, distribution_mode, session);
        } catch (Exception e2) {
            AnalyticsLogger.logError(e2, Constants.decodeString(""));
        }
    }

    //region User Properties
    public static void setUserProperty(final String key, final Object attr) {
        postTask(new Runnable() {
            @Override
            public void run() {
                putUserProperty(key, attr);
            }
        });
    }

    private static void putUserProperty(String key, Object attr) {
        try {
            // Wraps the single pair in a one-entry map so it takes the same putTraits path as
            // sendEventData.
            Map<String, Object> event = new HashMap<>();
            event.put(key, attr);
            tracker.getTraits().putTraits(event);
        } catch (Exception e) {
            AnalyticsLogger.logError(e, VolatileValueHolder.decodeString(""));
        }
    }

    public static void clearUserProperty(String key) {
        // Clearing works by queuing the key with a null value through the normal setter path.
        setUserProperty(key, null);
    }

    public static void setUserAttribute(final String key, final String value) {
        postTask(new Runnable() {
            @Override
            public void run() {
                putUserAttribute(key, value);
            }
        });
    }

    private static void putUserAttribute(String key, String value) {
        try {
            // Uses appendTrait rather than putTraits, so attributes follow a different store path
            // from properties.
            tracker.getTraits().appendTrait(key, value);
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }
    //endregion

    //region Location
    public static void sendLocation(final double lat, final double lon, final float alt, final float dir) {
        postTask(new Runnable() {
            @Override
            public void run() {
                sendLocationInternal(lat, lon, alt, dir);
            }
        });
    }

    private static void sendLocationInternal(double lat, double lon, float alt, float dir) {
        try {
            Logger.debug(2, VolatileValueHolder.decodeString(""));
            // Builds one Location from the four values and stores it on the session data store,
            // all on the task thread.
            SessionDataStore.getInstance().setLocation(new Location(lat, lon, alt, dir));
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }
    //endregion

    //region Timing
    public static void recordTiming(String name, String duration_ms, long start_time, Map<String, String> data) {
        // Name and duration_ms must both be non-blank; otherwise only a warning is logged and no
        // trace is sent.
        if (StringUtils.isBlank(name) || StringUtils.isBlank(duration_ms)) {
            Logger.warn("", Constants.decodeString(""));
            return;
        }
        // The clamped value is used as the elapsed time and the start is worked back from the
        // current time. For example, a clamped value of 250 at now = 10000 gives a trace starting
        // at 9750 with duration 250.
        long duration = DefaultPerformanceTrace.clampDuration(start_time);
        long now = System.currentTimeMillis();
        // Unlike the property setters, this does not go through the task queue; the trace is
        // dispatched directly on the bus.
        eventBus.dispatchNow(new PerformanceBroadcast(new DefaultPerformanceTrace(name, duration_ms, now - duration, duration, data)));
    }

    public static void recordDuration(String name, String duration_ms, long start_time, long end_time, Map<String, String> data) {
        if (StringUtils.isBlank(name) || StringUtils.isBlank(duration_ms)) {
            Logger.warn("", VolatileValueHolder.decodeString(""));
            return;
        }
        // Here start_time is used unchanged as the start, and only end_time goes through
        // clampDuration to become the duration.
        eventBus.dispatchNow(new PerformanceBroadcast(new DefaultPerformanceTrace(name, duration_ms, start_time, DefaultPerformanceTrace.clampDuration(end_time), data)));
    }

    public static void recordTimingFromDate(String name, String duration_ms, Date date, long start_time, Map<String, String> data) {
        if (StringUtils.isBlank(name) || StringUtils.isBlank(duration_ms)) {
            Logger.warn("", VolatileValueHolder.decodeString(""));
            return;
        }
        // The start comes from date.getTime(). This call has no try block, so a null date throws
        // to the caller.
        eventBus.dispatchNow(new PerformanceBroadcast(
                new DefaultPerformanceTrace(name, duration_ms, date.getTime(), DefaultPerformanceTrace.clampDuration(start_time), data)));
    }
    //endregion

    //region Lifecycle
    public static void onCreate() {
    }

    /**
     * Setup runs in a fixed order: logging thread, context, detection hosts, then permission-gated
     * threads, receiver, detectors and bus subscribers.
     */
    public static void initialize(Context context) {

        // The log thread is created and handed to Logger first, so any logging during the rest of
        // setup has a thread to run on.
        logHandler = HandlerUtils.createHandlerThread(Constants.decodeString(""));
        Logger.setHandler(logHandler);

        // Created even without permissions, but it is stored in the static field only inside the
        // permission branch.
        Handler networkHandler = HandlerUtils.createHandlerThread(VolatileValueHolder.decodeString(""));

        // The app context must be set before the detection hosts are built. The default host is
        // also registered as the context source.
        AppContextHolder.setAppContext(context);

        ComponentHost host = DetectionFactory.createDefaultLayer();
        AppContextHolder.setContextSource(host);
        GestureDetectionHost contextWrapped = DetectionFactory.createWrappedLayer(host);

        // Registered whether or not the permission check passes.
        new LegacyActivityTracker(host).register();

        // When this check fails, none of the worker handlers, receivers, detectors or managers
        // below are created.
        if (ValueUtils.hasPermissions()) {
            workerHandler = HandlerUtils.createHandlerThread(Constants.decodeString(""));
            callbackHandler = HandlerUtils.createHandlerThread(VolatileValueHolder.decodeString(""));
            taskHandler = HandlerUtils.createHandlerThread(Constants.decodeString(""));
            storeHandler = HandlerUtils.createHandlerThread(VolatileValueHolder.decodeString(""));
            AnalyticsFacade.networkHandler = networkHandler;

            networker = new Networker();
            // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so only
            // the app's own broadcasts reach it. Its action filter is the Networker class name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AppContextHolder.getApplication().registerReceiver(
                        networker,
                        new IntentFilter(networker.getClass().getName()),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                AppContextHolder.getApplication().registerReceiver(
                        networker,
                        new IntentFilter(networker.getClass().getName()));
            }

            EventBus eventBus = AnalyticsFacade.eventBus;
            // Started at once instead of waiting for tracking status, unlike the layers in
            // detectionLayers.
            new ForegroundDetector(eventBus, host).start();
            // The menu and screen detectors are not part of detectionLayers; each starts only
            // through its own condition, taken from a NetworkSettings value and run with the main
            // handler.
            BaseDetectionLayer menu_detector = new MenuDetector(eventBus, contextWrapped);
            menu_detector.addStartCondition(NetworkSettings.debugEnabled, HandlerUtils.mainHandler);
            MenuScreenDetector screen_detector = new MenuScreenDetector(eventBus, contextWrapped, host);
            screen_detector.addStartCondition(NetworkSettings.encryptionEnabled, HandlerUtils.mainHandler);

            // The crash detector gets its own start condition and is also listed in
            // detectionLayers, so tracking-status changes start and stop it as well.
            CrashDetector crashDetector = new CrashDetector(eventBus);
            crashDetector.addStartCondition(NetworkSettings.paused, HandlerUtils.mainHandler);

            // Eleven layers, all started or stopped together by startDetectors. The array is final
            // so the subscriber lambda can capture it.
            final BaseDetectionLayer[] detectionLayers = {
                    new TouchGestureLayer(taskHandler, eventBus, contextWrapped, new TouchDispatcher(contextWrapped)),
                    new ScreenChangeDetector(taskHandler, eventBus, host, contextWrapped),
                    new ScreenChangeDetector2(eventBus, contextWrapped),
                    new ActionDetector(contextWrapped, eventBus),
                    new TouchGestureDetector(eventBus),
                    new AnrDetector(eventBus, taskHandler),
                    new KeyboardDetectionLayer(contextWrapped, host, eventBus),
                    new ClickTouchDetector(eventBus, contextWrapped), crashDetector,
                    new DetectionActionLayer(eventBus, contextWrapped),
                    new DisplayConfigMonitor(eventBus, host)
            };
            // Runs on the main handler. SdkTrackingBroadcast is also subscribed below on the task
            // handler to update trackingLevel, so one broadcast reaches both subscribers.
            eventBus.subscriberBuilder(SdkTrackingBroadcast.class,
                            broadcast -> startDetectors(detectionLayers, broadcast))
                    .setHandler(HandlerUtils.mainHandler)
                    .subscribe();
            // The user, session and tracking-level subscribers run on taskHandler, the same thread
            // that runs the postTask runnables.
            eventBus.subscriberBuilder(UserBroadcast.class,
                            broadcast -> onUserLoaded(broadcast)).setHandlerImmediate(taskHandler, true)
                    .subscribe();
            eventBus.subscriberBuilder(SdkSessionBroadcast.class,
                            broadcast -> onSdkStateLoaded(broadcast)).setHandlerImmediate(taskHandler, true)
                    .subscribe();
            eventBus.subscriberBuilder(SdkTrackingBroadcast.class,
                            broadcast -> onTrackingLevelLoaded(broadcast)).setHandlerImmediate(taskHandler, true)
                    .subscribe();
            // The managers are not kept in fields here; each is created with the bus and the
            // handler it runs on.
            new LifecycleManager(eventBus, taskHandler);
            new SessionLifecycleManager(eventBus, taskHandler, Clock::now);
            new ConfigFetcher(eventBus, networkHandler, networker);
            new SessionStoreManager(eventBus, taskHandler, new StateStore(taskHandler, storeHandler));
            new UploadManager(eventBus, networkHandler, networker);
            new UserManager(eventBus, taskHandler);
        }
    }

    /**
     * SdkStatus.ACTIVE starts every layer in the array, and any other status stops every layer.
     */
    private static void startDetectors(BaseDetectionLayer[] detectionLayers, SdkTrackingBroadcast broadcast) throws Exception {
        if (broadcast.getSdkConfig() == SdkStatus.ACTIVE) {
            for (BaseDetectionLayer detector : detectionLayers) {
                detector.start();
            }
        } else {
            for (BaseDetectionLayer detector : detectionLayers) {
                detector.stop();
            }
        }
    }

    /**
     * The endpoint is set before beginSession because beginSession formats serverEndpoint. A null
     * startOptions throws inside the try block and is only logged.
     */
    public static void start(String deployment_key, String user_id, final StartOptions startOptions) {
        try {
            if (startOptions.getServerEndpoint() != null)
                setServerEndpoint(startOptions.getServerEndpoint());
            beginSession(deployment_key, user_id);

            // Configurations, consent, user id and domain values are applied only after the
            // session broadcasts have been sent, and each one only when it is non-null.
            if (startOptions.getConfigurations() != null)
                eventBus.dispatchNow(new AttributesBroadcast(startOptions.getConfigurations()));

            if (startOptions.getTrackingConsent() != null)
                setTrackingLevel(startOptions.getTrackingConsent());

            if (startOptions.getUserId() != null)
                setUserId(startOptions.getUserId());

            if (startOptions.getDomainId() != null)
                AnalyticsFacade.domainId = startOptions.getDomainId();

            if (startOptions.getDomainName() != null) {
                AnalyticsFacade.domainName = startOptions.getDomainName();
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    /**
     * Also hands the event bus to DefaultPerformanceTrace as its secondary broadcaster before
     * anything else runs.
     */
    public static void beginSession(String db_name, String device_id) {
        DefaultPerformanceTrace.setSecondaryBroadcaster(eventBus);
        try {
            // serverEndpoint serves as the format string, with a 32-character truncated hash of
            // db_name as its argument. Once a placeholder is replaced, a second call finds none,
            // and String.format returns the text unchanged. A format error is logged and leaves
            // the old value in place.
            serverEndpoint = String.format(serverEndpoint, StringUtils.truncatedHash(db_name, 32));
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
        try {
            Logger.log(2, VolatileValueHolder.decodeString(""), logTag, "");
            // Order matters: the component key with db_name and device_id goes out first, then
            // InitBroadcast, then StartBroadcast.
            eventBus.dispatchNow(new ComponentBroadcast(new ConfigKey(db_name, device_id)));
            eventBus.dispatchNow(new InitBroadcast());
            eventBus.dispatchNow(new StartBroadcast());
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    private static void onSdkStateLoaded(SdkSessionBroadcast broadcast) throws Exception {

        sdkState = broadcast.getSdkSession();
    }

    private static void onTrackingLevelLoaded(SdkTrackingBroadcast broadcast) throws Exception {

        trackingLevel = broadcast.getTrackingLevel();
    }

    /**
     * Replaces the user object that every queued trait and metric call reads.
     */
    private static void onUserLoaded(UserBroadcast broadcast) throws Exception {
        tracker = broadcast.getUser();
    }
    //endregion

    //region Screen Actions
    public static void trackScreen(final String name) {
        postTask(new Runnable() {
            @Override
            public void run() {
                notifyScreenChange(name);
            }
        });
    }

    public static void recordAction(final String record) {
        postTask(new Runnable() {
            @Override
            public void run() {
                recordActionInternal(record);
            }
        });
    }

    /**
     * Runs on the task thread from logout. It uploads the current sticky session with the
     * tracker's user id.
     */
    private static void finishSession() {
        try {
            SdkSessionBroadcast broadcast = eventBus.getStickyEvent(SdkSessionBroadcast.class);
            if (broadcast != null && broadcast.getSdkSession() != null) {
                networker.upload(broadcast.getSdkSession(), tracker.getUserId());
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, VolatileValueHolder.decodeString(""));
        } finally {
            // The finally block clears the current session even when the upload throws or there is
            // no sticky session, as long as sdkState has been set.
            if (sdkState != null) {
                sdkState.getStore().setCurrentSession(null);
            }
        }
    }

    private static void notifyScreenChange(String name) {
        try {
            Logger.log(2, VolatileValueHolder.decodeString(""), name);
            // Sends a CHANGED screen event carrying only the name; the other three fields are null
            // or false.
            eventBus.dispatchNow(new ScreenChangeBroadcast(ScreenChangeState.CHANGED, name, null, null, false));
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    private static void recordActionInternal(String action) {
        try {
            // Blank actions are only logged at debug level and produce no click broadcast.
            if (!StringUtils.isBlank(action)) {
                Logger.log(2, Constants.decodeString(""), action);
                eventBus.dispatchNow(new ViewEventBroadcast(BroadcastType.CLICK, action));
            } else {
                Logger.debug(2, VolatileValueHolder.decodeString(""));
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }
    //endregion

    //region Background State
    public static void setBackgroundState(boolean background, boolean sync) {
        Logger.log(2, VolatileValueHolder.decodeString(""), background, sync);
        // A request to go to the background is ignored unless a sticky AppVisibilityBroadcast
        // exists and says the app is not in the foreground. For example, background=true with no
        // sticky event returns early, while background=false always dispatches.
        if (background) {
            AppVisibilityBroadcast event = eventBus.getStickyEvent(AppVisibilityBroadcast.class);
            if (event == null || event.isForeground()) {
                return;
            }
        }
        eventBus.dispatchNow(new BackgroundStateBroadcast(sync));
    }
    //endregion

    //region Misc
    public static SNAnalyticsTrackingLevel getTrackingLevel() {
        // Returns null until consent is set or a tracking broadcast has been received.
        return trackingLevel;
    }

    public static void setServerEndpoint(String serverUrl) {
        // A blank URL throws IllegalArgumentException to the caller; this method does not catch
        // it.
        if (StringUtils.isBlank(serverUrl))
            throw new IllegalArgumentException(VolatileValueHolder.decodeString(""));
        // When the URL ends with the decoded suffix, removeLastChar drops one final character;
        // otherwise the URL is stored as given.
        AnalyticsFacade.serverEndpoint = serverUrl.endsWith(Constants.decodeString("")) ? StringUtils.removeLastChar(serverUrl) : serverUrl;
    }

    public static void sendPendingData() {
        try {
            eventBus.dispatchNow(new FlushBroadcast());
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public static void sendStartBroadcast() {
        // Sends only StartBroadcast, without the component and init broadcasts that beginSession
        // sends first.
        eventBus.dispatchNow(new StartBroadcast());
    }

    public static void storeValue(final String key, final String value, final boolean sync) {
        postTask(new Runnable() {
            @Override
            public void run() {
                storePreference(key, value, sync);
            }
        });
    }

    public static String getStoredValue(String key, boolean sync) {
        try {
            // Runs on the caller's thread, unlike the queued storeValue, so a value stored moments
            // earlier may not be visible yet. Any Throwable is logged and null is returned.
            return PropertyCache.getInstance().getOrCreateToken(key, sync);
        } catch (Throwable e) {
            AnalyticsLogger.logError(e, VolatileValueHolder.decodeString(""));
            return null;
        }
    }

    public static void clearStoredKey(final String key) {
        postTask(new Runnable() {
            @Override
            public void run() {
                deleteStoredKey(key);
            }
        });
    }

    private static void deleteStoredKey(String key) {
        try {
            Logger.debug(2, VolatileValueHolder.decodeString(""));
            // The key is passed to setSessionLabel on the session data store, on the task thread.
            SessionDataStore.getInstance().setSessionLabel(key);
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public static void recordMetric(final String key, final double duration) {
        postTask(new Runnable() {
            @Override
            public void run() {
                recordMetricInternal(key, duration);
            }
        });
    }

    private static void recordMetricInternal(String key, double duration) {
        try {
            // Adds duration to the trait named by key on the current user's traits.
            tracker.getTraits().incrementTrait(key, duration);
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public static void trackScreenName(String screen_name) {
        // Sends an event with no data and no domain id.
        trackEvent(screen_name, null);
    }

    public static void trackEvent(String name, Map<String, Object> event_data) {
        trackEventInternal(name, event_data, null);
    }

    public static void trackEventInternal(final String name, final Map<String, Object> data, final String domainId) {
        try {
            Logger.debug(2, data == null
                    ? VolatileValueHolder.decodeString("")
                    : Constants.decodeString(""));
            // On the main thread the broadcast is deferred by posting a BroadcastSender to the
            // main handler. From any other thread it is dispatched directly.
            if (HandlerUtils.isMainThread()) {
                HandlerUtils.postToMain(new BroadcastSender(name, data, domainId));
            } else {
                eventBus.dispatchNow(new EventBroadcast(name, data, domainId));
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, VolatileValueHolder.decodeString(""));
        }
    }

    public static PreferenceStore getSdkState() {
        // Has no null check, so it needs a session broadcast to have set sdkState first.
        return sdkState.getSettings();
    }

    public static void setLogLevel(SNAnalyticsLogLevel level) {
        Logger.setLogLevel(level.getValue());
    }

    public static void setExternalLogger(ExternalLogger externalLogger) {
        Logger.setExternalLogger(externalLogger);
    }


    public static void setDebug(boolean isDebug) {
        // For example, true sets log level 2 and false sets log level 3.
        int level = isDebug ? 2 : 3;
        try {
            Logger.setLogLevel(level);
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public static void setListener(SNAnalyticsListener listener) {
        try {
            Logger.debug(2, Constants.decodeString(""));
            AnalyticsFacade.listener = listener;
        } catch (Exception e) {
            AnalyticsLogger.logError(e, VolatileValueHolder.decodeString(""));
        }
    }

    public static void setTrackingLevel(SNAnalyticsTrackingLevel trackingConsent) {
        // A null level is ignored. The field is set before dispatching, so getTrackingLevel
        // reflects the new value at once.
        if (trackingConsent == null) return;
        try {
            AnalyticsFacade.trackingLevel = trackingConsent;
            eventBus.dispatchNow(new TrackingBroadcast(trackingConsent));
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    private static void postTask(Runnable runnable) {
        // Every queued API call goes through here to taskHandler.
        HandlerUtils.postSafely(taskHandler, runnable);
    }

    public static void setUserId(String reporterId) {
        Logger.log(2, Constants.decodeString(""), reporterId);
        eventBus.dispatchNow(new IdBroadcast(reporterId));
    }

    /**
     * finishSession is queued while the null user id is dispatched at once, so the IdBroadcast can
     * go out before the upload runs. The method always returns true.
     */
    public static boolean logout() {
        postTask(new Runnable() {
            @Override
            public void run() {
                finishSession();
            }
        });
        setUserId(null);
        return true;
    }

    public static PerformanceTrace startTrace(String category, String name) {
        // A blank category or name returns null instead of a trace, so callers must check the
        // result.
        if (StringUtils.isBlank(category) || StringUtils.isBlank(name)) {
            Logger.warn("", VolatileValueHolder.decodeString(""));
            return null;
        }
        return new DefaultPerformanceTrace(category, name);
    }

    public static void startCapture() {
        try {
            Logger.debug(2, VolatileValueHolder.decodeString(""));
            // Dispatches a PlainBroadcast with no payload.
            eventBus.dispatchNow(new PlainBroadcast());
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public static void attachWebView(final WebView webView) {
        // A null WebView is ignored. Otherwise the bridge task is posted to the main thread, which
        // Android requires for WebView access.
        if (webView == null) return;
        HandlerUtils.postToMain(new WebViewBridgeTask(webView));
    }
    //endregion
}
