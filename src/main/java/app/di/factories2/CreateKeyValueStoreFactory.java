/*
 * Supplies the KeyValueStore as a concrete store class from app.storage wrapped around a
 * RestClient. get() resolves the client, and the static method constructs a fresh store for it on
 * every call.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.storage.KeyValueStore;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final Provider<RestClient> restClientProvider;

  public CreateKeyValueStoreFactory(Provider<RestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  public static CreateKeyValueStoreFactory create(Provider<RestClient> restClientProvider) {
    return new CreateKeyValueStoreFactory(restClientProvider);
  }

  /**
   * The declared return type is the KeyValueStore interface, so callers never depend on the
   * concrete class. A new expression cannot be null, so the check always passes.
   */
  public static KeyValueStore createKeyValueStore(RestClient restClient) {
    // Built by ScannerCommand rather than IndoorMapModule; the result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(new app.storage.ServiceNowKeyValueStore(restClient));
  }

  @Override
  public KeyValueStore get() {
    return createKeyValueStore(restClientProvider.get());
  }
}
