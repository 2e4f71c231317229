/*
 * Supplies a CoroutineDispatcher from ApplicationModule.INSTANCE.provideIoDispatcher. The factory
 * has no inputs, so both get() and the static method produce whatever the module returns.
 */
package com.zennetec.nowchat.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static ApplicationModule_ProvideIoDispatcherFactory create() {
    return new ApplicationModule_ProvideIoDispatcherFactory();
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    // Null becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideIoDispatcher());
  }
}
