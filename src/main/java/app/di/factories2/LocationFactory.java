package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cache.SgvItemStore;
import app.indoormap.template.FentelinMapBuilder;
import templatemodel.WayfindingTemplateModelFactory;

/**
 * Factory without fields for the fentelin map builder.
 */
public final class LocationFactory implements Factory<FentelinMapBuilder> {
  /**
   * Store first, template model factory second, as ServiceProviders expects.
   */
  public static FentelinMapBuilder provideLocation(SgvItemStore sgvItemStore,
      WayfindingTemplateModelFactory templateModelFactory) {
    return Preconditions.checkNotNullFromProvides(new FentelinMapBuilder(sgvItemStore, templateModelFactory));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FentelinMapBuilder get() {
    return provideLocation(null, null);
  }
}
