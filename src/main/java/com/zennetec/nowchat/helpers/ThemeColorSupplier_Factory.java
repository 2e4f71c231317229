package com.zennetec.nowchat.helpers;

import android.content.Context;

import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.providers.StringProviderImpl;

import cv.a;

import pt.e;

/**
 * Factory for ThemeColorSupplier; the branding settings stay a provider while the other two inputs
 * are resolved.
 */
public final class ThemeColorSupplier_Factory implements e<ThemeColorSupplier> {
  private final a<BrandingSettings> brandingSettingsProvider;

  private final a<StringProviderImpl> stringProvider;

  private final a<Context> contextProvider;

  @Override
  public ThemeColorSupplier get() {
    // brandingSettingsProvider is passed unresolved, so ThemeColorSupplier decides when to read
    // BrandingSettings; the string provider and context are fetched now, on every get().
    return newInstance(brandingSettingsProvider, stringProvider.get(), contextProvider.get());
  }

  public ThemeColorSupplier_Factory(a<BrandingSettings> brandingSettingsProvider,
      a<StringProviderImpl> stringProvider, a<Context> contextProvider) {
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
  }

  public static ThemeColorSupplier_Factory create(
      a<BrandingSettings> brandingSettingsProvider,
      a<StringProviderImpl> stringProvider, a<Context> contextProvider) {
    return new ThemeColorSupplier_Factory(brandingSettingsProvider, stringProvider, contextProvider);
  }

  /**
   * The first argument is a provider rather than a value, matching the ThemeColorSupplier
   * constructor.
   */
  public static ThemeColorSupplier newInstance(
      a<BrandingSettings> brandingSettingsProvider, StringProviderImpl stringProvider,
      Context context) {
    return new ThemeColorSupplier(brandingSettingsProvider, stringProvider, context);
  }
}
