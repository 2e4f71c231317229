package app.di.factories2;

import static lw.j.f;

import app.storage.KeyValueStore;
import com.zennetec.sdk.RestClient;
import lw.e_2;
import lw.k;

/**
 * Builds the KeyValueStore on top of the SDK RestClient.
 */
public final class CreateKeyValueStoreFactory implements e_2<KeyValueStore> {
  private final k<RestClient> restClientProvider;

  public CreateKeyValueStoreFactory(k<RestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  public static CreateKeyValueStoreFactory create(k<RestClient> restClientProvider) {
    return new CreateKeyValueStoreFactory(restClientProvider);
  }

  public static KeyValueStore createKeyValueStore(RestClient restClient) {
    // Built by ScannerCommand rather than IndoorMapModule; the result is passed through f.
    return f(ScannerCommand.INSTANCE.createKeyValueStore(restClient));
  }

  @Override
  public KeyValueStore get() {
    // The RestClient is resolved on every call, so no store instance is kept here.
    return createKeyValueStore(restClientProvider.get());
  }
}
