package com.zennetec.nowchat.providers;

import android.content.res.Resources;

import cv.a;

import pt.e;

/**
 * Factory for StringProviderImpl built on Android Resources.
 */
public final class StringProviderImpl_Factory implements e<StringProviderImpl> {
  private final a<Resources> resourcesProvider;

  @Override
  public StringProviderImpl get() {
    // Resources are fetched on each get(), so every call builds a new StringProviderImpl.
    return newInstance(resourcesProvider.get());
  }

  public StringProviderImpl_Factory(a<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static StringProviderImpl_Factory create(a<Resources> resourcesProvider) {
    return new StringProviderImpl_Factory(resourcesProvider);
  }

  /**
   * Static entry for callers that already hold Resources.
   */
  public static StringProviderImpl newInstance(Resources resources) {
    return new StringProviderImpl(resources);
  }
}
