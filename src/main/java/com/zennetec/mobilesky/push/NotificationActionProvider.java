/*
 * Supplies NotificationActionService.InlineReplyTimer objects: get() and newInstance() construct a
 * fresh timer on every call, and getInstance() returns one provider shared through a lazily loaded
 * holder class.
 */
package com.zennetec.mobilesky.push;

import dagger.internal.Factory;

public final class NotificationActionProvider implements Factory<NotificationActionService.InlineReplyTimer> {
    @Override
    public NotificationActionService.InlineReplyTimer get() {
        return newInstance();
    }

    public static NotificationActionProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationActionService.InlineReplyTimer newInstance() {
        return new NotificationActionService.InlineReplyTimer();
    }

    private static final class InstanceHolder {
        static final NotificationActionProvider INSTANCE = new NotificationActionProvider();
    }
}
