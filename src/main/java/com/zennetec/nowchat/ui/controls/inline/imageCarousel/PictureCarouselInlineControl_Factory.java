/*
 * Builds PictureCarouselInlineControl for Dagger from four providers. get() asks each provider for
 * its value in constructor order and passes the values to newInstance, which calls the constructor
 * directly.
 */
package com.zennetec.nowchat.ui.controls.inline.imageCarousel;

import android.app.Application;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.utilities.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every get() returns a new control; whether its dependencies are shared depends on how their
 * providers are bound.
 */
public final class PictureCarouselInlineControl_Factory implements Factory<PictureCarouselInlineControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Application> applicationProvider;

  public PictureCarouselInlineControl_Factory(Provider<ImageLoader> imageLoaderProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<Application> applicationProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PictureCarouselInlineControl get() {
    // The arguments are positional and follow the constructor's parameter order. A change to that
    // constructor must be made in the fields, the constructor here, create and newInstance alike.
    return newInstance(imageLoaderProvider.get(), interactionHandlerProvider.get(), themingManagerProvider.get(), applicationProvider.get());
  }

  public static PictureCarouselInlineControl_Factory create(Provider<ImageLoader> imageLoaderProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<Application> applicationProvider) {
    return new PictureCarouselInlineControl_Factory(imageLoaderProvider, interactionHandlerProvider, themingManagerProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the control without providers.
   */
  public static PictureCarouselInlineControl newInstance(ImageLoader imageLoader, UIInteractionHandler interactionHandler, ThemingManager themingManager, Application application) {
    return new PictureCarouselInlineControl(imageLoader, interactionHandler, themingManager, application);
  }
}
