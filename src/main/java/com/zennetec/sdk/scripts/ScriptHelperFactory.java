/*
 * Dagger factory that builds a ScriptDownloader around a RestClient. Its product is what
 * ScriptLoaderFactory receives as its handler dependency.
 */
package com.zennetec.sdk.scripts;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptHelperFactory implements Factory<ScriptDownloader> {
  private final Provider<RestClient> sdkProvider;

  public ScriptHelperFactory(Provider<RestClient> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  public static ScriptHelperFactory create(Provider<RestClient> sdkProvider) {
    return new ScriptHelperFactory(sdkProvider);
  }

  public static ScriptDownloader newInstance(RestClient sdk) {
    return new ScriptDownloader(sdk);
  }

  @Override
  public ScriptDownloader get() {
    // The RestClient is resolved on each call, and a new ScriptDownloader is made every time.
    return newInstance(sdkProvider.get());
  }
}
