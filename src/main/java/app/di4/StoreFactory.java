package app.di4;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds RestClient.ResponseAdapter to the module's bindBuilder result for a DataAdapter.
 */
public final class StoreFactory implements Factory<RestClient.ResponseAdapter> {
  private final SdkProvidersModule module;

  private final Provider<DataAdapter> settingsProvider;

  public StoreFactory(SdkProvidersModule module, Provider<DataAdapter> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static StoreFactory create(SdkProvidersModule module,
      Provider<DataAdapter> settingsProvider) {
    return new StoreFactory(module, settingsProvider);
  }

  /**
   * The settings argument is read from the provider at each get(); the result passes through
   * Factories.f.
   */
  public static RestClient.ResponseAdapter provideStore(SdkProvidersModule instance,
      DataAdapter settings) {
    return Preconditions.checkNotNullFromProvides(instance.bindBuilder(settings));
  }

  @Override
  public RestClient.ResponseAdapter get() {
    return provideStore(module, settingsProvider.get());
  }
}
