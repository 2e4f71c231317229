/*
 * Dagger factory for DateFormatUtils: each get() resolves the Locale and the ZoneId from their
 * providers and builds a new instance. That instance fixes its localized date and time formatters
 * to that locale when it is built.
 */
package com.zennetec.nowchat.helpers;

import java.time.ZoneId;
import java.util.Locale;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateFormatUtils_Factory implements Factory<DateFormatUtils> {
  private final Provider<Locale> localeProvider;

  private final Provider<ZoneId> zoneIdProvider;

  public DateFormatUtils_Factory(Provider<Locale> localeProvider, Provider<ZoneId> zoneIdProvider) {
    this.localeProvider = localeProvider;
    this.zoneIdProvider = zoneIdProvider;
  }

  @Override
  public DateFormatUtils get() {
    return newInstance(localeProvider.get(), zoneIdProvider.get());
  }

  public static DateFormatUtils_Factory create(Provider<Locale> localeProvider, Provider<ZoneId> zoneIdProvider) {
    return new DateFormatUtils_Factory(localeProvider, zoneIdProvider);
  }

  /**
   * The formatters are built in the constructor, so a locale change only reaches a DateFormatUtils
   * made after the change.
   */
  public static DateFormatUtils newInstance(Locale locale, ZoneId zoneId) {
    return new DateFormatUtils(locale, zoneId);
  }
}
