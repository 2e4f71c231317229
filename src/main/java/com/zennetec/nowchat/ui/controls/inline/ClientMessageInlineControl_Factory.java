/*
 * Supplies ClientMessageInlineControl instances through Dagger's Factory interface. The factory
 * keeps four providers, and get() pulls one value from each and passes them to newInstance.
 * newInstance runs the constructor with the link launcher, interaction handler, markdown helper
 * and long-click menu manager in that fixed order. create() is the static entry point that builds
 * a factory around those providers, and newInstance can also be called alone when the dependencies
 * are already in hand.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientMessageInlineControl_Factory implements Factory<ClientMessageInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<MarkdownUtils> markdownUtilsProvider;

  /**
   * Read only inside get(), never at construction, so the menu manager is resolved afresh for each
   * control.
   */
  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  public ClientMessageInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  @Override
  public ClientMessageInlineControl get() {
    // Each call constructs a new control and asks all four providers again; the argument order
    // here must match the constructor's parameter order, which newInstance fixes.
    return newInstance(linkLauncherProvider.get(), uiInteractionHandlerProvider.get(), markdownUtilsProvider.get(), longClickMenuManagerProvider.get());
  }

  public static ClientMessageInlineControl_Factory create(
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new ClientMessageInlineControl_Factory(linkLauncherProvider, uiInteractionHandlerProvider, markdownUtilsProvider, longClickMenuManagerProvider);
  }

  public static ClientMessageInlineControl newInstance(LinkLauncher linkLauncher,
      UIInteractionHandler uiInteractionHandler, MarkdownUtils markdownUtils,
      LongClickMenuManager longClickMenuManager) {
    return new ClientMessageInlineControl(linkLauncher, uiInteractionHandler, markdownUtils, longClickMenuManager);
  }
}
