/*
 * Builds ThemingManager instances from a ColorHelper, a BrandSettingManager and a
 * DefaultColorsAndStrings, each resolved from its provider in get() and forwarded to newInstance.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.helpers.ColorHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemingManager_Factory implements Factory<ThemingManager> {
  private final Provider<ColorHelper> colorHelperProvider;

  private final Provider<BrandSettingManager> brandSettingManagerProvider;

  /**
   * Its values are DefaultColorsAndStrings objects, which DefaultColorsAndStrings_Factory in this
   * package builds from an Android Context.
   */
  private final Provider<DefaultColorsAndStrings> defaultValuesProvider;

  public ThemingManager_Factory(Provider<ColorHelper> colorHelperProvider,
      Provider<BrandSettingManager> brandSettingManagerProvider,
      Provider<DefaultColorsAndStrings> defaultValuesProvider) {
    this.colorHelperProvider = colorHelperProvider;
    this.brandSettingManagerProvider = brandSettingManagerProvider;
    this.defaultValuesProvider = defaultValuesProvider;
  }

  @Override
  public ThemingManager get() {
    // Every call yields a new ThemingManager; repeated calls share a ColorHelper, brand settings
    // or defaults only if their providers return the same instances.
    return newInstance(this.colorHelperProvider.get(), this.brandSettingManagerProvider.get(), this.defaultValuesProvider.get());
  }

  public static ThemingManager_Factory create(Provider<ColorHelper> colorHelperProvider,
      Provider<BrandSettingManager> brandSettingManagerProvider,
      Provider<DefaultColorsAndStrings> defaultValuesProvider) {
    return new ThemingManager_Factory(colorHelperProvider, brandSettingManagerProvider, defaultValuesProvider);
  }

  public static ThemingManager newInstance(ColorHelper colorHelper,
      BrandSettingManager brandSettingManager, DefaultColorsAndStrings defaultValues) {
    return new ThemingManager(colorHelper, brandSettingManager, defaultValues);
  }
}
