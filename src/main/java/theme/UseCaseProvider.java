/*
 * Supplies the ThemeColorsLiveData that DaggerAppComponent returns from getSettings. get()
 * resolves the active repository and hands it, with the module, to the static
 * provideThemeSettings. That method delegates to ThemeModule.provideThemeSettings and throws a
 * NullPointerException for a null result. The component wraps this in DoubleCheck, so through that
 * path it runs at most once per component.
 */
package theme;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColorsLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseProvider implements Factory<ThemeColorsLiveData> {
  private final ThemeModule module;

  private final Provider<ActiveThemeColorsRepository> storeProvider;

  public UseCaseProvider(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ThemeColorsLiveData get() {
    return provideThemeSettings(module, storeProvider.get());
  }

  public static UseCaseProvider create(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    return new UseCaseProvider(module, storeProvider);
  }

  public static ThemeColorsLiveData provideThemeSettings(ThemeModule module,
      ActiveThemeColorsRepository store) {
    return Preconditions.checkNotNullFromProvides(module.provideThemeSettings(store));
  }
}
