/*
 * Supplies a ClipboardManager built by ApplicationModule.INSTANCE.provideClipboardManager from the
 * Context that the injected provider returns at call time. The factory keeps only that provider,
 * so every get() repeats both steps.
 */
package com.zennetec.nowchat.di;

import android.content.ClipboardManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideClipboardManagerFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideClipboardManagerFactory(contextProvider);
  }

  public static ClipboardManager provideClipboardManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideClipboardManager(context));
  }
}
