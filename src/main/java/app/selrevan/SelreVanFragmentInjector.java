package app.selrevan;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.selrevan.SelreVanFragment;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import ui.footer.FooterButtonBinder;

import cards.MobileCardsPropertyProvider;

import app.resources2.OfflineModeManager;

import talronor.PerformanceTraceReporter;

import app.actions.CacheKeyResolver;

import com.zennetec.sdk.properties.ZenmeTixRepo;

import dagger.MembersInjector;

/**
 * Each method writes one field of the fragment. Several target fields have names that differ from
 * their types, so match on the parameter type, not the name.
 */
public final class SelreVanFragmentInjector implements
    MembersInjector<SelreVanFragment> {
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<CacheKeyResolver> sessionProviderProvider;
  private final javax.inject.Provider<NetworkConnectivityMonitor> preferenceHelperProvider;
  private final javax.inject.Provider<DocumentRepository> repositoryProvider;
  private final javax.inject.Provider<FooterButtonBinder> navigatorProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> errorHandlerProvider;
  private final javax.inject.Provider<OfflineModeManager> sessionStoreProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> dispatcherProvider;
  private final javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> propertiesProviderProvider;
  private final javax.inject.Provider<ZenmeTixRepo> sdkPropertiesProvider;

  public SelreVanFragmentInjector(
      javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider,
      javax.inject.Provider<CacheKeyResolver> sessionProviderProvider,
      javax.inject.Provider<NetworkConnectivityMonitor> preferenceHelperProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<FooterButtonBinder> navigatorProvider,
      javax.inject.Provider<IntentFactory> intentFactoryProvider,
      javax.inject.Provider<LiveData<Boolean>> loadingStateProvider,
      javax.inject.Provider<MobileCardsPropertyProvider> errorHandlerProvider,
      javax.inject.Provider<OfflineModeManager> sessionStoreProvider,
      javax.inject.Provider<PerformanceTraceReporter> dispatcherProvider,
      javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> propertiesProviderProvider,
      javax.inject.Provider<ZenmeTixRepo> sdkPropertiesProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.propertiesProviderProvider = propertiesProviderProvider;
    this.sdkPropertiesProvider = sdkPropertiesProvider;
  }

  @Override
  public void injectMembers(SelreVanFragment instance) {
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectSessionProvider(instance, sessionProviderProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectLoadingState(instance, loadingStateProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectPropertiesProvider(instance, propertiesProviderProvider.get());
    injectSdkProperties(instance, sdkPropertiesProvider.get());
  }

  /**
   * The provider is stored unresolved, so the tracker is fetched only when the fragment calls
   * get().
   */
  public static void injectAnalyticsProvider(SelreVanFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.appseeAnalyticsTracker = analyticsProvider;
  }

  public static void injectSessionProvider(SelreVanFragment instance,
      CacheKeyResolver sessionProvider) {
    instance.cacheKeyResolver = sessionProvider;
  }

  public static void injectPreferenceHelper(SelreVanFragment instance,
      NetworkConnectivityMonitor preferenceHelper) {
    instance.sdkUtilities = preferenceHelper;
  }

  public static void injectRepository(SelreVanFragment instance,
      DocumentRepository repository) {
    instance.documentRepository = repository;
  }

  public static void injectNavigator(SelreVanFragment instance, FooterButtonBinder navigator) {
    instance.footerControl = navigator;
  }

  public static void injectIntentFactory(SelreVanFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectLoadingState(SelreVanFragment instance,
      LiveData<Boolean> loadingState) {
    instance.isDark = loadingState;
  }

  public static void injectErrorHandler(SelreVanFragment instance,
      MobileCardsPropertyProvider errorHandler) {
    instance.mobileCardsPropertyProvider = errorHandler;
  }

  public static void injectSessionStore(SelreVanFragment instance,
      OfflineModeManager sessionStore) {
    instance.offlineModeTracker = sessionStore;
  }

  public static void injectDispatcher(SelreVanFragment instance,
      PerformanceTraceReporter dispatcher) {
    instance.performanceTraceRepository = dispatcher;
  }

  public static void injectPropertiesProvider(SelreVanFragment instance,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
    instance.serverPropertiesRepo = propertiesProvider;
  }

  /**
   * Goes through setSdkProperties rather than a field write, so any logic in that setter runs at
   * injection time.
   */
  public static void injectSdkProperties(SelreVanFragment instance,
      ZenmeTixRepo sdkProperties) {
    instance.setSdkProperties(sdkProperties);
  }
}
