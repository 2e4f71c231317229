package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.squareup.picasso.Picasso;

import lw.e_2;
import lw.k;

/**
 * Factory that builds an AttachmentInlineControl from three providers. Each get() call resolves
 * every provider afresh, so whether the dependencies are shared depends on how those providers are
 * scoped.
 */
public final class AttachmentInlineControl_Factory implements e_2<AttachmentInlineControl> {
  private final k<LinkLauncher> linkLauncherProvider;

  private final k<Picasso> picassoProvider;

  private final k<UrlUtils> urlUtilsProvider;

  public AttachmentInlineControl_Factory(k<LinkLauncher> linkLauncherProvider,
      k<Picasso> picassoProvider, k<UrlUtils> urlUtilsProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public AttachmentInlineControl get() {
    // Providers are resolved in constructor-parameter order, and newInstance must receive them in
    // that same order.
    return newInstance(linkLauncherProvider.get(), picassoProvider.get(), urlUtilsProvider.get());
  }

  public static AttachmentInlineControl_Factory create(k<LinkLauncher> linkLauncherProvider,
      k<Picasso> picassoProvider, k<UrlUtils> urlUtilsProvider) {
    return new AttachmentInlineControl_Factory(linkLauncherProvider, picassoProvider, urlUtilsProvider);
  }

  public static AttachmentInlineControl newInstance(LinkLauncher linkLauncher, Picasso picasso,
      UrlUtils urlUtils) {
    return new AttachmentInlineControl(linkLauncher, picasso, urlUtils);
  }
}
