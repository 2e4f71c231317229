package app.di.factories2;

import static lw.j.f;

import floorselector.FloorSelectorBinder;
import lw.e_2;

/**
 * Has no dependencies; one shared factory instance serves all callers.
 */
public final class ProvideFloorSelectorBinderFactory implements e_2<FloorSelectorBinder> {
  public static ProvideFloorSelectorBinderFactory create() {
    // The holder class is initialised on first use, which the JVM makes thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static FloorSelectorBinder provideFloorSelectorBinder() {
    // The module's result is passed through f.
    return f(IndoorMapModule.INSTANCE.provideFloorSelectorBinder());
  }

  @Override
  public FloorSelectorBinder get() {
    return provideFloorSelectorBinder();
  }

  private static final class InstanceHolder {
    static final ProvideFloorSelectorBinderFactory INSTANCE = new ProvideFloorSelectorBinderFactory();
  }
}
