package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.mapconfig.MapDefaults;
import locationparser.IndoorMapLocationParser;
import dagger.internal.Factory;

/**
 * Only a static builder is shown; the caller supplies MapDefaults.
 */
public final class ProvideIndoorMapLocationParserFactory implements Factory<IndoorMapLocationParser> {
  public static IndoorMapLocationParser provideIndoorMapLocationParser(MapDefaults mapDefaults) {
    // The module's result is passed through f.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapLocationParser(mapDefaults));
  }
}
