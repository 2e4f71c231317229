/*
 * Creates the form template view model by handing its twenty-one arguments to the view model's
 * constructor, unchanged and in the same order. Each call builds a new view model. Nothing is
 * cached or shared between calls, so any reuse is up to whoever holds the result.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.app.Application;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.SdkHelper;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import app.data.ReportBodyBuilder;
import app.events.EventActionRepository;
import app.injection.debug.AccessibilityHelper;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.resources2.OfflineModeManager;
import app.screens.Logger;
import refresh.ClientRefreshManager;

/** Builds a FormTemplateViewModel, whose constructor is package-private, for the app component. */
public final class FormTemplateViewModelFactory {
  /**
   * Private because the class offers only the static newInstance and is never instantiated.
   */
  private FormTemplateViewModelFactory() {
  }

  /**
   * Three arguments, the analytics tracker, the server preferences and the empty state cache,
   * arrive as providers and are passed on unresolved, so this call itself obtains none of those
   * objects; the other eighteen are passed as ready objects.
   */
  public static FormTemplateViewModel newInstance(Application application, DocumentRepository repository,
      RestClient sdkSessionManager, OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPreferencesProvider,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      ReportBodyBuilder reportBodyBuilder, javax.inject.Provider<EmptyStateCache> emptyStateCache,
      UiRulesProcessor rules, ClientRefreshManager clientRefreshManager, Logger logger,
      OfflineTransitionFeatureConditionHelper connectivityEligibilityHelper,
      EventActionRepository eventActionRepository, SdkHelper loader, SegmentSizeCalculator sizeCalculator,
      PendingWbaRegistry pendingWbaRegistry, NetworkConnectivityMonitor networkConnectivityMonitor,
      AccessibilityHelper debugToggle) {
    // Arguments are passed by position, so adding or reordering a constructor parameter means
    // changing this call and the parameter list above together.
    return new FormTemplateViewModel(application, repository, sdkSessionManager, offlineModeManager, deepLinkHandler,
        analyticsProvider, serverPreferencesProvider, chartReportRepository, favoritesRepository, reportBodyBuilder,
        emptyStateCache, rules, clientRefreshManager, logger, connectivityEligibilityHelper, eventActionRepository,
        loader, sizeCalculator, pendingWbaRegistry, networkConnectivityMonitor, debugToggle);
  }
}
