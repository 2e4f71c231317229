/*
 * Produces MultiLinkInlineControl objects for Dagger from one LinkLauncher provider: get()
 * resolves it and hands it to newInstance, which constructs the control, and create() wraps the
 * provider.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.LinkLauncher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiLinkInlineControl_Factory implements Factory<MultiLinkInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public MultiLinkInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public MultiLinkInlineControl get() {
    // Uses the same launcher type as LinkInlineControl_Factory; one fresh control per call.
    return newInstance(linkLauncherProvider.get());
  }

  public static MultiLinkInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
    return new MultiLinkInlineControl_Factory(linkLauncherProvider);
  }

  public static MultiLinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new MultiLinkInlineControl(linkLauncher);
  }
}
