/*
 * Adapts provideProperties to Dagger's Factory: create stores the module and a ChatSession
 * provider, and get() pulls the session and forwards both to the static proxyProperties.
 */
package app.di;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binding for ZenmeTixRepo. It resolves the session on each get(), so the value tracks
 * the current session and may be null.
 */
public final class AppModule_ProvidePropertiesFactory implements Factory<ZenmeTixRepo> {
    private final AppModule provider;
    private final Provider<ChatSession> sessionProvider;

    public AppModule_ProvidePropertiesFactory(AppModule provider, Provider<ChatSession> sessionProvider) {
        this.provider = provider;
        this.sessionProvider = sessionProvider;
    }

    @Override public ZenmeTixRepo get() {
        return proxyProperties(provider, sessionProvider.get());
    }

    public static AppModule_ProvidePropertiesFactory create(AppModule provider,
                                                            Provider<ChatSession> sessionProvider) {
        return new AppModule_ProvidePropertiesFactory(provider, sessionProvider);
    }

    public static ZenmeTixRepo proxyProperties(AppModule instance, ChatSession session) {
        // There is no checkNotNull here, so a null session's null result reaches the injection
        // site unchanged.
        return instance.provideProperties(session);
    }
}
