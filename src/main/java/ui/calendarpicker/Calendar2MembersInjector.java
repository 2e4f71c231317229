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
 * Each method writes one field of the fragment directly. The method names do not always match the
 * field they set, so use the parameter type and the field to see what gets set. The analytics and
 * properties values are stored as providers and are resolved by the fragment when it uses them.
 */
public final class Calendar2MembersInjector implements MembersInjector<Calendar2TemplateFragment> {
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<com.zennetec.mobilesky.repository.DocumentRepository> dateFormatterProvider;
  private final javax.inject.Provider<AccessibilityHelper> eventSourceProvider;
  private final javax.inject.Provider<LiveData<Boolean>> visibilityProvider;
  private final javax.inject.Provider<MetadataRepository> calendarHelperProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> sessionStoreProvider;
  private final javax.inject.Provider<OfflineModeManager> settingsProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> presenterProvider;
  private final javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> propertiesProviderProvider;

  public Calendar2MembersInjector(javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<com.zennetec.mobilesky.repository.DocumentRepository> dateFormatterProvider, javax.inject.Provider<AccessibilityHelper> eventSourceProvider, javax.inject.Provider<LiveData<Boolean>> visibilityProvider, javax.inject.Provider<MetadataRepository> calendarHelperProvider, javax.inject.Provider<MobileCardsPropertyProvider> sessionStoreProvider, javax.inject.Provider<OfflineModeManager> settingsProvider, javax.inject.Provider<PerformanceTraceReporter> presenterProvider, javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> propertiesProviderProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.visibilityProvider = visibilityProvider;
    this.calendarHelperProvider = calendarHelperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.propertiesProviderProvider = propertiesProviderProvider;
  }

  @Override
  public void injectMembers(Calendar2TemplateFragment instance) {
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectEventSource(instance, eventSourceProvider.get());
    injectVisibility(instance, visibilityProvider.get());
    injectCalendarHelper(instance, calendarHelperProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPropertiesProvider(instance, propertiesProviderProvider.get());
  }

  public static void injectAnalyticsProvider(Calendar2TemplateFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
    instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
  }

  public static void injectDateFormatter(Calendar2TemplateFragment instance,
      com.zennetec.mobilesky.repository.DocumentRepository calendar2AgendaDateUtils) {
    instance.documentRepository = calendar2AgendaDateUtils;
  }

  public static void injectEventSource(Calendar2TemplateFragment instance,
      AccessibilityHelper debugPreferencesManager) {
    instance.debugPreferencesManager = debugPreferencesManager;
  }

  /**
   * Despite its name, this sets the isDark LiveData field.
   */
  public static void injectVisibility(Calendar2TemplateFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectCalendarHelper(Calendar2TemplateFragment instance,
      MetadataRepository metadataRepo) {
    instance.metadataRepo = metadataRepo;
  }

  public static void injectSessionStore(Calendar2TemplateFragment instance,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectSettings(Calendar2TemplateFragment instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  /**
   * Despite its name, this sets the performance trace reporter.
   */
  public static void injectPresenter(Calendar2TemplateFragment instance,
      PerformanceTraceReporter performanceTraceRepo) {
    instance.performanceTraceRepo = performanceTraceRepo;
  }

  public static void injectPropertiesProvider(Calendar2TemplateFragment instance,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }
}
