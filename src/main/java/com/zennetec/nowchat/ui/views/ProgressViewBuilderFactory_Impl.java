/*
 * Implements ProgressViewBuilderFactory by forwarding each create(Context) call to a
 * ProgressViewProvider_Factory, which adds the injected callback and theming manager. Both static
 * create methods wrap a single Impl in an InstanceFactory, so every request gets that same object.
 * They differ only in which Provider type they return.
 */
package com.zennetec.nowchat.ui.views;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ProgressViewBuilderFactory_Impl implements ProgressViewBuilderFactory {
  private final ProgressViewProvider_Factory delegateFactory;

  ProgressViewBuilderFactory_Impl(ProgressViewProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProgressViewProvider create(Context context) {
    return delegateFactory.get(context);
  }

  public static Provider<ProgressViewBuilderFactory> create(ProgressViewProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ProgressViewBuilderFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProgressViewBuilderFactory> createFactoryProvider(ProgressViewProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ProgressViewBuilderFactory_Impl(delegateFactory));
  }
}
