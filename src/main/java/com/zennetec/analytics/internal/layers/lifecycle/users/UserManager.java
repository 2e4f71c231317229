/*
 * Tracks the current user by listening for SDK session broadcasts, whose settings carry a user id,
 * and for id broadcasts from the API. When an incoming id differs from the current one, a new
 * UserIdentity with empty traits replaces it and a UserBroadcast is posted. An id change from the
 * API is also written into the stored SDK settings, so an SDK session broadcast must have arrived
 * first.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.api.broadcasts.IdBroadcast;
import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.Objects;

/**
 * Manages the current {@link UserInfo} identity.
 * Observes
 * {@link SdkSessionBroadcast} and {@link IdBroadcast}
 * and posts a {@link UserBroadcast} when the user changes.
 */
public final class UserManager extends Component {
    private UserIdentity currentUser;
    private LifecycleSession sdkState;

    public UserManager(final EventBus eventBus, final Handler workerHandler) {
        super(eventBus, workerHandler);
        subscribe(SdkSessionBroadcast.class, this::onSdkBroadcast);
        subscribe(IdBroadcast.class, this::onApiBroadcast);
    }

    private void onSdkBroadcast(final SdkSessionBroadcast stateMessage) {
        sdkState = stateMessage.getSdkSession();
        final String userId = sdkState.getSettings().getUserId();
        // Objects.equals treats two null ids as equal, so a repeated null id does not post again.
        if (currentUser != null && Objects.equals(currentUser.userId, userId)) {
            // user hasn't changed
            return;
        }
        switchUser(userId);
    }

    private void switchUser(final String id) {
        currentUser = new UserIdentity(id);
        postBroadcast(new UserBroadcast(currentUser));
    }

    private void onApiBroadcast(final IdBroadcast stateMessage) {
        if (currentUser != null && Objects.equals(currentUser.userId, stateMessage.getKey())) {
            // user hasn't changed
            return;
        }
        // Writes the id into the latest SDK settings before switching. A later onSdkBroadcast that
        // reads these same settings then finds a matching id.
        sdkState.getSettings().setUserId(stateMessage.getKey());
        switchUser(stateMessage.getKey());
    }
}
