/*
 * Supplies an AssetManager that the module's getAssetManager obtains for the injected Application.
 * get resolves the Application on each call and routes it through the static provideAssetManager.
 */
package app.di;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AssetManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, applicationProvider.get());
  }

  public static AssetManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AssetManagerFactory(module, applicationProvider);
  }

  public static AssetManager provideAssetManager(AppModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // path never hands a null AssetManager to its callers.
    return Preconditions.checkNotNullFromProvides(instance.getAssetManager(application));
  }
}
