/*
 * Keeps an EventStore per session up to date from bus broadcasts and writes it to disk.
 * onBroadcast folds each broadcast into the state, and in the foreground each accepted one queues
 * a delayed intermediate save that runs on handler. saveState and onSessionClosed first clear and
 * wait on that queue, then start a closing write or clear the stored entries. A write builds the
 * JSON payload on the calling thread and posts the file creation to backgroundHandler, so the file
 * and its callback come later. createState reads sticky broadcasts from the manager given to
 * attach, and falls back to defaults when they are absent.
 */
package com.zennetec.analytics.internal.layers.store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.zennetec.analytics.internal.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionLoadBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionPauseBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.KeyboardStateBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.VisibleRectBroadcast;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.AsyncQueue;
import com.zennetec.analytics.internal.utils.DisplayInfo;
import com.zennetec.analytics.internal.utils.FileUtils;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.internal.utils.functional.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

/**
 * Responsible for storing Lifecycle data in persistent storage.
 */
public final class StateStore implements StateLayer<EventStore> {

    private final static String DEFAULT_TAG = "";
    // Runs queued saves on {@code handler}
    private final AsyncQueue<EventStore> taskQueue;
    // Creates TimeOutException after 5 sec of timeout
    private final static int QUEUE_TIMEOUT_MS = 5000;
    // On handler for performing all the blocking actions
    private final Handler backgroundHandler;
    /**
     * Set by attach. If createState runs before attach, each lookup throws inside its try and the
     * defaults are used.
     */
    private SessionStoreManager attachedSessionStore;
    private Handler handler;

    @Override
    public EventStore createState(Session session) throws Exception {
        EventStore state = new EventStore(session);

        VisibleRectBroadcast viewportBroadcast;
        // Seeds the new state with the last known viewport. With no sticky VisibleRectBroadcast,
        // the null result throws on getTimestamp and the catch records the full display rect at
        // timestamp 0.
        try {
            viewportBroadcast = attachedSessionStore.getBus().getStickyEvent(VisibleRectBroadcast.class);
            state.addViewport(viewportBroadcast.getTimestamp(), viewportBroadcast.getRect());
        } catch (Exception e) {
            //Ignore exception(may be because value is null)
            state.addViewport(0L, ViewUtils.getDisplayRect());
        }

        DetectionPauseBroadcast pauseEvent;
        // Same fallback for display state: with no sticky pause broadcast, DisplayInfo.DEFAULT is
        // recorded at timestamp 0.
        try {
            pauseEvent = attachedSessionStore.getBus().getStickyEvent(DetectionPauseBroadcast.class);
            state.recordDisplayState(pauseEvent.getTimestamp(), pauseEvent.getDisplayInfo());
        } catch (Exception e) {
            //Ignore exception(may be because value is null)
            state.recordDisplayState(0L, DisplayInfo.DEFAULT);
        }

        KeyboardStateBroadcast keyboardStateBroadcast;
        try {
            keyboardStateBroadcast = attachedSessionStore.getBus().getStickyEvent(KeyboardStateBroadcast.class);

            // Only a visible keyboard is copied into the new state. A hidden or absent one adds
            // nothing, and unlike the viewport no default is recorded.
            if (keyboardStateBroadcast != null && keyboardStateBroadcast.isVisible()) {
                state.addBroadcastEvent(keyboardStateBroadcast);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, FileUtils.decode(""));
        }

        return state;
    }

    public StateStore(Handler handler, Handler backgroundHandler) {
        this.handler = handler;
        this.backgroundHandler = backgroundHandler;

        // Posted states are written by saveWithoutCallback through this queue. The flag and
        // QUEUE_TIMEOUT_MS are passed to HandlerUtils as given.
        taskQueue = HandlerUtils.createLimitedValue(
                this::saveWithoutCallback,
                handler,
                true,
                QUEUE_TIMEOUT_MS
        );
    }

    /**
     * Drops any intermediate save still waiting, then waits for the queue, so a following closing
     * write or clear is not overtaken by a delayed one. On interrupt or timeout the error is
     * logged and the caller carries on regardless.
     */
    private void flushPendingTasks() {
        // Clear old queue tasks
        taskQueue.clear();

        // Wait for the queue; may time out.
        try {
            taskQueue.take();
        } catch (InterruptedException | TimeoutException e) {
            AnalyticsLogger.logError(e,
                    ConfigKey.decodeString(""));
        }
    }

    /**
     * Builds the payload on the calling thread from the state as it is at that moment, then posts
     * only the file write to backgroundHandler. sessionClose picks the debug tag and goes to both
     * buildPayload and createSessionFile. If building throws JSONException or IOException, it is
     * logged and nothing is posted, so callback never runs.
     */
    private void writeState(
            EventStore state,
            boolean sessionClose,
            Consumer<File> callback
    ) {
        String debugTag = sessionClose ? FileUtils.decode("") : ConfigKey.decodeString("");

        try {

            String jsonData = SessionDataStore.getInstance().buildPayload(sessionClose, state);
            Logger.log(FileUtils.decode(""),
                    ConfigKey.decodeString(""),
                    debugTag, Thread.currentThread());

            HandlerUtils.postSafely(
                    backgroundHandler,
                    () -> persistToFile(state, jsonData, sessionClose, debugTag, callback)
            );
        } catch (JSONException | IOException e) {
            AnalyticsLogger.logFormatted(e, FileUtils.decode(""), debugTag);
        }
    }

    /**
     * Queues an intermediate save only for a session that has an id, is not the default session
     * and has not expired. For any other session, broadcasts still change the in-memory state, but
     * this path writes nothing.
     */
    private void scheduleFlush(EventStore state) {
        Session session = state.getSession();
        if (session.getId() == null
                || session.getSdkInfo().isDefaultSession()
                || session.isExpired()) {
            return;
        }

        // Hands the state to the queue with a delay of 1000L.
        taskQueue.post(1000L, state);
    }

    /**
     * Runs on backgroundHandler after the payload is already built. If createSessionFile throws
     * IOException, the failure is logged and callback is skipped, so a closing save's Runnable
     * does not run in that case.
     */
    private void persistToFile(
            EventStore state,
            String jsonData,
            boolean sessionClose,
            String debugTag,
            Consumer<File> callback
    ) {

        // The icon is saved before the session file, and a failure there does not stop the file
        // write.
        if (state.getSession().getNetworkConfig().shouldSaveAppIcon()) {
            setNotificationIcon(state.getSession().getSdkInfo());
        }

        // Store to file
        try {
            File storageFile = SessionDataStore.getInstance().createSessionFile(state, jsonData, sessionClose);
            Logger.log(FileUtils.decode(""),
                    ConfigKey.decodeString(""),
                    debugTag, Thread.currentThread());
            if (callback != null) {
                callback.accept(storageFile);
            }
        } catch (IOException e) {
            AnalyticsLogger.logFormatted(e, FileUtils.decode(""), debugTag);
        }
    }

    /**
     * Stores the returned file on the state and clears the SessionDataStore session before
     * checking it. The caller's Runnable runs only when a file came back; a null file logs a
     * warning and the Runnable is dropped.
     */
    private static void onFileSaved(EventStore state, Runnable callback, File file) {
        state.storageFile = file;
        SessionDataStore.getInstance().clearSession(true);

        if (state.storageFile != null) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        Logger.warn("", ConfigKey.decodeString(""));
    }

    /**
     * Queue target: a non-closing write with no callback.
     */
    private void saveWithoutCallback(EventStore state) {
        writeState(state, false, null);
    }

    /**
     * Loads the application's icon and saves it in the session store under a name formatted with
     * the NetworkConfig user id. Any exception is caught and logged.
     */
    private void setNotificationIcon(LifecycleSession store) {
        try {
            Context context = AppContextHolder.getApplication();

            Drawable appIcon = context.getApplicationInfo().loadIcon(context.getPackageManager());

            String fileName = String.format(ConfigKey.decodeString(""),
                    NetworkConfig.getInstance().getUserId());
            store.getStore().saveDrawable(fileName, appIcon);
        } catch (Exception e) {
            AnalyticsLogger.logError(e, FileUtils.decode(""));
        }
    }

    /**
     * Clears the SDK store entries keyed by this session's id.
     */
    private static void commitSession(EventStore state) {
        Session session = state.getSession();
        session.getSdkInfo().getStore().clearEntries(session.getId(),
                true, true);
    }

    /**
     * Closing write whose file callback hands off to onFileSaved together with the caller's
     * Runnable.
     */
    private void saveAndRun(EventStore state, Runnable callback) {
        writeState(state, true,
                (file) -> onFileSaved(state, callback, file));
    }

    @Override
    public void onSessionClosed(EventStore state) {
        // Drains pending saves first so that a queued write for this session is not left to run
        // after its entries are cleared. The clear itself is handed to backgroundHandler rather
        // than run here.
        flushPendingTasks();
        HandlerUtils.postSafely(
                backgroundHandler,
                () -> commitSession(state)
        );
    }

    @Override
    public void onBroadcast(BaseBroadcast broadcast, EventStore state) {
        Logger.log("",
                ConfigKey.decodeString(""),
                broadcast);
        // Performance samples are recorded whether the app is in the foreground or not, and they
        // never schedule a save.
        if (broadcast instanceof PerformanceBroadcast) {
            //Add performance data anytime
            state.addPerformanceSample((PerformanceBroadcast) broadcast);
            return;
        }

        // In the background, only custom events and screen changes whose getEnabled is false
        // update the state. Everything else is logged and dropped, and no save is scheduled for
        // any background broadcast.
        if (!state.getSession().isForeground()) {
            if (broadcast instanceof EventBroadcast) {
                EventBroadcast eventBroadcast = (EventBroadcast) broadcast;
                state.addLayer(
                        broadcast.getTimestamp(),
                        eventBroadcast.getName(),
                        eventBroadcast.getAttributes(),
                        eventBroadcast.getLabel()
                );
            } else if (broadcast instanceof ScreenChangeBroadcast) {
                ScreenChangeBroadcast screenChangeBroadcast = (ScreenChangeBroadcast) broadcast;
                if (!screenChangeBroadcast.getEnabled()) {
                    state.onScreenChange(screenChangeBroadcast);
                }
            } else {
                Logger.log(
                        "",
                        FileUtils.decode(""),
                        broadcast
                );
            }
            //Ignore non-screen related event if app in background
            return;
        }

        // In the foreground, each known broadcast type updates its part of the state and then
        // falls through to scheduleFlush.
        if (broadcast instanceof EventBroadcast) {
            EventBroadcast eventBroadcast = (EventBroadcast) broadcast;
            state.addLayer(
                    broadcast.getTimestamp(),
                    eventBroadcast.getName(),
                    eventBroadcast.getAttributes(),
                    eventBroadcast.getLabel()
            );
        } else if (broadcast instanceof ScreenChangeBroadcast) {
            ScreenChangeBroadcast screenChangeBroadcast = (ScreenChangeBroadcast) broadcast;
            state.onScreenChange(screenChangeBroadcast);
        } else if (broadcast instanceof DetectionLoadBroadcast) {
            DetectionLoadBroadcast interactablesBroadcast = (DetectionLoadBroadcast) broadcast;
            state.addBroadcast(interactablesBroadcast);
        } else if (broadcast instanceof KeyboardStateBroadcast) {
            KeyboardStateBroadcast keyboardStateBroadcast = (KeyboardStateBroadcast) broadcast;
            state.addBroadcastEvent(keyboardStateBroadcast);
        } else if (broadcast instanceof VisibleRectBroadcast) {
            VisibleRectBroadcast viewportBroadcast = (VisibleRectBroadcast) broadcast;
            state.addViewport(viewportBroadcast.getTimestamp(), viewportBroadcast.getRect());
        } else if (broadcast instanceof ViewEventBroadcast) {
            ViewEventBroadcast event = (ViewEventBroadcast) broadcast;
            state.addActionEvent(event);
        } else if (broadcast instanceof TouchSequenceBroadcast) {
            // TouchSequenceBroadcast is tested before TouchEventBroadcast, so if one type extends
            // the other, this order decides which method receives it.
            state.addTouchBroadcast((TouchSequenceBroadcast) broadcast);
        } else if (broadcast instanceof TouchEventBroadcast) {
            TouchEventBroadcast broadcast1 = (TouchEventBroadcast) broadcast;
            state.addTouchGesture(broadcast1);
        } else if (broadcast instanceof DetectionPauseBroadcast) {
            DetectionPauseBroadcast pauseBroadcast = (DetectionPauseBroadcast) broadcast;
            state.recordDisplayState(broadcast.getTimestamp(), pauseBroadcast.getDisplayInfo());
        } else {
            // An unknown type is reported with a new exception so there is a stack trace, and it
            // returns early so no save is scheduled.
            AnalyticsLogger.logError(
                    new RuntimeException(), ConfigKey.decodeString("")
            );
            return;
        }

        scheduleFlush(state);
    }

    @Override
    public void attach(SessionStoreManager sessionStoreManager) {
        this.attachedSessionStore = sessionStoreManager;
    }

    @Override
    public void saveState(EventStore state, Runnable callback) {
        Logger.log("",
                ConfigKey.decodeString(""),
                Thread.currentThread().toString());
        // Drops and waits on queued intermediate saves before the closing write, so a delayed save
        // cannot land after it.
        flushPendingTasks();

        // The closing write finishes later on backgroundHandler, and callback runs only if the
        // file was created.
        saveAndRun(state, callback);

        // Only for an expired session does the call block on backgroundHandler through
        // waitForIdle. A timeout or interrupt is logged, and the method returns without confirming
        // the file exists.
        if (state.getSession().isExpired()) {
            try {
                HandlerUtils.waitForIdle(backgroundHandler);
            } catch (InterruptedException | TimeoutException e) {
                AnalyticsLogger.logError(e, FileUtils.decode(""));
            }
        }
    }
}
