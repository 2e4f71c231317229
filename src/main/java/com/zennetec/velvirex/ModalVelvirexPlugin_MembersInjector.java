package com.zennetec.velvirex;

import com.google.gson.Gson;

import cv.a;

import nt.b;

/**
 * Sets the gson and modalVelvirexCallback fields of an existing ModalVelvirexPlugin from the two
 * providers.
 */
public final class ModalVelvirexPlugin_MembersInjector implements b<ModalVelvirexPlugin> {
  private final a<Gson> gsonProvider;

  private final a<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider;

  public ModalVelvirexPlugin_MembersInjector(a<Gson> gsonProvider,
      a<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.modalVelvirexCallbackProvider = modalVelvirexCallbackProvider;
  }

  public static b<ModalVelvirexPlugin> create(a<Gson> gsonProvider,
      a<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider) {
    return new ModalVelvirexPlugin_MembersInjector(gsonProvider, modalVelvirexCallbackProvider);
  }

  @Override
  public void injectMembers(ModalVelvirexPlugin instance) {
    // Fields are set in declaration order, gson first; neither value is checked for null.
    injectGson(instance, gsonProvider.get());
    injectModalVelvirexCallback(instance, modalVelvirexCallbackProvider.get());
  }

  /**
   * Static helper that writes the field directly, usable without the provider wiring.
   */
  public static void injectGson(ModalVelvirexPlugin instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectModalVelvirexCallback(ModalVelvirexPlugin instance,
      ModalVelvirexPlugin.ModalVelvirexCallback modalVelvirexCallback) {
    instance.modalVelvirexCallback = modalVelvirexCallback;
  }
}
