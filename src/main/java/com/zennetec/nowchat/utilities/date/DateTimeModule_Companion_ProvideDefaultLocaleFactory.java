/*
 * Supplies a Locale by delegating to DateTimeModule.Companion.provideDefaultLocale. The factory
 * keeps no state, so create() hands out one shared instance.
 */
package com.zennetec.nowchat.utilities.date;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeModule_Companion_ProvideDefaultLocaleFactory implements Factory<Locale> {
    @Override
    public Locale get() {
        return provideDefaultLocale();
    }

    public static DateTimeModule_Companion_ProvideDefaultLocaleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Locale provideDefaultLocale() {
        // checkNotNullFromProvides turns a null from the module method into a
        // NullPointerException, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDefaultLocale());
    }

    /**
     * The holder class is initialized on the first create(), exactly once, even when calls
     * overlap.
     */
    private static final class InstanceHolder {
        static final DateTimeModule_Companion_ProvideDefaultLocaleFactory INSTANCE =
                new DateTimeModule_Companion_ProvideDefaultLocaleFactory();
    }
}
