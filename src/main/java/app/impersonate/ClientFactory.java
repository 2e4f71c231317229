/*
 * Builds a UsersListRepository for Dagger. It passes the RestClient provider itself into the
 * constructor instead of a resolved client, so get() never asks for a RestClient.
 */
package app.impersonate;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientFactory implements Factory<UsersListRepository> {
  private final Provider<RestClient> clientProvider;

  public ClientFactory(Provider<RestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static ClientFactory create(Provider<RestClient> clientProvider) {
    return new ClientFactory(clientProvider);
  }

  /**
   * Takes a javax.inject.Provider. The stored dagger.internal.Provider fits here because it is a
   * subtype and get() passes it on without calling it.
   */
  public static UsersListRepository newInstance(javax.inject.Provider<RestClient> client) {
    return new UsersListRepository(client);
  }

  @Override
  public UsersListRepository get() {
    return newInstance(clientProvider);
  }
}
