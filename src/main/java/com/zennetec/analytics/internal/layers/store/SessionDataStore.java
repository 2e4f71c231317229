package com.zennetec.analytics.internal.layers.store;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.analytics.DefaultPerformanceTrace;
import com.zennetec.analytics.Location;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchEventInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TwoFingerTracker;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.crash.CrashReport;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayState;
import com.zennetec.analytics.internal.layers.detection.display_config.ViewportRect;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChange;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionData;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.layers.AnalyticsEvent;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.DisplayInfo;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.MetricRegistry;
import com.zennetec.analytics.internal.utils.PropertyCache;
import com.zennetec.analytics.internal.utils.AnalyticsQueue;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.ValueUtils;
import com.zennetec.analytics.internal.utils.concurrency.Outcome;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of the current session and builds its payload.
 */
public final class SessionDataStore {

    private static final int DEFAULT_LIMIT = 2000;

    /**
     * the session store for the singleton instance.
     */
    @Nullable
    private static SessionDataStore instance = null;
    @Nullable
    private Rect screenRect;
    @NonNull
    private final List<DisplayState> gestures = new ArrayList<>();
    @NonNull
    private final List<AnalyticsEvent> events = new ArrayList<>();
    @NonNull
    private final List<ViewportRect> screenEvents = new ArrayList<>();
    @Nullable
    private CrashReport crashInfo = null;
    @Nullable
    private String sessionLabel;
    @Nullable
    private Location location;
    private boolean debugMode = false;
    private volatile boolean running = false;
    @NonNull
    private DisplayInfo phase = DisplayInfo.DEFAULT;
    private long lastTime;
    private long baseTime;
    private long startTime;


    private void clearEvents() {

        synchronized (events) {

            events.clear();
        }
    }

    /**
     * Creates the session data manager.
     */
    private SessionDataStore() {
    }

    /**
     * Compares the two screen change events for ordering.
     *
     * @param lhs the left hand side.
     * @param rhs the right hand side.
     * @return the ordering.
     */
    private static int compareScreenChanges(@NonNull ScreenChange lhs, @NonNull ScreenChange rhs) {
        return Long.compare(lhs.getTimestamp(), rhs.getTimestamp());
    }

    /**
     * Clears the singleton instance.
     */
    public static synchronized void reset() {
        instance = null;
    }

    @NonNull
    private static JSONObject toGestureJson(@NonNull Session session, @NonNull TouchEventInfo gesture) throws JSONException {
        return JsonUtils.eventToJson(gesture, session.getOffsetTime(gesture.getTimestamp()));
    }

    private static boolean hasGestureType(@NonNull TouchSequenceBroadcast sequence) {
        return sequence.kind != TouchInfo.NONE;
    }

    /**
     * @return the singleton instance of the session data manager.
     */
    @NonNull
    public static SessionDataStore getInstance() {
        SessionDataStore instance = SessionDataStore.instance;
        if (instance != null) {
            return instance;
        }
        synchronized (SessionDataStore.class) {
            if (SessionDataStore.instance == null) {
                SessionDataStore.instance = new SessionDataStore();
            }
        }
        return SessionDataStore.instance;
    }

    @NonNull
    private JSONArray rectToJson(@NonNull Rect rect) {
        JSONArray array = new JSONArray();
        array.put(rect.left);
        array.put(rect.top);
        array.put(rect.width());
        array.put(rect.height());
        return array;
    }

    /**
     * @return the current session label if one is set.
     */
    @Nullable
    public String getSessionLabel() {
        return sessionLabel;
    }

    void endSession() throws JSONException, IOException {
        try {
            Logger.log(1, Outcome.decodeString(""));
        } finally {
            clearSession(true);
        }
    }

    /**
     * Sets the sessionLabel context.
     *
     * @param sessionLabel the sessionLabel context.
     */
    public void setSessionLabel(String sessionLabel) {
        this.sessionLabel = sessionLabel;
    }

    /**
     * @return the start time of the session (this time represents the beginning of the epoch of
     * the session - all other times are offsets to this time).
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * @return the current location if one has been set.
     */
    @Nullable
    public Location getLocation() {
        return location;
    }

    /**
     * Sets the base time of the session.
     */
    public void markBaseTime() {
        baseTime = Clock.now();
    }

    /**
     * @return the number of recorded events, counting each property of an event.
     */
    protected int countEvents() {
        synchronized (events) {
            int size = 0;
            for (AnalyticsEvent event : events) {
                if (event.getProperties() == null) {
                    size += 1;
                } else {
                    size += event.getProperties().size();
                }
            }
            return size;
        }
    }

    /**
     * Sets the start time of the session.
     *
     * @param startTime the start time.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * @return true if running
     */
    public boolean isRunning() {
        return running;
    }

    void resetSession() {
        PropertyCache.getInstance().clearAll();
        clearEvents();
        baseTime = 0L;
        lastTime = 0L;
    }

    /**
     * @return the JSON payload of the session.
     */
    @NonNull
    public String buildPayload(boolean isExiting, @NonNull EventStore store) throws JSONException, IOException {
        Session session = store.getSession();
        NetworkConfig config = session.getNetworkConfig();
        JSONArray displayConfigJson = new JSONArray();
        List<DisplayState> displayStates = store.displayStates;
        for (DisplayState event : displayStates.subList(1, displayStates.size())) {
            displayConfigJson.put(event.toJson());
        }
        JSONArray viewportJson = new JSONArray();
        List<ViewportRect> displayConfigSnapshots = store.viewportRects;
        for (ViewportRect snapshot : displayConfigSnapshots.subList(1, displayConfigSnapshots.size())) {
            viewportJson.put(snapshot.toJson());
        }

        JSONObject session_context = new JSONObject();
        session_context.put(TwoFingerTracker.decodeString(""), displayStates.get(0).orientation.ordinal());
        session_context.put(Outcome.decodeString(""), rectToJson(displayConfigSnapshots.get(0).getBounds()));
        session_context.put(TwoFingerTracker.decodeString(""), session.isExpired());
        session_context.put(Outcome.decodeString(""), store.getSession().getEndTime());

        session_context.put(TwoFingerTracker.decodeString(""), JsonUtils.toJsonArray(store.layerEvents));

        // limiting time of session to avoid screenChanges with a timestamp outside the session time
        for (ScreenChange event : store.screenChanges) {
            if (event.getTimestamp() > getSessionDuration()) { // screen change occurred outside the bounds of the session
                event.setTimestamp(getSessionDuration());
            }
        }
        if (!store.screenChanges.isEmpty()) { // the earliest screen change within the first 100 ms is moved to the start of the session
            Collections.sort(store.screenChanges, SessionDataStore::compareScreenChanges);
            ScreenChange event = store.screenChanges.get(0);
            if (event.getTimestamp() <= 100) {
                event.setTimestamp(0);
            }
        }

        session_context.put(Outcome.decodeString(""), JsonUtils.toJsonArray(store.screenChanges));
        session_context.put(TwoFingerTracker.decodeString(""), JsonUtils.toJsonArray(store.screenEvents));

        session_context.put(Outcome.decodeString(""), JsonUtils.toJsonArrayWith(CollectionUtils2.filterList(store.touchBroadcasts, SessionDataStore::hasGestureType), JsonUtils::sequenceToJson));
        session_context.put(TwoFingerTracker.decodeString(""), JsonUtils.toJsonArrayWith(store.actionBroadcasts, JsonUtils::viewEventToJson));

        session_context.put(Outcome.decodeString(""), displayConfigJson);
        session_context.put(TwoFingerTracker.decodeString(""), viewportJson);

        session_context.put(Outcome.decodeString(""), JsonUtils.toJsonArray(PropertyCache.getInstance().swapCache(isExiting).values()));

        session_context.put(TwoFingerTracker.decodeString(""), JsonUtils.toJsonArrayWith(store.broadcastEvents, JsonUtils::loadToJson));

        if (NetworkConfig.getInstance().isLoggingEnabled()) {
            Logger.logWithTag(Outcome.decodeString(""), TwoFingerTracker.decodeString(""));
        } else {
            session_context.put(Outcome.decodeString(""), JsonUtils.toJsonArrayWith(store.performanceSamples, DefaultPerformanceTrace::toJson));
        }
        List<SessionData> payloads = session.getPayloads();
        JSONArray sessionPayloads = new JSONArray();
        for (SessionData payload : payloads) {
            sessionPayloads.put(payload.toJson());
        }
        session_context.put(TwoFingerTracker.decodeString(""), sessionPayloads);

        if (!isExiting) {
            session_context.put(Outcome.decodeString(""), true);
        }

        if (AnalyticsQueue.getInstance().getCurrentBatch() > 0L) {
            session_context.put(TwoFingerTracker.decodeString(""), AnalyticsQueue.getInstance().getCurrentBatch());
            session_context.put(Outcome.decodeString(""), startTime);
            session_context.put(TwoFingerTracker.decodeString(""), baseTime);
        }

        if (AnalyticsQueue.getInstance().getEventCount() > 0L) {
            session_context.put(Outcome.decodeString(""), AnalyticsQueue.getInstance().getEventCount());
        }

        if (!StringUtils.isBlank(session.getToken())) {
            session_context.put("", session.getToken());
        }

        if (location != null) {
            session_context.put(TwoFingerTracker.decodeString(""), location.toJson());
        }

        if (!StringUtils.isBlank(sessionLabel)) {
            session_context.put(Outcome.decodeString(""), sessionLabel);
        }

        if (config.isRunning()) {
            session_context.put(TwoFingerTracker.decodeString(""), JsonUtils.toJsonArrayWith(store.touchEvents, it -> toGestureJson(session, it)));
        }


        if (session.isExpired()) {
            CrashReport crashInfoLocal = session.getCrashReport();
            session_context.put(Outcome.decodeString(""), crashInfoLocal.toJson());
        }

        if (config.isAnonymousMode()) {
            session_context.put(TwoFingerTracker.decodeString(""), MetricRegistry.toJson(MetricRegistry.getInstance().takeEntries(isExiting)));
        }


        long duration = getSessionDuration();
        if (duration < 0) {
            // session duration should never be less than 0
            duration = 1;
        }
        session_context.put(Outcome.decodeString(""), duration);

        String payload = session_context.toString();

        Logger.logf(isExiting ? 1 : 0, TwoFingerTracker.decodeString(""), payload);

        if (!isExiting && NetworkConfig.getInstance().isServerModeEnabled() || isExiting && NetworkConfig.getInstance().isEncrypted()) {
            payload = StringUtils.shiftChars(payload, -1);
        }

        return payload;
    }

    void setCrashInfo(@Nullable CrashReport crashInfo) {
        this.crashInfo = crashInfo;
    }

    /**
     * @param timestamp the timestamp.
     * @return -1 if invalid, otherwise the session offset.
     */
    public long toSessionOffset(long timestamp) {
        long startTime = this.startTime;
        return startTime == 0 || timestamp < startTime ? -1 : timestamp - startTime;
    }

    /**
     * @return true if is in debug mode.
     */
    public boolean isDebugMode() {
        return this.debugMode;
    }

    /**
     * Creates a file using the specified session file manager for a given session.
     *
     * @param suffix      the suffix to append to the record file name.
     * @return the file.
     */
    @Nullable
    public File createSessionFile(@NonNull StoredSession storedSession, @NonNull String suffix, boolean forAppState) throws IOException {
        Session session = storedSession.getSession();
        return session.getSdkInfo().getStore().saveAndRename(suffix, session.getId(), !forAppState);
    }

    /**
     * Sets the debug mode.
     *
     * @param debugMode: toggles debug mode.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Clears the state of the current session.
     *
     * @param resetTouchTracker true to also reset the recorded events and properties
     */
    public void clearSession(boolean resetTouchTracker) {
        startTime = 0;
        running = false;
        synchronized (gestures) {
            gestures.clear();
        }
        synchronized (screenEvents) {
            screenEvents.clear();
        }
        MetricRegistry.getInstance().clear();
        if (resetTouchTracker) {
            resetSession();
        }
    }

    /**
     * Sets the location of the session.
     *
     * @param location the location or null if not applicable.
     */
    public void setLocation(@Nullable Location location) {
        this.location = location;
    }

    @Nullable
    Rect getScreenRect() { return screenRect; }

    /**
     * Records the specified event name and optional properties for the current session.
     *
     * @param name          the name of the event to record.
     * @param properties    the properties of the event, or null if none.
     * @param correlationId the correlationId, or null if none.
     */
    public void recordEvent(@NonNull String name, @Nullable Map<String, Object> properties, @Nullable String correlationId) {
        if (StringUtils.isBlank(name)) {
            Logger.log(3, Outcome.decodeString(""));
            return;
        }
        String values;
        if (properties == null || properties.isEmpty()) {
            values = "";
        } else {
            values = StringUtils.join(properties.values(), TwoFingerTracker.decodeString(""));
        }
        Logger.logf(1, Outcome.decodeString(""), name, values);
        long timestamp = getSessionDuration();
        AnalyticsEvent event = new AnalyticsEvent(name, ValueUtils.sanitizeMap(properties, false, false));
        if (timestamp < 0) {
            timestamp = 0;
            event.setDuration(getElapsedTime());
        }
        event.setTimestamp(timestamp);
        event.setCorrelationId(correlationId);
        int eventCount = event.getProperties() != null ? event.getProperties().size() : 1;
        if (NetworkConfig.getInstance().getMaxRetries() > 0
                && (countEvents() + eventCount) > NetworkConfig.getInstance().getMaxRetries()) {
            Logger.logf(3, TwoFingerTracker.decodeString(""), event.getName());
            return;
        }
        synchronized (events) {
            events.add(event);
        }
    }

    /**
     * @return the crash info for the current session.
     */
    @Nullable
    public CrashReport getCrashInfo() {
        return crashInfo;
    }

    /**
     * @return the elapsed time since the base time was marked.
     */
    public long getElapsedTime() {
        return Clock.now() - baseTime;
    }

    /**
     * Sets the bounds of the screen.
     *
     * @param screenRect the rectangle of the screen.
     */
    void setScreenRect(@Nullable Rect screenRect) {
        this.screenRect = new Rect(screenRect);
    }

    /**
     * @return the time in the session (in milliseconds).
     */
    public long getSessionDuration() {
        long startTime = this.startTime;
        return startTime == 0 ? -1 : Clock.now() - startTime;
    }
}
