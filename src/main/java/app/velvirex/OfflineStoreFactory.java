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
    private final Provider<AttachmentCoordinator> storage;
    private final Provider<FileStore> preferences;
    private final Provider<OfflineModeManager> sessionStore;
    private final Provider<OfflineAttachmentUpdater> offlineManager;
    private final Provider<RestClient> offlineSync;
    private final Provider<Context> context;
    private final Provider<DocumentRepository> documentRepository;
    private final Provider<RestClient> sdkSession;

    /**
     * Provider order is positional; two of these, 3 and 8, are session-related types, so keep each
     * one in the slot its type expects.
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
        this.storage = provider;
        this.preferences = provider2;
        this.sessionStore = provider3;
        this.offlineManager = provider4;
        this.offlineSync = provider5;
        this.context = provider6;
        this.documentRepository = provider7;
        this.sdkSession = provider8;
    }

    @Override
    public AttachmentUploader get() {
        // Four dependencies are passed as providers, unresolved, so the uploader can resolve them
        // lazily; storage, preferences, sessionStore and context are resolved on every get().
        return newInstance(
                storage.get(), preferences.get(), sessionStore.get(), offlineManager, offlineSync, context.get(), documentRepository, sdkSession);
    }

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
     * The first parameter is named sdkSession but receives the AttachmentCoordinator from the
     * storage provider; the real RestClient arrives last as settingsSession.
     */
    public static AttachmentUploader newInstance(
            AttachmentCoordinator sdkSession,
            FileStore preferences,
            OfflineModeManager sessionStore,
            javax.inject.Provider<OfflineAttachmentUpdater> offlineManager,
            javax.inject.Provider<RestClient> offlineSync,
            Context context,
            javax.inject.Provider<DocumentRepository> documentRepository,
            javax.inject.Provider<RestClient> settingsSession) {
        return new AttachmentUploader(
                sdkSession,
                preferences,
                sessionStore,
                offlineManager,
                offlineSync,
                context,
                documentRepository,
                settingsSession);
    }
}
