package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.constants.Constants;
import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsListener;
import com.zennetec.analytics.internal.layers.api.broadcasts.StartBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ToggleBroadcast;
import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashEvent;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkStatus;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkTrackingBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionCounterBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionInfoBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionUpdateBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserInfo;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserBroadcast;
import com.zennetec.analytics.internal.layers.network.broadcasts.NetworkConfigBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.legacy.AnalyticsFacade;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Core component responsible for managing the lifecycle of analytics sessions.
 * <p>
 * Orchestrates session creation, state transitions, and event routing based on
 * user interactions, device changes, connectivity, and SDK configuration updates.
 * </p>
 *
 * @see SessionState
 * @see LifecycleSession
 */
public final class SessionLifecycleManager extends Component {
    private static final long SESSION_TIMEOUT_MILLIS = 1000L;
    private static final String TAG = "SessionLifecycleManager";

    /**
     * Maps pending request events to their sessions so that the matching
     * response events are routed to the same session.
     */
    private HashMap<BaseBroadcast, LifecycleSession> sessionsByEvent = new HashMap<>();

    final Supplier<Long> timeSource;
    UserInfo userProfile;

    private com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession sdkInfo;

    private LifecycleSession currentSession;

    private SdkStatus sdkStatus;

    public SessionLifecycleManager(
            EventBus bus,
            Handler selfHandler,
            Supplier<Long> timeSource) {

        super(bus, selfHandler);
        this.timeSource = timeSource;

        subscribe(ToggleBroadcast.class, this::handleApiEvent);
        subscribe(StartBroadcast.class, this::onApiRequestEvent);

        subscribeWithDelay(
                ConnectivityBroadcast.class,
                this::onDetectionResult,
                -1073741825
        );

        subscribeWithPriority(
                CrashEvent.class,
                this::onDetectionEvent,
                null,
                -1073741825
        );

        subscribe(NetworkConfigBroadcast.class, this::handleNetworkConfig);
        subscribe(SdkSessionBroadcast.class, this::onSdkInfoChanged);
        subscribe(SdkTrackingBroadcast.class, this::onSdkStatusChanged);
        subscribe(UserBroadcast.class, this::onUserChanged);
        subscribeWithDelay(
                BaseBroadcast.class,
                this::routeDetectionEvent,
                0
        );
    }

    /**
     * Handles network configuration updates that may affect session state.
     * Transitions pending or paused sessions based on configuration validity.
     *
     * @param broadcast the network configuration event
     */
    private void handleNetworkConfig(NetworkConfigBroadcast broadcast) {
        final NetworkConfig config = broadcast.getConfig();

        LifecycleSession session = (LifecycleSession) broadcast.getSession();

        if (session.state == SessionState.DISCARDED
                || session.state == SessionState.ENDED
                || session.state == SessionState.STARTED) {

            if (!session.isExpired()) {
                Logger.logDebug(TAG,
                        Constants.decodeString(""));
            }

            return;
        }

        if (config == null) {
            Logger.log(TAG, Constants.decodeString(""));
            transitionSession(session, SessionState.DISCARDED);

            return;
        }

        if (null == config.getUserId()) {
            Logger.log(TAG, Constants.decodeString(""));
            transitionSession(session, SessionState.DISCARDED);

            return;
        }

        if (!broadcast.getConfig().isAlwaysOn()) {
            Logger.log(TAG, Constants.decodeString(""));
            transitionSession(session, SessionState.DISCARDED);

            return;
        }

        if (session.sdkSession.getStore().isFull(
                NetworkConfig.getInstance().getMaxStorageBytes())) {

            Logger.log(TAG, Constants.decodeString(""));
            transitionSession(session, SessionState.DISCARDED);

            return;
        }

        session.setNetworkConfig(config);

        if (session.state == SessionState.STARTING) {
            transitionSession(session, SessionState.STARTED);
        } else if (session.state == SessionState.PAUSED) {
            if (isSessionUnreferenced(session)) {
                transitionSession(session, SessionState.ENDED);
            } else {
                transitionSession(session, SessionState.BACKGROUND);
            }
        } else {
            Logger.logDebug(TAG, Constants.decodeString(""), session.state.name());
        }
    }

    /**
     * Retries processing of a detection event on the handler thread.
     *
     * @param event the detection event to process
     */
    private void retryDetectionEvent(CrashEvent event) {
        forwardDetectionEvent(event);
    }

    /**
     * Handles SDK session information changes.
     * Creates new sessions when the SDK reports a different session.
     *
     * @param broadcast the SDK session information event
     */
    private void onSdkInfoChanged(SdkSessionBroadcast broadcast) {
        sdkInfo = broadcast.getSdkSession();

        if (currentSession == null || sdkInfo == null
                || currentSession.getSdkStatus().equals(sdkInfo.getKey())) {
            return;
        }

        if (currentSession.getSdkInfo().isDefaultSession()) {
            currentSession.sdkSession = sdkInfo;
            postBroadcast(new SessionCounterBroadcast(this, currentSession));
        } else {
            Logger.log(TAG, Constants.decodeString(""));
            evaluateSession();
            tryStartSession();
        }
    }

    /**
     * Handles SDK tracking status changes.
     * Initiates session creation when the SDK becomes ready.
     *
     * @param broadcast the SDK tracking status event
     */
    private void onSdkStatusChanged(SdkTrackingBroadcast broadcast) {
        sdkStatus = broadcast.getSdkConfig();

        if (broadcast.getSdkConfig() == SdkStatus.ACTIVE) {
            Logger.log(TAG, Constants.decodeString(""));
            tryStartSession();
        } else {
            Logger.log(TAG, Constants.decodeString(""));
            evaluateSession();
        }
    }

    /**
     * Notifies the listener that a session has ended.
     *
     * @param session the session that ended
     */
    private static void notifySessionEnded(LifecycleSession session) {
        SNAnalyticsListener listener = AnalyticsFacade.listener;

        if (listener != null) {
            listener.onSNAnalyticsSessionEnded(session.getId());
        }
    }

    /**
     * Forwards a detection event to the current active session.
     *
     * @param event the detection event to forward
     */
    private void forwardDetectionEvent(CrashEvent event) {
        if (currentSession != null) {
            currentSession.attachCrash(event);
        }

        Logger.log(TAG, Constants.decodeString(""));

        evaluateSession();
    }

    /**
     * Clears the current session reference if it matches the given session.
     *
     * @param session the session to clear
     */
    private void clearCurrentSession(LifecycleSession session) {
        if (currentSession != session) return;

        currentSession = null;

        this.bus.removeStickyEvents(SessionInfoBroadcast.class);
    }

    /**
     * Sets the current active session and broadcasts the change.
     *
     * @param session the session to set as current
     */
    private void setCurrentSession(LifecycleSession session) {
        currentSession = session;

        broadcastSessionChange(currentSession);
    }

    /**
     * Notifies the listener that a session has started.
     *
     * @param session the session that started
     */
    private static void notifySessionStarted(LifecycleSession session) {
        SNAnalyticsListener listener = AnalyticsFacade.listener;

        if (listener != null) {
            listener.onSNAnalyticsSessionStarted(session.getId());
        }
    }

    /**
     * Handles connectivity detection results.
     * Updates session state based on connectivity availability.
     *
     * @param event the connectivity broadcast event
     */
    private void onDetectionResult(ConnectivityBroadcast event) {
        if (!event.isConnected()) {
            Logger.log(TAG, Constants.decodeString(""));

            evaluateSession();

            return;
        }

        Logger.log(TAG, Constants.decodeString(""));

        tryStartSession();
    }

    /**
     * Transitions the given session to the specified state and performs
     * associated side effects such as broadcasting changes and notifying listeners.
     * Discarded sessions are left unchanged.
     *
     * @param session the session to transition
     * @param newState the target state
     */
    private void transitionSession(
            LifecycleSession session,
            SessionState newState
    ) {
        Logger.log(TAG, Constants.decodeString(""), newState);

        if (session.state == SessionState.DISCARDED) {
            return;
        }

        session.changeState(newState);

        SessionUpdateBroadcast broadcast =
                new SessionUpdateBroadcast(this, session, newState);

        if (newState == SessionState.ENDED
                || newState == SessionState.DISCARDED) {
            publish(broadcast, new SessionDispatchTask(this, broadcast));
        } else {
            postBroadcast(broadcast);
        }

        switch (newState) {
            case STARTING:
                setCurrentSession(session);

                if (!session.getSdkInfo().isDefaultSession()) {
                    postBroadcast(new SessionCounterBroadcast(this, session));
                }

                break;

            case STARTED:
                broadcastSessionChange(session);
                final LifecycleSession target = session;
                HandlerUtils.postSafely(
                        AnalyticsFacade.workerHandler,
                        () -> {
                            notifySessionStarted(target);
                        });

                break;

            case BACKGROUND:
            case PAUSED:
            case DISCARDED:
                clearCurrentSession(session);

                break;

            case ENDED:
                clearCurrentSession(session);

                final LifecycleSession targetSession = session;
                HandlerUtils.postSafely(
                        AnalyticsFacade.workerHandler,
                        () -> {
                            notifySessionEnded(targetSession);
                        });

                break;

            default:
                break;
        }
    }

    /**
     * Notifies the listener that a session is about to start.
     *
     * @param listener the analytics listener
     * @return true if session should start, false to prevent start
     */
    private static Boolean notifySessionStarting(SNAnalyticsListener listener) {
        return listener.onSNAnalyticsSessionStarting();
    }

    /**
     * Handles API toggle events to pause or resume the current session.
     *
     * @param event the toggle event controlling session pause state
     */
    private void handleApiEvent(ToggleBroadcast event) {
        if (currentSession != null) {
            currentSession.setPaused(event.isEnabled());
        }

        Logger.log(TAG, Constants.decodeString(""));

        evaluateSession();
    }

    /**
     * Routes detection events to their associated session.
     * Handles response events by looking up the original session context.
     *
     * @param event the detection event to route
     */
    private void routeDetectionEvent(BaseBroadcast event) {
        LifecycleSession session = null;

        boolean isResponse = event.isResponse();

        if (isResponse) {
            session = sessionsByEvent.remove(event);
        }

        if (session == null) {
            session = (LifecycleSession) event.getSession();
        }

        if (session == null) {
            session = currentSession;
        }

        if (session == null) {
            Logger.log(TAG, Constants.decodeString(""), event);

            return;
        }

        long sessionAge =
                session.getTimeSince(event.getTimestamp());

        if (sessionAge < 0
                || sessionAge > session.getMaxIdleTime()) {
            Logger.log(TAG, Constants.decodeString(""));
        } else {
            event.setSession(session);

            if (!isResponse) {
                Logger.log(TAG, Constants.decodeString(""), event);

                sessionsByEvent.put(event, session);
            } else if (session.state == SessionState.BACKGROUND
                    && isSessionUnreferenced(session)) {
                transitionSession(session, SessionState.ENDED);
            }
        }
    }

    /**
     * Checks if a session has no pending event references.
     *
     * @param session the session to check
     * @return true if no events reference this session
     */
    private boolean isSessionUnreferenced(LifecycleSession session) {
        if (sessionsByEvent.isEmpty()) {
            return true;
        }

        Iterator<LifecycleSession> iterator =
                sessionsByEvent.values().iterator();

        while (iterator.hasNext()) {
            if (iterator.next() == session) {
                return false;
            }
        }

        return true;
    }

    /**
     * Evaluates the current session state and transitions it based on timing,
     * foreground state, and session reference status.
     * <p>
     * Discards short sessions and default sessions, otherwise
     * transitions to PAUSED, BACKGROUND, or ENDED based on activity state.
     * </p>
     */
    private void evaluateSession() {
        if (currentSession == null
                || !currentSession.isActive()) {

            Logger.log(TAG, Constants.decodeString(""));

            return;
        }

        if (sdkStatus == SdkStatus.ACTIVE
                && !confirmSessionEnding()) {
            Logger.log(TAG, Constants.decodeString(""));

            return;
        }

        Logger.log(TAG, Constants.decodeString(""));

        long elapsedTime =
                currentSession.getElapsedTime();

        if (elapsedTime <= SESSION_TIMEOUT_MILLIS) {
            Logger.log(TAG, Constants.decodeString(""));

            transitionSession(
                    currentSession,
                    SessionState.DISCARDED
            );
        } else if (currentSession.getSdkInfo().isDefaultSession()) {
            Logger.log(TAG, Constants.decodeString(""));

            transitionSession(
                    currentSession,
                    SessionState.DISCARDED
            );
        } else {
            SessionState newState;

            if (currentSession.isForeground()) {
                newState = (!isSessionUnreferenced(currentSession)
                        && !currentSession.isExpired())
                        ? SessionState.BACKGROUND
                        : SessionState.ENDED;
            } else {
                newState = SessionState.PAUSED;
            }

            transitionSession(
                    currentSession,
                    newState
            );
        }
    }

    /**
     * Broadcasts a session state change notification.
     *
     * @param session the session to broadcast
     */
    private void broadcastSessionChange(LifecycleSession session) {
        postBroadcast(new SessionInfoBroadcast(session, session.state));
    }

    /**
     * Handles user changes.
     *
     * @param event the user broadcast event
     */
    private void onUserChanged(UserBroadcast event) {
        userProfile = event.getUser();

        if (currentSession != null) {
            currentSession.updateUser(event.getUser());
        }
    }

    /**
     * Handles API requests to start or track events.
     * Triggers session start attempt if no active session exists.
     *
     * @param event the API key event
     */
    private void onApiRequestEvent(StartBroadcast event) {
        Logger.log(TAG, Constants.decodeString(""));

        tryStartSession();
    }

    /**
     * Attempts to start a new session if conditions are met.
     * Checks SDK readiness, existing active session, SDK info availability,
     * and listener approval before creating and transitioning a new session.
     */
    private void tryStartSession() {
        if (sdkStatus != SdkStatus.ACTIVE) {
            Logger.log(TAG, Constants.decodeString(""));

            return;
        }

        if (currentSession != null
                && currentSession.isActive()) {

            Logger.log(TAG, Constants.decodeString(""));

            return;
        }

        if (sdkInfo == null) {
            Logger.log(TAG, Constants.decodeString(""));

            return;
        }

        if (!confirmSessionStarting()) {
            Logger.log(TAG, Constants.decodeString(""));

            return;
        }

        Logger.log(TAG, Constants.decodeString(""));

        LifecycleSession newSession =
                new LifecycleSession(
                        this,
                        sdkInfo
                );

        transitionSession(
                newSession,
                SessionState.STARTING
        );
    }

    /**
     * Confirms whether the current session may end by checking the listener callback.
     * <p>
     * Always allows if session is already expired, no listener is registered
     * or the callback throws.
     * </p>
     *
     * @return true if the session may end, false if listener prevented it
     */
    private boolean confirmSessionEnding() {
        if (currentSession.isExpired()) return true;

        final String sessionId = currentSession.getId();

        try {
            final SNAnalyticsListener listener = AnalyticsFacade.listener;

            Boolean allow;

            if (listener == null) {
                allow = true;
            } else {
                allow = HandlerUtils.callOnHandler(
                        AnalyticsFacade.workerHandler,
                        () -> SessionLifecycleManager.invokeSessionEnding(listener, sessionId));
            }

            if (allow == null || !allow) {
                Logger.logAt(1, Constants.decodeString(""));

                return false;
            }
        } catch (Throwable t) {
            AnalyticsLogger.logError(t,
                    Constants.decodeString(""));
        }

        return true;
    }

    /**
     * Confirms whether a new session may start by checking the listener callback.
     * <p>
     * Always allows if no listener is registered or exception occurs.
     * </p>
     *
     * @return true if session may start, false if listener prevented it
     */
    private boolean confirmSessionStarting() {
        try {
            final SNAnalyticsListener listener = AnalyticsFacade.listener;

            Boolean allow;

            if (listener == null) {
                allow = true;
            } else {
                allow = HandlerUtils.callOnHandler(
                        AnalyticsFacade.workerHandler,
                        () -> SessionLifecycleManager.notifySessionStarting(listener));
            }

            if (allow == null || !allow) {
                Logger.logAt(1, Constants.decodeString(""));

                return false;
            }

            return true;
        } catch (Throwable t) {
            AnalyticsLogger.logError(t,
                    Constants.decodeString(""));
        }

        return true;
    }

    /**
     * Invokes the listener callback to confirm session ending.
     *
     * @param listener the analytics listener
     * @param sessionId the session identifier
     * @return true to allow ending, false to prevent it
     */
    private static Boolean invokeSessionEnding(SNAnalyticsListener listener,
                                               String sessionId) {
        return listener.onSNAnalyticsSessionEnding(sessionId);
    }

    /**
     * Entry point for detection events such as crashes and errors.
     * Ensures delivery on the correct handler thread before forwarding.
     *
     * @param event the detection event
     */
    private void onDetectionEvent(CrashEvent event) {
        try {
            Logger.log(TAG, Constants.decodeString("") + Thread.currentThread().getName());

            if (HandlerUtils.isOnHandlerThread(getHandler())) {
                forwardDetectionEvent(event);
            } else {
                HandlerUtils.runAndWait(
                        getHandler(),
                        () -> retryDetectionEvent(event));
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }
}
