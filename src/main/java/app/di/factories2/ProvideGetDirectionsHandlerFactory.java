package app.di.factories2;

import static lw.j.f;

import app.fentelin.simulation.GetDirectionsRunner;
import lw.e_2;

/**
 * Has no dependencies; one shared factory instance is returned by create().
 */
public final class ProvideGetDirectionsHandlerFactory implements e_2<GetDirectionsRunner> {
  public static GetDirectionsRunner provideGetDirectionsHandler() {
    return f(IndoorMapModule.INSTANCE.provideGetDirectionsHandler());
  }

  public static ProvideGetDirectionsHandlerFactory create() {
    // The holder idiom creates the instance lazily and thread-safely on first use.
    return InstanceHolder.INSTANCE;
  }

  @Override
  public GetDirectionsRunner get() {
    // Each call asks the module for a runner again.
    return provideGetDirectionsHandler();
  }

  private static final class InstanceHolder {
    static final ProvideGetDirectionsHandlerFactory INSTANCE = new ProvideGetDirectionsHandlerFactory();
  }
}
