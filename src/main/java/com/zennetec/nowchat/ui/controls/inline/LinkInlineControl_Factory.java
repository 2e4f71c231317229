/*
 * Builds LinkInlineControl objects for Dagger: get() reads the single LinkLauncher provider and
 * passes the launcher to newInstance, which calls the constructor; create() wraps the provider.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.LinkLauncher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkInlineControl_Factory implements Factory<LinkInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public LinkInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public LinkInlineControl get() {
    // Resolved at every call, so the factory holds no launcher between controls.
    return newInstance(linkLauncherProvider.get());
  }

  public static LinkInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
    return new LinkInlineControl_Factory(linkLauncherProvider);
  }

  public static LinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new LinkInlineControl(linkLauncher);
  }
}
