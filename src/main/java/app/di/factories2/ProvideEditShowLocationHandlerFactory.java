package app.di.factories2;

import static lw.j.f;

import app.indoormap.editstartlocation.HandleEditScreenShowLocationUseCase;
import lw.e_2;

/**
 * Has no dependencies, so one shared factory instance serves all callers.
 */
public final class ProvideEditShowLocationHandlerFactory implements e_2<HandleEditScreenShowLocationUseCase> {
  public static ProvideEditShowLocationHandlerFactory create() {
    // The holder idiom creates the instance on first use, thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static HandleEditScreenShowLocationUseCase provideEditShowLocationHandler() {
    // Each call asks the module again and passes the result through f.
    return f(IndoorMapModule.INSTANCE.provideEditShowLocationHandler());
  }

  @Override
  public HandleEditScreenShowLocationUseCase get() {
    return provideEditShowLocationHandler();
  }

  private static final class InstanceHolder {
    static final ProvideEditShowLocationHandlerFactory INSTANCE = new ProvideEditShowLocationHandlerFactory();
  }
}
