/*
 * Dagger factory that builds a NetworkConnectivityMonitor around a ConnectivityManager. The
 * provider is kept and queried only in get(), so each call constructs a new monitor from whatever
 * manager the provider hands out at that moment. newInstance skips the provider when a manager is
 * already at hand.
 */
package com.zennetec.sdk.utils;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectivityHelperFactory implements Factory<NetworkConnectivityMonitor> {
    private final Provider<ConnectivityManager> connectivityProvider;

    public ConnectivityHelperFactory(Provider<ConnectivityManager> connectivityProvider) {
        this.connectivityProvider = connectivityProvider;
    }

    public static ConnectivityHelperFactory create(Provider<ConnectivityManager> connectivityProvider) {
        return new ConnectivityHelperFactory(connectivityProvider);
    }

    public static NetworkConnectivityMonitor newInstance(ConnectivityManager connectivity) {
        return new NetworkConnectivityMonitor(connectivity);
    }

    @Override
    public NetworkConnectivityMonitor get() {
        return newInstance(connectivityProvider.get());
    }
}
