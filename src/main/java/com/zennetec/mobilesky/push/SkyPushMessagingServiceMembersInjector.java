/*
 * Sets the pushHandler field of a SkyPushMessagingService from a provider that injectMembers
 * resolves on every call.
 */
package com.zennetec.mobilesky.push;

import app.notifications.PushMessagingHandler;

import dagger.MembersInjector;

public final class SkyPushMessagingServiceMembersInjector implements MembersInjector<SkyPushMessagingService> {
    private final javax.inject.Provider<PushMessagingHandler> pushHandlerProvider;

    public SkyPushMessagingServiceMembersInjector(javax.inject.Provider<PushMessagingHandler> pushHandlerProvider) {
        this.pushHandlerProvider = pushHandlerProvider;
    }

    @Override
    public void injectMembers(SkyPushMessagingService instance) {
        injectPushHandler(instance, pushHandlerProvider.get());
    }

    /**
     * Static so generated code can assign the handler directly; it writes the field without a null
     * check.
     */
    public static void injectPushHandler(SkyPushMessagingService instance, PushMessagingHandler pushHandler) {
        instance.pushHandler = pushHandler;
    }
}
