/*
 * Supplies a String that the module's getUrlScheme produces from the injected Resources. The
 * Resources are resolved anew on each get and passed to the static provideStringResource.
 */
package app.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StringResourceFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public StringResourceFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideStringResource(module, resourcesProvider.get());
  }

  public static StringResourceFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new StringResourceFactory(module, resourcesProvider);
  }

  public static String provideStringResource(AppModule instance, Resources resources) {
    // checkNotNullFromProvides rejects a null scheme with a NullPointerException. An empty string
    // would still pass, since only null is checked.
    return Preconditions.checkNotNullFromProvides(instance.getUrlScheme(resources));
  }
}
