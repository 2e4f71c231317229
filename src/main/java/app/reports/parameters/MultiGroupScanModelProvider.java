/*
 * Builds a BarcodeMultiScanViewModel for the injection graph from four providers. create() and the
 * constructor only store them. Each get() resolves the repository and PermissionDelegate providers
 * at once, and passes the settings and analytics providers along unresolved. newInstance then
 * calls the view model constructor with the arguments in that same order.
 */
package app.reports.parameters;

import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel;
import com.zennetec.mobilesky.repository.DocumentRepository2;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.permissions.PermissionDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiGroupScanModelProvider implements Factory<BarcodeMultiScanViewModel> {
  private final Provider<DocumentRepository2> repository;

  private final Provider<PermissionDelegate> scanStore;

  private final Provider<ServerPropertiesPreferences> settingsProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  public MultiGroupScanModelProvider(Provider<DocumentRepository2> repository,
      Provider<PermissionDelegate> scanStore,
      Provider<ServerPropertiesPreferences> settingsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    this.repository = repository;
    this.scanStore = scanStore;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BarcodeMultiScanViewModel get() {
    // settingsProvider and analyticsProvider go through without get(), so they are resolved only
    // if and when the view model calls them; repository and scanStore are resolved here, once per
    // view model.
    return newInstance(repository.get(), scanStore.get(), settingsProvider, analyticsProvider);
  }

  public static MultiGroupScanModelProvider create(Provider<DocumentRepository2> repository,
      Provider<PermissionDelegate> scanStore,
      Provider<ServerPropertiesPreferences> settingsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    return new MultiGroupScanModelProvider(repository, scanStore, settingsProvider, analyticsProvider);
  }

  /**
   * The two deferred dependencies are typed as javax.inject.Provider, so a caller outside the
   * graph can pass any provider of those types alongside two already resolved values.
   */
  public static BarcodeMultiScanViewModel newInstance(DocumentRepository2 repository,
      PermissionDelegate scanStore, javax.inject.Provider<ServerPropertiesPreferences> settingsProvider,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    return new BarcodeMultiScanViewModel(repository, scanStore, settingsProvider, analyticsProvider);
  }
}
