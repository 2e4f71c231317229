/*
 * Builds ServerMessageInlineControl objects from three injected providers, for a link launcher,
 * markdown helper and long-click menu manager. The constructor only stores the providers; nothing
 * is resolved until get runs. Each get call then pulls one value from each provider and passes
 * them to newInstance, which calls the control's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServerMessageInlineControl_Factory implements Factory<ServerMessageInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<MarkdownUtils> markdownUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  public ServerMessageInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider,
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  /**
   * Providers are read in field order on every call, so each control gets whatever instances the
   * providers return at that moment; scoping decides whether these are shared.
   */
  @Override
  public ServerMessageInlineControl get() {
    return newInstance(linkLauncherProvider.get(), markdownUtilsProvider.get(), longClickMenuManagerProvider.get());
  }

  /**
   * Unlike the no-argument factories, this returns a new factory on every call, because each one
   * holds its own set of providers.
   */
  public static ServerMessageInlineControl_Factory create(
      Provider<LinkLauncher> linkLauncherProvider, Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new ServerMessageInlineControl_Factory(linkLauncherProvider, markdownUtilsProvider, longClickMenuManagerProvider);
  }

  /**
   * Static path for callers that already have the three dependencies, skipping the providers
   * entirely.
   */
  public static ServerMessageInlineControl newInstance(LinkLauncher linkLauncher,
      MarkdownUtils markdownUtils, LongClickMenuManager longClickMenuManager) {
    return new ServerMessageInlineControl(linkLauncher, markdownUtils, longClickMenuManager);
  }
}
