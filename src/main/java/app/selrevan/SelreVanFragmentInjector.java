/*
 * Fills twelve members of a SelreVanFragment for the dagger graph. injectMembers resolves each
 * stored provider once, in declaration order, and passes the result to a static method. Each
 * method writes the matching field, except sdkProperties, whose method calls setSdkProperties. Two
 * of the providers wrap a further provider, so resolving the outer one yields a
 * javax.inject.Provider that the fragment keeps and resolves on its own schedule. Because the
 * setter call comes last, setSdkProperties runs with every other member already in place.
 */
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

public final class SelreVanFragmentInjector implements
    MembersInjector<SelreVanFragment> {
  /**
   * A provider of a provider. injectMembers resolves only the outer layer, so the fragment stores
   * the inner provider and fetches the tracker itself when it calls get() on it.
   */
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProvider;
  private final javax.inject.Provider<CacheKeyResolver> cacheKeyResolverProvider;
  /**
   * sdkUtilitiesProvider carries a NetworkConnectivityMonitor and fills the fragment's
   * sdkUtilities field.
   */
  private final javax.inject.Provider<NetworkConnectivityMonitor> sdkUtilitiesProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<FooterButtonBinder> footerControlProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  /**
   * performanceTraceRepositoryProvider carries a PerformanceTraceReporter and writes it to the
   * fragment field performanceTraceRepository.
   */
  private final javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider;
  /**
   * Nested like appseeAnalyticsTrackerProvider: the fragment receives a provider of
   * ServerPropertiesPreferences, not the preferences themselves.
   */
  private final javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> serverPropertiesRepoProvider;
  private final javax.inject.Provider<ZenmeTixRepo> sdkPropertiesProvider;

  public SelreVanFragmentInjector(
      javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProvider,
      javax.inject.Provider<CacheKeyResolver> cacheKeyResolverProvider,
      javax.inject.Provider<NetworkConnectivityMonitor> sdkUtilitiesProvider,
      javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
      javax.inject.Provider<FooterButtonBinder> footerControlProvider,
      javax.inject.Provider<IntentFactory> intentFactoryProvider,
      javax.inject.Provider<LiveData<Boolean>> isDarkProvider,
      javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider,
      javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider,
      javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider,
      javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> serverPropertiesRepoProvider,
      javax.inject.Provider<ZenmeTixRepo> sdkPropertiesProvider) {
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.cacheKeyResolverProvider = cacheKeyResolverProvider;
    this.sdkUtilitiesProvider = sdkUtilitiesProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.footerControlProvider = footerControlProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.isDarkProvider = isDarkProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.serverPropertiesRepoProvider = serverPropertiesRepoProvider;
    this.sdkPropertiesProvider = sdkPropertiesProvider;
  }

  @Override
  public void injectMembers(SelreVanFragment instance) {
    // If any provider throws, injection stops. The members above it stay set and the rest,
    // including sdkProperties, stay unset.
    injectAppseeAnalyticsTracker(instance, appseeAnalyticsTrackerProvider.get());
    injectCacheKeyResolver(instance, cacheKeyResolverProvider.get());
    injectSdkUtilities(instance, sdkUtilitiesProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectFooterControl(instance, footerControlProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectMobileCardsPropertyProvider(instance, mobileCardsPropertyProviderProvider.get());
    injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
    injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
    injectServerPropertiesRepo(instance, serverPropertiesRepoProvider.get());
    // Kept last so that setSdkProperties, which runs fragment code rather than writing a field,
    // sees every other injected member already set. Moving it earlier would change that.
    injectSdkProperties(instance, sdkPropertiesProvider.get());
  }

  public static void injectAppseeAnalyticsTracker(SelreVanFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    // SelreVanFragment lives in another package, so the fields written here and in the other
    // setters must be public.
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectCacheKeyResolver(SelreVanFragment instance,
      CacheKeyResolver cacheKeyResolver) {
    instance.cacheKeyResolver = cacheKeyResolver;
  }

  public static void injectSdkUtilities(SelreVanFragment instance,
      NetworkConnectivityMonitor sdkUtilities) {
    instance.sdkUtilities = sdkUtilities;
  }

  public static void injectDocumentRepository(SelreVanFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectFooterControl(SelreVanFragment instance, FooterButtonBinder footerControl) {
    instance.footerControl = footerControl;
  }

  public static void injectIntentFactory(SelreVanFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectIsDark(SelreVanFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectMobileCardsPropertyProvider(SelreVanFragment instance,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectOfflineModeTracker(SelreVanFragment instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectPerformanceTraceRepository(SelreVanFragment instance,
      PerformanceTraceReporter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectServerPropertiesRepo(SelreVanFragment instance,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }

  public static void injectSdkProperties(SelreVanFragment instance,
      ZenmeTixRepo sdkProperties) {
    // Called on its own, outside injectMembers, this runs setSdkProperties without the ordering
    // described above, so other members may still be unset.
    instance.setSdkProperties(sdkProperties);
  }
}
