/*
 * Builds SectionAdapter instances for Dagger from ten providers held in fields. get forwards four
 * of them unresolved, including the one for the parent ParameterTemplateAdapter, resolves the
 * other six, and hands all ten through newInstance to the SectionAdapter constructor in its order.
 * create is the static way to build the factory. Because the parent arrives as a provider,
 * building a SectionAdapter does not build a parent adapter; one is obtained only if and when the
 * SectionAdapter asks the provider.
 */
package app.parameter.page;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.input.DialogFactory;

import app.reports.parameters.MultiScanBottomSheet;
import app.reports.parameters.MultiScanReviewAdapter;
import app.reports.parameters.MultiScanScanAdapter;

import app.model.ThemeColors;

import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.barcode.di.ViewModelFactory2;

/**
 * Implements Factory<SectionAdapter>; its single get method builds a new SectionAdapter on each
 * call.
 */
public final class ListPresenterFactory implements Factory<SectionAdapter> {
  /**
   * Yields ParameterTemplateAdapter, the type ControllerFactory builds, and is passed on as a
   * provider rather than a value.
   */
  private final Provider<ParameterTemplateAdapter> parentProvider;

  /**
   * This provider and the next are forwarded unresolved, matching how ControllerFactory passes the
   * same two adapter types.
   */
  private final Provider<MultiScanScanAdapter> multiScanScanAdapterProvider;

  private final Provider<MultiScanReviewAdapter> multiScanReviewAdapterProvider;

  private final Provider<ScanScreenBinder> multiGroupScanProvider;

  /**
   * Forwarded unresolved as a provider of ViewModelFactory2.
   */
  private final Provider<ViewModelFactory2> viewModelFactoryProvider;

  private final Provider<MultiScanBottomSheet> multiScanBottomSheetProvider;

  private final Provider<LiveData<Boolean>> isDarkProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  /**
   * Stores the ten providers and calls none of them, so creating the factory builds no
   * SectionAdapter dependency, parent included.
   */
  public ListPresenterFactory(Provider<ParameterTemplateAdapter> parentProvider,
      Provider<MultiScanScanAdapter> multiScanScanAdapterProvider, Provider<MultiScanReviewAdapter> multiScanReviewAdapterProvider,
      Provider<ScanScreenBinder> multiGroupScanProvider,
      Provider<ViewModelFactory2> viewModelFactoryProvider,
      Provider<MultiScanBottomSheet> multiScanBottomSheetProvider,
      Provider<LiveData<Boolean>> isDarkProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<Handler> handlerProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.parentProvider = parentProvider;
    this.multiScanScanAdapterProvider = multiScanScanAdapterProvider;
    this.multiScanReviewAdapterProvider = multiScanReviewAdapterProvider;
    this.multiGroupScanProvider = multiGroupScanProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.multiScanBottomSheetProvider = multiScanBottomSheetProvider;
    this.isDarkProvider = isDarkProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.handlerProvider = handlerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * parent, multiScanScanAdapter, multiScanReviewAdapter and viewModelFactory stay unresolved, and the other six are resolved once per call.
   * Each get returns a new SectionAdapter, and each call to get resolves the six dependencies
   * again.
   */
  @Override
  public SectionAdapter get() {
    // isDark and themeColorsLiveData come before handler, which is the reverse of
    // ControllerFactory. Both LiveData types differ only in their type argument, so check their
    // order against newInstance.
    return newInstance(parentProvider, multiScanScanAdapterProvider, multiScanReviewAdapterProvider, multiGroupScanProvider.get(), viewModelFactoryProvider, multiScanBottomSheetProvider.get(), isDarkProvider.get(), themeColorsLiveDataProvider.get(), handlerProvider.get(), dialogFactoryProvider.get());
  }

  /**
   * Takes the ten providers in the constructor's order; all ten types differ, so a swapped pair
   * fails to compile instead of being wired wrongly.
   */
  public static ListPresenterFactory create(Provider<ParameterTemplateAdapter> parentProvider,
      Provider<MultiScanScanAdapter> multiScanScanAdapterProvider, Provider<MultiScanReviewAdapter> multiScanReviewAdapterProvider,
      Provider<ScanScreenBinder> multiGroupScanProvider,
      Provider<ViewModelFactory2> viewModelFactoryProvider,
      Provider<MultiScanBottomSheet> multiScanBottomSheetProvider,
      Provider<LiveData<Boolean>> isDarkProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<Handler> handlerProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new ListPresenterFactory(parentProvider, multiScanScanAdapterProvider, multiScanReviewAdapterProvider, multiGroupScanProvider, viewModelFactoryProvider, multiScanBottomSheetProvider, isDarkProvider, themeColorsLiveDataProvider, handlerProvider, dialogFactoryProvider);
  }

  /**
   * Provider parameters sit at positions one, two, three and five, and the rest are plain values;
   * this order must stay aligned with the SectionAdapter constructor.
   */
  public static SectionAdapter newInstance(javax.inject.Provider<ParameterTemplateAdapter> parent,
      javax.inject.Provider<MultiScanScanAdapter> multiScanScanAdapter, javax.inject.Provider<MultiScanReviewAdapter> multiScanReviewAdapter,
      ScanScreenBinder multiGroupScan, javax.inject.Provider<ViewModelFactory2> viewModelFactory,
      MultiScanBottomSheet multiScanBottomSheet, LiveData<Boolean> isDark,
      LiveData<ThemeColors> themeColorsLiveData, Handler handler, DialogFactory dialogFactory) {
    // Calls the constructor directly, so it can build a SectionAdapter without any factory
    // instance.
    return new SectionAdapter(parent, multiScanScanAdapter, multiScanReviewAdapter, multiGroupScan, viewModelFactory, multiScanBottomSheet, isDark, themeColorsLiveData, handler, dialogFactory);
  }
}
