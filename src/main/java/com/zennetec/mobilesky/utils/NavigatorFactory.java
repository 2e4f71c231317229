/*
 * A Dagger Factory that builds a DeepLinkRouter from a DeepLinkLauncher, an AppAlertDialogs and an
 * IntentFactory. get() takes the current value from each of the three providers and passes them in
 * constructor order to newInstance, so each call yields a new router. create and newInstance let
 * callers build the factory or a router directly.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.DeepLinkLauncher;

public final class NavigatorFactory implements Factory<DeepLinkRouter> {
  private final Provider<DeepLinkLauncher> serviceProvider;

  private final Provider<AppAlertDialogs> executorProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public NavigatorFactory(Provider<DeepLinkLauncher> serviceProvider,
      Provider<AppAlertDialogs> executorProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public DeepLinkRouter get() {
    return newInstance(serviceProvider.get(), executorProvider.get(), intentFactoryProvider.get());
  }

  public static NavigatorFactory create(Provider<DeepLinkLauncher> serviceProvider,
      Provider<AppAlertDialogs> executorProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new NavigatorFactory(serviceProvider, executorProvider, intentFactoryProvider);
  }

  public static DeepLinkRouter newInstance(DeepLinkLauncher service,
      AppAlertDialogs executor, IntentFactory intentFactory) {
    // Passes the arguments straight through, with no checks of its own.
    return new DeepLinkRouter(service, executor, intentFactory);
  }
}
