/*
 * Bus event pairing a Session with the NetworkConfig fetched for it. ConfigFetcher posts it after
 * loading on session activation, and after findConfig either succeeds or gives up.
 */
package com.zennetec.analytics.internal.layers.network.broadcasts;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

public final class NetworkConfigBroadcast extends BroadcastEvent {

    private Session session;
    /**
     * May be null when ConfigFetcher gives up once its attempt count reaches three.
     */
    private NetworkConfig config;

    public NetworkConfigBroadcast(Session session, NetworkConfig config) {
        this.session = session;
        this.config = config;
    }

    public Session getSession() {
        return session;
    }

    public NetworkConfig getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return ConfigKey.decodeString("") + session +
                Constants.decodeString("") + config;
    }

}
