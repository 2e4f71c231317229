package com.zennetec.analytics.valk.layers.lifecycle.users;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.api.broadcasts.IdBroadcast;
import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.valk.layers.api.broadcasts.ApiCheckBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;

/**
 * The User Id Relay class keeps track of the current user ID and passes it on to the SDK session
 * and to API check broadcasts as they are issued.
 */
public final class UserIdRelay extends Component {

    private String userId;
    private SdkSession sdk;

    public UserIdRelay(EventBus bus, Handler handler) {
        super(bus, handler);
        subscribe(IdBroadcast.class, b -> onUserIdChanged(b));
        subscribeWithDelay(ApiCheckBroadcast.class, b -> onTokenBroadcast(b), Integer.MAX_VALUE);
        subscribe(SdkSessionBroadcast.class, b -> onSdkUpdated(b));
    }

    private void onSdkUpdated(SdkSessionBroadcast b) {
        if (b.getSdkSession() == null) {
            return;
        }
        sdk = b.getSdkSession();
        sdk.setUserId(userId);
    }

    private void onTokenBroadcast(ApiCheckBroadcast b) {
        b.setUserId(userId);
    }

    private void onUserIdChanged(IdBroadcast b) {
        userId = b.getKey();
        if (sdk != null) {
            sdk.setUserId(b.getKey());
        }
    }
}
