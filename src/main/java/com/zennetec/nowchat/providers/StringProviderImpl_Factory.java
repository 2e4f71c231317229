/*
 * Creates a StringProviderImpl from Android Resources. Each get() resolves the Resources provider
 * again and builds a fresh StringProviderImpl. newInstance lets callers construct one directly
 * from a Resources object they already hold.
 */
package com.zennetec.nowchat.providers;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StringProviderImpl_Factory implements Factory<StringProviderImpl> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public StringProviderImpl get() {
    return newInstance(resourcesProvider.get());
  }

  public StringProviderImpl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static StringProviderImpl_Factory create(Provider<Resources> resourcesProvider) {
    return new StringProviderImpl_Factory(resourcesProvider);
  }

  public static StringProviderImpl newInstance(Resources resources) {
    return new StringProviderImpl(resources);
  }
}
