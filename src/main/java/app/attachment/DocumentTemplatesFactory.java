/*
 * Builds a TemplateFragmentBase in two stages: get() first passes eleven constructor arguments to
 * the static newInstance, ten of them already resolved, and then hands nine more values to
 * AttachmentUploadViewModel_MembersInjector setters on the new object. The twenty providers arrive
 * through create or the constructor and are only stored, so nothing is resolved until get() runs.
 * Each get() then resolves every provider except propertiesProvider again. Construction has to
 * come first because the setters need an existing object, so TemplateFragmentBase's constructor
 * cannot rely on any of the nine injected values.
 */
package app.attachment;

import android.app.Application;

import app.velvirex.AttachmentUploader;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.resources2.OfflineModeManager;
import app.screens.Logger;
import app.attachments.failure.AttachmentRetryManager;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.FileStore;

import app.offline.OfflineTransitionFeatureConditionHelper;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Provider;

import refresh.ClientRefreshManager;

/**
 * As a Factory, this class produces its result only through get(); callers that already hold the
 * dependency values can call newInstance directly instead.
 */
public final class DocumentTemplatesFactory implements Factory<TemplateFragmentBase> {
    private final Provider<Application> applicationProvider;
    private final Provider<ActivityStreamProvider> activityStreamProvider;
    private final Provider<DocumentRepository> documentRepositoryProvider;
    private final Provider<OfflineModeManager> offlineModeManagerProvider;
    private final Provider<RestClient> clientProvider;
    private final Provider<FileDownloader> attachmentDownloaderProvider;
    private final Provider<EventActionRepository> eventActionRepositoryProvider;
    /**
     * The attachments folder comes in as a plain File and is set on the result through
     * injectAttachmentsFolder after construction.
     */
    private final Provider<File> attachmentsFolderProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<ClientRefreshManager> clientRefreshManagerProvider;
    /**
     * Supplies the AttachmentRetryManager that get() passes to injectFailedFileStore, the last
     * injection step.
     */
    private final Provider<AttachmentRetryManager> failedFileStoreProvider;
    /**
     * Never resolved in this class: get() hands the provider itself to the constructor, so the
     * preferences are read whenever TemplateFragmentBase calls it, not when the object is built.
     */
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    /**
     * This is a second RestClient provider, separate from clientProvider. One goes to the
     * constructor and this one goes to injectRestClient.
     */
    private final Provider<RestClient> restClientProvider;
    /**
     * This is a second OfflineModeManager provider, separate from offlineModeManagerProvider. One goes to
     * the constructor and this one is injected as connectivity.
     */
    private final Provider<OfflineModeManager> connectivityProvider;
    /**
     * Supplies the AttachmentCoordinator that injectSession sets on the result.
     */
    private final Provider<AttachmentCoordinator> sessionProvider;
    private final Provider<AttachmentUploader> uploadManagerProvider;
    private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;
    private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider;
    private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private final Provider<FileStore> storageProvider;

    /**
     * Only stores the providers; no get() is called here. The parameter order differs from the
     * field order, and clientProvider/restClientProvider and
     * offlineModeManagerProvider/connectivityProvider each share a type, so swapping either pair
     * still compiles while routing each value to the other slot.
     */
    public DocumentTemplatesFactory(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<RestClient> clientProvider, Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Logger> loggerProvider, Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider, Provider<EventActionRepository> eventActionRepositoryProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider, Provider<FileDownloader> attachmentDownloaderProvider, Provider<File> attachmentsFolderProvider, Provider<AttachmentCoordinator> sessionProvider, Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider, Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> activityStreamProvider, Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> failedFileStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.clientProvider = clientProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.clientRefreshManagerProvider = clientRefreshManagerProvider;
        this.propertiesProvider = propertiesProvider;
        this.loggerProvider = loggerProvider;
        this.offlineTransitionFeatureConditionHelperProvider = offlineTransitionFeatureConditionHelperProvider;
        this.eventActionRepositoryProvider = eventActionRepositoryProvider;
        this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
        this.attachmentDownloaderProvider = attachmentDownloaderProvider;
        this.attachmentsFolderProvider = attachmentsFolderProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.connectivityProvider = connectivityProvider;
        this.activityStreamProvider = activityStreamProvider;
        this.restClientProvider = restClientProvider;
        this.failedFileStoreProvider = failedFileStoreProvider;
    }

    /**
     * Passes its arguments to the constructor in the same order, so any change to the
     * constructor's parameter list has to be mirrored here.
     */
    public static DocumentTemplatesFactory create(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<RestClient> clientProvider, Provider<OfflineModeManager> offlineModeManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<ClientRefreshManager> clientRefreshManagerProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Logger> loggerProvider, Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider, Provider<EventActionRepository> eventActionRepositoryProvider, Provider<PendingWbaRegistry> pendingWbaRegistryProvider, Provider<FileDownloader> attachmentDownloaderProvider, Provider<File> attachmentsFolderProvider, Provider<AttachmentCoordinator> sessionProvider, Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider, Provider<OfflineModeManager> connectivityProvider, Provider<ActivityStreamProvider> activityStreamProvider, Provider<RestClient> restClientProvider, Provider<AttachmentRetryManager> failedFileStoreProvider) {
        DocumentTemplatesFactory documentTemplatesFactory = new DocumentTemplatesFactory(applicationProvider, documentRepositoryProvider, clientProvider, offlineModeManagerProvider, deepLinkHandlerProvider, clientRefreshManagerProvider, propertiesProvider, loggerProvider, offlineTransitionFeatureConditionHelperProvider, eventActionRepositoryProvider, pendingWbaRegistryProvider, attachmentDownloaderProvider, attachmentsFolderProvider, sessionProvider, storageProvider, uploadManagerProvider, connectivityProvider, activityStreamProvider, restClientProvider, failedFileStoreProvider);
        return documentTemplatesFactory;
    }

    /**
     * Only constructs the object; an instance made through this method alone has none of the nine
     * field-injected values that get() sets afterwards, so a caller that needs them must run the
     * same setters.
     */
    public static TemplateFragmentBase newInstance(Application application, DocumentRepository documentRepository, RestClient restClient, OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler, ClientRefreshManager clientRefreshManager, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, Logger logger, OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper, EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry) {
        TemplateFragmentBase templateFragmentBase = new TemplateFragmentBase(application, documentRepository, restClient, offlineModeManager, deepLinkHandler, clientRefreshManager, propertiesProvider, logger, offlineTransitionFeatureConditionHelper, eventActionRepository, pendingWbaRegistry);
        return templateFragmentBase;
    }

    @Override
    public TemplateFragmentBase get() {
        // Ten arguments are resolved at this point, but propertiesProvider is passed unresolved so
        // the preferences are fetched later from inside TemplateFragmentBase.
        TemplateFragmentBase newInstance = newInstance(this.applicationProvider.get(), this.documentRepositoryProvider.get(), this.clientProvider.get(), this.offlineModeManagerProvider.get(), this.deepLinkHandlerProvider.get(), this.clientRefreshManagerProvider.get(), this.propertiesProvider, this.loggerProvider.get(), this.offlineTransitionFeatureConditionHelperProvider.get(), this.eventActionRepositoryProvider.get(), this.pendingWbaRegistryProvider.get());
        // Remaining dependencies are field-injected after construction
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(newInstance, this.attachmentDownloaderProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(newInstance, this.attachmentsFolderProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectSession(newInstance, this.sessionProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectStorage(newInstance, this.storageProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(newInstance, this.uploadManagerProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(newInstance, this.connectivityProvider.get());
        // The ActivityStreamProvider value is what injectUploadState stores, so a change to that
        // field's type must be matched by activityStreamProvider's type.
        AttachmentUploadViewModel_MembersInjector.injectUploadState(newInstance, this.activityStreamProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectRestClient(newInstance, this.restClientProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(newInstance, this.failedFileStoreProvider.get());
        // Returned only after all nine setters have run, so this path never hands out a partly
        // injected object.
        return newInstance;
    }
}
