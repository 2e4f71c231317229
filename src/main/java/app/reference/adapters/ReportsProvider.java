/*
 * Dagger factory that groups three reference-list adapter providers into one ReferenceListAdapters
 * object. Each get() resolves all three providers in the order multi-select, selected item views,
 * then selected display value. Every bundle is built from the values those providers return at
 * that moment.
 */
package app.reference.adapters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportsProvider implements Factory<ReferenceListAdapters> {
  private final Provider<MultiSelectReferenceListAdapterProvider> reportProvider;

  /**
   * Supplies the SelectedReferenceListItemViewsAdapterProvider, the type ExplorerProvider builds.
   */
  private final Provider<SelectedReferenceListItemViewsAdapterProvider> explorerProvider;

  /**
   * Supplies the SelectedDisplayValueAdapterProvider, the type FilterProvider builds.
   */
  private final Provider<SelectedDisplayValueAdapterProvider> filterProvider;

  public ReportsProvider(Provider<MultiSelectReferenceListAdapterProvider> reportProvider,
      Provider<SelectedReferenceListItemViewsAdapterProvider> explorerProvider,
      Provider<SelectedDisplayValueAdapterProvider> filterProvider) {
    this.reportProvider = reportProvider;
    this.explorerProvider = explorerProvider;
    this.filterProvider = filterProvider;
  }

  public static ReportsProvider create(Provider<MultiSelectReferenceListAdapterProvider> reportProvider,
      Provider<SelectedReferenceListItemViewsAdapterProvider> explorerProvider,
      Provider<SelectedDisplayValueAdapterProvider> filterProvider) {
    return new ReportsProvider(reportProvider, explorerProvider, filterProvider);
  }

  public static ReferenceListAdapters newInstance(MultiSelectReferenceListAdapterProvider reportProvider,
      SelectedReferenceListItemViewsAdapterProvider explorerProvider,
      SelectedDisplayValueAdapterProvider filterProvider) {
    return new ReferenceListAdapters(reportProvider, explorerProvider, filterProvider);
  }

  @Override
  public ReferenceListAdapters get() {
    // Java evaluates the three get() calls left to right. If one throws, no bundle is made and the
    // later providers are not asked.
    return newInstance(reportProvider.get(), explorerProvider.get(), filterProvider.get());
  }
}
