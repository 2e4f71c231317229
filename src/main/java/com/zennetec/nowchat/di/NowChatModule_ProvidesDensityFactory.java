/*
 * Dagger factory for a Compose Density: get() takes the Context from its provider and has
 * NowChatModule build Density(context) from that context's display metrics. Sizes can then be
 * converted between dp and pixels outside composition.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import androidx.compose.ui.unit.Density;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NowChatModule_ProvidesDensityFactory implements Factory<Density> {
  private final Provider<Context> contextProvider;

  public NowChatModule_ProvidesDensityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Density get() {
    return providesDensity(contextProvider.get());
  }

  public static NowChatModule_ProvidesDensityFactory create(Provider<Context> contextProvider) {
    return new NowChatModule_ProvidesDensityFactory(contextProvider);
  }

  public static Density providesDensity(Context context) {
    // A null Density throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NowChatModule.INSTANCE.providesDensity(context));
  }
}
