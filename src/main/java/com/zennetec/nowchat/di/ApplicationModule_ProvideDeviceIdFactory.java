/*
 * Supplies a String from ApplicationModule.INSTANCE.provideDeviceId, given a SharedPreferences and
 * a RandomUUIDProvider from two injected providers. How the two are combined lives in the module.
 * This factory only fetches both on each get() and rejects a null result.
 */
package com.zennetec.nowchat.di;

import android.content.SharedPreferences;
import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDeviceIdFactory implements Factory<String> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RandomUUIDProvider> uuidProviderProvider;

  public ApplicationModule_ProvideDeviceIdFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<RandomUUIDProvider> uuidProviderProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uuidProviderProvider = uuidProviderProvider;
  }

  @Override
  public String get() {
    // Java evaluates the arguments left to right, so the shared preferences are requested before
    // the UUID provider on every call.
    return provideDeviceId(sharedPreferencesProvider.get(), uuidProviderProvider.get());
  }

  public static ApplicationModule_ProvideDeviceIdFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<RandomUUIDProvider> uuidProviderProvider) {
    return new ApplicationModule_ProvideDeviceIdFactory(sharedPreferencesProvider, uuidProviderProvider);
  }

  public static String provideDeviceId(SharedPreferences sharedPreferences, RandomUUIDProvider uuidProvider) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDeviceId(sharedPreferences, uuidProvider));
  }
}
