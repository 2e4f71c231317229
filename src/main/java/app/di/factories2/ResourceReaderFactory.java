/*
 * Supplies a LocationLabelProvider by passing Android Resources to
 * IndoorMapModule.INSTANCE.provideResourceStringProvider.
 */
package app.di.factories2;

import android.content.res.Resources;
import branoren.LocationLabelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the location labels from Resources.
 */
public final class ResourceReaderFactory implements Factory<LocationLabelProvider> {
  /**
   * This is the only input, and it is read inside get(), not at construction.
   */
  private final Provider<Resources> resourcesProvider;

  public ResourceReaderFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourceReaderFactory create(Provider<Resources> resourcesProvider) {
    return new ResourceReaderFactory(resourcesProvider);
  }

  public static LocationLabelProvider provideResourceReader(Resources resources) {
    // A null result from the module throws NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideResourceStringProvider(resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LocationLabelProvider get() {
    // Resources are read again on each call, and nothing is cached.
    return provideResourceReader(resourcesProvider.get());
  }
}
