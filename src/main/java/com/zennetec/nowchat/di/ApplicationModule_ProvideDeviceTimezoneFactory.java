/*
 * Supplies the device TimeZone to Dagger by calling DateTimeModule.provideDeviceTimezone and
 * rejecting a null result; the factory holds no state, so one shared instance serves every
 * request.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.utilities.date.DateTimeModule;
import java.util.TimeZone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDeviceTimezoneFactory implements Factory<TimeZone> {
  @Override
  public TimeZone get() {
    return provideDeviceTimezone();
  }

  public static ApplicationModule_ProvideDeviceTimezoneFactory create() {
    // Returns the one instance held by InstanceHolder, which the JVM builds on first access.
    return InstanceHolder.INSTANCE;
  }

  public static TimeZone provideDeviceTimezone() {
    return Preconditions.checkNotNullFromProvides(DateTimeModule.provideDeviceTimezone());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideDeviceTimezoneFactory INSTANCE = new ApplicationModule_ProvideDeviceTimezoneFactory();
  }
}
