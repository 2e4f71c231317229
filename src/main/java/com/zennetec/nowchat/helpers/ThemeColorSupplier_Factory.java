/*
 * Assembles a ThemeColorSupplier from branding settings, a string provider and an Android Context.
 * get() resolves the string provider and the context at call time. It passes the BrandingSettings
 * Provider through unresolved, so the settings are not fetched here. Each get() builds a new
 * supplier.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;

import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.providers.StringProviderImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ThemeColorSupplier_Factory implements Factory<ThemeColorSupplier> {
  /**
   * Handed over as is rather than through get(), so no BrandingSettings is obtained while the
   * supplier is constructed.
   */
  private final Provider<BrandingSettings> brandingSettingsProvider;

  private final Provider<StringProviderImpl> stringProvider;

  private final Provider<Context> contextProvider;

  @Override
  public ThemeColorSupplier get() {
    // The argument order must match newInstance: the raw provider, then the resolved string
    // provider, then the resolved context.
    return newInstance(brandingSettingsProvider, stringProvider.get(), contextProvider.get());
  }

  public ThemeColorSupplier_Factory(Provider<BrandingSettings> brandingSettingsProvider,
      Provider<StringProviderImpl> stringProvider, Provider<Context> contextProvider) {
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
  }

  public static ThemeColorSupplier_Factory create(
      Provider<BrandingSettings> brandingSettingsProvider,
      Provider<StringProviderImpl> stringProvider, Provider<Context> contextProvider) {
    return new ThemeColorSupplier_Factory(brandingSettingsProvider, stringProvider, contextProvider);
  }

  public static ThemeColorSupplier newInstance(
      Provider<BrandingSettings> brandingSettingsProvider, StringProviderImpl stringProvider,
      Context context) {
    return new ThemeColorSupplier(brandingSettingsProvider, stringProvider, context);
  }
}
