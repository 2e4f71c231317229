/*
 * Supplies an AccessibilityManager by taking a Context from the injected provider and passing it
 * to ApplicationModule.INSTANCE.provideAccessibilityManager. The static create and
 * provideAccessibilityManager methods let callers build the factory, or get the value, without
 * keeping an instance.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAccessibilityManagerFactory implements Factory<AccessibilityManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAccessibilityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilityManager get() {
    return provideAccessibilityManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideAccessibilityManagerFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAccessibilityManagerFactory(contextProvider);
  }

  public static AccessibilityManager provideAccessibilityManager(Context context) {
    // The non-null check turns a null result into NullPointerException here instead of at its
    // first use.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAccessibilityManager(context));
  }
}
