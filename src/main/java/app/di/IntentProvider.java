package app.di;

import android.content.Context;
import android.content.Intent;

/** Provides an {@link Intent} built from the application context. */
public final class IntentProvider implements lw.e_2<Intent> {

    private final lw.k<Context> contextProvider;

    public IntentProvider(lw.k<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory so generated wiring can build the provider without calling the constructor
     * directly.
     */
    public static IntentProvider create(lw.k<Context> contextProvider) {
        return new IntentProvider(contextProvider);
    }

    public static Intent provideIntent(Context context) {
        // The intent comes from GeolocationAlarmHelper and is passed through lw.j.f before being
        // returned.
        return lw.j.f(GeolocationAlarmHelper.createAlarmIntent(context));
    }

    @Override
    public Intent get() {
        // A fresh context is resolved from the provider on every call.
        return provideIntent(contextProvider.get());
    }
}
