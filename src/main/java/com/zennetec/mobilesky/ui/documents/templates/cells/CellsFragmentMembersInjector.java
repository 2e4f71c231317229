package com.zennetec.mobilesky.ui.documents.templates.cells;

import app.injection.debug.AccessibilityHelper;
import app.auth.device.WebViewClientNetworkTokenHandler;
import app.resources2.OfflineModeManager;
import ui.footer.FooterButtonBinder;
import app.gesture.DirectionalScrollLock;
import activitystream.ClickableSpanBuilder;
import app.model.ThemeColorsProvider;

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

/**
 * Member injector for CellsFragment: each static method assigns one dependency to the matching
 * field. Fields are set directly, so they must not be private in CellsFragment and are unset until
 * injection runs.
 */
public final class CellsFragmentMembersInjector implements dagger.MembersInjector<CellsFragment> {
  /**
   * Takes a provider, not an instance, so the tracker can be resolved later.
   */
  public static void injectAnalyticsTrackerProvider(CellsFragment instance, javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static void injectScrollLock(CellsFragment instance, DirectionalScrollLock scrollLock) {
    instance.scrollLock = scrollLock;
  }

  public static void injectAdapterFactory(CellsFragment instance, CellsAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectConnectivityMonitor(CellsFragment instance, NetworkConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectScreenTracker(CellsFragment instance, screens.ScreenTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }

  public static void injectDocumentRepository(CellsFragment instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * Both a provider and a plain String are injected; injectStringValue sets a separate field.
   */
  public static void injectStringValueProvider(CellsFragment instance, javax.inject.Provider<String> stringValueProvider) {
    instance.stringValueProvider = stringValueProvider;
  }

  public static void injectMediaLauncher(CellsFragment instance, launcher.MediaLauncher mediaLauncher) {
    instance.mediaLauncher = mediaLauncher;
  }

  public static void injectFileStore(CellsFragment instance, FileStore fileStore) {
    instance.fileStore = fileStore;
  }

  public static void injectAccessibilityHelper(CellsFragment instance, AccessibilityHelper accessibilityHelper) {
    instance.accessibilityHelper = accessibilityHelper;
  }

  public static void injectIntentFactory(CellsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectDeepLinkRouter(CellsFragment instance, DeepLinkRouter deepLinkRouter) {
    instance.deepLinkRouter = deepLinkRouter;
  }

  public static void injectDeepLinkHandler(CellsFragment instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectOfflineImageLoader(CellsFragment instance, OfflineImageLoader offlineImageLoader) {
    instance.offlineImageLoader = offlineImageLoader;
  }

  public static void injectOfflineMediaRewriter(CellsFragment instance, OfflineMediaRewriter offlineMediaRewriter) {
    instance.offlineMediaRewriter = offlineMediaRewriter;
  }

  public static void injectOfflineModeManager(CellsFragment instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectActivityStreamUtils(CellsFragment instance, ActivityStreamUtils activityStreamUtils) {
    instance.activityStreamUtils = activityStreamUtils;
  }

  public static void injectFooterButtonBinder(CellsFragment instance, FooterButtonBinder footerButtonBinder) {
    instance.footerButtonBinder = footerButtonBinder;
  }

  public static void injectRestClient(CellsFragment instance, RestClient restClient) {
    instance.restClient = restClient;
  }

  /**
   * Server properties come through a provider so each get can reflect the current preferences.
   */
  public static void injectServerPropertiesProvider(CellsFragment instance, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider) {
    instance.serverPropertiesProvider = serverPropertiesProvider;
  }

  public static void injectSessionManager(CellsFragment instance, RestClient sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectTokenHandler(CellsFragment instance, WebViewClientNetworkTokenHandler tokenHandler) {
    instance.tokenHandler = tokenHandler;
  }

  public static void injectThemeColorsProvider(CellsFragment instance, ThemeColorsProvider themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }

  /**
   * Assigned as given; null is stored unchanged.
   */
  public static void injectStringValue(CellsFragment instance, String stringValue) {
    instance.stringValue = stringValue;
  }

  public static void injectClickableSpanBuilder(CellsFragment instance, ClickableSpanBuilder clickableSpanBuilder) {
    instance.clickableSpanBuilder = clickableSpanBuilder;
  }

  public static void injectEventTracker(CellsFragment instance, tracking.EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
