/*
 * Produces ImageResponseControl objects for Dagger from an image loader and an interaction
 * handler. get() pulls both from their providers and forwards them to newInstance, which runs the
 * constructor; create() wraps the providers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.utilities.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageResponseControl_Factory implements Factory<ImageResponseControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ImageResponseControl_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public ImageResponseControl get() {
    // Each call builds a new control; the same ImageLoader type also feeds
    // ImageOutputControl_Factory, and whether both controls share a loader depends on its binding.
    return newInstance(imageLoaderProvider.get(), uiInteractionHandlerProvider.get());
  }

  public static ImageResponseControl_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ImageResponseControl_Factory(imageLoaderProvider, uiInteractionHandlerProvider);
  }

  public static ImageResponseControl newInstance(ImageLoader imageLoader,
      UIInteractionHandler uiInteractionHandler) {
    return new ImageResponseControl(imageLoader, uiInteractionHandler);
  }
}
