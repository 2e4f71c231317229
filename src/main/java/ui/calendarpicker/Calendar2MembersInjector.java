/*
 * Fills nine fields of an already created Calendar2TemplateFragment. injectMembers resolves each
 * stored provider once, in a fixed order, and passes the result to the matching static setter. Two
 * of the stored providers are providers of providers. Resolving the outer one here yields the
 * inner javax.inject.Provider, and that inner provider is the value the fragment receives.
 */
package ui.calendarpicker;

import androidx.lifecycle.LiveData;

import app.injection.debug.AccessibilityHelper;
import app.resources2.OfflineModeManager;

import cards.MobileCardsPropertyProvider;

import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import talronor.PerformanceTraceReporter;

import dagger.MembersInjector;

import metadata.MetadataRepository;

/**
 * Each method writes one field of the fragment directly. The analytics and
 * properties values are stored as providers and are resolved by the fragment when it uses them.
 */
public final class Calendar2MembersInjector implements MembersInjector<Calendar2TemplateFragment> {
  /**
   * Resolving this gives a Provider of AppseeAnalyticsTracker, not a tracker; that inner provider
   * is what the fragment receives.
   */
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<com.zennetec.mobilesky.repository.DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<MetadataRepository> metadataRepoProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepoProvider;
  /**
   * Has the same nesting as the analytics field; its result goes to injectServerPropertiesRepo and
   * ends up in the fragment field serverPropertiesRepo.
   */
  private final javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> propertiesProviderProvider;

  /**
   * Only stores the nine providers, so building the injector calls none of them.
   */
  public Calendar2MembersInjector(javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<com.zennetec.mobilesky.repository.DocumentRepository> documentRepositoryProvider, javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<MetadataRepository> metadataRepoProvider, javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepoProvider, javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> propertiesProviderProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.accessibilityHelperProvider = accessibilityHelperProvider;
    this.isDarkProvider = isDarkProvider;
    this.metadataRepoProvider = metadataRepoProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.performanceTraceRepoProvider = performanceTraceRepoProvider;
    this.propertiesProviderProvider = propertiesProviderProvider;
  }

  @Override
  public void injectMembers(Calendar2TemplateFragment instance) {
    // Each line calls one provider and then one setter. Because every setter is a plain
    // assignment, a provider that throws leaves the fields before it written and the fields after
    // it untouched.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectAccessibilityHelper(instance, accessibilityHelperProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectMetadataRepo(instance, metadataRepoProvider.get());
    injectMobileCardsPropertyProvider(instance, mobileCardsPropertyProviderProvider.get());
    // The resolved OfflineModeManager goes into the fragment field named offlineModeTracker.
    injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
    injectPerformanceTraceRepo(instance, performanceTraceRepoProvider.get());
    // Resolves the outer properties provider, which yields the inner provider that the fragment
    // stores.
    injectServerPropertiesRepo(instance, propertiesProviderProvider.get());
  }

  /**
   * Stores the provider itself; a null argument leaves the fragment with a null provider, since
   * nothing is checked here.
   */
  public static void injectAnalyticsProvider(Calendar2TemplateFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
    instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
  }

  public static void injectDocumentRepository(Calendar2TemplateFragment instance,
      com.zennetec.mobilesky.repository.DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectAccessibilityHelper(Calendar2TemplateFragment instance,
      AccessibilityHelper accessibilityHelper) {
    instance.accessibilityHelper = accessibilityHelper;
  }

  /**
   * The fragment gets a reference to the same LiveData object the provider returned; this setter
   * does not observe it or read its value.
   */
  public static void injectIsDark(Calendar2TemplateFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectMetadataRepo(Calendar2TemplateFragment instance,
      MetadataRepository metadataRepo) {
    instance.metadataRepo = metadataRepo;
  }

  public static void injectMobileCardsPropertyProvider(Calendar2TemplateFragment instance,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectOfflineModeTracker(Calendar2TemplateFragment instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectPerformanceTraceRepo(Calendar2TemplateFragment instance,
      PerformanceTraceReporter performanceTraceRepo) {
    instance.performanceTraceRepo = performanceTraceRepo;
  }

  /**
   * Sets serverPropertiesRepo to a Provider of ServerPropertiesPreferences rather than to a
   * resolved value.
   */
  public static void injectServerPropertiesRepo(Calendar2TemplateFragment instance,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }
}
