package app.di.factories2;

import lw.e_2;
import lw.j;
import lw.k;
import app.traveltime.TravelTimeFormatter;
import app.traveltime.TravelTimeTextGenerator;

/**
 * Builds the travel time formatter from the text generator.
 */
public final class ActionFactory implements e_2<TravelTimeFormatter> {
  private final k<TravelTimeTextGenerator> optionProvider;

  public ActionFactory(k<TravelTimeTextGenerator> optionProvider) {
    this.optionProvider = optionProvider;
  }

  public static ActionFactory create(k<TravelTimeTextGenerator> optionProvider) {
    return new ActionFactory(optionProvider);
  }

  /**
   * Static form; the generator goes to provideTravelTimeTextFactory unchanged.
   */
  public static TravelTimeFormatter provideAction(TravelTimeTextGenerator option) {
    return j.f(IndoorMapModule.INSTANCE.provideTravelTimeTextFactory(option));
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
