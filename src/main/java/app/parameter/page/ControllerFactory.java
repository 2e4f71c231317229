package app.parameter.page;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder;
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanBinder;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.storage.FileStore;

import app.input.AccessibilityHelper;
import app.input.DialogFactory;

import app.parameter.ParameterDateFormatter;
import app.parameter.ParameterValidator;

import app.parameter.multiselect.PagedReferenceListAdapter;
import app.parameter.multiselect.ReferenceListObserver;

import app.parameter2.ParameterPerformanceTracker;

import app.resources2.OfflineModeManager;

import app.reports.parameters.MultiScanBottomSheet;
import app.reports.parameters.MultiScanReviewAdapter;
import app.reports.parameters.MultiScanScanAdapter;

import app.reservationview.ReservationRenderer;

import app.model.ThemeColors;

import app.auth.device.WebViewClientNetworkTokenHandler;

import app.di.factories.SliderModelFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.barcode.di.ViewModelFactory2;

import properties.InputFormScreenPropertyProvider;
import cards.MobileCardsPropertyProvider;

import webview.WebViewClientDelegates;

/**
 * Builds a ParameterTemplateAdapter from the providers supplied at construction. Each call to get
 * creates a new adapter; this class holds no instance between calls.
 */
public final class ControllerFactory implements Factory<ParameterTemplateAdapter> {
  private final Provider<FileStore> storageProvider;

  private final Provider<OfflineModeManager> configProvider;

  private final Provider<PagedReferenceListAdapter> flowProvider;

  private final Provider<MultiScanScanAdapter> cacheProvider;

  private final Provider<MultiScanReviewAdapter> syncProvider;

  private final Provider<ParameterPerformanceTracker> workerProvider;

  private final Provider<LiveData<ThemeColors>> itemLiveDataProvider;

  private final Provider<LiveData<Boolean>> flagLiveDataProvider;

  private final Provider<ApiVersion> sdkProvider;

  private final Provider<ReservationRenderer> uiProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<ReferenceListObserver> networkProvider;

  private final Provider<BarcodeSingleScanBinder> singleScanProvider;

  private final Provider<ScanScreenBinder> multiGroupScanProvider;

  private final Provider<ViewModelFactory2> optionsProvider;

  private final Provider<MultiScanBottomSheet> dataSourceProvider;

  private final Provider<InputFormScreenPropertyProvider> eventProvider;

  private final Provider<AccessibilityHelper> stateProvider;

  private final Provider<DialogFactory> notifierProvider;

  private final Provider<ParameterValidator> alertProvider;

  private final Provider<OfflineCacheManager> offlineProvider;

  private final Provider<DeepLinkHandler> utilsProvider;

  private final Provider<DeepLinkRouter> deepLinkProvider;

  private final Provider<WebViewClientNetworkTokenHandler> timerProvider;

  private final Provider<WebViewClientDelegates> eventSinkProvider;

  private final Provider<SliderModelFactory> bookmarkProvider;

  private final Provider<MobileCardsPropertyProvider> feedbackProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ParameterDateFormatter> alarmProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so building the factory
   * has no side effects and cannot fail on a dependency that is not ready yet.
   */
  public ControllerFactory(Provider<FileStore> storageProvider,
      Provider<OfflineModeManager> configProvider,
      Provider<PagedReferenceListAdapter> flowProvider,
      Provider<MultiScanScanAdapter> cacheProvider, Provider<MultiScanReviewAdapter> syncProvider,
      Provider<ParameterPerformanceTracker> workerProvider,
      Provider<LiveData<ThemeColors>> itemLiveDataProvider,
      Provider<LiveData<Boolean>> flagLiveDataProvider, Provider<ApiVersion> sdkProvider,
      Provider<ReservationRenderer> uiProvider, Provider<Handler> handlerProvider,
      Provider<ReferenceListObserver> networkProvider,
      Provider<BarcodeSingleScanBinder> singleScanProvider,
      Provider<ScanScreenBinder> multiGroupScanProvider,
      Provider<ViewModelFactory2> optionsProvider,
      Provider<MultiScanBottomSheet> dataSourceProvider,
      Provider<InputFormScreenPropertyProvider> eventProvider,
      Provider<AccessibilityHelper> stateProvider, Provider<DialogFactory> notifierProvider,
      Provider<ParameterValidator> alertProvider, Provider<OfflineCacheManager> offlineProvider,
      Provider<DeepLinkHandler> utilsProvider, Provider<DeepLinkRouter> deepLinkProvider,
      Provider<WebViewClientNetworkTokenHandler> timerProvider,
      Provider<WebViewClientDelegates> eventSinkProvider,
      Provider<SliderModelFactory> bookmarkProvider,
      Provider<MobileCardsPropertyProvider> feedbackProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ParameterDateFormatter> alarmProvider) {
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.flowProvider = flowProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.workerProvider = workerProvider;
    this.itemLiveDataProvider = itemLiveDataProvider;
    this.flagLiveDataProvider = flagLiveDataProvider;
    this.sdkProvider = sdkProvider;
    this.uiProvider = uiProvider;
    this.handlerProvider = handlerProvider;
    this.networkProvider = networkProvider;
    this.singleScanProvider = singleScanProvider;
    this.multiGroupScanProvider = multiGroupScanProvider;
    this.optionsProvider = optionsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.eventProvider = eventProvider;
    this.stateProvider = stateProvider;
    this.notifierProvider = notifierProvider;
    this.alertProvider = alertProvider;
    this.offlineProvider = offlineProvider;
    this.utilsProvider = utilsProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.timerProvider = timerProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.feedbackProvider = feedbackProvider;
    this.analyticsProvider = analyticsProvider;
    this.alarmProvider = alarmProvider;
  }

  /**
   * Most providers are resolved here, once per adapter. flow, cache, sync, sdk, options, alert and
   * analytics are passed unresolved, so the adapter gets those values only when it asks for them,
   * and can get a fresh one each time.
   */
  @Override
  public ParameterTemplateAdapter get() {
    // Arguments are positional and several share a type, such as the two LiveData values. Swapping
    // two of the same type still compiles but wires the wrong dependency, so the order must match
    // newInstance exactly.
    return newInstance(storageProvider.get(), configProvider.get(), flowProvider, cacheProvider, syncProvider, workerProvider.get(), itemLiveDataProvider.get(), flagLiveDataProvider.get(), sdkProvider, uiProvider.get(), handlerProvider.get(), networkProvider.get(), singleScanProvider.get(), multiGroupScanProvider.get(), optionsProvider, dataSourceProvider.get(), eventProvider.get(), stateProvider.get(), notifierProvider.get(), alertProvider, offlineProvider.get(), utilsProvider.get(), deepLinkProvider.get(), timerProvider.get(), eventSinkProvider.get(), bookmarkProvider.get(), feedbackProvider.get(), analyticsProvider, alarmProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor argument for argument. Adding or reordering a
   * dependency means changing the fields, the constructor, create, get and newInstance together.
   */
  public static ControllerFactory create(Provider<FileStore> storageProvider,
      Provider<OfflineModeManager> configProvider,
      Provider<PagedReferenceListAdapter> flowProvider,
      Provider<MultiScanScanAdapter> cacheProvider, Provider<MultiScanReviewAdapter> syncProvider,
      Provider<ParameterPerformanceTracker> workerProvider,
      Provider<LiveData<ThemeColors>> itemLiveDataProvider,
      Provider<LiveData<Boolean>> flagLiveDataProvider, Provider<ApiVersion> sdkProvider,
      Provider<ReservationRenderer> uiProvider, Provider<Handler> handlerProvider,
      Provider<ReferenceListObserver> networkProvider,
      Provider<BarcodeSingleScanBinder> singleScanProvider,
      Provider<ScanScreenBinder> multiGroupScanProvider,
      Provider<ViewModelFactory2> optionsProvider,
      Provider<MultiScanBottomSheet> dataSourceProvider,
      Provider<InputFormScreenPropertyProvider> eventProvider,
      Provider<AccessibilityHelper> stateProvider, Provider<DialogFactory> notifierProvider,
      Provider<ParameterValidator> alertProvider, Provider<OfflineCacheManager> offlineProvider,
      Provider<DeepLinkHandler> utilsProvider, Provider<DeepLinkRouter> deepLinkProvider,
      Provider<WebViewClientNetworkTokenHandler> timerProvider,
      Provider<WebViewClientDelegates> eventSinkProvider,
      Provider<SliderModelFactory> bookmarkProvider, Provider<MobileCardsPropertyProvider> feedbackProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ParameterDateFormatter> alarmProvider) {
    return new ControllerFactory(storageProvider, configProvider, flowProvider, cacheProvider, syncProvider, workerProvider, itemLiveDataProvider, flagLiveDataProvider, sdkProvider, uiProvider, handlerProvider, networkProvider, singleScanProvider, multiGroupScanProvider, optionsProvider, dataSourceProvider, eventProvider, stateProvider, notifierProvider, alertProvider, offlineProvider, utilsProvider, deepLinkProvider, timerProvider, eventSinkProvider, bookmarkProvider, feedbackProvider, analyticsProvider, alarmProvider);
  }

  /**
   * Builds the adapter directly from resolved values, without this factory. The parameters typed
   * as provision.Provider are still unresolved here; the binding.Provider values from get are
   * passed in their place, so that type must be usable as provision.Provider.
   */
  public static ParameterTemplateAdapter newInstance(FileStore store, OfflineModeManager config,
      javax.inject.Provider<PagedReferenceListAdapter> flow, javax.inject.Provider<MultiScanScanAdapter> cache,
      javax.inject.Provider<MultiScanReviewAdapter> sync, ParameterPerformanceTracker worker,
      LiveData<ThemeColors> itemLiveData, LiveData<Boolean> flagLiveData, javax.inject.Provider<ApiVersion> sdk,
      ReservationRenderer ui, Handler handler, ReferenceListObserver network,
      BarcodeSingleScanBinder singleScan, ScanScreenBinder multiGroupScan,
      javax.inject.Provider<ViewModelFactory2> options, MultiScanBottomSheet dataSource,
      InputFormScreenPropertyProvider event, AccessibilityHelper state, DialogFactory notifier,
      javax.inject.Provider<ParameterValidator> alert, OfflineCacheManager offline, DeepLinkHandler utils,
      DeepLinkRouter deepLink, WebViewClientNetworkTokenHandler timer,
      WebViewClientDelegates eventSink, SliderModelFactory bookmark,
      MobileCardsPropertyProvider feedback, javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      ParameterDateFormatter alarm) {
    return new ParameterTemplateAdapter(store, config, flow, cache, sync, worker, itemLiveData, flagLiveData, sdk, ui, handler, network, singleScan, multiGroupScan, options, dataSource, event, state, notifier, alert, offline, utils, deepLink, timer, eventSink, bookmark, feedback, analytics, alarm);
  }
}
