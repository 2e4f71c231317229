/*
 * Dagger factory for the attachment plugin. Each get call pulls a Gson and a callback from the
 * providers and builds a new plugin through newInstance, so every call yields a separate instance
 * unless the caller scopes it. create only wraps the providers and builds nothing until get is
 * called.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentVelvirexPlugin_Factory implements Factory<AttachmentVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider;

  public AttachmentVelvirexPlugin_Factory(Provider<Gson> gsonProvider,
      Provider<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.attachmentVelvirexCallbackProvider = attachmentVelvirexCallbackProvider;
  }

  @Override
  public AttachmentVelvirexPlugin get() {
    return newInstance(gsonProvider.get(), attachmentVelvirexCallbackProvider.get());
  }

  public static AttachmentVelvirexPlugin_Factory create(Provider<Gson> gsonProvider,
      Provider<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider) {
    return new AttachmentVelvirexPlugin_Factory(gsonProvider, attachmentVelvirexCallbackProvider);
  }

  public static AttachmentVelvirexPlugin newInstance(Gson gson,
      AttachmentVelvirexPlugin.AttachmentVelvirexCallback attachmentVelvirexCallback) {
    return new AttachmentVelvirexPlugin(gson, attachmentVelvirexCallback);
  }
}
