/*
 * Builds ScrollToBottomBroadcaster objects for the dependency graph from a Kotlin coroutine
 * dispatcher, which is read from its provider on each get() call.
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScrollToBottomBroadcaster_Factory implements Factory<ScrollToBottomBroadcaster> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public ScrollToBottomBroadcaster_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ScrollToBottomBroadcaster get() {
        return newInstance(this.dispatcherProvider.get());
    }

    public static ScrollToBottomBroadcaster_Factory create(Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ScrollToBottomBroadcaster_Factory(dispatcherProvider);
    }

    /**
     * The CoroutineDispatcher decides which thread or pool coroutine work runs on. Which
     * dispatcher is bound is up to the graph, not this factory.
     */
    public static ScrollToBottomBroadcaster newInstance(CoroutineDispatcher dispatcher) {
        return new ScrollToBottomBroadcaster(dispatcher);
    }
}
