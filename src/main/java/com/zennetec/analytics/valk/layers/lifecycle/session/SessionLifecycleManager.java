package com.zennetec.analytics.valk.layers.lifecycle.session;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityBroadcast;
import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.FileUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.concurrency.Outcome;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.api.broadcasts.ApiCheckBroadcast;
import com.zennetec.analytics.valk.layers.api.broadcasts.AppBackgroundBroadcast;
import com.zennetec.analytics.valk.layers.api.broadcasts.AppForegroundBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkStatus;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.valk.layers.network.broadcasts.ConfigFetchFailedBroadcast;
import com.zennetec.analytics.valk.layers.network.broadcasts.SessionBroadcast;

public final class SessionLifecycleManager extends Component {

    private static final String TAG = "SessionLifecycleManager";
    final Supplier<Long> timeSource;
    private boolean foreground;
    private SessionRecord session;
    private SdkStatus sdkState;
    private SdkSession sdkSession;

    public SessionLifecycleManager(final EventBus bus, final Handler handler, final Supplier<Long> timeSource) {
        super(bus, handler);
        this.timeSource = timeSource;

        subscribe(AppBackgroundBroadcast.class, this::onAppBackground);
        subscribe(AppForegroundBroadcast.class,this::onAppForeground);
        subscribeWithDelay(ConnectivityBroadcast.class,this::onDetectionRestart, -1073741825);
        subscribe(SdkSessionBroadcast.class,this::onSdkSessionChange);
        subscribe(LifecycleBroadcast.class,this::onSdkStateChange);
        subscribeWithDelay(ConfigFetchFailedBroadcast.class,this::onNetworkRestored,-2147483647);
        subscribeWithDelay(ApiCheckBroadcast.class,this::checkTimeouts,Integer.MAX_VALUE);
        subscribeWithDelay(ConnectivityBroadcast.class,this::onDetectionChange,-2147483647);
    }

    private void onSdkSessionChange(SdkSessionBroadcast event) {
        if (event.getSdkSession().getSdkData() == null) return;
        sdkSession = event.getSdkSession();
    }

    /**
     * Ensure that app session is started when app is placed in the foreground.
     */
    private void onAppForeground(final AppForegroundBroadcast event) {
        Logger.log(TAG, FileUtils.decode(""));
        startSession();
    }


    /**
     * Records the detection state and, when it is not connected, posts the current session to the network layer.
     */
    private void onDetectionChange(ConnectivityBroadcast event) {
        foreground = !event.isConnected();
        if (!foreground) {
            postBroadcast(new SessionBroadcast(session));
        }

    }

    /**
     * When the app is placed in the background, end the current session.
     */
    private void onAppBackground(AppBackgroundBroadcast event){
        Logger.log(TAG, Outcome.decodeString(""));
        endSession();
    }

    private void transitionSession(final SessionRecord session, final SessionState newState) {
        Logger.log(TAG, Outcome.decodeString(""), newState);

        session.setState(newState);
        postBroadcast(new com.zennetec.analytics.valk.layers.lifecycle.session.broadcasts.SessionBroadcast(session));
    }

    /**
     * Attempts a session start when detection reports a connection while a session exists.
     */
    private void onDetectionRestart(final ConnectivityBroadcast event){
        if(session != null && event.isConnected()){
            Logger.log(TAG, FileUtils.decode(""));
            startSession();
        }
    }


    /**
     * Ends an active session and sets the state to ENDED
     */
    private void endSession(){
        if(session == null){
            Logger.log(TAG, Outcome.decodeString(""));
            return;
        }
        Logger.log(TAG, FileUtils.decode(""));
        transitionSession(session,SessionState.ENDED);
        session = null;
    }


    /**
     * Attempts to start a new session.
     */
    private void onNetworkRestored(final ConfigFetchFailedBroadcast event){
        startSession();
    }


    /**
     * Ends and restarts the session if its duration or idle time exceeds the configured timeout,
     * then attaches the current session to the event
     */
    private void checkTimeouts(final ApiCheckBroadcast event) {

        if(session!=null && (session.getDuration()>Long.parseLong((String) AnalyticsSdk.getNetworkConfigs().get("SessionTimeout"))||
                session.takeIdleTime()>Long.parseLong((String) AnalyticsSdk.getNetworkConfigs().get("IdleTimeout"))))
        {
            endSession();
            startSession();
        }
        event.setSession(session);
    }

    /**
     *
     * Starts a new session
     */
    private void startSession() {
        if(sdkState!=SdkStatus.ACTIVE) {
            Logger.log(TAG, FileUtils.decode(""));
            return;
        }
        if(session!=null){
            Logger.log(TAG, Outcome.decodeString(""));
            return;
        }
        if(sdkSession == null || sdkSession.getSdkData() == null) {
            Logger.log(TAG, FileUtils.decode(""));
            return;
        }

        if(sdkSession == null){
            Logger.log(TAG, Outcome.decodeString(""));
            return;
        }

        // a new session may be required. We must start a new session.
        Logger.log(TAG, FileUtils.decode(""));


        session= new SessionRecord(this,this.sdkSession);

        transitionSession(session, SessionState.ACTIVE);//sets the state and broadcasts the session

        CacheStore store = new CacheStore("Valk");

        if(store.isFull(Integer.valueOf((String) AnalyticsSdk.getNetworkConfigs().get("MaxDirectorySize"))))
            store.trimCache(session.getId());

    }


    /**
     * Starts the session as soon as the SdkState changes to RUNNING and ends it on any other state
     *
     */
    private void onSdkStateChange(final LifecycleBroadcast event) {

        this.sdkState = event.getState();

        if(event.getState()==SdkStatus.ACTIVE){
            Logger.log(TAG, FileUtils.decode(""));
            startSession();
        }else{
            Logger.log(TAG, Outcome.decodeString(""));
            endSession();
        }
    }
}
