/*
 * Supplies a HandleEditScreenShowLocationUseCase with no inputs from IndoorMapModule.INSTANCE; the
 * result is the dependency that ProvideEditScreenPermissionHandlerFactory builds on.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.indoormap.editstartlocation.HandleEditScreenShowLocationUseCase;
import dagger.internal.Factory;

public final class ProvideEditShowLocationHandlerFactory implements Factory<HandleEditScreenShowLocationUseCase> {
  public static ProvideEditShowLocationHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandleEditScreenShowLocationUseCase provideEditShowLocationHandler() {
    // Each call asks the module again and passes the result through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideEditShowLocationHandler());
  }

  @Override
  public HandleEditScreenShowLocationUseCase get() {
    return provideEditShowLocationHandler();
  }

  /**
   * The JVM runs this holder's initializer once, on first access from create(), so every create()
   * call returns the same factory.
   */
  private static final class InstanceHolder {
    static final ProvideEditShowLocationHandlerFactory INSTANCE = new ProvideEditShowLocationHandlerFactory();
  }
}
