/*
 * Fills a CellsFragment's injected fields and builds its CellsViewModel from dependencies the
 * caller passes in. The class keeps no state and supplies nothing itself. injectMembers copies
 * each argument straight into a package-private field of the fragment, so those fields hold
 * nothing until it has run. newViewModel hands its arguments unchanged to the package-private
 * CellsViewModel constructor. Both must sit in the fragment's package to reach those members.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineMediaRewriter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import activitystream.ClickableSpanBuilder;
import app.auth.device.WebViewClientNetworkTokenHandler;
import app.gesture.DirectionalScrollLock;
import app.model.ThemeColorsProvider;
import app.resources2.OfflineModeManager;
import app.support.MailSender;
import cards.MobileCardsPropertyProvider;
import javax.inject.Provider;
import ui.footer.FooterButtonBinder;
import webview.WebViewClientDelegates;

/**
 * Static setters for CellsFragment's own injected fields, as this version of the fragment declares
 * them (CellsFragmentMembersInjector, kept out, is another version's). The fields are
 * package-private, hence this package.
 */
public final class CellsFragment_MembersInjector {
  /**
   * Private so that no instance is ever made; both members are static.
   */
  private CellsFragment_MembersInjector() {
  }

  /** Sets every field of the fragment's own, in the order it declares them. */
  public static void injectMembers(CellsFragment instance, IntentFactory intentFactory, FileStore storage,
      OfflineMediaRewriter uriRewriter, RestClient restClient, NetworkConnectivityMonitor networkMonitor,
      DirectionalScrollLock scrollGuard, MailSender mailSender, DeepLinkRouter deepLinkRouter,
      WebViewClientNetworkTokenHandler tokenHandler, ActivityStreamUtils activityStreamUtils,
      OfflineModeManager offlineModeManager, OfflineImageLoader offlineImageLoader,
      WebViewClientDelegates webViewClientDelegates, DeepLinkHandler deepLinkHandler,
      Provider<ServerPropertiesPreferences> settingsProvider, Provider<AppseeAnalyticsTracker> analyticsProvider,
      FooterButtonBinder footerController, DocumentRepository documentRepository, ThemeColorsProvider themeColors,
      Provider<String> cacheKeyProvider, String documentContext, ClickableSpanBuilder clickableSpanBuilder,
      MobileCardsPropertyProvider appConfig) {
    // Each argument is stored exactly as given, with no null check, so a null argument leaves a
    // null field.
    instance.intentFactory = intentFactory;
    instance.storage = storage;
    instance.uriRewriter = uriRewriter;
    // The single restClient argument fills this field and restClient below, so both fields refer
    // to one instance.
    instance.sdkSessionManager = restClient;
    instance.networkMonitor = networkMonitor;
    instance.scrollGuard = scrollGuard;
    instance.mailSender = mailSender;
    instance.deepLinkRouter = deepLinkRouter;
    instance.tokenHandler = tokenHandler;
    instance.activityStreamUtils = activityStreamUtils;
    instance.offlineModeManager = offlineModeManager;
    instance.offlineImageLoader = offlineImageLoader;
    instance.webViewClientDelegates = webViewClientDelegates;
    instance.deepLinkHandler = deepLinkHandler;
    instance.restClient = restClient;
    // Providers are stored rather than their values, so the fragment obtains a value only when it
    // calls get() on them.
    instance.settingsProvider = settingsProvider;
    instance.analyticsProvider = analyticsProvider;
    instance.footerController = footerController;
    // Here, and for themeColors and appConfig below, the parameter name differs from the field
    // name. The repository goes into documentRepository3.
    instance.documentRepository3 = documentRepository;
    instance.themeColorsProvider = themeColors;
    instance.cacheKeyProvider = cacheKeyProvider;
    instance.documentContext = documentContext;
    instance.clickableSpanBuilder = clickableSpanBuilder;
    instance.mobileCardsPropertyProvider = appConfig;
  }

  /** Builds a CellsViewModel, whose constructor is package-private. */
  public static CellsViewModel newViewModel(android.app.Application application, DocumentRepository documentRepository,
      RestClient sdkClient, OfflineModeManager connectivity, DeepLinkHandler deepLinkHandler,
      Provider<AppseeAnalyticsTracker> analyticsTracker, Provider<ServerPropertiesPreferences> serverProperties,
      com.zennetec.mobilesky.repository.ChartReportRepository chartReportRepository,
      Provider<com.zennetec.mobilesky.repository.EmptyStateCache> emptyStateCache,
      refresh.ClientRefreshManager clientRefreshManager, app.screens.Logger logger,
      app.offline.OfflineTransitionFeatureConditionHelper offlineTransitionHelper,
      app.events.EventActionRepository eventActionRepository, com.zennetec.mobilesky.utils.PendingWbaRegistry pendingWbaRegistry,
      NetworkConnectivityMonitor networkConnectivityMonitor) {
    // Arguments are forwarded in the order received. The Provider arguments stay providers, so the
    // view model resolves them itself when needed.
    return new CellsViewModel(application, documentRepository, sdkClient, connectivity, deepLinkHandler, analyticsTracker,
        serverProperties, chartReportRepository, emptyStateCache, clientRefreshManager, logger, offlineTransitionHelper,
        eventActionRepository, pendingWbaRegistry, networkConnectivityMonitor);
  }
}
