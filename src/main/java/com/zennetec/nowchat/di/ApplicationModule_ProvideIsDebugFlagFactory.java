/*
 * Supplies a Boolean from ApplicationModule.INSTANCE.provideIsDebugFlag, with no inputs and no
 * cached value, so each get() calls the module again.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIsDebugFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsDebugFlag();
  }

  public static ApplicationModule_ProvideIsDebugFlagFactory create() {
    return new ApplicationModule_ProvideIsDebugFlagFactory();
  }

  public static Boolean provideIsDebugFlag() {
    // A null Boolean fails here rather than on later unboxing.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideIsDebugFlag());
  }
}
