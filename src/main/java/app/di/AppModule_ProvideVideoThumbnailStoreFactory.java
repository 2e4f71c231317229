package app.di;

import app.upload.VideoThumbnailStore;
import com.zennetec.sdk.SessionComponent;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * No module instance is held because provideVideoThumbnailStore is static.
 */
public final class AppModule_ProvideVideoThumbnailStoreFactory implements Factory<VideoThumbnailStore> {
    private final Provider<SessionComponent> sessionProvider;

    public AppModule_ProvideVideoThumbnailStoreFactory(Provider<SessionComponent> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override public VideoThumbnailStore get() {
        return proxyVideoThumbnailStore(sessionProvider.get());
    }

    public static AppModule_ProvideVideoThumbnailStoreFactory create(Provider<SessionComponent> sessionProvider) {
        return new AppModule_ProvideVideoThumbnailStoreFactory(sessionProvider);
    }

    /**
     * Passes through a null session, and the result is null in that case.
     */
    public static VideoThumbnailStore proxyVideoThumbnailStore(SessionComponent session) {
        return AppModule.provideVideoThumbnailStore(session);
    }
}
