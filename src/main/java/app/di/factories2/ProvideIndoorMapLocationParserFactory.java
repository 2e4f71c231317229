package app.di.factories2;

import static lw.j.f;

import app.mapconfig.MapDefaults;
import locationparser.IndoorMapLocationParser;
import lw.e_2;

/**
 * Only a static builder is shown; the caller supplies MapDefaults.
 */
public final class ProvideIndoorMapLocationParserFactory implements e_2<IndoorMapLocationParser> {
  public static IndoorMapLocationParser provideIndoorMapLocationParser(MapDefaults mapDefaults) {
    // The module's result is passed through f.
    return f(IndoorMapModule.INSTANCE.provideIndoorMapLocationParser(mapDefaults));
  }
}
