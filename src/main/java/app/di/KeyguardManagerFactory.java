package app.di;

import android.app.KeyguardManager;
import android.content.Context;

/** Provides the system {@link KeyguardManager}. */
public final class KeyguardManagerFactory implements lw.e_2<KeyguardManager> {

    private final lw.k<Context> contextProvider;

    public KeyguardManagerFactory(lw.k<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static KeyguardManagerFactory create(lw.k<Context> contextProvider) {
        return new KeyguardManagerFactory(contextProvider);
    }

    /**
     * Obtained from the static AppModule.getKeyguardManager for the context and passed through
     * lw.j.f.
     */
    public static KeyguardManager provideKeyguardManager(Context context) {
        return lw.j.f(AppModule.getKeyguardManager(context));
    }

    @Override
    public KeyguardManager get() {
        // The context is resolved from the provider on every call.
        return provideKeyguardManager(contextProvider.get());
    }
}
