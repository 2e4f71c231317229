/*
 * Supplies a RestClient.ResponseAdapter that SdkProvidersModule.bindBuilder produces from a
 * DataAdapter, which is read on each get().
 */
package app.di4;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoreFactory implements Factory<RestClient.ResponseAdapter> {
  /**
   * The module on which bindBuilder is invoked; it is fixed at construction.
   */
  private final SdkProvidersModule module;

  private final Provider<DataAdapter> dataAdapterProvider;

  public StoreFactory(SdkProvidersModule module, Provider<DataAdapter> dataAdapterProvider) {
    this.module = module;
    this.dataAdapterProvider = dataAdapterProvider;
  }

  public static StoreFactory create(SdkProvidersModule module,
      Provider<DataAdapter> dataAdapterProvider) {
    return new StoreFactory(module, dataAdapterProvider);
  }

  /**
   * The data adapter is read from the provider at each get(); the result passes through
   * checkNotNullFromProvides.
   */
  public static RestClient.ResponseAdapter provideStore(SdkProvidersModule instance,
      DataAdapter dataAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.bindBuilder(dataAdapter));
  }

  @Override
  public RestClient.ResponseAdapter get() {
    // Each call does two steps: the provider supplies the adapter, then provideStore forwards it
    // and checks the result for null.
    return provideStore(module, dataAdapterProvider.get());
  }
}
