/*
 * Builds a LoginViewModel from an EnvironmentConnector and a RestClient. get pulls one value from
 * each held provider and passes both to createInstance, which calls the constructor, so every get
 * returns a new view model.
 */
package app.di3;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import environment.EnvironmentConnector;

public final class ProvidedPairFactory implements Factory<LoginViewModel> {
  private final Provider<EnvironmentConnector> environmentConnectorProvider;

  private final Provider<RestClient> sessionProvider;

  public ProvidedPairFactory(Provider<EnvironmentConnector> environmentConnectorProvider,
      Provider<RestClient> sessionProvider) {
    this.environmentConnectorProvider = environmentConnectorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginViewModel get() {
    return createInstance(environmentConnectorProvider.get(), sessionProvider.get());
  }

  public static ProvidedPairFactory create(Provider<EnvironmentConnector> environmentConnectorProvider,
                                          Provider<RestClient> sessionProvider) {
    return new ProvidedPairFactory(environmentConnectorProvider, sessionProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding both objects can build the view
   * model without providers.
   */
  public static LoginViewModel createInstance(EnvironmentConnector environmentConnector,
      RestClient session) {
    return new LoginViewModel(environmentConnector, session);
  }
}
