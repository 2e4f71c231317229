/*
 * Constructs a FentelinMapBuilder directly, without a module, pulling the SgvItemStore and
 * WayfindingTemplateModelFactory from providers at each get() call.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cache.SgvItemStore;
import app.indoormap.template.FentelinMapBuilder;
import templatemodel.WayfindingTemplateModelFactory;

/**
 * Builds the fentelin map builder from the item store and template model factory.
 */
public final class LocationFactory implements Factory<FentelinMapBuilder> {
  /**
   * The item store, passed as the first constructor argument of FentelinMapBuilder.
   */
  private final Provider<SgvItemStore> sgvItemStoreProvider;

  /**
   * The template model factory, passed as the second constructor argument.
   */
  private final Provider<WayfindingTemplateModelFactory> templateModelFactoryProvider;

  public LocationFactory(Provider<SgvItemStore> sgvItemStoreProvider,
      Provider<WayfindingTemplateModelFactory> templateModelFactoryProvider) {
    this.sgvItemStoreProvider = sgvItemStoreProvider;
    this.templateModelFactoryProvider = templateModelFactoryProvider;
  }

  public static LocationFactory create(Provider<SgvItemStore> sgvItemStoreProvider,
      Provider<WayfindingTemplateModelFactory> templateModelFactoryProvider) {
    return new LocationFactory(sgvItemStoreProvider, templateModelFactoryProvider);
  }

  public static FentelinMapBuilder provideLocation(SgvItemStore sgvItemStore,
      WayfindingTemplateModelFactory templateModelFactory) {
    // A fresh builder is made per call, so the null check never fires on the new object.
    return Preconditions.checkNotNullFromProvides(new FentelinMapBuilder(sgvItemStore, templateModelFactory));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FentelinMapBuilder get() {
    // The item store is read before the template factory, and both are read anew on every call.
    return provideLocation(sgvItemStoreProvider.get(), templateModelFactoryProvider.get());
  }
}
