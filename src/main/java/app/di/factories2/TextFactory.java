/*
 * Produces a TravelTimeTextGenerator from Android Resources via
 * IndoorMapModule.INSTANCE.provideTravelTimeGenerator. ActionFactory takes this generator type to
 * build a TravelTimeFormatter.
 */
package app.di.factories2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.traveltime.TravelTimeTextGenerator;

public final class TextFactory implements Factory<TravelTimeTextGenerator> {
  private final Provider<Resources> resourcesProvider;

  public TextFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static TextFactory create(Provider<Resources> resourcesProvider) {
    return new TextFactory(resourcesProvider);
  }

  public static TravelTimeTextGenerator provideText(Resources resources) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTravelTimeGenerator(resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TravelTimeTextGenerator get() {
    // Resources are read on each call, and the generator is built again.
    return provideText(resourcesProvider.get());
  }
}
