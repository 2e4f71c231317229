/*
 * Dagger members injector that fills two fields of an already constructed plugin; create and the
 * constructor both just keep the two providers for later injectMembers calls.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the gson and callback fields of an existing FlowControlVelvirexPlugin from providers, for
 * instances that are not built by injection.
 */
public final class FlowControlVelvirexPlugin_MembersInjector implements MembersInjector<FlowControlVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FlowControlVelvirexPlugin.FlowControlVelvirexCallback> flowControlVelvirexCallbackProvider;

  public FlowControlVelvirexPlugin_MembersInjector(Provider<Gson> gsonProvider,
      Provider<FlowControlVelvirexPlugin.FlowControlVelvirexCallback> flowControlVelvirexCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.flowControlVelvirexCallbackProvider = flowControlVelvirexCallbackProvider;
  }

  public static MembersInjector<FlowControlVelvirexPlugin> create(Provider<Gson> gsonProvider,
      Provider<FlowControlVelvirexPlugin.FlowControlVelvirexCallback> flowControlVelvirexCallbackProvider) {
    return new FlowControlVelvirexPlugin_MembersInjector(gsonProvider, flowControlVelvirexCallbackProvider);
  }

  @Override
  public void injectMembers(FlowControlVelvirexPlugin instance) {
    // Each call pulls fresh values from the providers, gson first, so whether instances are shared
    // depends on each provider's scope.
    injectGson(instance, gsonProvider.get());
    injectFlowControlVelvirexCallback(instance, flowControlVelvirexCallbackProvider.get());
  }

  /**
   * Public and static, so a field can be set without an injector instance; the direct write
   * requires the field to be non-private and visible from this package.
   */
  public static void injectGson(FlowControlVelvirexPlugin instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectFlowControlVelvirexCallback(FlowControlVelvirexPlugin instance,
      FlowControlVelvirexPlugin.FlowControlVelvirexCallback flowControlVelvirexCallback) {
    instance.flowControlVelvirexCallback = flowControlVelvirexCallback;
  }
}
