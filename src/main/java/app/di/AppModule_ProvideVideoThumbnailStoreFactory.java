/*
 * Implements a Dagger factory for VideoThumbnailStore that keeps only a ChatSession provider and
 * no module instance, because provideVideoThumbnailStore is static.
 */
package app.di;

import app.upload.VideoThumbnailStore;
import com.zennetec.sdk.ChatSession;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppModule_ProvideVideoThumbnailStoreFactory implements Factory<VideoThumbnailStore> {
    private final Provider<ChatSession> sessionProvider;

    public AppModule_ProvideVideoThumbnailStoreFactory(Provider<ChatSession> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override public VideoThumbnailStore get() {
        return proxyVideoThumbnailStore(sessionProvider.get());
    }

    public static AppModule_ProvideVideoThumbnailStoreFactory create(Provider<ChatSession> sessionProvider) {
        return new AppModule_ProvideVideoThumbnailStoreFactory(sessionProvider);
    }

    public static VideoThumbnailStore proxyVideoThumbnailStore(ChatSession session) {
        // Returns the session's store, or null when there is no session or the session has no
        // store. No null check is applied.
        return AppModule.provideVideoThumbnailStore(session);
    }
}
