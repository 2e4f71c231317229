/*
 * Exposes HttpClientConfig.getConnectionSpecs as a List<ConnectionSpec> binding, with no
 * dependencies beyond the module.
 */
package app.di4;

import java.util.List;

import okhttp3.ConnectionSpec;
import dagger.internal.Factory;

public final class ServerListFactory implements Factory<List<ConnectionSpec>> {
  private final HttpClientConfig module;

  public ServerListFactory(HttpClientConfig module) {
    this.module = module;
  }

  public static ServerListFactory create(HttpClientConfig module) {
    return new ServerListFactory(module);
  }

  /**
   * Returns the module's list directly, without checkNotNullFromProvides.
   */
  public static List<ConnectionSpec> provideServerList(HttpClientConfig instance) {
    return instance.getConnectionSpecs();
  }

  @Override
  public List<ConnectionSpec> get() {
    // Returns the module's list object itself; no copy is made here.
    return provideServerList(module);
  }
}
