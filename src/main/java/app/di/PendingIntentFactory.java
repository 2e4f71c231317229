/*
 * Supplies a PendingIntent that GeolocationAlarmHelper builds from a Context and an Intent, each
 * taken from its own provider.
 */
package app.di;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Provides a {@link PendingIntent} that wraps an {@link Intent}. */
public final class PendingIntentFactory implements dagger.internal.Factory<PendingIntent> {

    private final dagger.internal.Provider<Context> contextProvider;
    private final dagger.internal.Provider<Intent> intentProvider;

    public PendingIntentFactory(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<Intent> intentProvider) {
        this.contextProvider = contextProvider;
        this.intentProvider = intentProvider;
    }

    public static PendingIntentFactory create(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<Intent> intentProvider) {
        return new PendingIntentFactory(contextProvider, intentProvider);
    }

    public static PendingIntent providePendingIntent(Context context, Intent intent) {
        // A null from createPendingIntent makes checkNotNullFromProvides throw.
        return dagger.internal.Preconditions.checkNotNullFromProvides(GeolocationAlarmHelper.createPendingIntent(context, intent));
    }

    @Override
    public PendingIntent get() {
        // The context is fetched before the intent, and both are fetched anew on every call.
        return providePendingIntent(contextProvider.get(), intentProvider.get());
    }
}
