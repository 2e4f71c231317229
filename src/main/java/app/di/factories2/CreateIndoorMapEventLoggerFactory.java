package app.di.factories2;

import static lw.j.f;

import indoormap.logging.IndoorMapEventLogger;
import indoormap.logging.MultiLoggerWrapper;
import lw.e_2;
import lw.k;

/**
 * Builds the IndoorMapEventLogger on top of a MultiLoggerWrapper.
 */
public final class CreateIndoorMapEventLoggerFactory implements e_2<IndoorMapEventLogger> {
  private final k<MultiLoggerWrapper> multiLoggerWrapperProvider;

  public CreateIndoorMapEventLoggerFactory(k<MultiLoggerWrapper> multiLoggerWrapperProvider) {
    this.multiLoggerWrapperProvider = multiLoggerWrapperProvider;
  }

  public static CreateIndoorMapEventLoggerFactory create(k<MultiLoggerWrapper> multiLoggerWrapperProvider) {
    return new CreateIndoorMapEventLoggerFactory(multiLoggerWrapperProvider);
  }

  public static IndoorMapEventLogger createIndoorMapEventLogger(MultiLoggerWrapper multiLoggerWrapper) {
    // Built by ScannerCommand rather than IndoorMapModule; the result is passed through f.
    return f(ScannerCommand.INSTANCE.createIndoorMapEventLogger(multiLoggerWrapper));
  }

  @Override
  public IndoorMapEventLogger get() {
    // The wrapper is resolved on every call, so a new logger may be built each time unless its
    // provider caches.
    return createIndoorMapEventLogger(multiLoggerWrapperProvider.get());
  }
}
