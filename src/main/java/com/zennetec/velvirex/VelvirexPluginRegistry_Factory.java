/*
 * Dagger factory that holds one provider for each of the nine plugin types and uses them to build
 * a VelvirexPluginRegistry. create and the public constructor only store the providers. get asks
 * every provider once, in parameter order, and passes the results to newInstance, which calls the
 * registry's package-private injected constructor. Nothing is cached, so each get builds a new
 * registry, while the providers decide whether the plugins inside it are shared between
 * registries.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for VelvirexPluginRegistry that holds one provider per plugin type.
 */
public final class VelvirexPluginRegistry_Factory implements Factory<VelvirexPluginRegistry> {
  /**
   * First of the nine provider fields; each field below follows the same pattern for one plugin
   * type and is read only inside get.
   */
  private final Provider<ViewLayoutVelvirexPlugin> viewLayoutVelvirexPluginProvider;

  private final Provider<CameraVelvirexPlugin> cameraVelvirexPluginProvider;

  private final Provider<DebugVelvirexPlugin> debugVelvirexPluginProvider;

  private final Provider<AttachmentVelvirexPlugin> attachmentVelvirexPluginProvider;

  private final Provider<NavigationVelvirexPlugin> navigationVelvirexPluginProvider;

  private final Provider<ModalVelvirexPlugin> modalVelvirexPluginProvider;

  private final Provider<MessageVelvirexPlugin> messageVelvirexPluginProvider;

  private final Provider<FlowControlVelvirexPlugin> flowControlVelvirexPluginProvider;

  private final Provider<NowAppVelvirexPlugin> nowAppVelvirexPluginProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory builds no plugin.
   */
  public VelvirexPluginRegistry_Factory(
      Provider<ViewLayoutVelvirexPlugin> viewLayoutVelvirexPluginProvider,
      Provider<CameraVelvirexPlugin> cameraVelvirexPluginProvider,
      Provider<DebugVelvirexPlugin> debugVelvirexPluginProvider,
      Provider<AttachmentVelvirexPlugin> attachmentVelvirexPluginProvider,
      Provider<NavigationVelvirexPlugin> navigationVelvirexPluginProvider,
      Provider<ModalVelvirexPlugin> modalVelvirexPluginProvider,
      Provider<MessageVelvirexPlugin> messageVelvirexPluginProvider,
      Provider<FlowControlVelvirexPlugin> flowControlVelvirexPluginProvider,
      Provider<NowAppVelvirexPlugin> nowAppVelvirexPluginProvider) {
    this.viewLayoutVelvirexPluginProvider = viewLayoutVelvirexPluginProvider;
    this.cameraVelvirexPluginProvider = cameraVelvirexPluginProvider;
    this.debugVelvirexPluginProvider = debugVelvirexPluginProvider;
    this.attachmentVelvirexPluginProvider = attachmentVelvirexPluginProvider;
    this.navigationVelvirexPluginProvider = navigationVelvirexPluginProvider;
    this.modalVelvirexPluginProvider = modalVelvirexPluginProvider;
    this.messageVelvirexPluginProvider = messageVelvirexPluginProvider;
    this.flowControlVelvirexPluginProvider = flowControlVelvirexPluginProvider;
    this.nowAppVelvirexPluginProvider = nowAppVelvirexPluginProvider;
  }

  @Override
  public VelvirexPluginRegistry get() {
    // The providers are called in parameter order, view layout first and now app last, so any work
    // a plugin does while it is built happens in that order. Navigation comes fifth here but is
    // added last in the registry's constructor, which makes no difference to the resulting set.
    return newInstance(viewLayoutVelvirexPluginProvider.get(), cameraVelvirexPluginProvider.get(), debugVelvirexPluginProvider.get(), attachmentVelvirexPluginProvider.get(), navigationVelvirexPluginProvider.get(), modalVelvirexPluginProvider.get(), messageVelvirexPluginProvider.get(), flowControlVelvirexPluginProvider.get(), nowAppVelvirexPluginProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these providers.
   */
  public static VelvirexPluginRegistry_Factory create(
      Provider<ViewLayoutVelvirexPlugin> viewLayoutVelvirexPluginProvider,
      Provider<CameraVelvirexPlugin> cameraVelvirexPluginProvider,
      Provider<DebugVelvirexPlugin> debugVelvirexPluginProvider,
      Provider<AttachmentVelvirexPlugin> attachmentVelvirexPluginProvider,
      Provider<NavigationVelvirexPlugin> navigationVelvirexPluginProvider,
      Provider<ModalVelvirexPlugin> modalVelvirexPluginProvider,
      Provider<MessageVelvirexPlugin> messageVelvirexPluginProvider,
      Provider<FlowControlVelvirexPlugin> flowControlVelvirexPluginProvider,
      Provider<NowAppVelvirexPlugin> nowAppVelvirexPluginProvider) {
    return new VelvirexPluginRegistry_Factory(viewLayoutVelvirexPluginProvider, cameraVelvirexPluginProvider, debugVelvirexPluginProvider, attachmentVelvirexPluginProvider, navigationVelvirexPluginProvider, modalVelvirexPluginProvider, messageVelvirexPluginProvider, flowControlVelvirexPluginProvider, nowAppVelvirexPluginProvider);
  }

  /**
   * Builds a registry straight from plugin instances already in hand, with no providers involved.
   * Each parameter has its own type, so the compiler rejects arguments passed in the wrong order.
   */
  public static VelvirexPluginRegistry newInstance(
      ViewLayoutVelvirexPlugin viewLayoutVelvirexPlugin, CameraVelvirexPlugin cameraVelvirexPlugin,
      DebugVelvirexPlugin debugVelvirexPlugin, AttachmentVelvirexPlugin attachmentVelvirexPlugin,
      NavigationVelvirexPlugin navigationVelvirexPlugin, ModalVelvirexPlugin modalVelvirexPlugin,
      MessageVelvirexPlugin messageVelvirexPlugin,
      FlowControlVelvirexPlugin flowControlVelvirexPlugin,
      NowAppVelvirexPlugin nowAppVelvirexPlugin) {
    return new VelvirexPluginRegistry(viewLayoutVelvirexPlugin, cameraVelvirexPlugin, debugVelvirexPlugin, attachmentVelvirexPlugin, navigationVelvirexPlugin, modalVelvirexPlugin, messageVelvirexPlugin, flowControlVelvirexPlugin, nowAppVelvirexPlugin);
  }
}
