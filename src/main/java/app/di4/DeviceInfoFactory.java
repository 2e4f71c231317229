/*
 * get reads ServerPropertiesPreferences from its provider and hands it to
 * AppModule.provideThemeHelper on the kept module instance, which wraps it in a new ThemeHelper;
 * whatever the class name suggests, the product is a ThemeHelper.
 */
package app.di4;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import app.nass.ThemeHelper;

/**
 * Provider for ThemeHelper, built from the session's server properties.
 */
public final class DeviceInfoFactory implements Factory<ThemeHelper> {
  private final AppModule module;

  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  public DeviceInfoFactory(AppModule module, Provider<ServerPropertiesPreferences> serverPropertiesProvider) {
    this.module = module;
    this.serverPropertiesProvider = serverPropertiesProvider;
  }

  @Override
  public ThemeHelper get() {
    // A new ThemeHelper is made on every get, since provideThemeHelper always constructs one;
    // nothing here caches it.
    return provideDeviceInfo(module, serverPropertiesProvider.get());
  }

  public static DeviceInfoFactory create(AppModule module, Provider<ServerPropertiesPreferences> serverPropertiesProvider) {
    return new DeviceInfoFactory(module, serverPropertiesProvider);
  }

  public static ThemeHelper provideDeviceInfo(AppModule instance,
      ServerPropertiesPreferences serverProperties) {
    return Preconditions.checkNotNull(instance.provideThemeHelper(serverProperties));
  }
}
