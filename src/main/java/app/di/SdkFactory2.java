/*
 * Supplies a DataAdapter from the module's getDataAdapter. get resolves a RestClient on each call
 * and passes it through the static provideSdk.
 */
package app.di;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkFactory2 implements Factory<DataAdapter> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public SdkFactory2(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public DataAdapter get() {
    return provideSdk(module, sdkProvider.get());
  }

  public static SdkFactory2 create(AppModule module, Provider<RestClient> sdkProvider) {
    return new SdkFactory2(module, sdkProvider);
  }

  public static DataAdapter provideSdk(AppModule instance, RestClient sdk) {
    // No null check is made, so a null adapter from the module is returned to the caller as is.
    return instance.getDataAdapter(sdk);
  }
}
