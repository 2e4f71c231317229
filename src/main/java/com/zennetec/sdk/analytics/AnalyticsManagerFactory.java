/*
 * Wires together the tracker that AnalyticsReporter uses for screen and action events. The factory
 * holds sixteen providers. get() resolves fifteen of them on the spot and forwards the
 * scope-resolver provider unresolved, so the tracker itself decides when, and how often, a
 * resolver is built. The constructor, create, newInstance and get all pass the same dependencies
 * by position in the same order, so a new dependency has to be added at the same place in all
 * four.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.properties.AnalyticsPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.HashUtils;
import com.zennetec.sdk.utils.UrlHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class AnalyticsManagerFactory implements Factory<AppseeAnalyticsTracker> {
  private final Provider<LanguageProvider> languageProvider;

  private final Provider<AppseePropertiesRepository> appseePropertiesProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SNAnalyticsFacade> snAnalyticsProvider;

  private final Provider<AppseePreferences> appseePreferencesProvider;

  private final Provider<AppseeConsentController> consentControllerProvider;

  private final Provider<UserPropertiesRepository> userPropertiesProvider;

  /**
   * Despite its name, this field supplies a RestClient, which the tracker receives under the
   * parameter name sdkSession.
   */
  private final Provider<RestClient> sdkSessionProvider;

  private final Provider<ServiceNowAuthTokenProvider> authTokenProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  private final Provider<AnalyticsPropertiesRepo> analyticsPropertiesProvider;

  private final Provider<HashUtils> hashUtilsProvider;

  /**
   * This is the only provider that get() does not resolve. It reaches the tracker as a
   * javax.inject.Provider, which Dagger's internal Provider extends, so the tracker can obtain the
   * resolver later or more than once.
   */
  private final Provider<AppScopeResolver> appScopeResolverProvider;

  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  /**
   * Supplies the RxJava Scheduler that is handed to the tracker unchanged.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Resolved once per get(), so each tracker built here holds whatever queue instance this
   * provider returned at that moment.
   */
  private final Provider<AnalyticsEventQueue> eventQueueProvider;

  /**
   * Only stores the sixteen providers; no dependency is built until get().
   */
  public AnalyticsManagerFactory(Provider<LanguageProvider> languageProvider,
      Provider<AppseePropertiesRepository> appseePropertiesProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SNAnalyticsFacade> snAnalyticsProvider,
      Provider<AppseePreferences> appseePreferencesProvider,
      Provider<AppseeConsentController> consentControllerProvider,
      Provider<UserPropertiesRepository> userPropertiesProvider,
      Provider<RestClient> sdkSessionProvider,
      Provider<ServiceNowAuthTokenProvider> authTokenProvider,
      Provider<UrlHelper> urlHelperProvider,
      Provider<AnalyticsPropertiesRepo> analyticsPropertiesProvider,
      Provider<HashUtils> hashUtilsProvider,
      Provider<AppScopeResolver> appScopeResolverProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsEventQueue> eventQueueProvider) {
    this.languageProvider = languageProvider;
    this.appseePropertiesProvider = appseePropertiesProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.snAnalyticsProvider = snAnalyticsProvider;
    this.appseePreferencesProvider = appseePreferencesProvider;
    this.consentControllerProvider = consentControllerProvider;
    this.userPropertiesProvider = userPropertiesProvider;
    this.sdkSessionProvider = sdkSessionProvider;
    this.authTokenProvider = authTokenProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.analyticsPropertiesProvider = analyticsPropertiesProvider;
    this.hashUtilsProvider = hashUtilsProvider;
    this.appScopeResolverProvider = appScopeResolverProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.eventQueueProvider = eventQueueProvider;
  }

  /**
   * Static entry point with the same parameters in the same order as the constructor.
   */
  public static AnalyticsManagerFactory create(Provider<LanguageProvider> languageProvider,
      Provider<AppseePropertiesRepository> appseePropertiesProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SNAnalyticsFacade> snAnalyticsProvider,
      Provider<AppseePreferences> appseePreferencesProvider,
      Provider<AppseeConsentController> consentControllerProvider,
      Provider<UserPropertiesRepository> userPropertiesProvider,
      Provider<RestClient> sdkSessionProvider,
      Provider<ServiceNowAuthTokenProvider> authTokenProvider,
      Provider<UrlHelper> urlHelperProvider,
      Provider<AnalyticsPropertiesRepo> analyticsPropertiesProvider,
      Provider<HashUtils> hashUtilsProvider,
      Provider<AppScopeResolver> appScopeResolverProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsEventQueue> eventQueueProvider) {
    return new AnalyticsManagerFactory(languageProvider, appseePropertiesProvider, analyticsRepositoryProvider, snAnalyticsProvider, appseePreferencesProvider, consentControllerProvider, userPropertiesProvider, sdkSessionProvider, authTokenProvider, urlHelperProvider, analyticsPropertiesProvider, hashUtilsProvider, appScopeResolverProvider, serverPropertiesProvider, ioSchedulerProvider, eventQueueProvider);
  }

  /**
   * Builds the tracker directly from dependencies that are already resolved, except the scope
   * resolver, which must still be passed as a provider.
   */
  public static AppseeAnalyticsTracker newInstance(LanguageProvider languageProvider,
      AppseePropertiesRepository appseeProperties, AnalyticsRepository analyticsRepository,
      SNAnalyticsFacade snAnalytics, AppseePreferences appseePreferences,
      AppseeConsentController consentController, UserPropertiesRepository userProperties,
      RestClient sdkSession, ServiceNowAuthTokenProvider authToken, UrlHelper urlHelper,
      AnalyticsPropertiesRepo analyticsProperties, HashUtils hashUtils,
      javax.inject.Provider<AppScopeResolver> appScopeResolver,
      ServerPropertiesPreferences serverProperties, Scheduler ioScheduler,
      AnalyticsEventQueue eventQueue) {
    return new AppseeAnalyticsTracker(languageProvider, appseeProperties, analyticsRepository, snAnalytics, appseePreferences, consentController, userProperties, sdkSession, authToken, urlHelper, analyticsProperties, hashUtils, appScopeResolver, serverProperties, ioScheduler, eventQueue);
  }

  @Override
  public AppseeAnalyticsTracker get() {
    // Every call resolves the fifteen eager providers again. Whether trackers share those
    // dependencies is decided by how the providers are scoped, not here.
    return newInstance(languageProvider.get(), appseePropertiesProvider.get(), analyticsRepositoryProvider.get(), snAnalyticsProvider.get(), appseePreferencesProvider.get(), consentControllerProvider.get(), userPropertiesProvider.get(), sdkSessionProvider.get(), authTokenProvider.get(), urlHelperProvider.get(), analyticsPropertiesProvider.get(), hashUtilsProvider.get(), appScopeResolverProvider, serverPropertiesProvider.get(), ioSchedulerProvider.get(), eventQueueProvider.get());
  }
}
