/*
 * Supplies a Boolean from the module's isTabletLayout for the injected Resources. get resolves
 * Resources on every call, so nothing is cached here.
 */
package app.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourcesFlagFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesFlagFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Boolean get() {
    return provideResourcesFlag(module, resourcesProvider.get());
  }

  public static ResourcesFlagFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new ResourcesFlagFactory(module, resourcesProvider);
  }

  // Returns a primitive boolean, which get boxes into a Boolean, so this binding can never produce
  // null.
  public static boolean provideResourcesFlag(AppModule instance, Resources resources) {
    return instance.isTabletLayout(resources);
  }
}
