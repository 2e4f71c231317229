/*
 * Supplies an IndoorLocationProvider with no inputs. Each get() asks ScannerCommand.INSTANCE for
 * one and rejects a null result, while create() hands every caller the same factory object.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import indoorlocation.IndoorLocationProvider;
import dagger.internal.Factory;

public final class CreateIndoorLocationProviderFactory implements Factory<IndoorLocationProvider> {
  public static CreateIndoorLocationProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IndoorLocationProvider createIndoorLocationProvider() {
    return checkNotNullFromProvides(ScannerCommand.INSTANCE.createIndoorLocationProvider());
  }

  @Override
  public IndoorLocationProvider get() {
    return createIndoorLocationProvider();
  }

  /**
   * Lazy holder: the JVM initializes this nested class once, on the first create() call, so the
   * shared factory is built only when it is first needed.
   */
  private static final class InstanceHolder {
    static final CreateIndoorLocationProviderFactory INSTANCE = new CreateIndoorLocationProviderFactory();
  }
}
