/*
 * Builds ParameterViewModel instances for Dagger from 59 providers held in fields. get() resolves
 * 42 of them into objects and passes 8 more through unresolved, handing all 50 to the
 * ParameterViewModel constructor via createViewModel. It then resolves the remaining 9 and writes
 * them into the new instance through AttachmentUploadViewModel_MembersInjector. create() wraps a
 * set of providers in a new factory, and createViewModel builds a view model with no member
 * injection. Each get() call returns a new view model, while the providers decide whether its
 * dependencies are fresh or shared.
 */
package app.parameter2;

import android.app.Application;
import android.content.res.Resources;

import app.attachment.AttachmentCoordinator;
import app.attachments.failure.AttachmentRetryManager;
import app.velvirex.AttachmentUploader;
import app.veldavex.ClientScriptManager;
import app.download.FileDownloader;
import app.events.EventActionRepository;
import app.ui.state.UiStateTransformer;
import com.zennetec.mobilesky.parameter.ParameterNumberTypingThrottler;
import com.zennetec.mobilesky.parameter.ParameterStringTypingThrottler;
import app.lanvito.menu.ClearFeedbackUseCase;
import app.lanvito.menu.ClearStateUseCase;
import app.lanvito.menu.FeedbackUseCase;
import app.lanvito.menu.HandleUiActionUseCase;
import app.lanvito.menu.MenuItemClickedUseCase;
import app.lanvito.menu.RefineMenuItemsBuilder;
import app.lanvito.menu.ResetUseCase;
import app.lanvito.menu.StringInputEventUseCase;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.parameter.ParameterValidator;
import properties.InputFormScreenPropertyProvider;
import app.referencelist.LocationPermissionGate;
import app.reference.adapters.ReferenceListAdapters;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import app.screens.Logger;
import app.upload.VideoThumbnailStore;

import comments.FragmentStateRegistry;

import com.google.gson.Gson;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.parameter.clientscript.FormUiBridgeFactory;
import com.zennetec.mobilesky.parameter.clientscript.InputValueBridgeFactory;
import com.zennetec.mobilesky.parameter.clientscript.ScopeBridgeFactory;
import com.zennetec.mobilesky.parameter.clientscript.ScriptLogBridgeFactory;
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.DocumentRepository2;
import com.zennetec.mobilesky.repository.ParameterDocumentManager;
import com.zennetec.mobilesky.repository.ReferenceListRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.OperationCounter;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.FileStore;

import indoormap.logging.MultiLoggerWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.io.File;
import java.util.Calendar;

public final class ParameterFactory implements Factory<ParameterViewModel> {
  /**
   * Every field is a dagger.internal.Provider that stays unresolved until get() runs; the
   * constructor only stores them, so building the factory creates none of the view model's
   * dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ReferenceListRepository> referenceListRepositoryProvider;

  /**
   * DocumentRepository2 here and DocumentRepository in documentRepositoryProvider are different
   * types, each resolved once per view model and passed as the 3rd and 39th constructor arguments.
   */
  private final Provider<DocumentRepository2> documentRepository2Provider;

  private final Provider<ParameterDocumentManager> parameterDocumentManagerProvider;

  /**
   * Passed to the view model as the provider itself, so the view model can read the Boolean
   * whenever it calls get(), rather than a value fixed when this factory's get() ran.
   */
  private final Provider<Boolean> isDarkProvider;

  private final Provider<DocumentKeyFactory> documentKeyFactoryProvider;

  /**
   * Also passed unresolved, which lets the view model ask for a Calendar on demand instead of
   * holding one fixed at construction.
   */
  private final Provider<Calendar> calendarProvider;

  private final Provider<LocationPermissionGate> locationPermissionGateProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider;

  /**
   * Passed to the view model unresolved; this factory never calls get() on it, which leaves the
   * timing of that call to the view model.
   */
  private final Provider<ApiVersion> apiVersionProvider;

  /**
   * Also passed unresolved, so the analytics tracker is obtained by the view model, not by this
   * factory.
   */
  private final Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

  /**
   * Passed unresolved as well; with the two fields above it, this provider fills positions 11 to
   * 13 of the constructor call.
   */
  private final Provider<OutboxViewModel> outboxViewModelProvider;

  /**
   * The first of two OfflineModeManager providers: this one feeds the constructor, while
   * offlineModeManagerProvider2 feeds injectConnectivity.
   */
  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * Holds a Provider like every other field, even without the Provider suffix in its name; get()
   * resolves it into the 15th constructor argument.
   */
  private final Provider<InputFormScreenPropertyProvider> inputFormScreenPropertyProvider;

  /**
   * The first FileStore provider, which supplies the 16th constructor argument.
   */
  private final Provider<FileStore> fileStoreProvider;

  private final Provider<ClientScriptManager> clientScriptManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The four bridge factory providers (inputValue, formUi, scriptLog and scope) are resolved one
   * after another as arguments 19 to 22.
   */
  private final Provider<InputValueBridgeFactory> inputValueBridgeFactoryProvider;

  private final Provider<FormUiBridgeFactory> formUiBridgeFactoryProvider;

  private final Provider<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider;

  private final Provider<ScopeBridgeFactory> scopeBridgeFactoryProvider;

  private final Provider<OperationCounter> operationCounterProvider;

  private final Provider<ReferenceListAdapters> referenceListAdaptersProvider;

  /**
   * Handed over unresolved, like isDarkProvider, so the view model obtains a ParameterValidator
   * through its own get() calls.
   */
  private final Provider<ParameterValidator> parameterValidatorProvider;

  private final Provider<PendingWbaRegistry> pendingWbaRegistryProvider;

  /**
   * The use-case providers from stringInputEventUseCaseProvider through feedbackUseCaseProvider
   * are resolved in declaration order as arguments 27 to 35, each into one object per view model.
   */
  private final Provider<StringInputEventUseCase> stringInputEventUseCaseProvider;

  private final Provider<ResetUseCase> resetUseCaseProvider;

  private final Provider<RefineMenuItemsBuilder> refineMenuItemsBuilderProvider;

  private final Provider<HandleUiActionUseCase> handleUiActionUseCaseProvider;

  private final Provider<MenuItemClickedUseCase> menuItemClickedUseCaseProvider;

  private final Provider<ClearFeedbackUseCase> clearFeedbackUseCaseProvider;

  private final Provider<ClearStateUseCase> clearStateUseCaseProvider;

  private final Provider<UiStateTransformer> uiStateTransformerProvider;

  private final Provider<FeedbackUseCase> feedbackUseCaseProvider;

  private final Provider<MultiLoggerWrapper> multiLoggerWrapperProvider;

  /**
   * The string and number typing throttler providers are resolved separately and passed as
   * arguments 37 and 38; because their types differ, swapping them fails to compile.
   */
  private final Provider<ParameterStringTypingThrottler> parameterStringTypingThrottlerProvider;

  private final Provider<ParameterNumberTypingThrottler> parameterNumberTypingThrottlerProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * The RestClient for the constructor. sdkSessionManagerProvider2 supplies the RestClient given
   * to injectRestClient, and each is resolved by its own get() call, so the two are one object
   * only if the provider returns the same instance every time.
   */
  private final Provider<RestClient> sdkSessionManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ClientRefreshManager> clientRefreshManagerProvider;

  /**
   * The first of two ServerPropertiesPreferences providers, passed unresolved as the 43rd
   * constructor argument.
   */
  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider;

  private final Provider<EventActionRepository> eventActionRepositoryProvider;

  private final Provider<FragmentStateRegistry> fragmentStateRegistryProvider;

  private final Provider<InputActionAttachmentCache> inputActionAttachmentCacheProvider;

  private final Provider<VideoThumbnailStore> videoThumbnailStoreProvider;

  /**
   * The second one, passed unresolved as the 50th and last constructor argument. Both share one
   * type, so exchanging them still compiles and only their positions tell them apart.
   */
  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

  /**
   * The nine fields from here to attachmentRetryManagerProvider are not constructor inputs: get()
   * resolves them after construction and passes them to AttachmentUploadViewModel_MembersInjector.
   */
  private final Provider<FileDownloader> fileDownloaderProvider;

  /**
   * Provides the File handed to injectAttachmentsFolder, resolved after construction like the rest
   * of this group.
   */
  private final Provider<File> fileProvider;

  private final Provider<AttachmentCoordinator> attachmentCoordinatorProvider;

  private final Provider<FileStore> fileStoreProvider2;

  private final Provider<AttachmentUploader> attachmentUploaderProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider2;

  private final Provider<ActivityStreamProvider> activityStreamProvider;

  /**
   * The second RestClient provider, used only for injectRestClient after construction.
   */
  private final Provider<RestClient> sdkSessionManagerProvider2;

  /**
   * Resolved last in get(), so it is called only if every earlier provider succeeded.
   */
  private final Provider<AttachmentRetryManager> attachmentRetryManagerProvider;

  /**
   * Parameter order is the contract with create() and with whatever calls it. FileStore,
   * OfflineModeManager, RestClient and ServerPropertiesPreferences each appear twice, so a swap
   * between two positions of the same type compiles and silently rewires dependencies.
   */
  public ParameterFactory(
      Provider<Application> applicationProvider,
      Provider<ReferenceListRepository> referenceListRepositoryProvider,
      Provider<DocumentRepository2> documentRepository2Provider,
      Provider<ParameterDocumentManager> parameterDocumentManagerProvider,
      Provider<Boolean> isDarkProvider,
      Provider<DocumentKeyFactory> documentKeyFactoryProvider,
      Provider<Calendar> calendarProvider,
      Provider<LocationPermissionGate> locationPermissionGateProvider,
      Provider<Resources> resourcesProvider,
      Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider,
      Provider<ApiVersion> apiVersionProvider,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      Provider<OutboxViewModel> outboxViewModelProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<InputFormScreenPropertyProvider> inputFormScreenPropertyProvider,
      Provider<FileStore> fileStoreProvider,
      Provider<ClientScriptManager> clientScriptManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<InputValueBridgeFactory> inputValueBridgeFactoryProvider,
      Provider<FormUiBridgeFactory> formUiBridgeFactoryProvider,
      Provider<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider,
      Provider<ScopeBridgeFactory> scopeBridgeFactoryProvider,
      Provider<OperationCounter> operationCounterProvider,
      Provider<ReferenceListAdapters> referenceListAdaptersProvider,
      Provider<ParameterValidator> parameterValidatorProvider,
      Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      Provider<StringInputEventUseCase> stringInputEventUseCaseProvider,
      Provider<ResetUseCase> resetUseCaseProvider,
      Provider<RefineMenuItemsBuilder> refineMenuItemsBuilderProvider,
      Provider<HandleUiActionUseCase> handleUiActionUseCaseProvider,
      Provider<MenuItemClickedUseCase> menuItemClickedUseCaseProvider,
      Provider<ClearFeedbackUseCase> clearFeedbackUseCaseProvider,
      Provider<ClearStateUseCase> clearStateUseCaseProvider,
      Provider<UiStateTransformer> uiStateTransformerProvider,
      Provider<FeedbackUseCase> feedbackUseCaseProvider,
      Provider<MultiLoggerWrapper> multiLoggerWrapperProvider,
      Provider<ParameterStringTypingThrottler> parameterStringTypingThrottlerProvider,
      Provider<ParameterNumberTypingThrottler> parameterNumberTypingThrottlerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<RestClient> sdkSessionManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ClientRefreshManager> clientRefreshManagerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<Logger> loggerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider,
      Provider<FragmentStateRegistry> fragmentStateRegistryProvider,
      Provider<InputActionAttachmentCache> inputActionAttachmentCacheProvider,
      Provider<VideoThumbnailStore> videoThumbnailStoreProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<File> fileProvider,
      Provider<AttachmentCoordinator> attachmentCoordinatorProvider,
      Provider<FileStore> fileStoreProvider2,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider2,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> sdkSessionManagerProvider2,
      Provider<AttachmentRetryManager> attachmentRetryManagerProvider) {
    // Plain assignments with no null checks. A null provider shows up only when get() dereferences
    // it, or, for the eight providers passed through, wherever the view model uses it.
    this.applicationProvider = applicationProvider;
    this.referenceListRepositoryProvider = referenceListRepositoryProvider;
    this.documentRepository2Provider = documentRepository2Provider;
    this.parameterDocumentManagerProvider = parameterDocumentManagerProvider;
    this.isDarkProvider = isDarkProvider;
    this.documentKeyFactoryProvider = documentKeyFactoryProvider;
    this.calendarProvider = calendarProvider;
    this.locationPermissionGateProvider = locationPermissionGateProvider;
    this.resourcesProvider = resourcesProvider;
    this.parameterPerformanceTrackerProvider = parameterPerformanceTrackerProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.outboxViewModelProvider = outboxViewModelProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.inputFormScreenPropertyProvider = inputFormScreenPropertyProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.clientScriptManagerProvider = clientScriptManagerProvider;
    this.gsonProvider = gsonProvider;
    this.inputValueBridgeFactoryProvider = inputValueBridgeFactoryProvider;
    this.formUiBridgeFactoryProvider = formUiBridgeFactoryProvider;
    this.scriptLogBridgeFactoryProvider = scriptLogBridgeFactoryProvider;
    this.scopeBridgeFactoryProvider = scopeBridgeFactoryProvider;
    this.operationCounterProvider = operationCounterProvider;
    this.referenceListAdaptersProvider = referenceListAdaptersProvider;
    this.parameterValidatorProvider = parameterValidatorProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
    this.stringInputEventUseCaseProvider = stringInputEventUseCaseProvider;
    this.resetUseCaseProvider = resetUseCaseProvider;
    this.refineMenuItemsBuilderProvider = refineMenuItemsBuilderProvider;
    this.handleUiActionUseCaseProvider = handleUiActionUseCaseProvider;
    this.menuItemClickedUseCaseProvider = menuItemClickedUseCaseProvider;
    this.clearFeedbackUseCaseProvider = clearFeedbackUseCaseProvider;
    this.clearStateUseCaseProvider = clearStateUseCaseProvider;
    this.uiStateTransformerProvider = uiStateTransformerProvider;
    this.feedbackUseCaseProvider = feedbackUseCaseProvider;
    this.multiLoggerWrapperProvider = multiLoggerWrapperProvider;
    this.parameterStringTypingThrottlerProvider = parameterStringTypingThrottlerProvider;
    this.parameterNumberTypingThrottlerProvider = parameterNumberTypingThrottlerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sdkSessionManagerProvider = sdkSessionManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.clientRefreshManagerProvider = clientRefreshManagerProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.loggerProvider = loggerProvider;
    this.offlineTransitionFeatureConditionHelperProvider = offlineTransitionFeatureConditionHelperProvider;
    this.eventActionRepositoryProvider = eventActionRepositoryProvider;
    this.fragmentStateRegistryProvider = fragmentStateRegistryProvider;
    this.inputActionAttachmentCacheProvider = inputActionAttachmentCacheProvider;
    this.videoThumbnailStoreProvider = videoThumbnailStoreProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fileProvider = fileProvider;
    this.attachmentCoordinatorProvider = attachmentCoordinatorProvider;
    this.fileStoreProvider2 = fileStoreProvider2;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.offlineModeManagerProvider2 = offlineModeManagerProvider2;
    this.activityStreamProvider = activityStreamProvider;
    this.sdkSessionManagerProvider2 = sdkSessionManagerProvider2;
    this.attachmentRetryManagerProvider = attachmentRetryManagerProvider;
  }

  @Override
  public ParameterViewModel get() {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order; if one get() throws, no view model is built and the providers after it are never
    // called. For example, a failure in gsonProvider.get(), argument 18 of 50, leaves the 32 later
    // arguments and all nine injection providers untouched.
    ParameterViewModel instance = createViewModel(applicationProvider.get(), referenceListRepositoryProvider.get(), documentRepository2Provider.get(), parameterDocumentManagerProvider.get(), isDarkProvider, documentKeyFactoryProvider.get(), calendarProvider, locationPermissionGateProvider.get(), resourcesProvider.get(), parameterPerformanceTrackerProvider.get(), apiVersionProvider, appseeAnalyticsTrackerProvider, outboxViewModelProvider, offlineModeManagerProvider.get(), inputFormScreenPropertyProvider.get(), fileStoreProvider.get(), clientScriptManagerProvider.get(), gsonProvider.get(), inputValueBridgeFactoryProvider.get(), formUiBridgeFactoryProvider.get(), scriptLogBridgeFactoryProvider.get(), scopeBridgeFactoryProvider.get(), operationCounterProvider.get(), referenceListAdaptersProvider.get(), parameterValidatorProvider, pendingWbaRegistryProvider.get(), stringInputEventUseCaseProvider.get(), resetUseCaseProvider.get(), refineMenuItemsBuilderProvider.get(), handleUiActionUseCaseProvider.get(), menuItemClickedUseCaseProvider.get(), clearFeedbackUseCaseProvider.get(), clearStateUseCaseProvider.get(), uiStateTransformerProvider.get(), feedbackUseCaseProvider.get(), multiLoggerWrapperProvider.get(), parameterStringTypingThrottlerProvider.get(), parameterNumberTypingThrottlerProvider.get(), documentRepositoryProvider.get(), sdkSessionManagerProvider.get(), deepLinkHandlerProvider.get(), clientRefreshManagerProvider.get(), serverPropertiesProvider, loggerProvider.get(), offlineTransitionFeatureConditionHelperProvider.get(), eventActionRepositoryProvider.get(), fragmentStateRegistryProvider.get(), inputActionAttachmentCacheProvider.get(), videoThumbnailStoreProvider.get(), serverPropertiesPreferencesProvider);
    // Member injection starts only after the constructor has returned, so these nine fields are
    // not yet set by injection while ParameterViewModel's constructor runs, and cannot be used
    // there.
    AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, fileDownloaderProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, fileProvider.get());
    // injectSession receives the AttachmentCoordinator, injectUploadState the
    // ActivityStreamProvider and injectFailedFileStore the AttachmentRetryManager; the argument
    // types, not the method names, decide what each field holds.
    AttachmentUploadViewModel_MembersInjector.injectSession(instance, attachmentCoordinatorProvider.get());
    // injectStorage takes fileStoreProvider2, not fileStoreProvider, so the constructor's
    // FileStore and this field come from two independent get() calls.
    AttachmentUploadViewModel_MembersInjector.injectStorage(instance, fileStoreProvider2.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, attachmentUploaderProvider.get());
    // Uses the second OfflineModeManager provider, resolved independently of the one given to the
    // constructor.
    AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, offlineModeManagerProvider2.get());
    AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, activityStreamProvider.get());
    AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, sdkSessionManagerProvider2.get());
    // The last injection. If a get() earlier in this sequence throws, the built instance is never
    // returned and its remaining fields stay unassigned.
    AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, attachmentRetryManagerProvider.get());
    // Returns a new ParameterViewModel on every call, because createViewModel always invokes the
    // constructor; the factory itself caches nothing.
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory; it keeps no shared instance, so
   * each call yields a separate factory.
   */
  public static ParameterFactory create(
      Provider<Application> applicationProvider,
      Provider<ReferenceListRepository> referenceListRepositoryProvider,
      Provider<DocumentRepository2> documentRepository2Provider,
      Provider<ParameterDocumentManager> parameterDocumentManagerProvider,
      Provider<Boolean> isDarkProvider,
      Provider<DocumentKeyFactory> documentKeyFactoryProvider,
      Provider<Calendar> calendarProvider,
      Provider<LocationPermissionGate> locationPermissionGateProvider,
      Provider<Resources> resourcesProvider,
      Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider,
      Provider<ApiVersion> apiVersionProvider,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      Provider<OutboxViewModel> outboxViewModelProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<InputFormScreenPropertyProvider> inputFormScreenPropertyProvider,
      Provider<FileStore> fileStoreProvider,
      Provider<ClientScriptManager> clientScriptManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<InputValueBridgeFactory> inputValueBridgeFactoryProvider,
      Provider<FormUiBridgeFactory> formUiBridgeFactoryProvider,
      Provider<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider,
      Provider<ScopeBridgeFactory> scopeBridgeFactoryProvider,
      Provider<OperationCounter> operationCounterProvider,
      Provider<ReferenceListAdapters> referenceListAdaptersProvider,
      Provider<ParameterValidator> parameterValidatorProvider,
      Provider<PendingWbaRegistry> pendingWbaRegistryProvider,
      Provider<StringInputEventUseCase> stringInputEventUseCaseProvider,
      Provider<ResetUseCase> resetUseCaseProvider,
      Provider<RefineMenuItemsBuilder> refineMenuItemsBuilderProvider,
      Provider<HandleUiActionUseCase> handleUiActionUseCaseProvider,
      Provider<MenuItemClickedUseCase> menuItemClickedUseCaseProvider,
      Provider<ClearFeedbackUseCase> clearFeedbackUseCaseProvider,
      Provider<ClearStateUseCase> clearStateUseCaseProvider,
      Provider<UiStateTransformer> uiStateTransformerProvider,
      Provider<FeedbackUseCase> feedbackUseCaseProvider,
      Provider<MultiLoggerWrapper> multiLoggerWrapperProvider,
      Provider<ParameterStringTypingThrottler> parameterStringTypingThrottlerProvider,
      Provider<ParameterNumberTypingThrottler> parameterNumberTypingThrottlerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<RestClient> sdkSessionManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ClientRefreshManager> clientRefreshManagerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<Logger> loggerProvider,
      Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
      Provider<EventActionRepository> eventActionRepositoryProvider,
      Provider<FragmentStateRegistry> fragmentStateRegistryProvider,
      Provider<InputActionAttachmentCache> inputActionAttachmentCacheProvider,
      Provider<VideoThumbnailStore> videoThumbnailStoreProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<File> fileProvider,
      Provider<AttachmentCoordinator> attachmentCoordinatorProvider,
      Provider<FileStore> fileStoreProvider2,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider2,
      Provider<ActivityStreamProvider> activityStreamProvider,
      Provider<RestClient> sdkSessionManagerProvider2,
      Provider<AttachmentRetryManager> attachmentRetryManagerProvider) {
    // Forwards all 59 providers in the same order as the constructor parameters.
    return new ParameterFactory(applicationProvider, referenceListRepositoryProvider, documentRepository2Provider, parameterDocumentManagerProvider, isDarkProvider, documentKeyFactoryProvider, calendarProvider, locationPermissionGateProvider, resourcesProvider, parameterPerformanceTrackerProvider, apiVersionProvider, appseeAnalyticsTrackerProvider, outboxViewModelProvider, offlineModeManagerProvider, inputFormScreenPropertyProvider, fileStoreProvider, clientScriptManagerProvider, gsonProvider, inputValueBridgeFactoryProvider, formUiBridgeFactoryProvider, scriptLogBridgeFactoryProvider, scopeBridgeFactoryProvider, operationCounterProvider, referenceListAdaptersProvider, parameterValidatorProvider, pendingWbaRegistryProvider, stringInputEventUseCaseProvider, resetUseCaseProvider, refineMenuItemsBuilderProvider, handleUiActionUseCaseProvider, menuItemClickedUseCaseProvider, clearFeedbackUseCaseProvider, clearStateUseCaseProvider, uiStateTransformerProvider, feedbackUseCaseProvider, multiLoggerWrapperProvider, parameterStringTypingThrottlerProvider, parameterNumberTypingThrottlerProvider, documentRepositoryProvider, sdkSessionManagerProvider, deepLinkHandlerProvider, clientRefreshManagerProvider, serverPropertiesProvider, loggerProvider, offlineTransitionFeatureConditionHelperProvider, eventActionRepositoryProvider, fragmentStateRegistryProvider, inputActionAttachmentCacheProvider, videoThumbnailStoreProvider, serverPropertiesPreferencesProvider, fileDownloaderProvider, fileProvider, attachmentCoordinatorProvider, fileStoreProvider2, attachmentUploaderProvider, offlineModeManagerProvider2, activityStreamProvider, sdkSessionManagerProvider2, attachmentRetryManagerProvider);
  }

  /**
   * Builds a view model from constructor arguments only, so the nine attachment fields that get()
   * injects afterwards stay unset when this method is called directly. The eight
   * javax.inject.Provider parameters accept the dagger.internal.Provider fields that get() passes,
   * because that type extends javax.inject.Provider.
   */
  public static ParameterViewModel createViewModel(Application application,
      ReferenceListRepository referenceListRepository, DocumentRepository2 documentRepository2,
      ParameterDocumentManager parameterDocumentManager, javax.inject.Provider<Boolean> isDark,
      DocumentKeyFactory documentKeyFactory, javax.inject.Provider<Calendar> calendar,
      LocationPermissionGate locationPermissionGate, Resources resources,
      ParameterPerformanceTracker parameterPerformanceTracker, javax.inject.Provider<ApiVersion> apiVersion,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
      javax.inject.Provider<OutboxViewModel> outboxViewModel, OfflineModeManager offlineModeManager,
      InputFormScreenPropertyProvider inputFormScreenPropertyProvider, FileStore fileStore,
      ClientScriptManager clientScriptManager, Gson gson,
      InputValueBridgeFactory inputValueBridgeFactory, FormUiBridgeFactory formUiBridgeFactory,
      ScriptLogBridgeFactory scriptLogBridgeFactory, ScopeBridgeFactory scopeBridgeFactory,
      OperationCounter operationCounter, ReferenceListAdapters referenceListAdapters,
      javax.inject.Provider<ParameterValidator> parameterValidator, PendingWbaRegistry pendingWbaRegistry,
      StringInputEventUseCase stringInputEventUseCase, ResetUseCase resetUseCase,
      RefineMenuItemsBuilder refineMenuItemsBuilder, HandleUiActionUseCase handleUiActionUseCase,
      MenuItemClickedUseCase menuItemClickedUseCase, ClearFeedbackUseCase clearFeedbackUseCase,
      ClearStateUseCase clearStateUseCase, UiStateTransformer uiStateTransformer, FeedbackUseCase feedbackUseCase,
      MultiLoggerWrapper multiLoggerWrapper, ParameterStringTypingThrottler parameterStringTypingThrottler, ParameterNumberTypingThrottler parameterNumberTypingThrottler,
      DocumentRepository documentRepository, RestClient sdkSessionManager,
      DeepLinkHandler deepLinkHandler, ClientRefreshManager clientRefreshManager,
      javax.inject.Provider<ServerPropertiesPreferences> serverProperties, Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
      EventActionRepository eventActionRepository, FragmentStateRegistry fragmentStateRegistry,
      InputActionAttachmentCache inputActionAttachmentCache, VideoThumbnailStore videoThumbnailStore,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferences) {
    // Arguments are passed by position in the exact order of the ParameterViewModel constructor,
    // so any reorder there must be mirrored here and in get().
    return new ParameterViewModel(application, referenceListRepository, documentRepository2, parameterDocumentManager, isDark, documentKeyFactory, calendar, locationPermissionGate, resources, parameterPerformanceTracker, apiVersion, appseeAnalyticsTracker, outboxViewModel, offlineModeManager, inputFormScreenPropertyProvider, fileStore, clientScriptManager, gson, inputValueBridgeFactory, formUiBridgeFactory, scriptLogBridgeFactory, scopeBridgeFactory, operationCounter, referenceListAdapters, parameterValidator, pendingWbaRegistry, stringInputEventUseCase, resetUseCase, refineMenuItemsBuilder, handleUiActionUseCase, menuItemClickedUseCase, clearFeedbackUseCase, clearStateUseCase, uiStateTransformer, feedbackUseCase, multiLoggerWrapper, parameterStringTypingThrottler, parameterNumberTypingThrottler, documentRepository, sdkSessionManager, deepLinkHandler, clientRefreshManager, serverProperties, logger, offlineTransitionFeatureConditionHelper, eventActionRepository, fragmentStateRegistry, inputActionAttachmentCache, videoThumbnailStore, serverPropertiesPreferences);
  }
}
