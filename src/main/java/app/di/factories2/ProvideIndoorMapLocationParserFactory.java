/*
 * Produces a WayfindingTemplateModelFactory from MapDefaults. get() resolves the defaults, and the
 * static method passes them to IndoorMapModule.INSTANCE, rejecting a null result. Despite the
 * parser name, the returned type is the template model factory.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.mapconfig.MapDefaults;
import templatemodel.WayfindingTemplateModelFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProvideIndoorMapLocationParserFactory implements Factory<WayfindingTemplateModelFactory> {
  /**
   * MapDefaults is shared by type with CreateMapControllerProviderFactory and
   * ProvideDefaultFocusPolicyFactory.
   */
  private final Provider<MapDefaults> mapDefaultsProvider;

  public ProvideIndoorMapLocationParserFactory(Provider<MapDefaults> mapDefaultsProvider) {
    this.mapDefaultsProvider = mapDefaultsProvider;
  }

  public static ProvideIndoorMapLocationParserFactory create(Provider<MapDefaults> mapDefaultsProvider) {
    return new ProvideIndoorMapLocationParserFactory(mapDefaultsProvider);
  }

  @Override
  public WayfindingTemplateModelFactory get() {
    return provideIndoorMapLocationParser(mapDefaultsProvider.get());
  }

  public static WayfindingTemplateModelFactory provideIndoorMapLocationParser(MapDefaults mapDefaults) {
    // The module's result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapLocationParser(mapDefaults));
  }
}
