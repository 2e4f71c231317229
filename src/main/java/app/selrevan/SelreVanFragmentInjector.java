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
  /**
   * The provider is stored unresolved, so the tracker is fetched only when the fragment calls
   * get().
   */
  public static void injectAnalyticsProvider(SelreVanFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectSessionProvider(SelreVanFragment instance,
      CacheKeyResolver sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  public static void injectPreferenceHelper(SelreVanFragment instance,
      NetworkConnectivityMonitor preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectRepository(SelreVanFragment instance,
      DocumentRepository repository) {
    instance.repository = repository;
  }

  public static void injectNavigator(SelreVanFragment instance, FooterButtonBinder navigator) {
    instance.navigator = navigator;
  }

  public static void injectIntentFactory(SelreVanFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectLoadingState(SelreVanFragment instance,
      LiveData<Boolean> loadingState) {
    instance.loadingState = loadingState;
  }

  public static void injectErrorHandler(SelreVanFragment instance,
      MobileCardsPropertyProvider errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectSessionStore(SelreVanFragment instance,
      OfflineModeManager sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectDispatcher(SelreVanFragment instance,
      PerformanceTraceReporter dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectPropertiesProvider(SelreVanFragment instance,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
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
