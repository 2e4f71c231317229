package com.zennetec.analytics.internal.layers.store;

import com.zennetec.analytics.constants.Constants;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionUpdateBroadcast;
import com.zennetec.analytics.internal.layers.store.broadcasts.StoreBroadcast;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.HashMap;

/**
 * SessionStoreManager: Manages the stored records of sessions.
 */
public final class SessionStoreManager extends Component {

    /**
     * the logical tag for this component
     */
    public static final String TAG = "SessionStoreManager";
    @NonNull
    private final StateLayer storeHost;
    @NonNull
    private HashMap<Object, StoredSession> sessionRecords = new HashMap<>();
    private String screenName;

    /**
     * Create the session store manager.
     *
     * @param eventBus    the event bus to use for event posting/subscriptions.
     * @param mainHandler the handler used by the component.
     * @param storeHost   the host that manages/creates the session record.
     */
    public SessionStoreManager(@NonNull EventBus eventBus, @NonNull Handler mainHandler,
                        @NonNull StateLayer storeHost) {
        super(eventBus, mainHandler);
        this.storeHost = storeHost;
        this.storeHost.attach(this);

        subscribeWithDelay(BaseBroadcast.class, this::onDetectionEvent,
                -1073741825);

        subscribe(SessionUpdateBroadcast.class, this::onSessionBroadcast);
    }

    /**
     * Handles a session update broadcast.
     */
    private void onSessionBroadcast(@NonNull SessionUpdateBroadcast broadcast) throws Exception {
        switch (broadcast.context) {
            case STARTING:
                Session session = broadcast.session;
                StoredSession record = storeHost.createState(session);
                sessionRecords.put(session.getCreatedTime(), record);
                break;

            case ENDED:
                record = findRecord(broadcast.session);
                if (record == null) break;
                persistRecord(record);
                removeRecord(record);
                break;

            case STARTED:

                if (screenName != null) {

                    broadcast.session.getNetworkConfig().refreshKey(screenName);
                }

                break;

            case DISCARDED:
                record = findRecord(broadcast.session);
                if (record == null) break;
                removeRecord(record);
                storeHost.onSessionClosed(record);
                break;
        }
    }

    /**
     * Removes the specified session record.
     *
     * @param record the session record.
     */
    private void removeRecord(@NonNull StoredSession record) {
        Session session = record.getSession();
        sessionRecords.remove(session.getCreatedTime());
    }

    /**
     * Persists the specified session record.
     *
     * @param record the session record.
     */
    private void persistRecord(@NonNull StoredSession record) {
        Logger.logWithTag(TAG, Constants.decodeString(""), record);
        Runnable callback;
        if (record.getSession().isExpired()) {
            callback = null;
        } else {
            callback = () -> postStoredEvent(record);
        }
        storeHost.saveState(record, callback);
    }

    /**
     * Find the session record for the specified session.
     *
     * @param session the session.
     */
    @Nullable
    private StoredSession findRecord(@NonNull Session session) {
        return sessionRecords.get(session.getCreatedTime());
    }

    /**
     * Adds the broadcast to the store for the session.
     *
     * @param broadcast the broadcast.
     */
    private void onDetectionEvent(BaseBroadcast broadcast) {

        if (broadcast instanceof ScreenChangeBroadcast) {
            this.screenName = ((ScreenChangeBroadcast) broadcast).getSource();
        }

        if (!broadcast.isStorable() || broadcast.getSession() == null) {
            return;
        }
        StoredSession record = findRecord(broadcast.getSession());
        if (record != null) {
            storeHost.onBroadcast(broadcast, record);
        } else {
            Logger.logWithTag(TAG, ConfigKey.decodeString(""), broadcast);
        }
    }

    /**
     * Posts a stored event with the specified record.
     *
     * @param record the record to provide in the event.
     */
    private void postStoredEvent(@NonNull StoredSession record) {
        postBroadcast(new StoreBroadcast(record));
    }
}
