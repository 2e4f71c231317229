/*
 * Supplies a CoroutineDispatcher from ApplicationModule.INSTANCE.provideDefaultDispatcher. The
 * factory has no dependencies or state, and create just returns a new, empty instance.
 */
package com.zennetec.nowchat.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  public static ApplicationModule_ProvideDefaultDispatcherFactory create() {
    return new ApplicationModule_ProvideDefaultDispatcherFactory();
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    // A null dispatcher is turned into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDefaultDispatcher());
  }
}
