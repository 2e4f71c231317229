/*
 * Provides an Integer read from Resources through AppModule.getDefaultIntegerConfig, and resolves
 * the Resources provider on every get call.
 */
package app.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceIntFactory implements Factory<Integer> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourceIntFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    // The int from proxyResourceInt is autoboxed to an Integer here, so get never returns null.
    return proxyResourceInt(module, resourcesProvider.get());
  }

  public static ResourceIntFactory create(AppModule module, Provider<Resources> resourcesProvider) {
    return new ResourceIntFactory(module, resourcesProvider);
  }

  public static int proxyResourceInt(AppModule instance, Resources resources) {
    // Returns a primitive int, so no null check is needed.
    return instance.getDefaultIntegerConfig(resources);
  }
}
