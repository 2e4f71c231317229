/*
 * Supplies a String, the short app name the AppModule reads from a Resources object obtained from
 * the resources provider.
 */
package app.di;

import android.content.res.Resources;

public final class ResourceStringFactory2 implements dagger.internal.Factory<String> {
  private final AppModule module;

  private final dagger.internal.Provider<Resources> resourcesProvider;

  public ResourceStringFactory2(AppModule module, dagger.internal.Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // The Resources come from another binding at call time, so the name follows whatever Resources
    // that binding returns then.
    return provideResourceString(module, resourcesProvider.get());
  }

  /**
   * A null name throws NullPointerException in the check, so injected strings are never null.
   */
  public static String provideResourceString(AppModule instance, Resources resources) {
    // The name from the module passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getShortAppName(resources));
  }
}
