/*
 * Builds an AttachmentUploader from eight bindings. The constructor and create() only store the
 * providers. get() resolves some of them and forwards the rest, and newInstance() passes its eight
 * arguments straight to the AttachmentUploader constructor in the same order. Nothing is cached
 * here, so each get() yields a new uploader.
 */
package app.velvirex;

import android.content.Context;

import app.attachment.AttachmentCoordinator;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineAttachmentUpdater;
import com.zennetec.storage.FileStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger provider class resolving {@code AttachmentUploader}
 * dependencies from Dagger.
 */
public final class OfflineStoreFactory implements Factory<AttachmentUploader> {
    private final Provider<AttachmentCoordinator> attachmentCoordinator;
    private final Provider<FileStore> fileStore;
    private final Provider<OfflineModeManager> offlineModeManager;
    private final Provider<OfflineAttachmentUpdater> offlineAttachmentUpdater;
    /**
     * restClient and sdkSession share the type Provider<RestClient>, and only their positions
     * (fifth and eighth) tell them apart, so the compiler will not catch the two being swapped.
     */
    private final Provider<RestClient> restClient;
    private final Provider<Context> context;
    private final Provider<DocumentRepository> documentRepository;
    private final Provider<RestClient> sdkSession;

    /**
     * Parameters map one-to-one to fields by position: provider is the coordinator, provider2 the
     * file store, and so on up to provider8, the second RestClient provider.
     */
    public OfflineStoreFactory(
            Provider<AttachmentCoordinator> provider,
            Provider<FileStore> provider2,
            Provider<OfflineModeManager> provider3,
            Provider<OfflineAttachmentUpdater> provider4,
            Provider<RestClient> provider5,
            Provider<Context> provider6,
            Provider<DocumentRepository> provider7,
            Provider<RestClient> provider8) {
        this.attachmentCoordinator = provider;
        this.fileStore = provider2;
        this.offlineModeManager = provider3;
        this.offlineAttachmentUpdater = provider4;
        this.restClient = provider5;
        this.context = provider6;
        this.documentRepository = provider7;
        this.sdkSession = provider8;
    }

    @Override
    public AttachmentUploader get() {
        // Four dependencies are passed as providers, unresolved, so the uploader can resolve them
        // lazily; attachmentCoordinator, fileStore, offlineModeManager and context are resolved on every get().
        return newInstance(
                attachmentCoordinator.get(), fileStore.get(), offlineModeManager.get(), offlineAttachmentUpdater, restClient, context.get(), documentRepository, sdkSession);
    }

    /**
     * Static entry point with the same parameter order as the constructor; each call returns a new
     * factory rather than a shared one.
     */
    public static OfflineStoreFactory create(
            Provider<AttachmentCoordinator> provider,
            Provider<FileStore> provider2,
            Provider<OfflineModeManager> provider3,
            Provider<OfflineAttachmentUpdater> provider4,
            Provider<RestClient> provider5,
            Provider<Context> provider6,
            Provider<DocumentRepository> provider7,
            Provider<RestClient> provider8) {
        return new OfflineStoreFactory(
                provider,
                provider2,
                provider3,
                provider4,
                provider5,
                provider6,
                provider7,
                provider8);
    }

    /**
     * Usable without a factory instance: callers that already hold resolved values can build the
     * uploader directly, but they must pass the four Provider-typed bindings as
     * javax.inject.Provider objects.
     */
    public static AttachmentUploader newInstance(
            AttachmentCoordinator attachmentCoordinator,
            FileStore fileStore,
            OfflineModeManager offlineModeManager,
            javax.inject.Provider<OfflineAttachmentUpdater> offlineAttachmentUpdater,
            javax.inject.Provider<RestClient> restClient,
            Context context,
            javax.inject.Provider<DocumentRepository> documentRepository,
            javax.inject.Provider<RestClient> sdkSession) {
        // Argument order matches the AttachmentUploader constructor: restClient comes before
        // context, and sdkSession comes last.
        return new AttachmentUploader(
                attachmentCoordinator,
                fileStore,
                offlineModeManager,
                offlineAttachmentUpdater,
                restClient,
                context,
                documentRepository,
                sdkSession);
    }
}
