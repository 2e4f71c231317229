/*
 * Builds CustomMapViewModel instances for Dagger in two stages. get() resolves ten providers and
 * passes the values to the view model's constructor through provide. It then resolves nine more
 * and writes them into the new instance with the static setters of AppComponentFactory's
 * attachment injector, AttachmentUploadViewModel_MembersInjector. All nineteen providers are
 * stored unresolved when the factory is built and are read only inside get(), so nothing is
 * fetched until a view model is requested. Several other factories in this package produce the
 * adapter, resolver and parameter-factory types this class consumes.
 */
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
 * The class keeps no instance between calls, and provide always calls the constructor, so every
 * get() returns a new CustomMapViewModel; any reuse has to come from the caller.
 */
public final class AppComponentFactory implements Factory<CustomMapViewModel> {
  /**
   * This and the next nine providers feed the constructor, in the same order in which provide
   * lists its parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CustomMapRepository> repositoryProvider;

  private final Provider<PerformanceTraceTracker> performanceTraceTrackerProvider;

  private final Provider<CustomMapParameterFactory> customMapParameterFactoryProvider;

  private final Provider<CarouselAdapter> carouselAdapterProvider;

  private final Provider<SelectedItemsAdapter> selectedItemsAdapterProvider;

  private final Provider<FloorSwitcherAdapter> floorSwitcherAdapterProvider;

  private final Provider<MapNavigator> navigatorProvider;

  private final Provider<CustomMapColorResolver> customMapColorResolverProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * This and the remaining eight providers are not constructor arguments; get() resolves them
   * after construction and hands each one to a single member-injection setter.
   */
  private final Provider<FileDownloader> attachmentDownloaderProvider;

  private final Provider<File> attachmentsFolderProvider;

  /**
   * Its resolved value is what injectSession receives.
   */
  private final Provider<AttachmentCoordinator> sessionProvider;

  private final Provider<FileStore> storageProvider;

  private final Provider<AttachmentUploader> uploadManagerProvider;

  /**
   * Its resolved OfflineModeManager is what injectConnectivity receives.
   */
  private final Provider<OfflineModeManager> connectivityProvider;

  /**
   * Its resolved ActivityStreamProvider is what injectUploadState receives.
   */
  private final Provider<ActivityStreamProvider> activityStreamProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Its resolved value is what injectFailedFileStore receives.
   */
  private final Provider<AttachmentRetryManager> failedFileStoreProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves nothing;
   * the parameters are positional and must line up with the call in create.
   */
  public AppComponentFactory(Provider<Application> applicationProvider,
      Provider<CustomMapRepository> repositoryProvider,
      Provider<PerformanceTraceTracker> performanceTraceTrackerProvider,
      Provider<CustomMapParameterFactory> customMapParameterFactoryProvider,
      Provider<CarouselAdapter> carouselAdapterProvider,
      Provider<SelectedItemsAdapter> selectedItemsAdapterProvider,
      Provider<FloorSwitcherAdapter> floorSwitcherAdapterProvider, Provider<MapNavigator> navigatorProvider,
      Provider<CustomMapColorResolver> customMapColorResolverProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<FileDownloader> attachmentDownloaderProvider,
      Provider<File> attachmentsFolderProvider, Provider<AttachmentCoordinator> sessionProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider,
      Provider<OfflineModeManager> connectivityProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> restClientProvider,
      Provider<AttachmentRetryManager> failedFileStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.performanceTraceTrackerProvider = performanceTraceTrackerProvider;
    this.customMapParameterFactoryProvider = customMapParameterFactoryProvider;
    this.carouselAdapterProvider = carouselAdapterProvider;
    this.selectedItemsAdapterProvider = selectedItemsAdapterProvider;
    this.floorSwitcherAdapterProvider = floorSwitcherAdapterProvider;
    this.navigatorProvider = navigatorProvider;
    this.customMapColorResolverProvider = customMapColorResolverProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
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
   * Forwards every argument unchanged to the constructor. No two parameters here share a type, so
   * passing them in the wrong order would fail to compile rather than silently miswire a
   * dependency.
   */
  public static AppComponentFactory create(Provider<Application> applicationProvider,
      Provider<CustomMapRepository> repositoryProvider,
      Provider<PerformanceTraceTracker> performanceTraceTrackerProvider,
      Provider<CustomMapParameterFactory> customMapParameterFactoryProvider,
      Provider<CarouselAdapter> carouselAdapterProvider,
      Provider<SelectedItemsAdapter> selectedItemsAdapterProvider,
      Provider<FloorSwitcherAdapter> floorSwitcherAdapterProvider, Provider<MapNavigator> navigatorProvider,
      Provider<CustomMapColorResolver> customMapColorResolverProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<FileDownloader> attachmentDownloaderProvider,
      Provider<File> attachmentsFolderProvider, Provider<AttachmentCoordinator> sessionProvider,
      Provider<FileStore> storageProvider, Provider<AttachmentUploader> uploadManagerProvider,
      Provider<OfflineModeManager> connectivityProvider,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> restClientProvider,
      Provider<AttachmentRetryManager> failedFileStoreProvider) {
    return new AppComponentFactory(applicationProvider, repositoryProvider, performanceTraceTrackerProvider, customMapParameterFactoryProvider, carouselAdapterProvider, selectedItemsAdapterProvider, floorSwitcherAdapterProvider, navigatorProvider, customMapColorResolverProvider, analyticsEventTrackerProvider, attachmentDownloaderProvider, attachmentsFolderProvider, sessionProvider, storageProvider, uploadManagerProvider, connectivityProvider, activityStreamProvider, restClientProvider, failedFileStoreProvider);
  }

  /**
   * Builds the view model from already-resolved values and does no member injection, so an
   * instance made by calling this directly lacks the nine members that get() sets afterwards.
   */
  public static CustomMapViewModel provide(Application application, CustomMapRepository repository,
      PerformanceTraceTracker performanceTraceTracker, CustomMapParameterFactory customMapParameterFactory,
      CarouselAdapter carouselAdapter, SelectedItemsAdapter selectedItemsAdapter, FloorSwitcherAdapter floorSwitcherAdapter,
      MapNavigator navigator, CustomMapColorResolver customMapColorResolver, AnalyticsEventTracker analyticsEventTracker) {
    return new CustomMapViewModel(application, repository, performanceTraceTracker, customMapParameterFactory, carouselAdapter, selectedItemsAdapter, floorSwitcherAdapter, navigator, customMapColorResolver, analyticsEventTracker);
  }

  @Override
  public CustomMapViewModel get() {
    // Java evaluates these arguments left to right, so the application provider is called first
    // and the analytics tracker provider last; if one throws, no view model is returned and no
    // member provider is called.
    CustomMapViewModel instance = provide(applicationProvider.get(), repositoryProvider.get(), performanceTraceTrackerProvider.get(), customMapParameterFactoryProvider.get(), carouselAdapterProvider.get(), selectedItemsAdapterProvider.get(), floorSwitcherAdapterProvider.get(), navigatorProvider.get(), customMapColorResolverProvider.get(), analyticsEventTrackerProvider.get());
    // Member injection runs only after the constructor has returned, so CustomMapViewModel's
    // constructor cannot rely on any of these nine values being set.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, attachmentDownloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, attachmentsFolderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, sessionProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, storageProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, restClientProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, failedFileStoreProvider.get());
    // Returns the instance built above, now with all nine attachment-related members written.
    return instance;
  }
}
