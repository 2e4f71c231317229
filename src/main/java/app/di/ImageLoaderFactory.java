/*
 * Holds the AppModule and, on each get, returns the result of its provideImageLoader method
 * through the static proxy.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import imaging.ImageLoader;

/**
 * Supplies ImageLoader from the module's provideCryptoHelper method on every get.
 */
public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  public ImageLoaderFactory(AppModule module) {
    this.module = module;
  }

  public static ImageLoaderFactory create(AppModule module) {
    return new ImageLoaderFactory(module);
  }

  public static ImageLoader proxyProvideImageLoader(AppModule instance) {
    // The value comes from provideImageLoader, and a null result is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader());
  }

  @Override
  public ImageLoader get() {
    return proxyProvideImageLoader(module);
  }
}
