/*
 * Makes ImageOutputControl objects for Dagger from an image loader provider and a scroll-to-bottom
 * broadcaster provider. get() reads both and passes them to newInstance, which calls the
 * constructor; create() makes a factory over the pair.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageOutputControl_Factory implements Factory<ImageOutputControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Read only inside get(), so building the factory does not resolve the broadcaster.
   */
  private final Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

  public ImageOutputControl_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.scrollToBottomBroadcasterProvider = scrollToBottomBroadcasterProvider;
  }

  @Override
  public ImageOutputControl get() {
    // A fresh control per call; the loader is resolved before the broadcaster, matching the
    // constructor's parameter order.
    return newInstance(imageLoaderProvider.get(), scrollToBottomBroadcasterProvider.get());
  }

  public static ImageOutputControl_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
    return new ImageOutputControl_Factory(imageLoaderProvider, scrollToBottomBroadcasterProvider);
  }

  public static ImageOutputControl newInstance(ImageLoader imageLoader,
      ScrollToBottomBroadcaster scrollToBottomBroadcaster) {
    return new ImageOutputControl(imageLoader, scrollToBottomBroadcaster);
  }
}
