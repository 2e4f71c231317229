/*
 * Dagger factory for LanguageProvider: each get() resolves the Android Context from its provider
 * and builds a new LanguageProvider around it.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextBasedFactory implements Factory<LanguageProvider> {
  private final Provider<Context> contextProvider;

  public ContextBasedFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextBasedFactory create(Provider<Context> contextProvider) {
    return new ContextBasedFactory(contextProvider);
  }

  public static LanguageProvider newInstance(Context context) {
    return new LanguageProvider(context);
  }

  @Override
  public LanguageProvider get() {
    return newInstance(contextProvider.get());
  }
}
