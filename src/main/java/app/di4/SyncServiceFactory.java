/*
 * Produces an OkHttp Authenticator from an OkHttpClient.Builder, an OkHttpConfigurator and a
 * CookieStore via AppModule.provideAuthenticator. get() resolves the three providers in order and
 * passes them to the static provide, which rejects a null authenticator.
 */
package app.di4;

import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.Authenticator;

import okhttp3.OkHttpClient;

public final class SyncServiceFactory implements Factory<Authenticator> {
  private final AppModule module;

  /**
   * Whether this yields a new builder each time or a shared one depends on the builder's binding;
   * a shared builder would carry any changes made by provideAuthenticator to its other users.
   */
  private final Provider<OkHttpClient.Builder> builder;

  private final Provider<OkHttpConfigurator> okHttpConfigurator;

  private final Provider<CookieStore> cookieStore;

  public SyncServiceFactory(AppModule module, Provider<OkHttpClient.Builder> builder,
      Provider<OkHttpConfigurator> okHttpConfigurator, Provider<CookieStore> cookieStore) {
    this.module = module;
    this.builder = builder;
    this.okHttpConfigurator = okHttpConfigurator;
    this.cookieStore = cookieStore;
  }

  public static SyncServiceFactory create(AppModule module,
      Provider<OkHttpClient.Builder> builder,
      Provider<OkHttpConfigurator> okHttpConfigurator, Provider<CookieStore> cookieStore) {
    return new SyncServiceFactory(module, builder, okHttpConfigurator, cookieStore);
  }

  /**
   * OkHttpClient.Builder is mutable. The instance passed in goes straight to
   * provideAuthenticator, which may alter it.
   */
  public static Authenticator provide(AppModule module, OkHttpClient.Builder builder,
      OkHttpConfigurator okHttpConfigurator, CookieStore cookieStore) {
    // The three inputs are forwarded in the order the module expects: builder, configurator, then
    // cookie store.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticator(builder, okHttpConfigurator, cookieStore));
  }

  @Override
  public Authenticator get() {
    // The builder is resolved first, so it exists before the configurator and cookie store are
    // requested.
    return provide(module, builder.get(), okHttpConfigurator.get(), cookieStore.get());
  }
}
