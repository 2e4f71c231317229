/*
 * Supplies a ParameterScreenWritebackManager with no inputs from IndoorMapModule.INSTANCE; its
 * output is one of the inputs ProvideReservationMapViewFactory forwards.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import parameterscreen.ParameterScreenWritebackManager;

public final class ProvideParameterScreenWritebackManagerFactory implements Factory<ParameterScreenWritebackManager> {
  public static ProvideParameterScreenWritebackManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParameterScreenWritebackManager provideParameterScreenWritebackManager() {
    // Throws NullPointerException on a null module result; each call asks the module again.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideParameterScreenWritebackManager());
  }

  @Override
  public ParameterScreenWritebackManager get() {
    return provideParameterScreenWritebackManager();
  }

  private static final class InstanceHolder {
    static final ProvideParameterScreenWritebackManagerFactory INSTANCE = new ProvideParameterScreenWritebackManagerFactory();
  }
}
