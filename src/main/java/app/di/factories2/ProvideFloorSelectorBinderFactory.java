/*
 * Supplies a FloorSelectorBinder with no inputs from IndoorMapModule.INSTANCE, asking again on
 * each get(); create() always returns the one shared factory object.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import floorselector.FloorSelectorBinder;
import dagger.internal.Factory;

public final class ProvideFloorSelectorBinderFactory implements Factory<FloorSelectorBinder> {
  public static ProvideFloorSelectorBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FloorSelectorBinder provideFloorSelectorBinder() {
    // The module's result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideFloorSelectorBinder());
  }

  @Override
  public FloorSelectorBinder get() {
    // Nothing is cached here: repeated get() calls reach the module each time.
    return provideFloorSelectorBinder();
  }

  private static final class InstanceHolder {
    static final ProvideFloorSelectorBinderFactory INSTANCE = new ProvideFloorSelectorBinderFactory();
  }
}
