/*
 * Supplies a ZoneId by delegating to DateTimeModule.Companion.provideDefaultZoneId. The factory
 * keeps no state, so create() hands out one shared instance.
 */
package com.zennetec.nowchat.utilities.date;

import java.time.ZoneId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeModule_Companion_ProvideDefaultZoneIdFactory implements Factory<ZoneId> {
    @Override
    public ZoneId get() {
        return provideDefaultZoneId();
    }

    public static DateTimeModule_Companion_ProvideDefaultZoneIdFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ZoneId provideDefaultZoneId() {
        // checkNotNullFromProvides turns a null from the module method into a
        // NullPointerException, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDefaultZoneId());
    }

    /**
     * The holder class is initialized on the first create(), exactly once, even when calls
     * overlap.
     */
    private static final class InstanceHolder {
        static final DateTimeModule_Companion_ProvideDefaultZoneIdFactory INSTANCE =
                new DateTimeModule_Companion_ProvideDefaultZoneIdFactory();
    }
}
