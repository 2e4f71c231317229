/*
 * Builds a BrandSettingManager for dependency injection. get() hands the manager two kinds of
 * input: the BrandingSettings provider itself, and a DefaultColorsAndStrings that is already
 * resolved.
 */
package com.zennetec.nowchat.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrandSettingManager_Factory implements Factory<BrandSettingManager> {
  private final Provider<BrandingSettings> brandingSettingsProviderProvider;

  private final Provider<DefaultColorsAndStrings> defaultValuesProvider;

  public BrandSettingManager_Factory(Provider<BrandingSettings> brandingSettingsProviderProvider, Provider<DefaultColorsAndStrings> defaultValuesProvider) {
    this.brandingSettingsProviderProvider = brandingSettingsProviderProvider;
    this.defaultValuesProvider = defaultValuesProvider;
  }

  @Override
  public BrandSettingManager get() {
    // The settings provider goes in unresolved, so the manager reads BrandingSettings each time it
    // calls get() and sees later values. The defaults are fixed when the manager is built.
    return newInstance(brandingSettingsProviderProvider, defaultValuesProvider.get());
  }

  public static BrandSettingManager_Factory create(Provider<BrandingSettings> brandingSettingsProviderProvider, Provider<DefaultColorsAndStrings> defaultValuesProvider) {
    return new BrandSettingManager_Factory(brandingSettingsProviderProvider, defaultValuesProvider);
  }

  public static BrandSettingManager newInstance(javax.inject.Provider<BrandingSettings> brandingSettingsProvider, DefaultColorsAndStrings defaultValues) {
    return new BrandSettingManager(brandingSettingsProvider, defaultValues);
  }
}
