package app.di4;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import app.nass.ThemeHelper;

/**
 * Provider for ThemeHelper, built from the injected Context.
 */
public final class DeviceInfoFactory implements Factory<ThemeHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DeviceInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeHelper get() {
    return provideDeviceInfo(module, contextProvider.get());
  }

  public static DeviceInfoFactory create(AppModule module, Provider<Context> contextProvider) {
    return new DeviceInfoFactory(module, contextProvider);
  }

  /**
   * Creates a new ThemeHelper on each call; a null result throws.
   */
  public static ThemeHelper provideDeviceInfo(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideThemeHelper(context));
  }
}
