package app.network2;

import com.zennetec.sdk.ChatSession;

/**
 * Factory that builds an OfflineCacheHeaderInterceptor from the chat session; each call to get
 * creates a new instance.
 */
public final class TokenStoreFactory implements lw.e_2<OfflineCacheHeaderInterceptor> {
    private final lw.k<ChatSession> contextProvider;

    public TokenStoreFactory(lw.k<ChatSession> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TokenStoreFactory create(lw.k<ChatSession> contextProvider) {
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
