/*
 * Queues an UploadTask for each StoreBroadcast and posts the queued tasks to the component handler
 * when the queue is drained. Draining is tried after each enqueue and whenever a connectivity
 * broadcast sets offline. It goes ahead only if offline or forceUpload is set. SessionListener
 * keeps the session field current, and each UploadTask removes itself from queue and hands its
 * request to networker.
 */
package com.zennetec.analytics.internal.layers.network;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionInfoBroadcast;
import com.zennetec.analytics.internal.layers.store.broadcasts.StoreBroadcast;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.concurrency.Outcome;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Manages all the requests in the upload queue.
 */
public final class UploadManager extends Component {
    private static final String TAG = "UploadManager";

    /**
     * A queue of all pending data to be transmitted over the network.
     */
    ArrayList<Runnable> queue = new ArrayList<>();

    /**
     * The network utilities.
     */
    Networker networker;

    /**
     * The current session being tracked.
     */
    Session session;

    /**
     * True if the last connectivity broadcast did not report a connection.
     */
    private boolean offline;

    /**
     * True if the next upload should be forcefully sent.
     */
    private boolean forceUpload;


    public UploadManager(
            EventBus eventBus,
            Handler handler,
            Networker networker) {
        super(eventBus, handler);

        this.networker = networker;

        subscribe(StoreBroadcast.class, this::enqueueUpload);
        subscribe(SessionInfoBroadcast.class, new SessionListener(this));
        subscribeWithDelay(ConnectivityBroadcast.class, this::onConnectivityChanged,
                Integer.MIN_VALUE + 1);
    }

    private void drainQueue() {
        // Example: two queued tasks with offline false and forceUpload false return here. The same
        // queue with forceUpload true falls through and posts both tasks.
        if (queue.isEmpty() || (!offline && !forceUpload)) {
            if (queue.isEmpty())
                Logger.log(TAG, JsonUtils.decode(""));
            else
                Logger.log(TAG, Outcome.decodeString(""));
            return;
        }

        Logger.log(TAG, Outcome.decodeString(""), queue.size());

        // Cleared before posting, so one forced drain does not make the next enqueue drain unless
        // that enqueue sets the flag again.
        forceUpload = false;

        // The loop walks a copy because each UploadTask.run removes itself from queue.
        for (Runnable param : CollectionUtils2.copyList(queue))
            HandlerUtils.postReplacing(getHandler(), param);
    }

    private void onConnectivityChanged(ConnectivityBroadcast event) {
        offline = !event.isConnected();

        // Reconnecting only updates the flag; draining here happens when the broadcast reports no
        // connection.
        if (offline)
            drainQueue();
    }

    /**
     * Enqueues a new upload task.
     */
    private void enqueueUpload(StoreBroadcast event) {
        boolean force = event.getSession().isExpired();
        LifecycleSession request = event.getSession().getSdkInfo();

        // Requests carrying this session id are not enqueued
        if (Objects.equals(request.getSessionId(), JsonUtils.decode(""))) {
            AnalyticsLogger.logInfo(Outcome.decodeString(""));
            return;
        }

        // Assigned rather than combined, so a store broadcast for an unpaused session clears a
        // force that was set earlier but not yet drained.
        this.forceUpload = event.getSession().isPaused();
        // The task's forceSend comes from session expiry, separate from the pause-driven
        // forceUpload that controls draining.
        queue.add(new UploadTask(this, request, force));
        drainQueue();
    }


}
