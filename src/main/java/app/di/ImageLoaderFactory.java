package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import imaging.ImageLoader2;

/**
 * Supplies ImageLoader2 from the module's provideCryptoHelper method on every get.
 */
public final class ImageLoaderFactory implements Factory<ImageLoader2> {
  private final AppModule module;

  public ImageLoaderFactory(AppModule module) {
    this.module = module;
  }

  public static ImageLoaderFactory create(AppModule module) {
    return new ImageLoaderFactory(module);
  }

  public static ImageLoader2 proxyProvideImageLoader(AppModule instance) {
    // A null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoHelper());
  }

  @Override
  public ImageLoader2 get() {
    return proxyProvideImageLoader(module);
  }
}
