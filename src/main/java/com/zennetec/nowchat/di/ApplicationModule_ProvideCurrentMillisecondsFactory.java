/*
 * Supplies a Long from ApplicationModule.INSTANCE.provideCurrentMilliseconds. The factory has no
 * fields, so each get() calls the module again instead of reusing an earlier value.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCurrentMillisecondsFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideCurrentMilliseconds();
  }

  public static ApplicationModule_ProvideCurrentMillisecondsFactory create() {
    return new ApplicationModule_ProvideCurrentMillisecondsFactory();
  }

  public static Long provideCurrentMilliseconds() {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCurrentMilliseconds());
  }
}
