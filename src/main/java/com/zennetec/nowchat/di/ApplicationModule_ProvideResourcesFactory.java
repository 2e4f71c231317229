/*
 * Turns the injected Context into the Resources binding through
 * ApplicationModule.INSTANCE.provideResources. The Configuration factory in this package consumes
 * a provider of that Resources type.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    // The module result passes through checkNotNullFromProvides, which throws on null, so
    // dependents can rely on a non-null Resources.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideResources(context));
  }
}
