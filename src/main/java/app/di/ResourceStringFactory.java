/*
 * Provides a String built from Resources by AppModule.getPushAppName; it resolves Resources on
 * every get call and passes the value through the static proxyResourceString.
 */
package app.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourceStringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourceStringFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return proxyResourceString(module, resourcesProvider.get());
  }

  /**
   * Static form of the constructor, taking the same module and provider.
   */
  public static ResourceStringFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new ResourceStringFactory(module, resourcesProvider);
  }

  public static String proxyResourceString(AppModule instance, Resources resources) {
    // checkNotNullFromProvides rejects a null string with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPushAppName(resources));
  }
}
