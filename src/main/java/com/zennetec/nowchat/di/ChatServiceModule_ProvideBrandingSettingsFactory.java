/*
 * Supplies BrandingSettings by passing the injected BrandingSettingsDao to the ChatServiceModule
 * object's provider method.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideBrandingSettingsFactory implements Factory<BrandingSettings> {
  private final Provider<BrandingSettingsDao> brandingSettingsDaoProvider;

  public ChatServiceModule_ProvideBrandingSettingsFactory(Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    this.brandingSettingsDaoProvider = brandingSettingsDaoProvider;
  }

  @Override
  public BrandingSettings get() {
    // The DAO is taken from its provider on every get, then passed straight to the module.
    return provideBrandingSettings(brandingSettingsDaoProvider.get());
  }

  public static ChatServiceModule_ProvideBrandingSettingsFactory create(Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    return new ChatServiceModule_ProvideBrandingSettingsFactory(brandingSettingsDaoProvider);
  }

  public static BrandingSettings provideBrandingSettings(BrandingSettingsDao brandingSettingsDao) {
    // Unlike the handler factories, this applies no null check, so the module's result is returned
    // exactly as it is.
    return ChatServiceModule.INSTANCE.provideBrandingSettings(brandingSettingsDao);
  }
}
