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
  public static void injectAnalyticsProvider(Calendar2TemplateFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
    instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
  }

  public static void injectDateFormatter(Calendar2TemplateFragment instance,
      SortHelper calendar2AgendaDateUtils) {
    instance.calendar2AgendaDateUtils = calendar2AgendaDateUtils;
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
