package app.network2;

import com.zennetec.sdk.ChatSession;

/**
 * Factory that builds an OfflineCacheHeaderInterceptor from the chat session; each call to get
 * creates a new instance.
 */
public final class TokenStoreFactory implements dagger.internal.Factory<OfflineCacheHeaderInterceptor> {
    private final dagger.internal.Provider<ChatSession> contextProvider;

    public TokenStoreFactory(dagger.internal.Provider<ChatSession> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TokenStoreFactory create(dagger.internal.Provider<ChatSession> contextProvider) {
        return new TokenStoreFactory(contextProvider);
    }

    public static OfflineCacheHeaderInterceptor newInstance(ChatSession context) {
        return new OfflineCacheHeaderInterceptor(context);
    }

    @Override
    public OfflineCacheHeaderInterceptor get() {
        // Resolves the session lazily on every call.
        return newInstance(contextProvider.get());
    }
}
