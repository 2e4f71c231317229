/*
 * Dagger factory that assembles an AlpViewModel in two stages: get() resolves most of its
 * providers and passes them, with four unresolved providers, to the view model's constructor, then
 * resolves nine further providers and sets them on the new instance through
 * AttachmentUploadViewModel_MembersInjector. Each get() yields a new instance and calls get() on
 * every provider it resolves at that moment. The static newInstance covers only the constructor
 * stage, so an instance made through it lacks the nine injected values. create simply forwards to
 * the constructor.
 */
package app.homepage;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.attachment.AttachmentCoordinator;
import app.velvirex.AttachmentUploader;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.model.ThemeColors;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import app.attachments.failure.AttachmentRetryManager;

import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.storage.FileStore;

import comments.FragmentStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.io.File;

/**
 * Holds one provider per dependency, 28 in all; the first nineteen fields feed the constructor in
 * declaration order and the last nine feed member injection.
 */
public final class VelvirexFactory implements Factory<AlpViewModel> {
  private final Provider<Application> application;

  private final Provider<AlpRepository> repository;

  private final Provider<TabBarRepository> serviceProvider;

  /**
   * Passed on unresolved, so the view model gets the current UserPropertiesRepository each time it
   * calls get().
   */
  private final Provider<UserPropertiesRepository> preferences;

  private final Provider<DocumentRepository> documentRepository;

  /**
   * sessionProvider and mainDataSource both supply OfflineModeManager; the first goes to the
   * constructor, the second to injectConnectivity, and each is resolved by its own get().
   */
  private final Provider<OfflineModeManager> sessionProvider;

  /**
   * Also passed on unresolved rather than resolved per get().
   */
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * userProvider is passed unresolved and yields a ThemeColors value on request, while
   * userLiveData is resolved once per get() into a LiveData the view model can observe.
   */
  private final Provider<ThemeColors> userProvider;

  private final Provider<LiveData<ThemeColors>> userLiveData;

  private final Provider<AppPreferences> networkStatus;

  private final Provider<IntentFactory> intentFactory;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  /**
   * trackerProvider's AnalyticsReporter is resolved per get(), while analyticsProvider for
   * AppseeAnalyticsTracker is passed unresolved.
   */
  private final Provider<AnalyticsReporter> trackerProvider;

  private final Provider<ClientRefreshManager> clockProvider;

  private final Provider<EventActionRepository> eventProvider;

  /**
   * Three separate RestClient providers: permissionsProvider and sessionManager go to the
   * constructor, tokenProvider to injectRestClient; each is resolved by its own get().
   */
  private final Provider<RestClient> permissionsProvider;

  private final Provider<PendingWbaRegistry> cacheProvider;

  private final Provider<FragmentStateRegistry> clientProvider;

  private final Provider<RestClient> sessionManager;

  private final Provider<FileDownloader> storageProvider;

  /**
   * Resolved into the File passed to injectAttachmentsFolder.
   */
  private final Provider<File> fileProvider;

  private final Provider<AttachmentCoordinator> httpProvider;

  private final Provider<FileStore> secureStorage;

  private final Provider<AttachmentUploader> activityProvider;

  private final Provider<OfflineModeManager> mainDataSource;

  private final Provider<ActivityStreamProvider> streamProvider;

  private final Provider<RestClient> tokenProvider;

  /**
   * Supplies the AttachmentRetryManager passed to injectFailedFileStore.
   */
  private final Provider<AttachmentRetryManager> permissionChecker;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public VelvirexFactory(Provider<Application> application, Provider<AlpRepository> repository,
      Provider<TabBarRepository> serviceProvider,
      Provider<UserPropertiesRepository> preferences,
      Provider<DocumentRepository> documentRepository,
      Provider<OfflineModeManager> sessionProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ThemeColors> userProvider, Provider<LiveData<ThemeColors>> userLiveData,
      Provider<AppPreferences> networkStatus, Provider<IntentFactory> intentFactory,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> trackerProvider, Provider<ClientRefreshManager> clockProvider,
      Provider<EventActionRepository> eventProvider,
      Provider<RestClient> permissionsProvider, Provider<PendingWbaRegistry> cacheProvider,
      Provider<FragmentStateRegistry> clientProvider, Provider<RestClient> sessionManager,
      Provider<FileDownloader> storageProvider, Provider<File> fileProvider,
      Provider<AttachmentCoordinator> httpProvider, Provider<FileStore> secureStorage,
      Provider<AttachmentUploader> activityProvider,
      Provider<OfflineModeManager> mainDataSource,
      Provider<ActivityStreamProvider> streamProvider, Provider<RestClient> tokenProvider,
      Provider<AttachmentRetryManager> permissionChecker) {
    this.application = application;
    this.repository = repository;
    this.serviceProvider = serviceProvider;
    this.preferences = preferences;
    this.documentRepository = documentRepository;
    this.sessionProvider = sessionProvider;
    this.propertiesProvider = propertiesProvider;
    this.userProvider = userProvider;
    this.userLiveData = userLiveData;
    this.networkStatus = networkStatus;
    this.intentFactory = intentFactory;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
    this.clockProvider = clockProvider;
    this.eventProvider = eventProvider;
    this.permissionsProvider = permissionsProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.sessionManager = sessionManager;
    this.storageProvider = storageProvider;
    this.fileProvider = fileProvider;
    this.httpProvider = httpProvider;
    this.secureStorage = secureStorage;
    this.activityProvider = activityProvider;
    this.mainDataSource = mainDataSource;
    this.streamProvider = streamProvider;
    this.tokenProvider = tokenProvider;
    this.permissionChecker = permissionChecker;
  }

  /**
   * Static entry point taking the same 28 providers in the same order as the constructor.
   */
  public static VelvirexFactory create(Provider<Application> application,
      Provider<AlpRepository> repository, Provider<TabBarRepository> serviceProvider,
      Provider<UserPropertiesRepository> preferences,
      Provider<DocumentRepository> documentRepository,
      Provider<OfflineModeManager> sessionProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ThemeColors> userProvider, Provider<LiveData<ThemeColors>> userLiveData,
      Provider<AppPreferences> networkStatus, Provider<IntentFactory> intentFactory,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AnalyticsReporter> trackerProvider, Provider<ClientRefreshManager> clockProvider,
      Provider<EventActionRepository> eventProvider,
      Provider<RestClient> permissionsProvider, Provider<PendingWbaRegistry> cacheProvider,
      Provider<FragmentStateRegistry> clientProvider, Provider<RestClient> sessionManager,
      Provider<FileDownloader> storageProvider, Provider<File> fileProvider,
      Provider<AttachmentCoordinator> httpProvider, Provider<FileStore> secureStorage,
      Provider<AttachmentUploader> activityProvider,
      Provider<OfflineModeManager> mainDataSource,
      Provider<ActivityStreamProvider> streamProvider, Provider<RestClient> tokenProvider,
      Provider<AttachmentRetryManager> permissionChecker) {
    return new VelvirexFactory(application, repository, serviceProvider, preferences, documentRepository, sessionProvider, propertiesProvider, userProvider, userLiveData, networkStatus, intentFactory, analyticsProvider, trackerProvider, clockProvider, eventProvider, permissionsProvider, cacheProvider, clientProvider, sessionManager, storageProvider, fileProvider, httpProvider, secureStorage, activityProvider, mainDataSource, streamProvider, tokenProvider, permissionChecker);
  }

  /**
   * Builds the view model from resolved values plus four providers and performs no member
   * injection; the tabBarRepository argument is what the factory keeps as serviceProvider.
   */
  public static AlpViewModel newInstance(Application application, AlpRepository repository,
      TabBarRepository tabBarRepository, javax.inject.Provider<UserPropertiesRepository> preferences,
      DocumentRepository documentRepository, OfflineModeManager sessionProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ThemeColors> userProvider,
      LiveData<ThemeColors> userLiveData, AppPreferences networkStatus,
      IntentFactory intentFactory, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      AnalyticsReporter trackerProvider, ClientRefreshManager clockProvider,
      EventActionRepository eventProvider, RestClient permissionsProvider,
      PendingWbaRegistry cacheProvider, FragmentStateRegistry clientProvider,
      RestClient sessionManager) {
    return new AlpViewModel(application, repository, tabBarRepository, preferences, documentRepository, sessionProvider, propertiesProvider, userProvider, userLiveData, networkStatus, intentFactory, analyticsProvider, trackerProvider, clockProvider, eventProvider, permissionsProvider, cacheProvider, clientProvider, sessionManager);
  }

  @Override
  public AlpViewModel get() {
    // Arguments are evaluated left to right, so providers are resolved in that order; a provider
    // that throws aborts get() before the view model exists.
    AlpViewModel instance = newInstance(application.get(), repository.get(), serviceProvider.get(), preferences, documentRepository.get(), sessionProvider.get(), propertiesProvider, userProvider, userLiveData.get(), networkStatus.get(), intentFactory.get(), analyticsProvider, trackerProvider.get(), clockProvider.get(), eventProvider.get(), permissionsProvider.get(), cacheProvider.get(), clientProvider.get(), sessionManager.get());
    // Member injection runs only after the constructor returns, so the constructor cannot see
    // these nine values; each setter receives a value resolved just now from its provider.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, storageProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, fileProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, httpProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, secureStorage.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, activityProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, mainDataSource.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, streamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, tokenProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, permissionChecker.get());
    return instance;
  }
}
