/*
 * Asks the AppModule it holds to create a CloudVisionApi on every get call; the factory stores
 * only the module.
 */
package app.di;

import app.imagerecognition.CloudVisionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloudVisionApiFactory implements Factory<CloudVisionApi> {
  private final AppModule module;

  public CloudVisionApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CloudVisionApi get() {
    return proxyCloudVisionApi(module);
  }

  public static CloudVisionApiFactory create(AppModule module) {
    return new CloudVisionApiFactory(module);
  }

  public static CloudVisionApi proxyCloudVisionApi(AppModule instance) {
    // A null from createVisionApi raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createVisionApi());
  }
}
