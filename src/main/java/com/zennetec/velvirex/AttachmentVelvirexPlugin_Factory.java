package com.zennetec.velvirex;

import com.google.gson.Gson;

import lw.e_2;
import lw.k;

/**
 * Builds the plugin from the Gson and callback providers, reading both again on every get.
 */
public final class AttachmentVelvirexPlugin_Factory implements e_2<AttachmentVelvirexPlugin> {
  private final k<Gson> gsonProvider;

  private final k<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider;

  public AttachmentVelvirexPlugin_Factory(k<Gson> gsonProvider,
      k<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.attachmentVelvirexCallbackProvider = attachmentVelvirexCallbackProvider;
  }

  @Override
  public AttachmentVelvirexPlugin get() {
    // Each get creates a new plugin, so attachment state is not shared between instances.
    return newInstance(gsonProvider.get(), attachmentVelvirexCallbackProvider.get());
  }

  public static AttachmentVelvirexPlugin_Factory create(k<Gson> gsonProvider,
      k<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider) {
    return new AttachmentVelvirexPlugin_Factory(gsonProvider, attachmentVelvirexCallbackProvider);
  }

  public static AttachmentVelvirexPlugin newInstance(Gson gson,
      AttachmentVelvirexPlugin.AttachmentVelvirexCallback attachmentVelvirexCallback) {
    return new AttachmentVelvirexPlugin(gson, attachmentVelvirexCallback);
  }
}
