package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.traveltime.TravelTimeFormatter;
import app.traveltime.TravelTimeTextGenerator;

/**
 * Builds the travel time formatter from the text generator.
 */
public final class ActionFactory implements Factory<TravelTimeFormatter> {
  private final Provider<TravelTimeTextGenerator> optionProvider;

  public ActionFactory(Provider<TravelTimeTextGenerator> optionProvider) {
    this.optionProvider = optionProvider;
  }

  public static ActionFactory create(Provider<TravelTimeTextGenerator> optionProvider) {
    return new ActionFactory(optionProvider);
  }

  /**
   * Static form; the generator goes to provideTravelTimeTextFactory unchanged.
   */
  public static TravelTimeFormatter provideAction(TravelTimeTextGenerator option) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTravelTimeTextFactory(option));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TravelTimeFormatter get() {
    // The generator is resolved on every call.
    return provideAction(optionProvider.get());
  }
}
