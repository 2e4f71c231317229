/*
 * Dagger factory for IntentFactory. It holds providers for the CollectionPolicy and AppSettings,
 * and each get call builds a new IntentFactory from their current values. newInstance builds one
 * directly from given dependencies.
 */
package com.zennetec.mobilesky.utils;

import app.support.AppSettings;
import app.support.CollectionPolicy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntentFactoryProvider implements Factory<IntentFactory> {
  private final Provider<CollectionPolicy> mamPolicyProvider;

  private final Provider<AppSettings> deviceSettingsProvider;

  public IntentFactoryProvider(
      Provider<CollectionPolicy> mamPolicyProvider,
      Provider<AppSettings> deviceSettingsProvider) {
    this.mamPolicyProvider = mamPolicyProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  public static IntentFactoryProvider create(
      Provider<CollectionPolicy> mamPolicyProvider,
      Provider<AppSettings> deviceSettingsProvider) {
    return new IntentFactoryProvider(mamPolicyProvider, deviceSettingsProvider);
  }

  public static IntentFactory newInstance(CollectionPolicy mamPolicy, AppSettings deviceSettings) {
    return new IntentFactory(mamPolicy, deviceSettings);
  }

  @Override
  public IntentFactory get() {
    // Nothing is cached, so every injection point receives its own IntentFactory.
    return newInstance(mamPolicyProvider.get(), deviceSettingsProvider.get());
  }
}
