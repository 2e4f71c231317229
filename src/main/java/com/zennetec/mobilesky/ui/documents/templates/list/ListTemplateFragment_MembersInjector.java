/*
 * Fills fourteen dependency fields of an already created ListTemplateFragment for Dagger. The
 * constructor keeps one provider per field. injectMembers resolves each provider once per call, in
 * a fixed order, and passes the result to a matching static setter that is a plain field
 * assignment. The setters are public and static, so a single field can also be set without an
 * injector instance. Several fragment fields are named unlike their setter: for example, the
 * LiveData<Boolean> lands in compactMode and the RestClient in sessionManager, so trace a
 * dependency by its setter body rather than its name.
 */
package com.zennetec.mobilesky.ui.documents.templates.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppScopeResolver;

import talronor.PerformanceTraceReporter;

import dagger.MembersInjector;

import cards.MobileCardsPropertyProvider;

import app.resources2.OfflineModeManager;

import ui.footer.FooterButtonBinder;

public final class ListTemplateFragment_MembersInjector implements MembersInjector<ListTemplateFragment> {
  private final javax.inject.Provider<ApiVersion> sdkConfigProvider;
  /**
   * The outer provider yields another provider. injectMembers unwraps only the outer one, so the
   * fragment keeps a Provider<AppScopeResolver> and decides itself when to call get() on it.
   */
  private final javax.inject.Provider<javax.inject.Provider<AppScopeResolver>> analyticsProviderProvider;
  private final javax.inject.Provider<DynamicMenuViewModel> menuManagerProvider;
  private final javax.inject.Provider<DocumentRepository> repositoryProvider;
  private final javax.inject.Provider<FooterButtonBinder> footerButtonBinderProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> userSessionProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> callbackHandlerProvider;
  private final javax.inject.Provider<RestClient> templateRepositoryProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<com.zennetec.mobilesky.repository.AlpRepository> alpRepositoryProvider;
  private final javax.inject.Provider<com.zennetec.mobilesky.ui.search.GlobalSearchLauncher> globalSearchLauncherProvider;

  /**
   * Each argument is stored as is and nothing is resolved here, so building the injector never
   * creates a dependency.
   */
  public ListTemplateFragment_MembersInjector(javax.inject.Provider<ApiVersion> sdkConfigProvider, javax.inject.Provider<javax.inject.Provider<AppScopeResolver>> analyticsProviderProvider, javax.inject.Provider<DynamicMenuViewModel> menuManagerProvider, javax.inject.Provider<DocumentRepository> repositoryProvider, javax.inject.Provider<FooterButtonBinder> footerButtonBinderProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider, javax.inject.Provider<OfflineModeManager> userSessionProvider, javax.inject.Provider<PerformanceTraceReporter> callbackHandlerProvider, javax.inject.Provider<RestClient> templateRepositoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<com.zennetec.mobilesky.repository.AlpRepository> alpRepositoryProvider, javax.inject.Provider<com.zennetec.mobilesky.ui.search.GlobalSearchLauncher> globalSearchLauncherProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.footerButtonBinderProvider = footerButtonBinderProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.userSessionProvider = userSessionProvider;
    this.callbackHandlerProvider = callbackHandlerProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alpRepositoryProvider = alpRepositoryProvider;
    this.globalSearchLauncherProvider = globalSearchLauncherProvider;
  }

  @Override
  public void injectMembers(ListTemplateFragment instance) {
    // Every get() runs here, once per injectMembers call, in field-list order. If one provider
    // throws, the fields set before it stay assigned and the ones after it stay unset, because
    // nothing is rolled back.
    injectSdkConfig(instance, sdkConfigProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectMenuManager(instance, menuManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectFooterButtonBinder(instance, footerButtonBinderProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectLoadingState(instance, loadingStateProvider.get());
    injectMobileCardsPropertyProvider(instance, mobileCardsPropertyProviderProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectCallbackHandler(instance, callbackHandlerProvider.get());
    injectTemplateRepository(instance, templateRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlpRepository(instance, alpRepositoryProvider.get());
    injectGlobalSearchLauncher(instance, globalSearchLauncherProvider.get());
  }

  /**
   * Writes the fragment field directly, so each target field must be visible from this package;
   * making one private stops this class from compiling.
   */
  public static void injectSdkConfig(ListTemplateFragment instance, ApiVersion sdkConfig) {
    instance.apiVersion = sdkConfig;
  }

  public static void injectAnalyticsProvider(ListTemplateFragment instance,
      javax.inject.Provider<AppScopeResolver> analyticsProvider) {
    // Stores the provider itself rather than calling get(), so no AppScopeResolver is created
    // during injection.
    instance.appScopeResolver = analyticsProvider;
  }

  public static void injectMenuManager(ListTemplateFragment instance,
      DynamicMenuViewModel menuManager) {
    instance.dynamicMenuViewModel = menuManager;
  }

  public static void injectRepository(ListTemplateFragment instance,
      DocumentRepository repository) {
    instance.documentRepository = repository;
  }

  public static void injectFooterButtonBinder(ListTemplateFragment instance,
      FooterButtonBinder footerButtonBinder) {
    instance.footerController = footerButtonBinder;
  }

  public static void injectIntentFactory(ListTemplateFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectLoadingState(ListTemplateFragment instance,
      LiveData<Boolean> loadingState) {
    // The LiveData<Boolean> binding goes into the fragment field compactMode.
    instance.compactMode = loadingState;
  }

  public static void injectMobileCardsPropertyProvider(ListTemplateFragment instance,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectUserSession(ListTemplateFragment instance,
      OfflineModeManager userSession) {
    // The OfflineModeManager binding goes into the fragment field offlineState.
    instance.offlineState = userSession;
  }

  public static void injectCallbackHandler(ListTemplateFragment instance,
      PerformanceTraceReporter callbackHandler) {
    // The PerformanceTraceReporter binding goes into the fragment field screenLoadReporter.
    instance.screenLoadReporter = callbackHandler;
  }

  public static void injectTemplateRepository(ListTemplateFragment instance,
      RestClient templateRepository) {
    // The RestClient binding goes into the fragment field sessionManager.
    instance.sessionManager = templateRepository;
  }

  public static void injectViewModelFactory(ListTemplateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Only the factory is stored; no view model is created during injection.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAlpRepository(ListTemplateFragment instance,
      com.zennetec.mobilesky.repository.AlpRepository alpRepository) {
    instance.alpRepository = alpRepository;
  }

  public static void injectGlobalSearchLauncher(ListTemplateFragment instance,
      com.zennetec.mobilesky.ui.search.GlobalSearchLauncher globalSearchLauncher) {
    instance.globalSearchLauncher = globalSearchLauncher;
  }
}
