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
 * Each get() builds a new TemplateFragmentBase. Construction takes only eleven dependencies; the
 * other nine are set through the members injector afterwards.
 */
public final class DocumentTemplatesFactory implements Factory<TemplateFragmentBase> {
    /**
     * Several field names do not match their types, for example encryptionProvider holds
     * RestClient and schedulerProvider holds AttachmentCoordinator. Go by the type when wiring.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<ActivityStreamProvider> activityStreamProvider;
    private final Provider<DocumentRepository> documentRepositoryProvider;
    private final Provider<OfflineModeManager> dispatcherProvider;
    private final Provider<RestClient> encryptionProvider;
    private final Provider<FileDownloader> eventBusProvider;
    private final Provider<EventActionRepository> fileProvider;
    private final Provider<File> fileUtilsProvider;
    private final Provider<Logger> frameworkProvider;
    private final Provider<ClientRefreshManager> identityProvider;
    private final Provider<AttachmentRetryManager> navigatorProvider;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    /**
     * This is a second RestClient provider, separate from encryptionProvider. One goes to the
     * constructor and this one goes to injectRestClient.
     */
    private final Provider<RestClient> repositoryProvider;
    /**
     * This is a second OfflineModeManager provider, separate from dispatcherProvider. One goes to
     * the constructor and this one is injected as connectivity.
     */
    private final Provider<OfflineModeManager> scannerProvider;
    private final Provider<AttachmentCoordinator> schedulerProvider;
    private final Provider<AttachmentUploader> sessionProvider;
    private final Provider<PendingWbaRegistry> stateProvider;
    private final Provider<OfflineTransitionFeatureConditionHelper> storageProvider;
    private final Provider<DeepLinkHandler> tokenSessionProvider;
    private final Provider<FileStore> utilsProvider;

    /**
     * The order of these twenty parameters is the contract with create(). Swapping two providers
     * of the same type, such as the RestClient or OfflineModeManager pairs, still compiles but
     * wires the wrong instance.
     */
    public DocumentTemplatesFactory(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<RestClient> encryptionProvider, Provider<OfflineModeManager> dispatcherProvider, Provider<DeepLinkHandler> tokenSessionProvider, Provider<ClientRefreshManager> identityProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Logger> frameworkProvider, Provider<OfflineTransitionFeatureConditionHelper> storageProvider, Provider<EventActionRepository> fileProvider, Provider<PendingWbaRegistry> stateProvider, Provider<FileDownloader> eventBusProvider, Provider<File> fileUtilsProvider, Provider<AttachmentCoordinator> schedulerProvider, Provider<FileStore> utilsProvider, Provider<AttachmentUploader> sessionProvider, Provider<OfflineModeManager> scannerProvider, Provider<ActivityStreamProvider> activityStreamProvider, Provider<RestClient> repositoryProvider, Provider<AttachmentRetryManager> navigatorProvider) {
        this.applicationProvider = applicationProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.encryptionProvider = encryptionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.tokenSessionProvider = tokenSessionProvider;
        this.identityProvider = identityProvider;
        this.propertiesProvider = propertiesProvider;
        this.frameworkProvider = frameworkProvider;
        this.storageProvider = storageProvider;
        this.fileProvider = fileProvider;
        this.stateProvider = stateProvider;
        this.eventBusProvider = eventBusProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.schedulerProvider = schedulerProvider;
        this.utilsProvider = utilsProvider;
        this.sessionProvider = sessionProvider;
        this.scannerProvider = scannerProvider;
        this.activityStreamProvider = activityStreamProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static DocumentTemplatesFactory create(Provider<Application> applicationProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<RestClient> encryptionProvider, Provider<OfflineModeManager> dispatcherProvider, Provider<DeepLinkHandler> tokenSessionProvider, Provider<ClientRefreshManager> identityProvider, Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Logger> frameworkProvider, Provider<OfflineTransitionFeatureConditionHelper> storageProvider, Provider<EventActionRepository> fileProvider, Provider<PendingWbaRegistry> stateProvider, Provider<FileDownloader> eventBusProvider, Provider<File> fileUtilsProvider, Provider<AttachmentCoordinator> schedulerProvider, Provider<FileStore> utilsProvider, Provider<AttachmentUploader> sessionProvider, Provider<OfflineModeManager> scannerProvider, Provider<ActivityStreamProvider> activityStreamProvider, Provider<RestClient> repositoryProvider, Provider<AttachmentRetryManager> navigatorProvider) {
        DocumentTemplatesFactory documentTemplatesFactory = new DocumentTemplatesFactory(applicationProvider, documentRepositoryProvider, encryptionProvider, dispatcherProvider, tokenSessionProvider, identityProvider, propertiesProvider, frameworkProvider, storageProvider, fileProvider, stateProvider, eventBusProvider, fileUtilsProvider, schedulerProvider, utilsProvider, sessionProvider, scannerProvider, activityStreamProvider, repositoryProvider, navigatorProvider);
        return documentTemplatesFactory;
    }

    /**
     * Takes only the constructor dependencies. Callers that use this directly must also run the
     * members-injector steps themselves, or those fields stay unset.
     */
    public static TemplateFragmentBase newInstance(Application application, DocumentRepository documentRepository, RestClient restClient, OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler, ClientRefreshManager clientRefreshManager, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, Logger logger, OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper, EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry) {
        TemplateFragmentBase templateFragmentBase = new TemplateFragmentBase(application, documentRepository, restClient, offlineModeManager, deepLinkHandler, clientRefreshManager, propertiesProvider, logger, offlineTransitionFeatureConditionHelper, eventActionRepository, pendingWbaRegistry);
        return templateFragmentBase;
    }

    @Override
    public TemplateFragmentBase get() {
        // Properties are passed as an unresolved provider; the other ten values are resolved here.
        // The argument order must match newInstance exactly.
        TemplateFragmentBase newInstance = newInstance(this.applicationProvider.get(), this.documentRepositoryProvider.get(), this.encryptionProvider.get(), this.dispatcherProvider.get(), this.tokenSessionProvider.get(), this.identityProvider.get(), this.propertiesProvider, this.frameworkProvider.get(), this.storageProvider.get(), this.fileProvider.get(), this.stateProvider.get());
        // Remaining dependencies are field-injected after construction
        AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(newInstance, this.eventBusProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(newInstance, this.fileUtilsProvider.get());
        // schedulerProvider supplies the AttachmentCoordinator, which is injected as the session.
        AttachmentUploadViewModel_MembersInjector.injectSession(newInstance, this.schedulerProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectStorage(newInstance, this.utilsProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectUploadManager(newInstance, this.sessionProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectConnectivity(newInstance, this.scannerProvider.get());
        // The ActivityStreamProvider is injected as the upload state.
        AttachmentUploadViewModel_MembersInjector.injectUploadState(newInstance, this.activityStreamProvider.get());
        AttachmentUploadViewModel_MembersInjector.injectRestClient(newInstance, this.repositoryProvider.get());
        // The AttachmentRetryManager is injected as the failed-file store.
        AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(newInstance, this.navigatorProvider.get());
        return newInstance;
    }
}
