/*
 * Supplies the KeyguardManager obtained by the static AppModule.getKeyguardManager for the Context
 * from the provider; the factory holds only that provider.
 */
package app.di;

import android.app.KeyguardManager;
import android.content.Context;

/** Provides the system {@link KeyguardManager}. */
public final class KeyguardManagerFactory implements dagger.internal.Factory<KeyguardManager> {

    private final dagger.internal.Provider<Context> contextProvider;

    public KeyguardManagerFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static KeyguardManagerFactory create(dagger.internal.Provider<Context> contextProvider) {
        return new KeyguardManagerFactory(contextProvider);
    }

    /**
     * Obtained from the static AppModule.getKeyguardManager for the context and passed through
     * checkNotNullFromProvides.
     */
    public static KeyguardManager provideKeyguardManager(Context context) {
        // checkNotNullFromProvides throws on a null manager, so a null from getKeyguardManager
        // surfaces here as an exception instead of as a null in the injected object.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.getKeyguardManager(context));
    }

    @Override
    public KeyguardManager get() {
        // The context is fetched on every call.
        return provideKeyguardManager(contextProvider.get());
    }
}
