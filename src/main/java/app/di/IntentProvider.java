package app.di;

import android.content.Context;
import android.content.Intent;

/** Provides an {@link Intent} built from the application context. */
public final class IntentProvider implements dagger.internal.Factory<Intent> {

    private final dagger.internal.Provider<Context> contextProvider;

    public IntentProvider(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory so generated wiring can build the provider without calling the constructor
     * directly.
     */
    public static IntentProvider create(dagger.internal.Provider<Context> contextProvider) {
        return new IntentProvider(contextProvider);
    }

    public static Intent provideIntent(Context context) {
        // The intent comes from GeolocationAlarmHelper and is passed through checkNotNullFromProvides before being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(GeolocationAlarmHelper.createAlarmIntent(context));
    }

    @Override
    public Intent get() {
        // A fresh context is resolved from the provider on every call.
        return provideIntent(contextProvider.get());
    }
}
