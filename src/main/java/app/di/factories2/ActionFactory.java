/*
 * Supplies a TravelTimeFormatter by reading a TravelTimeTextGenerator from its provider and
 * passing it to IndoorMapModule.INSTANCE.provideTravelTimeTextFactory, with a null check on the
 * result.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.traveltime.TravelTimeFormatter;
import app.traveltime.TravelTimeTextGenerator;

public final class ActionFactory implements Factory<TravelTimeFormatter> {
  private final Provider<TravelTimeTextGenerator> travelTimeTextGeneratorProvider;

  public ActionFactory(Provider<TravelTimeTextGenerator> travelTimeTextGeneratorProvider) {
    this.travelTimeTextGeneratorProvider = travelTimeTextGeneratorProvider;
  }

  public static ActionFactory create(Provider<TravelTimeTextGenerator> travelTimeTextGeneratorProvider) {
    return new ActionFactory(travelTimeTextGeneratorProvider);
  }

  public static TravelTimeFormatter provideAction(TravelTimeTextGenerator travelTimeTextGenerator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null formatter.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTravelTimeTextFactory(travelTimeTextGenerator));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TravelTimeFormatter get() {
    // The provider is read again on each call, and nothing is cached here.
    return provideAction(travelTimeTextGeneratorProvider.get());
  }
}
