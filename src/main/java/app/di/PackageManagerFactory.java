/*
 * Returns a PackageManager from AppModule.getPackageManager, given the Context taken from
 * contextProvider on each get.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PackageManagerFactory implements Factory<PackageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PackageManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PackageManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new PackageManagerFactory(module, contextProvider);
  }

  public static PackageManager proxyProvidePackageManager(AppModule instance, Context context) {
    // A null PackageManager makes checkNotNullFromProvides throw a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getPackageManager(context));
  }

  @Override
  public PackageManager get() {
    return proxyProvidePackageManager(module, contextProvider.get());
  }
}
