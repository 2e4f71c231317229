package theme;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColorsLiveData;

import lw.e_2;
import lw.j;
import lw.k;

/**
 * Builds ThemeColorsLiveData from the active repository; each get() reads storeProvider again
 * before calling the module.
 */
public final class UseCaseProvider implements e_2<ThemeColorsLiveData> {
  private final ThemeModule module;

  private final k<ActiveThemeColorsRepository> storeProvider;

  public UseCaseProvider(ThemeModule module,
      k<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ThemeColorsLiveData get() {
    return provideThemeSettings(module, storeProvider.get());
  }

  public static UseCaseProvider create(ThemeModule module,
      k<ActiveThemeColorsRepository> storeProvider) {
    return new UseCaseProvider(module, storeProvider);
  }

  public static ThemeColorsLiveData provideThemeSettings(ThemeModule module,
      ActiveThemeColorsRepository store) {
    return j.f(module.provideThemeSettings(store));
  }
}
