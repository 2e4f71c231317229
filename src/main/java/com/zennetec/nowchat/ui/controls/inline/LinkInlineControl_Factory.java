package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.LinkLauncher;

import lw.e_2;
import lw.k;

/**
 * Factory for LinkInlineControl. Its single dependency is a LinkLauncher.
 */
public final class LinkInlineControl_Factory implements e_2<LinkInlineControl> {
  private final k<LinkLauncher> linkLauncherProvider;

  public LinkInlineControl_Factory(k<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public LinkInlineControl get() {
    // The launcher is resolved on each call, and each call returns a new control.
    return newInstance(linkLauncherProvider.get());
  }

  public static LinkInlineControl_Factory create(k<LinkLauncher> linkLauncherProvider) {
    return new LinkInlineControl_Factory(linkLauncherProvider);
  }

  public static LinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new LinkInlineControl(linkLauncher);
  }
}
