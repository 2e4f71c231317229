/*
 * Supplies an AttachmentFileStore created by the static AppModule.provideAttachmentFileStore for
 * the ChatSession the provider yields.
 */
package app.di;

import app.attachments.AttachmentFileStore;
import com.zennetec.sdk.ChatSession;

/** Provides the attachment file store. */
public final class SdkSecondaryServiceFactory implements dagger.internal.Factory<AttachmentFileStore> {

    private final dagger.internal.Provider<ChatSession> sdkProvider;

    public SdkSecondaryServiceFactory(dagger.internal.Provider<ChatSession> sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    public static SdkSecondaryServiceFactory create(dagger.internal.Provider<ChatSession> sdkProvider) {
        return new SdkSecondaryServiceFactory(sdkProvider);
    }

    /**
     * Delegates to the static AppModule method and returns its result without checkNotNullFromProvides.
     */
    public static AttachmentFileStore provideSdkSecondary(ChatSession session) {
        // Since there is no checkNotNullFromProvides here, a null store would pass straight to the
        // injection site.
        return AppModule.provideAttachmentFileStore(session);
    }

    @Override
    public AttachmentFileStore get() {
        // A session is fetched and a store requested on every call; this factory caches no store.
        return provideSdkSecondary(sdkProvider.get());
    }
}
