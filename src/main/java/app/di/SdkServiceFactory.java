/*
 * Supplies an AttachmentFailureRepository from the static
 * AppModule.provideAttachmentFailureRepository for the ChatSession the provider yields.
 */
package app.di;

import app.attachments.AttachmentFailureRepository;
import com.zennetec.sdk.ChatSession;

/** Provides the attachment failure repository. */
public final class SdkServiceFactory implements dagger.internal.Factory<AttachmentFailureRepository> {

    private final dagger.internal.Provider<ChatSession> sdkProvider;

    public SdkServiceFactory(dagger.internal.Provider<ChatSession> sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    public static SdkServiceFactory create(dagger.internal.Provider<ChatSession> sdkProvider) {
        return new SdkServiceFactory(sdkProvider);
    }

    public static AttachmentFailureRepository provideHelper(ChatSession session) {
        // The result is returned without a null check, so a null repository would be injected as
        // null.
        return AppModule.provideAttachmentFailureRepository(session);
    }

    @Override
    public AttachmentFailureRepository get() {
        // The session is fetched anew on every call.
        return provideHelper(sdkProvider.get());
    }
}
