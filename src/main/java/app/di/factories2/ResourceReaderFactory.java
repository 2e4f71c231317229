package app.di.factories2;

import android.content.res.Resources;
import branoren.BranoRen;
import lw.e_2;
import lw.j;

/**
 * Factory without fields for the location labels.
 */
public final class ResourceReaderFactory implements e_2<BranoRen> {
  /**
   * Static form; the Resources go to provideResourceStringProvider unchanged.
   */
  public static BranoRen provideResourceReader(Resources resources) {
    return j.f(IndoorMapModule.INSTANCE.provideResourceStringProvider(resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BranoRen get() {
    return provideResourceReader(null);
  }
}
