/*
 * Dagger factory for ScriptEnvironmentRepository, combining a ScriptRepository, the
 * SharedScriptLoader from ScriptLoaderFactory, an AssetManagerHelper and a HashUtils. get resolves
 * three dependencies at once but passes the loader provider through, so newInstance takes a
 * javax.inject.Provider in that slot. ScriptSessionFactory consumes the result.
 */
package com.zennetec.sdk.scripts;

import com.zennetec.sdk.utils.AssetManagerHelper;
import com.zennetec.sdk.utils.HashUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptHostFactory implements Factory<ScriptEnvironmentRepository> {
  private final Provider<ScriptRepository> contextProvider;

  private final Provider<SharedScriptLoader> loaderProvider;

  private final Provider<AssetManagerHelper> helperProvider;

  private final Provider<HashUtils> settingsProvider;

  public ScriptHostFactory(Provider<ScriptRepository> contextProvider,
      Provider<SharedScriptLoader> loaderProvider, Provider<AssetManagerHelper> helperProvider,
      Provider<HashUtils> settingsProvider) {
    this.contextProvider = contextProvider;
    this.loaderProvider = loaderProvider;
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ScriptHostFactory create(Provider<ScriptRepository> contextProvider,
      Provider<SharedScriptLoader> loaderProvider, Provider<AssetManagerHelper> helperProvider,
      Provider<HashUtils> settingsProvider) {
    return new ScriptHostFactory(contextProvider, loaderProvider, helperProvider, settingsProvider);
  }

  public static ScriptEnvironmentRepository newInstance(ScriptRepository context,
      javax.inject.Provider<SharedScriptLoader> loader, AssetManagerHelper helper,
      HashUtils settings) {
    return new ScriptEnvironmentRepository(context, loader, helper, settings);
  }

  @Override
  public ScriptEnvironmentRepository get() {
    // loaderProvider goes in without get(), so this call does not itself resolve a
    // SharedScriptLoader or the RestClient, FileStore and ScriptDownloader behind it. The others
    // resolve left to right.
    return newInstance(contextProvider.get(), loaderProvider, helperProvider.get(), settingsProvider.get());
  }
}
