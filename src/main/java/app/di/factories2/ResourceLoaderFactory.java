package app.di.factories2;

import android.content.res.Resources;
import lw.e_2;
import lw.j;
import lw.k;
import app.mapconfig.MapDefaults;

/**
 * Builds the map defaults from Android Resources.
 */
public final class ResourceLoaderFactory implements e_2<MapDefaults> {
  private final k<Resources> resourcesProvider;

  public ResourceLoaderFactory(k<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourceLoaderFactory create(k<Resources> resourcesProvider) {
    return new ResourceLoaderFactory(resourcesProvider);
  }

  /**
   * Static form for callers already holding Resources.
   */
  public static MapDefaults provideResourceLoader(Resources resources) {
    return j.f(IndoorMapModule.INSTANCE.provideDefaultConfigurationProvider(resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapDefaults get() {
    // Resources are read per call, so configuration changes seen there apply to new results.
    return provideResourceLoader(resourcesProvider.get());
  }
}
