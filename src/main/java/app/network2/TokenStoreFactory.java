/*
 * Builds OfflineCacheHeaderInterceptor for Dagger; get resolves the ChatSession provider and
 * passes the session to newInstance, which calls the constructor.
 */
package app.network2;

import com.zennetec.sdk.ChatSession;

public final class TokenStoreFactory implements dagger.internal.Factory<OfflineCacheHeaderInterceptor> {
    private final dagger.internal.Provider<ChatSession> environmentProvider;

    public TokenStoreFactory(dagger.internal.Provider<ChatSession> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    public static TokenStoreFactory create(dagger.internal.Provider<ChatSession> environmentProvider) {
        return new TokenStoreFactory(environmentProvider);
    }

    public static OfflineCacheHeaderInterceptor newInstance(ChatSession environment) {
        return new OfflineCacheHeaderInterceptor(environment);
    }

    @Override
    public OfflineCacheHeaderInterceptor get() {
        // Every call creates a new interceptor, with the session resolved afresh.
        return newInstance(environmentProvider.get());
    }
}
