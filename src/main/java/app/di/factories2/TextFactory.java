package app.di.factories2;

import android.content.res.Resources;
import lw.e_2;
import lw.j;
import lw.k;
import app.traveltime.TravelTimeTextGenerator;

/**
 * Builds the travel time text generator from Resources.
 */
public final class TextFactory implements e_2<TravelTimeTextGenerator> {
  private final k<Resources> resourcesProvider;

  public TextFactory(k<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static TextFactory create(k<Resources> resourcesProvider) {
    return new TextFactory(resourcesProvider);
  }

  /**
   * Static form; Resources go to provideTravelTimeGenerator unchanged.
   */
  public static TravelTimeTextGenerator provideText(Resources resources) {
    return j.f(IndoorMapModule.INSTANCE.provideTravelTimeGenerator(resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TravelTimeTextGenerator get() {
    // Resources are read per call.
    return provideText(resourcesProvider.get());
  }
}
