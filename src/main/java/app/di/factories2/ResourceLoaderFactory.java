/*
 * Produces MapDefaults from Android Resources via
 * IndoorMapModule.INSTANCE.provideDefaultConfigurationProvider. ServiceFactory in this package
 * takes MapDefaults as one of its inputs.
 */
package app.di.factories2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.mapconfig.MapDefaults;

public final class ResourceLoaderFactory implements Factory<MapDefaults> {
  private final Provider<Resources> resourcesProvider;

  public ResourceLoaderFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourceLoaderFactory create(Provider<Resources> resourcesProvider) {
    return new ResourceLoaderFactory(resourcesProvider);
  }

  public static MapDefaults provideResourceLoader(Resources resources) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideDefaultConfigurationProvider(resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapDefaults get() {
    // Resources are read on each call, and the module method runs again.
    return provideResourceLoader(resourcesProvider.get());
  }
}
