package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;

import lw.e_2;
import lw.k;

/**
 * Factory for ImageOutputControl. Its dependencies are an image loader and a scroll-to-bottom
 * broadcaster.
 */
public final class ImageOutputControl_Factory implements e_2<ImageOutputControl> {
  private final k<ImageLoader> imageLoaderProvider;

  private final k<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

  public ImageOutputControl_Factory(k<ImageLoader> imageLoaderProvider,
      k<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.scrollToBottomBroadcasterProvider = scrollToBottomBroadcasterProvider;
  }

  @Override
  public ImageOutputControl get() {
    // Each call builds a new control. The broadcaster is shared across controls only if its
    // provider returns one instance.
    return newInstance(imageLoaderProvider.get(), scrollToBottomBroadcasterProvider.get());
  }

  public static ImageOutputControl_Factory create(k<ImageLoader> imageLoaderProvider,
      k<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
    return new ImageOutputControl_Factory(imageLoaderProvider, scrollToBottomBroadcasterProvider);
  }

  public static ImageOutputControl newInstance(ImageLoader imageLoader,
      ScrollToBottomBroadcaster scrollToBottomBroadcaster) {
    return new ImageOutputControl(imageLoader, scrollToBottomBroadcaster);
  }
}
