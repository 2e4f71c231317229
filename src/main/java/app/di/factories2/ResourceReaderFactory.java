package app.di.factories2;

import android.content.res.Resources;
import branoren.LocationLabelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory without fields for the location labels.
 */
public final class ResourceReaderFactory implements Factory<LocationLabelProvider> {
  /**
   * Static form; the Resources go to provideResourceStringProvider unchanged.
   */
  public static LocationLabelProvider provideResourceReader(Resources resources) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideResourceStringProvider(resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LocationLabelProvider get() {
    return provideResourceReader(null);
  }
}
