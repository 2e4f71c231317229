package app.custommap;

import android.app.Application;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import app.di.customMap.AnalyticsEventTracker;
import app.di.customMap.MapNavigator;
import app.download.FileDownloader;
import app.indoormap2.PerformanceTraceTracker;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.repository.CustomMapRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.FileStore;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a CustomMapViewModel in two stages. The first ten dependencies go to the constructor. The
 * last nine are then set as attachment-upload members on the finished instance.
 */
public final class AppComponentFactory implements Factory<CustomMapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CustomMapRepository> repositoryProvider;

  private final Provider<PerformanceTraceTracker> preferencesProvider;

  private final Provider<CustomMapParameterFactory> dataSourceProvider;

  private final Provider<CarouselAdapter> sessionProvider;

  private final Provider<SelectedItemsAdapter> viewModelProvider;

  private final Provider<FloorSwitcherAdapter> resourcesHolderProvider;

  private final Provider<MapNavigator> navigatorProvider;

  private final Provider<CustomMapColorResolver> cacheProvider;

  private final Provider<AnalyticsEventTracker> clientProvider;

  private final Provider<FileDownloader> trackerProvider;

  private final Provider<File> cacheDirProvider;

  private final Provider<AttachmentCoordinator> eventBusProvider;

  private final Provider<FileStore> storageProvider;

  private final Provider<AttachmentUploader> notifierProvider;

  private final Provider<OfflineModeManager> settingsProvider;

  private final Provider<ActivityStreamProvider> activityStreamProvider;

  private final Provider<RestClient> featureProvider;

  private final Provider<AttachmentRetryManager> dynamicMenuProvider;

  /**
   * The argument order must match the field order, because create() and the generated graph pass
   * the arguments by position.
   */
  public AppComponentFactory(Provider<Application> applicationProvider,
      Provider<CustomMapRepository> repositoryProvider,
      Provider<PerformanceTraceTracker> preferencesProvider,
      Provider<CustomMapParameterFactory> dataSourceProvider,
      Provider<CarouselAdapter> sessionProvider,
      Provider<SelectedItemsAdapter> viewModelProvider,
      Provider<FloorSwitcherAdapter> resourcesHolderProvider, Provider<MapNavigator> navigatorProvider,
      Provider<CustomMapColorResolver> cacheProvider,
      Provider<AnalyticsEventTracker> clientProvider, Provider<FileDownloader> trackerProvider,
      Provider<File> cacheDirProvider, Provider<AttachmentCoordinator> eventBusProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> notifierProvider,
      Provider<OfflineModeManager> settingsProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> featureProvider,
      Provider<AttachmentRetryManager> dynamicMenuProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.viewModelProvider = viewModelProvider;
    this.resourcesHolderProvider = resourcesHolderProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.trackerProvider = trackerProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.eventBusProvider = eventBusProvider;
    this.storageProvider = storageProvider;
    this.notifierProvider = notifierProvider;
    this.settingsProvider = settingsProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.featureProvider = featureProvider;
    this.dynamicMenuProvider = dynamicMenuProvider;
  }

  public static AppComponentFactory create(Provider<Application> applicationProvider,
      Provider<CustomMapRepository> repositoryProvider,
      Provider<PerformanceTraceTracker> preferencesProvider,
      Provider<CustomMapParameterFactory> dataSourceProvider,
      Provider<CarouselAdapter> sessionProvider,
      Provider<SelectedItemsAdapter> viewModelProvider,
      Provider<FloorSwitcherAdapter> resourcesHolderProvider, Provider<MapNavigator> navigatorProvider,
      Provider<CustomMapColorResolver> cacheProvider,
      Provider<AnalyticsEventTracker> clientProvider, Provider<FileDownloader> trackerProvider,
      Provider<File> cacheDirProvider, Provider<AttachmentCoordinator> eventBusProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> notifierProvider,
      Provider<OfflineModeManager> settingsProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> featureProvider,
      Provider<AttachmentRetryManager> dynamicMenuProvider) {
    return new AppComponentFactory(applicationProvider, repositoryProvider, preferencesProvider, dataSourceProvider, sessionProvider, viewModelProvider, resourcesHolderProvider, navigatorProvider, cacheProvider, clientProvider, trackerProvider, cacheDirProvider, eventBusProvider, storageProvider, notifierProvider, settingsProvider, activityStreamProvider, featureProvider, dynamicMenuProvider);
  }

  /**
   * Takes resolved values, not providers, so each dependency is fixed when the view model is
   * built.
   */
  public static CustomMapViewModel provide(Application application, CustomMapRepository repository,
      PerformanceTraceTracker preferences, CustomMapParameterFactory dataSource,
      CarouselAdapter session, SelectedItemsAdapter viewModel, FloorSwitcherAdapter resourcesHolder,
      MapNavigator navigator, CustomMapColorResolver cache, AnalyticsEventTracker client) {
    return new CustomMapViewModel(application, repository, preferences, dataSource, session, viewModel, resourcesHolder, navigator, cache, client);
  }

  @Override
  public CustomMapViewModel get() {
    // Every provider is resolved once per get(), so each call yields a new view model with freshly
    // fetched dependencies.
    CustomMapViewModel instance = provide(applicationProvider.get(), repositoryProvider.get(), preferencesProvider.get(), dataSourceProvider.get(), sessionProvider.get(), viewModelProvider.get(), resourcesHolderProvider.get(), navigatorProvider.get(), cacheProvider.get(), clientProvider.get());
    // Members are injected only after construction, so the constructor cannot use these attachment
    // dependencies yet. The order of the injections below does not matter.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, trackerProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, cacheDirProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, eventBusProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storageProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, notifierProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, settingsProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, featureProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, dynamicMenuProvider.get());
    return instance;
  }
}
