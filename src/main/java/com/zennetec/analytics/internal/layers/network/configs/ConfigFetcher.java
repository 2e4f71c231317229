/*
 * Fetches the network configuration for a session and posts it as a NetworkConfigBroadcast.
 * SessionCounterBroadcast starts fetchConfig, which counts attempts and retries on the handler
 * with growing delays until a config arrives or the count reaches three. SessionUpdateBroadcast is
 * handled on the handler and loads a config directly when an active session is expired. The same
 * SessionCounterBroadcast instance is passed into each retry, so its count carries the attempt
 * number.
 */
package com.zennetec.analytics.internal.layers.network.configs;

import android.os.Handler;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionCounterBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionUpdateBroadcast;
import com.zennetec.analytics.internal.layers.network.Networker;
import com.zennetec.analytics.internal.layers.network.broadcasts.NetworkConfigBroadcast;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

public final class ConfigFetcher extends Component {

    /**
     * Network utilities.
     */
    private final Networker networker;

    public ConfigFetcher(EventBus eventBus, Handler handler, Networker networker) {
        super(eventBus, handler);
        this.networker = networker;

        // Subscriptions
        subscribe(SessionCounterBroadcast.class, this::fetchConfig);
        subscribeOnHandler(SessionUpdateBroadcast.class, this::onSessionReady, null);
    }

    private void onSessionReady(SessionUpdateBroadcast event) {
        if (event.context == SessionState.ACTIVE) {
            if (event.session.isExpired()) {
                Session session = event.session;
                NetworkConfig config = networker.loadConfig(session.getSdkInfo());
                postBroadcast(new NetworkConfigBroadcast(session, config));
            }
        }
    }

    /**
     * Schedules the network request retry.
     */
    private void scheduleRetry(SessionCounterBroadcast session) {
        // The delay doubles with each attempt
        int duration = 2 << session.getCount();
        // Example: count 1 gives 2 << 1 = 4, so 4000 ms; count 2 gives 8000 ms. The log shows the
        // delay in seconds.
        int retryTimeout = 1000 * duration;

        Logger.logFormatted(Constants.decodeString(""), CollectionUtils.decodeXor(""), retryTimeout / 1000);

        getHandler().postDelayed(() -> retryRequest(session), retryTimeout);
    }


    private void retryRequest(SessionCounterBroadcast session) {
        try {
            fetchConfig(session);
        } catch (Exception e) {
            // Exceptions are printed rather than rethrown, so a failed retry does not propagate
            // out of the delayed handler callback.
            e.printStackTrace();
        }
    }

    public void fetchConfig(SessionCounterBroadcast session) {
        if (session.getSession().isExpired() || session.getSession().isForeground())
            return;

        session.increment();

        NetworkConfig config = networker.findConfig(session.getSession().getSdkInfo());

        // Checked again because the session may have expired or moved to the foreground while
        // findConfig ran; in that case nothing is posted and no retry is scheduled.
        if (session.getSession().isExpired() || session.getSession().isForeground())
            return;

        // A null config is still broadcast once count reaches three, which ends the retries.
        if (config != null || session.getCount() >= 3)
            postBroadcast(new NetworkConfigBroadcast(session.getSession(), config));

        else scheduleRetry(session);
    }

}
