package com.zennetec.nowchat.utilities;

import lw.Factory;
import lw.Provider;

import z10.i0_2;

/**
 * The dispatcher is injected so ScrollToBottomBroadcaster does not pick its own thread; a test can
 * supply a different one.
 */
public final class ScrollToBottomBroadcaster_Factory implements Factory<ScrollToBottomBroadcaster> {
    private final Provider<i0_2> dispatcherProvider;

    public ScrollToBottomBroadcaster_Factory(Provider<i0_2> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ScrollToBottomBroadcaster get() {
        return newInstance(this.dispatcherProvider.get());
    }

    public static ScrollToBottomBroadcaster_Factory create(Provider<i0_2> dispatcherProvider) {
        return new ScrollToBottomBroadcaster_Factory(dispatcherProvider);
    }

    public static ScrollToBottomBroadcaster newInstance(i0_2 dispatcher) {
        return new ScrollToBottomBroadcaster(dispatcher);
    }
}
