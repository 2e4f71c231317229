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
 * Builds a SectionAdapter. The parent ParameterTemplateAdapter is passed as a provider, not as an
 * instance, so the section adapter resolves it only when it needs it.
 */
public final class ListPresenterFactory implements Factory<SectionAdapter> {
  private final Provider<ParameterTemplateAdapter> parentProvider;

  private final Provider<MultiScanScanAdapter> cacheProvider;

  private final Provider<MultiScanReviewAdapter> syncProvider;

  private final Provider<ScanScreenBinder> multiGroupScanProvider;

  private final Provider<ViewModelFactory2> optionsProvider;

  private final Provider<MultiScanBottomSheet> dataSourceProvider;

  private final Provider<LiveData<Boolean>> flagLiveDataProvider;

  private final Provider<LiveData<ThemeColors>> itemLiveDataProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<DialogFactory> notifierProvider;

  public ListPresenterFactory(Provider<ParameterTemplateAdapter> parentProvider,
      Provider<MultiScanScanAdapter> cacheProvider, Provider<MultiScanReviewAdapter> syncProvider,
      Provider<ScanScreenBinder> multiGroupScanProvider,
      Provider<ViewModelFactory2> optionsProvider,
      Provider<MultiScanBottomSheet> dataSourceProvider,
      Provider<LiveData<Boolean>> flagLiveDataProvider,
      Provider<LiveData<ThemeColors>> itemLiveDataProvider, Provider<Handler> handlerProvider,
      Provider<DialogFactory> notifierProvider) {
    this.parentProvider = parentProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.multiGroupScanProvider = multiGroupScanProvider;
    this.optionsProvider = optionsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.flagLiveDataProvider = flagLiveDataProvider;
    this.itemLiveDataProvider = itemLiveDataProvider;
    this.handlerProvider = handlerProvider;
    this.notifierProvider = notifierProvider;
  }

  /**
   * parent, cache, sync and options stay unresolved, and the other six are resolved once per call.
   * Each get returns a new SectionAdapter, and each call to get resolves the six dependencies
   * again.
   */
  @Override
  public SectionAdapter get() {
    // flagLiveData and itemLiveData come before handler, which is the reverse of
    // ControllerFactory. Both LiveData types differ only in their type argument, so check their
    // order against newInstance.
    return newInstance(parentProvider, cacheProvider, syncProvider, multiGroupScanProvider.get(), optionsProvider, dataSourceProvider.get(), flagLiveDataProvider.get(), itemLiveDataProvider.get(), handlerProvider.get(), notifierProvider.get());
  }

  public static ListPresenterFactory create(Provider<ParameterTemplateAdapter> parentProvider,
      Provider<MultiScanScanAdapter> cacheProvider, Provider<MultiScanReviewAdapter> syncProvider,
      Provider<ScanScreenBinder> multiGroupScanProvider,
      Provider<ViewModelFactory2> optionsProvider,
      Provider<MultiScanBottomSheet> dataSourceProvider,
      Provider<LiveData<Boolean>> flagLiveDataProvider,
      Provider<LiveData<ThemeColors>> itemLiveDataProvider, Provider<Handler> handlerProvider,
      Provider<DialogFactory> notifierProvider) {
    return new ListPresenterFactory(parentProvider, cacheProvider, syncProvider, multiGroupScanProvider, optionsProvider, dataSourceProvider, flagLiveDataProvider, itemLiveDataProvider, handlerProvider, notifierProvider);
  }

  /**
   * Wires a SectionAdapter by hand. The four provision.Provider parameters must stay providers,
   * because the constructor receives them unresolved.
   */
  public static SectionAdapter newInstance(javax.inject.Provider<ParameterTemplateAdapter> parent,
      javax.inject.Provider<MultiScanScanAdapter> cache, javax.inject.Provider<MultiScanReviewAdapter> sync,
      ScanScreenBinder multiGroupScan, javax.inject.Provider<ViewModelFactory2> options,
      MultiScanBottomSheet dataSource, LiveData<Boolean> flagLiveData,
      LiveData<ThemeColors> itemLiveData, Handler handler, DialogFactory notifier) {
    return new SectionAdapter(parent, cache, sync, multiGroupScan, options, dataSource, flagLiveData, itemLiveData, handler, notifier);
  }
}
