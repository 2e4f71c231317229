/*
 * Dagger factory for NowAppVelvirexPlugin that holds three providers: the plugin callback, the
 * ReAuthUseCase and the context properties provider. create only stores them, so nothing is
 * resolved until get is called. get asks each provider once per call and hands the three results
 * to newInstance, which calls the constructor directly. Each get therefore produces a new plugin.
 */
package com.zennetec.velvirex;

import com.zennetec.velvirex.reAuth.ReAuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("ALL")
public final class NowAppVelvirexPlugin_Factory implements Factory<NowAppVelvirexPlugin> {
  private final Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginCallback> nowAppVelvirexPluginCallbackProvider;

  private final Provider<ReAuthUseCase> reAuthUseCaseProvider;

  private final Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider> nowAppVelvirexPluginContextPropertiesProvider;

  public NowAppVelvirexPlugin_Factory(
      Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginCallback> nowAppVelvirexPluginCallbackProvider,
      Provider<ReAuthUseCase> reAuthUseCaseProvider,
      Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider> nowAppVelvirexPluginContextPropertiesProvider) {
    this.nowAppVelvirexPluginCallbackProvider = nowAppVelvirexPluginCallbackProvider;
    this.reAuthUseCaseProvider = reAuthUseCaseProvider;
    this.nowAppVelvirexPluginContextPropertiesProvider = nowAppVelvirexPluginContextPropertiesProvider;
  }

  @Override
  public NowAppVelvirexPlugin get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order: callback, re-auth use case, then context properties. This matters if a provider has
    // side effects.
    return newInstance(nowAppVelvirexPluginCallbackProvider.get(), reAuthUseCaseProvider.get(), nowAppVelvirexPluginContextPropertiesProvider.get());
  }

  public static NowAppVelvirexPlugin_Factory create(
      Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginCallback> nowAppVelvirexPluginCallbackProvider,
      Provider<ReAuthUseCase> reAuthUseCaseProvider,
      Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider> nowAppVelvirexPluginContextPropertiesProvider) {
    // Unlike the factories for classes without dependencies, no shared instance is kept here; each
    // call allocates a new factory.
    return new NowAppVelvirexPlugin_Factory(nowAppVelvirexPluginCallbackProvider, reAuthUseCaseProvider, nowAppVelvirexPluginContextPropertiesProvider);
  }

  /**
   * Argument order must match the NowAppVelvirexPlugin constructor: callback, re-auth use case,
   * then context properties provider.
   */
  public static NowAppVelvirexPlugin newInstance(
      NowAppVelvirexPlugin.NowAppVelvirexPluginCallback nowAppVelvirexPluginCallback,
      ReAuthUseCase reAuthUseCase,
      NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider nowAppVelvirexPluginContextPropertiesProvider) {
    return new NowAppVelvirexPlugin(nowAppVelvirexPluginCallback, reAuthUseCase, nowAppVelvirexPluginContextPropertiesProvider);
  }
}
