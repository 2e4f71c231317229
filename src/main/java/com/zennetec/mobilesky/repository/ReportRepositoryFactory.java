/*
 * Supplies DocumentRepository2 objects to Dagger from ten providers held as fields. get() resolves
 * nine of them and passes the UiRulesProcessor provider itself, so the repository gets the rules
 * processor later rather than when it is built. newInstance then calls the DocumentRepository2
 * constructor with every argument in one fixed order. InstanceRepositoryFactory and
 * SyncRepositoryFactory both take a DocumentRepository2 provider as one of their own dependencies.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache;
import com.zennetec.mobilesky.ui.utils.AppStarter;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;

import app.referencelist.LocationPermissionGate;
import app.referencelist.ParameterPageBuilder;

import app.resources2.OfflineModeManager;

import app.parameter2.ParameterPerformanceTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportRepositoryFactory implements Factory<DocumentRepository2> {
  /**
   * Passed to the repository unresolved; this is the only one of the ten that get() does not call.
   */
  private final Provider<UiRulesProcessor> uiRulesProcessorProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * The value it yields, a CurrentTimeMillisProvider, reaches newInstance and the constructor as
   * the reportHelper argument.
   */
  private final Provider<CurrentTimeMillisProvider> reportHelperProvider;

  private final Provider<AppStarter> appStarterProvider;

  private final Provider<LocationPermissionGate> locationPermissionGateProvider;

  private final Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider;

  private final Provider<ParameterPerformanceTracker> performanceTrackerProvider;

  private final Provider<ParameterPageBuilder> pageBuilderProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  private final Provider<InputActionAttachmentCache> attachmentCacheProvider;

  /**
   * Each provider is stored as given and none is resolved here, so creating the factory builds no
   * dependencies; resolution happens only in get().
   */
  public ReportRepositoryFactory(Provider<UiRulesProcessor> uiRulesProcessorProvider,
      Provider<RestClient> restClientProvider, Provider<CurrentTimeMillisProvider> reportHelperProvider,
      Provider<AppStarter> appStarterProvider,
      Provider<LocationPermissionGate> locationPermissionGateProvider,
      Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      Provider<ParameterPerformanceTracker> performanceTrackerProvider,
      Provider<ParameterPageBuilder> pageBuilderProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<InputActionAttachmentCache> attachmentCacheProvider) {
    this.uiRulesProcessorProvider = uiRulesProcessorProvider;
    this.restClientProvider = restClientProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.appStarterProvider = appStarterProvider;
    this.locationPermissionGateProvider = locationPermissionGateProvider;
    this.deserializerProvider = deserializerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.pageBuilderProvider = pageBuilderProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.attachmentCacheProvider = attachmentCacheProvider;
  }

  /**
   * Resolves nine providers on every call and builds a new DocumentRepository2 each time, so each
   * call returns a distinct object. The arguments must stay in newInstance's order, with the
   * unresolved rules-processor provider first and the nine resolved values after it.
   */
  @Override
  public DocumentRepository2 get() {
    return newInstance(uiRulesProcessorProvider, restClientProvider.get(), reportHelperProvider.get(), appStarterProvider.get(), locationPermissionGateProvider.get(), deserializerProvider.get(), performanceTrackerProvider.get(), pageBuilderProvider.get(), offlineModeManagerProvider.get(), attachmentCacheProvider.get());
  }

  /**
   * Does the same as the constructor: it only stores the ten providers in the order they are
   * given.
   */
  public static ReportRepositoryFactory create(
      Provider<UiRulesProcessor> uiRulesProcessorProvider, Provider<RestClient> restClientProvider,
      Provider<CurrentTimeMillisProvider> reportHelperProvider, Provider<AppStarter> appStarterProvider,
      Provider<LocationPermissionGate> locationPermissionGateProvider,
      Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      Provider<ParameterPerformanceTracker> performanceTrackerProvider,
      Provider<ParameterPageBuilder> pageBuilderProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<InputActionAttachmentCache> attachmentCacheProvider) {
    return new ReportRepositoryFactory(uiRulesProcessorProvider, restClientProvider, reportHelperProvider, appStarterProvider, locationPermissionGateProvider, deserializerProvider, performanceTrackerProvider, pageBuilderProvider, offlineModeManagerProvider, attachmentCacheProvider);
  }

  /**
   * Builds the repository without a factory. Only the first parameter is a provider, typed
   * javax.inject.Provider, and every other argument must be an already resolved instance.
   */
  public static DocumentRepository2 newInstance(
      javax.inject.Provider<UiRulesProcessor> uiRulesProcessorProvider, RestClient session,
      CurrentTimeMillisProvider reportHelper, AppStarter appStarter,
      LocationPermissionGate locationPermissionGate,
      FullDocumentNetworkModelJsonDeserializer deserializer,
      ParameterPerformanceTracker performanceTracker, ParameterPageBuilder pageBuilder,
      OfflineModeManager offlineModeManager, InputActionAttachmentCache attachmentCache) {
    return new DocumentRepository2(uiRulesProcessorProvider, session, reportHelper, appStarter, locationPermissionGate, deserializer, performanceTracker, pageBuilder, offlineModeManager, attachmentCache);
  }
}
