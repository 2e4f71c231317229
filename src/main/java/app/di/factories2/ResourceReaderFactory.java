package app.di.factories2;

import android.content.res.Resources;
import branoren.BranoRen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory without fields for the location labels.
 */
public final class ResourceReaderFactory implements Factory<BranoRen> {
  /**
   * Static form; the Resources go to provideResourceStringProvider unchanged.
   */
  public static BranoRen provideResourceReader(Resources resources) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideResourceStringProvider(resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BranoRen get() {
    return provideResourceReader(null);
  }
}
