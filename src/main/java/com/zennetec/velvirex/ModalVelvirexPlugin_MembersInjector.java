/*
 * Dagger MembersInjector for ModalVelvirexPlugin; the providers are kept until injectMembers runs,
 * so nothing is resolved at construction.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the gson and modalVelvirexCallback fields of an existing ModalVelvirexPlugin from the two
 * providers.
 */
public final class ModalVelvirexPlugin_MembersInjector implements MembersInjector<ModalVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider;

  public ModalVelvirexPlugin_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.modalVelvirexCallbackProvider = modalVelvirexCallbackProvider;
  }

  public static MembersInjector<ModalVelvirexPlugin> create(Provider<Gson> gsonProvider,
      Provider<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider) {
    return new ModalVelvirexPlugin_MembersInjector(gsonProvider, modalVelvirexCallbackProvider);
  }

  @Override
  public void injectMembers(ModalVelvirexPlugin instance) {
    // Resolves both providers on every call and assigns gson before the callback; a second call
    // overwrites both fields.
    injectGson(instance, gsonProvider.get());
    injectModalVelvirexCallback(instance, modalVelvirexCallbackProvider.get());
  }

  /**
   * Assigns the plugin's field directly, so the field must not be private; it can be used without
   * an injector instance.
   */
  public static void injectGson(ModalVelvirexPlugin instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectModalVelvirexCallback(ModalVelvirexPlugin instance,
      ModalVelvirexPlugin.ModalVelvirexCallback modalVelvirexCallback) {
    // The value, null included, is stored without any check.
    instance.modalVelvirexCallback = modalVelvirexCallback;
  }
}
