/*
 * Keeps one session's recorded analytics data in memory, one thread-safe collection per kind of
 * record, exposed both as public fields and through the StoredSession getters. Methods that record
 * times convert them to offsets from the Session given at construction, and clamp negative offsets
 * to zero. Screen changes take the longest path. An optional application listener may rename the
 * screen, repeats of the latest screen name are dropped, and an earlier change with the same
 * timestamp is replaced. Layer events are capped by a total property count read from
 * NetworkConfig.
 */
package com.zennetec.analytics.internal.layers.store;

import com.zennetec.analytics.constants.Constants;
import android.graphics.Rect;

import com.zennetec.analytics.DefaultPerformanceTrace;
import com.zennetec.analytics.SNAnalyticsListener;
import com.zennetec.analytics.internal.layers.AnalyticsEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchEventInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionLoadBroadcast;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayState;
import com.zennetec.analytics.internal.layers.detection.display_config.ViewportRect;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChange;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeState;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeKey;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeRecordBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.DisplayInfo;
import com.zennetec.analytics.internal.utils.FileUtils;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.ValueUtils;
import com.zennetec.analytics.legacy.AnalyticsFacade;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

/**
 * In-memory store of the events recorded during a session.
 */
public final class  EventStore implements StoredSession {
    /**
     * Supplies getOffsetTime and getTimeSince for every time conversion here; it is set once in
     * the constructor and never reassigned.
     */
    private Session session;
    /**
     * Package-private and returned as-is by getFile; nothing in this class assigns it.
     */
    File storageFile;
    /**
     * Membership follows DetectionLoadBroadcast equality, and addBroadcast makes the newest equal
     * instance the one kept.
     */
    public Set<DetectionLoadBroadcast> broadcastEvents = new HashSet<>();
    /**
     * Each CopyOnWriteArrayList copies its array on every write, so readers can iterate a snapshot
     * while other threads keep appending.
     */
    public List<DisplayState> displayStates = new CopyOnWriteArrayList<>();
    public List<AnalyticsEvent> layerEvents = new CopyOnWriteArrayList<>();
    public List<ViewportRect> viewportRects = new CopyOnWriteArrayList<>();
    public List<TouchEventInfo> touchEvents = new CopyOnWriteArrayList<>();
    public List<TouchSequenceBroadcast> touchBroadcasts = new CopyOnWriteArrayList<>();
    public List<ScreenChange> screenChanges = new CopyOnWriteArrayList<>();
    public List<ViewEventBroadcast> actionBroadcasts = new CopyOnWriteArrayList<>();
    public List<ScreenChangeKey> screenEvents = new CopyOnWriteArrayList<>();
    public List<DefaultPerformanceTrace> performanceSamples = new CopyOnWriteArrayList<>();
    /**
     * The change with the largest raw offset accepted so far; onScreenChange compares each new
     * screen name against it to drop repeats.
     */
    private ScreenChange lastScreenChange;

    public EventStore(Session parentSession) {
        session = parentSession;
    }

    /**
     * For these states the listener is not consulted, and a change in one of them is never
     * replaced by a later change with the same timestamp.
     */
    private boolean isIgnoredChange(ScreenChangeState state) {
        return state == ScreenChangeState.RESUMED || state == ScreenChangeState.RESTORED;
    }

    /**
     * The listener's return value becomes the recorded screen name, and a blank return drops the
     * change entirely.
     */
    private static String notifyScreenDetected(SNAnalyticsListener listener, String screenName, ScreenChangeBroadcast state) {
        return listener.onSNAnalyticsScreenDetected(screenName, state.getActivity(), state.getFragment());
    }

    public void addBroadcast(DetectionLoadBroadcast event) {
        Logger.log(1, Constants.decodeString(""));
        // re-insert so that the newer instance replaces an equal one
        if (!broadcastEvents.add(event)) {
            broadcastEvents.remove(event);
            broadcastEvents.add(event);
        }
    }

    public void addLayer(long timestamp, String name, Map<String, Object> properties, String correlationId) {
        // A blank name rejects the whole event before any time conversion or cap check.
        if (StringUtils.isBlank(name)) {
            Logger.log(3, Constants.decodeString(""));
            return;
        }

        // This text is built only for the log line below; the stored event gets the sanitized map
        // instead.
        String propertiesText = properties == null || properties.isEmpty() ? "" :
                StringUtils.join(properties.values(), FileUtils.decode(""));

        Logger.logFormat(1, Constants.decodeString(""), name, propertiesText);

        long offsetTime = getSession().getOffsetTime(timestamp);

        AnalyticsEvent event = new AnalyticsEvent(name, ValueUtils.sanitizeMap(properties, false, false));
        // A negative offset is stored as zero, and the gap reported by getTimeSince is kept as the
        // event's duration so the timing is not lost.
        if (offsetTime < 0) {
            long duration = getSession().getTimeSince(timestamp);
            event.setDuration(duration);
            offsetTime = 0;
        }
        event.setTimestamp(offsetTime);
        event.setCorrelationId(correlationId);

        int maxRetries = NetworkConfig.getInstance().getMaxRetries();
        // The new event is counted in the same units as countLayerItems: its property count, or
        // one when it has no properties.
        int currentProps = event.getProperties() != null ? event.getProperties().size() : 1;

        // A cap of zero or less disables the limit. For example, with a cap of 10 and stored
        // events holding 3 properties and none (3 + 1 = 4), a new event with 7 properties gives
        // 11, which exceeds 10, so it is dropped.
        if (maxRetries > 0) {
            int currentTotal = countLayerItems();
            if (currentTotal + currentProps > maxRetries) {
                Logger.logFormat(3, FileUtils.decode(""), event.getName());
                return;
            }
        }

        layerEvents.add(event);
    }

    @Override
    public Session getSession() {
        return this.session;
    }

    /**
     * Sums property counts over a snapshot of layerEvents, counting an event without properties as
     * one item.
     */
    protected int countLayerItems() {
        int total = 0;
        for (AnalyticsEvent layerEvent : layerEvents) {
            if (layerEvent.getProperties() == null) {
                total++;
            } else {
                total += layerEvent.getProperties().size();
            }
        }
        return total;
    }

    /**
     * Appends to the same actionBroadcasts list as addActionEvent; the two differ only in their
     * log message.
     */
    public void addBroadcastEvent(ViewEventBroadcast event) {
        Logger.logFormat(1, FileUtils.decode(""), event.getSource(), event.getText(), event.getTimestamp());
        actionBroadcasts.add(event);
    }

    public void addActionEvent(ViewEventBroadcast event) {
        Logger.logFormat(1, Constants.decodeString(""), event.getSource(), event.getText(), event.getTimestamp());
        actionBroadcasts.add(event);
    }

    @Override
    public List<AnalyticsEvent> getEvents() {
        // Returns the live layerEvents list itself.
        return layerEvents;
    }

    /**
     * Records device display state information. When exactly one state is recorded, an {@link DisplayInfo#UNKNOWN}
     * state is dropped once a different state arrives, and a state equal to the recorded one is not added again.
     *
     * @param timestamp Time Stamp
     * @param displayInfo  Display Info object that contains the information
     */
    void recordDisplayState(long timestamp, DisplayInfo displayInfo) {
        long offsetTime = getSession().getOffsetTime(timestamp);

        Logger.logFormat(1, FileUtils.decode(""), displayInfo.toString());

        // The check runs only when exactly one state is stored. If that state is UNKNOWN and
        // another state X arrives, the list is cleared and X is added, leaving only X. If X
        // arrives while X is stored, nothing changes. With two or more stored states, repeats are
        // appended.
        if (displayStates.size() == 1) {
            DisplayState event = displayStates.get(0);
            if (event.getDisplayInfo() == DisplayInfo.UNKNOWN && DisplayInfo.UNKNOWN != displayInfo) {
                displayStates.clear();
            }
            if (event.getDisplayInfo() == displayInfo) {
                return;
            }
        }
        if (offsetTime < 0) {
            offsetTime = 0;
        }
        displayStates.add(new DisplayState(offsetTime, displayInfo));
    }

    public void addPerformanceSample(PerformanceBroadcast event) {
        // When logging is enabled the sample is discarded after a message; only when it is
        // disabled is the payload stored.
        if (NetworkConfig.getInstance().isLoggingEnabled()) {
            Logger.logMessage(Constants.decodeString(""), FileUtils.decode(""));
            return;
        }
        performanceSamples.add(event.payload);
    }

    public void onScreenChange(ScreenChangeBroadcast event) {
        // Any Exception inside the method is logged, so a failure partway through can leave a
        // change recorded without its key.
        try {
            String screenName = event.getSource();
            boolean isValidScreenName = event.getEnabled();
            ScreenChangeState state = event.getScreenChange();
            String resolvedName;

            // The listener is asked only for enabled changes that are neither RESUMED nor
            // RESTORED.
            if (isValidScreenName && !isIgnoredChange(state)) {
                // test if an application overrides the event name from screen change
                try {
                    SNAnalyticsListener listener = AnalyticsFacade.listener;
                    if (listener == null) {
                        resolvedName = screenName;
                    } else {
                        // The listener is called through HandlerUtils.callOnHandler on
                        // AnalyticsFacade.workerHandler, and the value it produces is the name
                        // used.
                        resolvedName = HandlerUtils.callOnHandler(AnalyticsFacade.workerHandler, () -> notifyScreenDetected(listener, screenName, event));
                    }
                    if (StringUtils.isBlank(resolvedName)) {
                        Logger.log(1, FileUtils.decode(""));
                        return;
                    }
                    Logger.debug("", Constants.decodeString("") + resolvedName);
                    // A screen the listener renamed is recorded as not valid, which later decides
                    // whether elapsed time is stored for it.
                    if (!resolvedName.equals(screenName)) {
                        isValidScreenName = false;
                    }
                } catch (Throwable t) {
                    AnalyticsLogger.logError(t, FileUtils.decode(""));
                    resolvedName = screenName;
                }
            } else {
                resolvedName = screenName;
            }

            ScreenChange lastChange = lastScreenChange;
            // Names are compared after trimming and ignoring case, so "Home" followed by " home "
            // is treated as a repeat and dropped.
            if (lastChange != null && StringUtils.equalsIgnoreCaseTrimmed(lastChange.getScreenName(), resolvedName)) {
                Logger.logFormat(1, Constants.decodeString(""), resolvedName);
                return;
            }

            ScreenChange current = new ScreenChange(resolvedName, getSession().getOffsetTime(event.getTimestamp()), isValidScreenName, state);
            // The reference only moves forward, and it compares the raw offset before clamping; an
            // older change is still recorded but does not become the reference.
            if (lastScreenChange == null || current.getTimestamp() > lastScreenChange.getTimestamp()) {
                lastScreenChange = current;
            }

            // Only changes marked not valid get the elapsed time since the event; valid ones keep
            // a plain zero.
            if (current.getTimestamp() < 0) {
                current.setTimestamp(0);
                if (!isValidScreenName) {
                    current.setElapsedTime(getSession().getTimeSince(event.getTimestamp()));
                }
            }
            // a previous change with the same non-zero timestamp is replaced, unless it is an ignored change
            if (lastChange != null && lastChange.getTimestamp() == current.getTimestamp()
                    && lastChange.getTimestamp() != 0 && !isIgnoredChange(lastChange.getChangeType())) {
                // Zero is excluded because every negative offset is clamped to zero, so clamped
                // changes would otherwise displace one another.
                Logger.log(1, FileUtils.decode(""));
                screenChanges.remove(lastChange);
            }

            Logger.logFormat(1, Constants.decodeString(""), resolvedName, state.toString(), current.getTimestamp());
            screenChanges.add(current);
            try {
                // A JSONException here is logged, and the change already added above stays
                // recorded.
                NetworkConfig.getInstance().refreshKey(resolvedName);
            } catch (JSONException e) {
                AnalyticsLogger.logError(e, FileUtils.decode(""));
            }

            // Only record broadcasts contribute a key to screenEvents.
            if (event instanceof ScreenChangeRecordBroadcast) {
                screenEvents.add(((ScreenChangeRecordBroadcast) event).getKey());
            }
        } catch (Exception ex) {
            AnalyticsLogger.logError(ex, Constants.decodeString(""));
        }
    }

    public void addTouchGesture(TouchEventBroadcast event) {
        Logger.logFormat(1, FileUtils.decode(""), event.getEvent().getActionMasked());
        // The broadcast is iterated directly, and each TouchEventInfo it yields is appended as its
        // own entry.
        for (TouchEventInfo interaction : event) {
            touchEvents.add(interaction);
        }
    }

    void addViewport(long timestamp, Rect rect) {
        long offsetTime = getSession().getOffsetTime(timestamp);
        Logger.logFormat(1, Constants.decodeString(""), rect.toString());
        // A negative offset is clamped to zero, so the viewport is still stored.
        if (offsetTime < 0) {
            offsetTime = 0;
        }
        viewportRects.add(new ViewportRect(rect, offsetTime));
    }

    public void addTouchBroadcast(TouchSequenceBroadcast event) {
        // Stored as received, with no time conversion.
        Logger.logFormat(1, Constants.decodeString(""), event.getKind());
        touchBroadcasts.add(event);
    }

    @Override
    public File getFile() {
        return storageFile;
    }
}
