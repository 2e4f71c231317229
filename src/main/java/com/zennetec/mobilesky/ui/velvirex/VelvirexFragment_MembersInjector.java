/*
 * Gives the instance page fragment its dependencies through one public static setter per field.
 * Each setter writes the given reference straight into a field of VelvirexFragment, which
 * therefore cannot be private and is reached from this same package. No setter checks for null or
 * reads another field, so the setters can run in any order, a null argument is stored as is, and
 * calling a setter again replaces the earlier value. Fields typed Provider or LiveData receive the
 * provider or the observable holder itself, not a current value.
 */
package com.zennetec.mobilesky.ui.velvirex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import app.attachments2.AttachmentUploader;
import app.attachments2.UrlModelFactory;
import app.data.ContextRecordSerializer;
import app.deeplink.DeepLinkParamsParser;
import app.model.ThemeColors;
import app.permissions.PermissionDelegate;
import app.resources2.OfflineModeManager;
import app.support.CollectionPolicy;
import app.support.MailSender;
import app.theme2.ThemeRepository;
import app.ui.webview.WebViewStateRestorer;
import app.velvirex.ToolbarButtonColors;
import app.velvirex.VelvirexAnalyticsTracker;
import com.google.gson.Gson;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.search.GlobalSearchLauncher;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.TimingTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.UrlHelper;
import com.zennetec.storage.FileStore;
import com.zennetec.velvirex.VelvirexBridge;
import com.zennetec.velvirex.VelvirexButtonIcons;
import com.zennetec.velvirex.VelvirexHomeButtonGenerator;
import com.zennetec.velvirex.VelvirexServiceWorkerClient;
import com.zennetec.velvirex.VelvirexWebViewClient;
import com.zennetec.velvirex.reAuth.ReAuthCookieRemover;
import functions.FunctionTypeResolver;
import java.io.File;
import spinner.SpinnerController;
import talronor.PerformanceTraceReporter;
import telemetry.Telemetry;
import velvirex.VelvirexEventDispatcher;
import webview.WebViewClientDelegates;
import javax.inject.Provider;

/** Sets the injected fields of the instance page screen (VelvirexFragment); those of its AttachmentFragment base are set by AttachmentFragment_MembersInjector. */
public final class VelvirexFragment_MembersInjector {
  /**
   * The fragment's view models are built by this factory, so the factory decides which ViewModel
   * classes can be created and what they receive.
   */
  public static void injectViewModelFactory(VelvirexFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVelvirexBridge(VelvirexFragment instance, VelvirexBridge velvirexBridge) {
    instance.velvirexBridge = velvirexBridge;
  }

  public static void injectVelvirexWebViewClient(VelvirexFragment instance, VelvirexWebViewClient velvirexWebViewClient) {
    instance.velvirexWebViewClient = velvirexWebViewClient;
  }

  public static void injectVelvirexButtonIcons(VelvirexFragment instance, VelvirexButtonIcons velvirexButtonIcons) {
    instance.velvirexButtonIcons = velvirexButtonIcons;
  }

  public static void injectHomeButtonGenerator(VelvirexFragment instance, VelvirexHomeButtonGenerator homeButtonGenerator) {
    instance.homeButtonGenerator = homeButtonGenerator;
  }

  /**
   * The RestClient reaches the fragment under the field name sessionManager, so trace its uses by
   * that name.
   */
  public static void injectSessionManager(VelvirexFragment instance, RestClient sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectEventDispatcher(VelvirexFragment instance, VelvirexEventDispatcher eventDispatcher) {
    instance.eventDispatcher = eventDispatcher;
  }

  /**
   * One of four deep-link fields (handler, resolver, router, params parser); each has its own
   * setter and none is derived from another.
   */
  public static void injectDeepLinkHandler(VelvirexFragment instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  /**
   * Only the File path is stored; nothing here creates the download directory or checks that it
   * can be written.
   */
  public static void injectDownloadDirectory(VelvirexFragment instance, File downloadDirectory) {
    instance.downloadDirectory = downloadDirectory;
  }

  /**
   * A Provider, so the tracker is obtained at each get() call rather than fixed when the fragment
   * is injected.
   */
  public static void injectAnalyticsTrackerProvider(VelvirexFragment instance, Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Paired with the LiveData setter below: the provider yields theme colors when asked, while the
   * LiveData lets the fragment observe changes.
   */
  public static void injectThemeColorsProvider(VelvirexFragment instance, Provider<ThemeColors> themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }

  /**
   * Observers of this LiveData get its latest value when they subscribe, and later updates while
   * their lifecycle owner is active.
   */
  public static void injectThemeColorsLiveData(VelvirexFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * The same PermissionDelegate type the chrome client uses to check for and request permissions.
   */
  public static void injectPermissionDelegate(VelvirexFragment instance, PermissionDelegate permissionDelegate) {
    instance.permissionDelegate = permissionDelegate;
  }

  public static void injectPerformanceTracker(VelvirexFragment instance, PerformanceTraceReporter performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  public static void injectDeepLinkResolver(VelvirexFragment instance, DeepLinkResolver deepLinkResolver) {
    instance.deepLinkResolver = deepLinkResolver;
  }

  public static void injectTimingTracker(VelvirexFragment instance, TimingTracker timingTracker) {
    instance.timingTracker = timingTracker;
  }

  public static void injectFileStore(VelvirexFragment instance, FileStore fileStore) {
    instance.fileStore = fileStore;
  }

  /**
   * Telemetry is also the type of PreLoginWebView's eventLogger field, which the app component
   * sets in a similar way.
   */
  public static void injectTelemetry(VelvirexFragment instance, Telemetry telemetry) {
    instance.telemetry = telemetry;
  }

  public static void injectDeepLinkRouter(VelvirexFragment instance, DeepLinkRouter deepLinkRouter) {
    instance.deepLinkRouter = deepLinkRouter;
  }

  public static void injectApiVersion(VelvirexFragment instance, ApiVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }

  /**
   * OfflineModeManager is also given to the AttachmentFragment base as its connectivity field;
   * different setters set the two fields, so passing different instances leaves the base and this
   * class reading different managers.
   */
  public static void injectOfflineModeManager(VelvirexFragment instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectMailSender(VelvirexFragment instance, MailSender mailSender) {
    instance.mailSender = mailSender;
  }

  public static void injectWebViewClientDelegates(VelvirexFragment instance, WebViewClientDelegates webViewClientDelegates) {
    instance.webViewClientDelegates = webViewClientDelegates;
  }

  public static void injectDocumentRepository(VelvirexFragment instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectContextRecordSerializer(VelvirexFragment instance, ContextRecordSerializer contextRecordSerializer) {
    instance.contextRecordSerializer = contextRecordSerializer;
  }

  public static void injectVelvirexAnalyticsTracker(VelvirexFragment instance, VelvirexAnalyticsTracker velvirexAnalyticsTracker) {
    instance.velvirexAnalyticsTracker = velvirexAnalyticsTracker;
  }

  public static void injectWebViewStateRestorer(VelvirexFragment instance, WebViewStateRestorer webViewStateRestorer) {
    instance.webViewStateRestorer = webViewStateRestorer;
  }

  public static void injectSpinnerController(VelvirexFragment instance, SpinnerController spinnerController) {
    instance.spinnerController = spinnerController;
  }

  /**
   * Another Provider field: the server properties preferences are obtained when the fragment calls
   * get(), not at injection time.
   */
  public static void injectServerPropertiesProvider(VelvirexFragment instance, Provider<ServerPropertiesPreferences> serverPropertiesProvider) {
    instance.serverPropertiesProvider = serverPropertiesProvider;
  }

  public static void injectUrlModelFactory(VelvirexFragment instance, UrlModelFactory urlModelFactory) {
    instance.urlModelFactory = urlModelFactory;
  }

  public static void injectAttachmentUploader(VelvirexFragment instance, AttachmentUploader attachmentUploader) {
    instance.attachmentUploader = attachmentUploader;
  }

  public static void injectFunctionTypeResolver(VelvirexFragment instance, FunctionTypeResolver functionTypeResolver) {
    instance.functionTypeResolver = functionTypeResolver;
  }

  public static void injectServiceWorkerClient(VelvirexFragment instance, VelvirexServiceWorkerClient serviceWorkerClient) {
    instance.serviceWorkerClient = serviceWorkerClient;
  }

  public static void injectReAuthCookieRemover(VelvirexFragment instance, ReAuthCookieRemover reAuthCookieRemover) {
    instance.reAuthCookieRemover = reAuthCookieRemover;
  }

  public static void injectToolbarButtonColors(VelvirexFragment instance, ToolbarButtonColors toolbarButtonColors) {
    instance.toolbarButtonColors = toolbarButtonColors;
  }

  public static void injectThemeRepository(VelvirexFragment instance, ThemeRepository themeRepository) {
    instance.themeRepository = themeRepository;
  }

  /**
   * Gson maps between JSON text and Java objects; the fragment gets this given instance together
   * with its configuration.
   */
  public static void injectGson(VelvirexFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectUrlHelper(VelvirexFragment instance, UrlHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectDeepLinkParamsParser(VelvirexFragment instance, DeepLinkParamsParser deepLinkParamsParser) {
    instance.deepLinkParamsParser = deepLinkParamsParser;
  }

  public static void injectGlobalSearchLauncher(VelvirexFragment instance, GlobalSearchLauncher globalSearchLauncher) {
    instance.globalSearchLauncher = globalSearchLauncher;
  }

  public static void injectDeviceCapabilities(VelvirexFragment instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectCollectionPolicy(VelvirexFragment instance, CollectionPolicy collectionPolicy) {
    instance.collectionPolicy = collectionPolicy;
  }

  /**
   * Last of the LiveData fields; a LiveData of Boolean returns null from getValue() before any
   * value is set, so readers must handle null as well as true and false.
   */
  public static void injectDialogThemeFlag(VelvirexFragment instance, LiveData<Boolean> dialogThemeFlag) {
    instance.dialogThemeFlag = dialogThemeFlag;
  }
}
