/*
 * Builds AttachmentInlineControl objects for Dagger from three providers: a link launcher, a
 * Picasso image loader and a URL helper. get() reads each provider and passes the values to
 * newInstance, which calls the constructor. create() wraps the providers in a new factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentInlineControl_Factory implements Factory<AttachmentInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public AttachmentInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider,
      Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public AttachmentInlineControl get() {
    // Providers are read left to right on every call and a new control is returned each time, so
    // the factory itself keeps no control between calls.
    return newInstance(linkLauncherProvider.get(), picassoProvider.get(), urlUtilsProvider.get());
  }

  public static AttachmentInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider,
      Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider) {
    return new AttachmentInlineControl_Factory(linkLauncherProvider, picassoProvider, urlUtilsProvider);
  }

  public static AttachmentInlineControl newInstance(LinkLauncher linkLauncher, Picasso picasso,
      UrlUtils urlUtils) {
    return new AttachmentInlineControl(linkLauncher, picasso, urlUtils);
  }
}
