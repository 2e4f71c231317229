package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.utilities.ImageLoader;

import lw.e_2;
import lw.k;

/**
 * Factory for ImageResponseControl. It differs from the ImageOutputControl factory by taking an
 * interaction handler instead of a broadcaster.
 */
public final class ImageResponseControl_Factory implements e_2<ImageResponseControl> {
  private final k<ImageLoader> imageLoaderProvider;

  private final k<UIInteractionHandler> uiInteractionHandlerProvider;

  public ImageResponseControl_Factory(k<ImageLoader> imageLoaderProvider,
      k<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public ImageResponseControl get() {
    // Providers are resolved in constructor order: image loader first, then the handler.
    return newInstance(imageLoaderProvider.get(), uiInteractionHandlerProvider.get());
  }

  public static ImageResponseControl_Factory create(k<ImageLoader> imageLoaderProvider,
      k<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ImageResponseControl_Factory(imageLoaderProvider, uiInteractionHandlerProvider);
  }

  public static ImageResponseControl newInstance(ImageLoader imageLoader,
      UIInteractionHandler uiInteractionHandler) {
    return new ImageResponseControl(imageLoader, uiInteractionHandler);
  }
}
