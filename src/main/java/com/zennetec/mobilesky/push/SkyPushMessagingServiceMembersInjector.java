package com.zennetec.mobilesky.push;

import app.notifications.PushMessagingHandler;

import dagger.MembersInjector;

/**
 * Writes the handler into the service's field. This must happen before onCreate calls
 * attachService.
 */
public final class SkyPushMessagingServiceMembersInjector implements MembersInjector<SkyPushMessagingService> {
    public static void injectPushHandler(SkyPushMessagingService instance, PushMessagingHandler pushHandler) {
        instance.pushHandler = pushHandler;
    }
}
