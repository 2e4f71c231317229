/*
 * Supplies a GetDirectionsRunner with no inputs from IndoorMapModule.INSTANCE, and create() hands
 * out one shared factory object held in a nested class.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.fentelin.simulation.GetDirectionsRunner;
import dagger.internal.Factory;

public final class ProvideGetDirectionsHandlerFactory implements Factory<GetDirectionsRunner> {
  public static GetDirectionsRunner provideGetDirectionsHandler() {
    // Throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetDirectionsHandler());
  }

  public static ProvideGetDirectionsHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public GetDirectionsRunner get() {
    // get() delegates to the static method, so every get() asks the module again.
    return provideGetDirectionsHandler();
  }

  private static final class InstanceHolder {
    static final ProvideGetDirectionsHandlerFactory INSTANCE = new ProvideGetDirectionsHandlerFactory();
  }
}
