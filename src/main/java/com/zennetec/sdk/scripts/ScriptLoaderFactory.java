/*
 * Dagger factory for SharedScriptLoader, built from a FileUtils2, a RestClient, a FileStore and
 * the ScriptDownloader made by ScriptHelperFactory. All four providers are resolved inside get, in
 * constructor order, and newInstance can be used directly with ready values. ScriptHostFactory
 * receives this factory's product through an unresolved provider.
 */
package com.zennetec.sdk.scripts;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.FileUtils2;
import com.zennetec.storage.FileStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptLoaderFactory implements Factory<SharedScriptLoader> {
  private final Provider<FileUtils2> utilsProvider;

  private final Provider<RestClient> sdkProvider;

  private final Provider<FileStore> storageProvider;

  private final Provider<ScriptDownloader> handlerProvider;

  public ScriptLoaderFactory(Provider<FileUtils2> utilsProvider,
      Provider<RestClient> sdkProvider, Provider<FileStore> storageProvider,
      Provider<ScriptDownloader> handlerProvider) {
    this.utilsProvider = utilsProvider;
    this.sdkProvider = sdkProvider;
    this.storageProvider = storageProvider;
    this.handlerProvider = handlerProvider;
  }

  public static ScriptLoaderFactory create(Provider<FileUtils2> utilsProvider,
      Provider<RestClient> sdkProvider, Provider<FileStore> storageProvider,
      Provider<ScriptDownloader> handlerProvider) {
    return new ScriptLoaderFactory(utilsProvider, sdkProvider, storageProvider, handlerProvider);
  }

  public static SharedScriptLoader newInstance(FileUtils2 utils, RestClient sdk,
      FileStore storage, ScriptDownloader handler) {
    return new SharedScriptLoader(utils, sdk, storage, handler);
  }

  @Override
  public SharedScriptLoader get() {
    // Every get call resolves all four dependencies and builds a new loader. An exception from any
    // provider ends the call before construction.
    return newInstance(utilsProvider.get(), sdkProvider.get(), storageProvider.get(), handlerProvider.get());
  }
}
