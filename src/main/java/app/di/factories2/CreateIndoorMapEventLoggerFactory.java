/*
 * Turns a MultiLoggerWrapper into an IndoorMapEventLogger. get() pulls the wrapper from its
 * provider, then hands it to ScannerCommand.INSTANCE, whose result must not be null.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import indoormap.logging.IndoorMapEventLogger;
import indoormap.logging.MultiLoggerWrapper;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateIndoorMapEventLoggerFactory implements Factory<IndoorMapEventLogger> {
  private final Provider<MultiLoggerWrapper> multiLoggerWrapperProvider;

  public CreateIndoorMapEventLoggerFactory(Provider<MultiLoggerWrapper> multiLoggerWrapperProvider) {
    this.multiLoggerWrapperProvider = multiLoggerWrapperProvider;
  }

  public static CreateIndoorMapEventLoggerFactory create(Provider<MultiLoggerWrapper> multiLoggerWrapperProvider) {
    return new CreateIndoorMapEventLoggerFactory(multiLoggerWrapperProvider);
  }

  public static IndoorMapEventLogger createIndoorMapEventLogger(MultiLoggerWrapper multiLoggerWrapper) {
    // checkNotNullFromProvides throws NullPointerException if ScannerCommand returns null, so
    // callers never receive a null logger.
    return checkNotNullFromProvides(ScannerCommand.INSTANCE.createIndoorMapEventLogger(multiLoggerWrapper));
  }

  @Override
  public IndoorMapEventLogger get() {
    // The wrapper is fetched anew on each get(); whether that yields the same instance each time
    // depends on how its provider is scoped.
    return createIndoorMapEventLogger(multiLoggerWrapperProvider.get());
  }
}
