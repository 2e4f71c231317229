package app.di;

import app.upload.VideoThumbnailStore;
import com.zennetec.sdk.SessionComponent;
import injection.BindingFactory;
import injection.BindingProvider;

/**
 * No module instance is held because provideVideoThumbnailStore is static.
 */
public final class AppModule_ProvideVideoThumbnailStoreFactory implements BindingFactory<VideoThumbnailStore> {
    private final BindingProvider<SessionComponent> sessionProvider;

    public AppModule_ProvideVideoThumbnailStoreFactory(BindingProvider<SessionComponent> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override public VideoThumbnailStore get() {
        return proxyVideoThumbnailStore(sessionProvider.get());
    }

    public static AppModule_ProvideVideoThumbnailStoreFactory create(BindingProvider<SessionComponent> sessionProvider) {
        return new AppModule_ProvideVideoThumbnailStoreFactory(sessionProvider);
    }

    /**
     * Passes through a null session, and the result is null in that case.
     */
    public static VideoThumbnailStore proxyVideoThumbnailStore(SessionComponent session) {
        return AppModule.provideVideoThumbnailStore(session);
    }
}
