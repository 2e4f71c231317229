/*
 * Builds ParameterTemplateAdapter instances for Dagger from twenty-nine providers held in fields.
 * get resolves twenty-two of them and forwards the other seven as providers, and newInstance
 * passes all twenty-nine positionally to the adapter constructor. create is the static way to
 * build the factory itself. Every get call makes a new adapter and queries the twenty-two resolved
 * providers again. Several of the same dependency types, among them the multi-scan adapters, the
 * scan screen binder, the bottom sheet, the handler, the dialog factory and both LiveData values,
 * are also consumed by ListPresenterFactory.
 */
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
 * Implements Factory<ParameterTemplateAdapter>; Dagger calls get each time an adapter is requested
 * through this factory.
 */
public final class ControllerFactory implements Factory<ParameterTemplateAdapter> {
  /**
   * Supplies the FileStore that newInstance receives under the name store.
   */
  private final Provider<FileStore> storageProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * This provider and the two after it are forwarded without being called, so the adapter receives
   * providers for these list and multi-scan adapters.
   */
  private final Provider<PagedReferenceListAdapter> pagedReferenceListAdapterProvider;

  private final Provider<MultiScanScanAdapter> multiScanScanAdapterProvider;

  private final Provider<MultiScanReviewAdapter> multiScanReviewAdapterProvider;

  private final Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider;

  /**
   * Resolved once per get; the adapter receives the LiveData object rather than a ThemeColors
   * snapshot, so it reads whatever value the LiveData holds when it observes or queries it.
   */
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  /**
   * A LiveData<Boolean> resolved once per get and passed right after themeColorsLiveData.
   */
  private final Provider<LiveData<Boolean>> isDarkProvider;

  private final Provider<ApiVersion> apiVersionProvider;

  private final Provider<ReservationRenderer> reservationRendererProvider;

  /**
   * Resolved once per get, so the adapter keeps the one Handler it was given for its whole life.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<ReferenceListObserver> referenceListObserverProvider;

  /**
   * Supplies the BarcodeSingleScanBinder passed as singleScan; the next field supplies the
   * ScanScreenBinder passed as multiGroupScan.
   */
  private final Provider<BarcodeSingleScanBinder> singleScanProvider;

  private final Provider<ScanScreenBinder> multiGroupScanProvider;

  /**
   * Forwarded without being called, as a provider of ViewModelFactory2.
   */
  private final Provider<ViewModelFactory2> viewModelFactoryProvider;

  private final Provider<MultiScanBottomSheet> multiScanBottomSheetProvider;

  private final Provider<InputFormScreenPropertyProvider> inputFormScreenPropertyProviderProvider;

  private final Provider<AccessibilityHelper> accessibilityHelperProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  /**
   * Forwarded without being called, as a provider of ParameterValidator.
   */
  private final Provider<ParameterValidator> parameterValidatorProvider;

  /**
   * Supplies an OfflineCacheManager, a different type from the OfflineModeManager held in
   * offlineModeManagerProvider; the adapter receives both, as offline and offlineModeManager.
   */
  private final Provider<OfflineCacheManager> offlineProvider;

  /**
   * Supplies a DeepLinkHandler; the next field, deepLinkProvider, supplies a DeepLinkRouter that
   * the adapter receives as deepLink.
   */
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<DeepLinkRouter> deepLinkProvider;

  /**
   * Supplies the WebViewClientNetworkTokenHandler, resolved once per get like the
   * WebViewClientDelegates in the next field.
   */
  private final Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider;

  private final Provider<WebViewClientDelegates> webViewClientDelegatesProvider;

  private final Provider<SliderModelFactory> sliderModelFactoryProvider;

  private final Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider;

  /**
   * Supplies AppseeAnalyticsTracker but is forwarded without being called, so the adapter obtains
   * a tracker through it later.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ParameterDateFormatter> parameterDateFormatterProvider;

  /**
   * Stores all twenty-nine providers and calls none of them, so building the factory builds no
   * dependency.
   */
  public ControllerFactory(Provider<FileStore> storageProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<PagedReferenceListAdapter> pagedReferenceListAdapterProvider,
      Provider<MultiScanScanAdapter> multiScanScanAdapterProvider, Provider<MultiScanReviewAdapter> multiScanReviewAdapterProvider,
      Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<LiveData<Boolean>> isDarkProvider, Provider<ApiVersion> apiVersionProvider,
      Provider<ReservationRenderer> reservationRendererProvider, Provider<Handler> handlerProvider,
      Provider<ReferenceListObserver> referenceListObserverProvider,
      Provider<BarcodeSingleScanBinder> singleScanProvider,
      Provider<ScanScreenBinder> multiGroupScanProvider,
      Provider<ViewModelFactory2> viewModelFactoryProvider,
      Provider<MultiScanBottomSheet> multiScanBottomSheetProvider,
      Provider<InputFormScreenPropertyProvider> inputFormScreenPropertyProviderProvider,
      Provider<AccessibilityHelper> accessibilityHelperProvider, Provider<DialogFactory> dialogFactoryProvider,
      Provider<ParameterValidator> parameterValidatorProvider, Provider<OfflineCacheManager> offlineProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<DeepLinkRouter> deepLinkProvider,
      Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider,
      Provider<WebViewClientDelegates> webViewClientDelegatesProvider,
      Provider<SliderModelFactory> sliderModelFactoryProvider,
      Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ParameterDateFormatter> parameterDateFormatterProvider) {
    // Assignments follow parameter order; a new dependency needs a field, a constructor parameter,
    // an assignment, and matching places in get, create and newInstance.
    this.storageProvider = storageProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.pagedReferenceListAdapterProvider = pagedReferenceListAdapterProvider;
    this.multiScanScanAdapterProvider = multiScanScanAdapterProvider;
    this.multiScanReviewAdapterProvider = multiScanReviewAdapterProvider;
    this.parameterPerformanceTrackerProvider = parameterPerformanceTrackerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.isDarkProvider = isDarkProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.reservationRendererProvider = reservationRendererProvider;
    this.handlerProvider = handlerProvider;
    this.referenceListObserverProvider = referenceListObserverProvider;
    this.singleScanProvider = singleScanProvider;
    this.multiGroupScanProvider = multiGroupScanProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.multiScanBottomSheetProvider = multiScanBottomSheetProvider;
    this.inputFormScreenPropertyProviderProvider = inputFormScreenPropertyProviderProvider;
    this.accessibilityHelperProvider = accessibilityHelperProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.parameterValidatorProvider = parameterValidatorProvider;
    this.offlineProvider = offlineProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.webViewClientNetworkTokenHandlerProvider = webViewClientNetworkTokenHandlerProvider;
    this.webViewClientDelegatesProvider = webViewClientDelegatesProvider;
    this.sliderModelFactoryProvider = sliderModelFactoryProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.parameterDateFormatterProvider = parameterDateFormatterProvider;
  }

  /**
   * Most providers are resolved here, once per adapter. pagedReferenceListAdapter, multiScanScanAdapter, multiScanReviewAdapter, apiVersion, viewModelFactory, parameterValidator and
   * analytics are passed unresolved, so the adapter gets those values only when it asks for them,
   * and can get a fresh one each time.
   */
  @Override
  public ParameterTemplateAdapter get() {
    // Java evaluates arguments left to right, so for one call storageProvider.get runs first and
    // parameterDateFormatterProvider.get last; if any of the twenty-two resolving calls throws,
    // the remaining ones are not made and no adapter is built.
    return newInstance(storageProvider.get(), offlineModeManagerProvider.get(), pagedReferenceListAdapterProvider, multiScanScanAdapterProvider, multiScanReviewAdapterProvider, parameterPerformanceTrackerProvider.get(), themeColorsLiveDataProvider.get(), isDarkProvider.get(), apiVersionProvider, reservationRendererProvider.get(), handlerProvider.get(), referenceListObserverProvider.get(), singleScanProvider.get(), multiGroupScanProvider.get(), viewModelFactoryProvider, multiScanBottomSheetProvider.get(), inputFormScreenPropertyProviderProvider.get(), accessibilityHelperProvider.get(), dialogFactoryProvider.get(), parameterValidatorProvider, offlineProvider.get(), deepLinkHandlerProvider.get(), deepLinkProvider.get(), webViewClientNetworkTokenHandlerProvider.get(), webViewClientDelegatesProvider.get(), sliderModelFactoryProvider.get(), mobileCardsPropertyProviderProvider.get(), analyticsProvider, parameterDateFormatterProvider.get());
  }

  /**
   * Takes the same twenty-nine providers in the constructor's order; every dependency type
   * differs, so a misplaced argument is caught at compile time rather than wiring the wrong
   * object.
   */
  public static ControllerFactory create(Provider<FileStore> storageProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<PagedReferenceListAdapter> pagedReferenceListAdapterProvider,
      Provider<MultiScanScanAdapter> multiScanScanAdapterProvider, Provider<MultiScanReviewAdapter> multiScanReviewAdapterProvider,
      Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<LiveData<Boolean>> isDarkProvider, Provider<ApiVersion> apiVersionProvider,
      Provider<ReservationRenderer> reservationRendererProvider, Provider<Handler> handlerProvider,
      Provider<ReferenceListObserver> referenceListObserverProvider,
      Provider<BarcodeSingleScanBinder> singleScanProvider,
      Provider<ScanScreenBinder> multiGroupScanProvider,
      Provider<ViewModelFactory2> viewModelFactoryProvider,
      Provider<MultiScanBottomSheet> multiScanBottomSheetProvider,
      Provider<InputFormScreenPropertyProvider> inputFormScreenPropertyProviderProvider,
      Provider<AccessibilityHelper> accessibilityHelperProvider, Provider<DialogFactory> dialogFactoryProvider,
      Provider<ParameterValidator> parameterValidatorProvider, Provider<OfflineCacheManager> offlineProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<DeepLinkRouter> deepLinkProvider,
      Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider,
      Provider<WebViewClientDelegates> webViewClientDelegatesProvider,
      Provider<SliderModelFactory> sliderModelFactoryProvider, Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ParameterDateFormatter> parameterDateFormatterProvider) {
    // Forwards every argument unchanged to the constructor in the same order.
    return new ControllerFactory(storageProvider, offlineModeManagerProvider, pagedReferenceListAdapterProvider, multiScanScanAdapterProvider, multiScanReviewAdapterProvider, parameterPerformanceTrackerProvider, themeColorsLiveDataProvider, isDarkProvider, apiVersionProvider, reservationRendererProvider, handlerProvider, referenceListObserverProvider, singleScanProvider, multiGroupScanProvider, viewModelFactoryProvider, multiScanBottomSheetProvider, inputFormScreenPropertyProviderProvider, accessibilityHelperProvider, dialogFactoryProvider, parameterValidatorProvider, offlineProvider, deepLinkHandlerProvider, deepLinkProvider, webViewClientNetworkTokenHandlerProvider, webViewClientDelegatesProvider, sliderModelFactoryProvider, mobileCardsPropertyProviderProvider, analyticsProvider, parameterDateFormatterProvider);
  }

  /**
   * Mixes twenty-two plain values and seven javax.inject.Provider parameters in the positions of
   * the ParameterTemplateAdapter constructor; making a dependency lazy or eager means changing its
   * type here, in get and in that constructor together.
   */
  public static ParameterTemplateAdapter newInstance(FileStore store, OfflineModeManager offlineModeManager,
      javax.inject.Provider<PagedReferenceListAdapter> pagedReferenceListAdapter, javax.inject.Provider<MultiScanScanAdapter> multiScanScanAdapter,
      javax.inject.Provider<MultiScanReviewAdapter> multiScanReviewAdapter, ParameterPerformanceTracker parameterPerformanceTracker,
      LiveData<ThemeColors> themeColorsLiveData, LiveData<Boolean> isDark, javax.inject.Provider<ApiVersion> apiVersion,
      ReservationRenderer reservationRenderer, Handler handler, ReferenceListObserver referenceListObserver,
      BarcodeSingleScanBinder singleScan, ScanScreenBinder multiGroupScan,
      javax.inject.Provider<ViewModelFactory2> viewModelFactory, MultiScanBottomSheet multiScanBottomSheet,
      InputFormScreenPropertyProvider inputFormScreenPropertyProvider, AccessibilityHelper accessibilityHelper, DialogFactory dialogFactory,
      javax.inject.Provider<ParameterValidator> parameterValidator, OfflineCacheManager offline, DeepLinkHandler deepLinkHandler,
      DeepLinkRouter deepLink, WebViewClientNetworkTokenHandler webViewClientNetworkTokenHandler,
      WebViewClientDelegates webViewClientDelegates, SliderModelFactory sliderModelFactory,
      MobileCardsPropertyProvider mobileCardsPropertyProvider, javax.inject.Provider<AppseeAnalyticsTracker> analytics,
      ParameterDateFormatter parameterDateFormatter) {
    // Calls the constructor directly, so callers of newInstance outside get must supply already
    // resolved values for the twenty-two plain parameters.
    return new ParameterTemplateAdapter(store, offlineModeManager, pagedReferenceListAdapter, multiScanScanAdapter, multiScanReviewAdapter, parameterPerformanceTracker, themeColorsLiveData, isDark, apiVersion, reservationRenderer, handler, referenceListObserver, singleScan, multiGroupScan, viewModelFactory, multiScanBottomSheet, inputFormScreenPropertyProvider, accessibilityHelper, dialogFactory, parameterValidator, offline, deepLinkHandler, deepLink, webViewClientNetworkTokenHandler, webViewClientDelegates, sliderModelFactory, mobileCardsPropertyProvider, analytics, parameterDateFormatter);
  }
}
