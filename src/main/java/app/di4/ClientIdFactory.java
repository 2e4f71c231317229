/*
 * Produces a String for the graph by passing the RestClient to AppModule.provideUserAgent. get()
 * resolves the RestClient and delegates to the static provide.
 */
package app.di4;

import com.zennetec.sdk.RestClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientIdFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<RestClient> session;

  public ClientIdFactory(AppModule module, Provider<RestClient> session) {
    this.module = module;
    this.session = session;
  }

  public static ClientIdFactory create(AppModule module, Provider<RestClient> session) {
    return new ClientIdFactory(module, session);
  }

  public static String provide(AppModule module, RestClient session) {
    // A null String from the module becomes a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideUserAgent(session));
  }

  @Override
  public String get() {
    return provide(module, session.get());
  }
}
