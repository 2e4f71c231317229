/*
 * Supplies a Boolean from the module's isPhoneLayout applied to the injected Resources, recomputed
 * on every get.
 */
package app.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceBoolFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourceBoolFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Boolean get() {
    // provideResourceBool returns a primitive boolean, which Java autoboxes into the Boolean
    // returned here. A primitive cannot be null, so no null check is needed on this path.
    return provideResourceBool(module, resourcesProvider.get());
  }

  public static ResourceBoolFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new ResourceBoolFactory(module, resourcesProvider);
  }

  public static boolean provideResourceBool(AppModule instance, Resources resources) {
    return instance.isPhoneLayout(resources);
  }
}
