/*
 * Supplies an AuthorizationService built by AuthFactory.createAuthService from a Context, a
 * RequestConfig and a ConnectionBuilder. get() reads all three providers anew on each call and
 * passes the values positionally through the static method. Each get() therefore yields whatever
 * the module builds for that call, with no null check in between.
 */
package app.di4;

import android.content.Context;

import com.zennetec.sdk.auth.RequestConfig;
import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.AuthorizationService;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the AppAuthConfiguration auth service from a context, request config and connection builder.
 */
public final class AuthServiceFactory implements Factory<AuthorizationService> {
  private final AuthFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestConfig> authConfigProvider;

  /**
   * Supplies the ConnectionBuilder, which is the last argument passed to createAuthService.
   */
  private final Provider<ConnectionBuilder> connectionProvider;

  public AuthServiceFactory(AuthFactory module, Provider<Context> contextProvider,
      Provider<RequestConfig> authConfigProvider, Provider<ConnectionBuilder> connectionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
    this.connectionProvider = connectionProvider;
  }

  public static AuthServiceFactory create(AuthFactory module, Provider<Context> contextProvider,
      Provider<RequestConfig> authConfigProvider, Provider<ConnectionBuilder> connectionProvider) {
    return new AuthServiceFactory(module, contextProvider, authConfigProvider, connectionProvider);
  }

  /**
   * Returns createAuthService's result directly, with no checkNotNullFromProvides step.
   */
  public static AuthorizationService provideAuthService(AuthFactory instance, Context context,
      RequestConfig authConfig, ConnectionBuilder connection) {
    return instance.createAuthService(context, authConfig, connection);
  }

  @Override
  public AuthorizationService get() {
    // The providers are read left to right: context first, then config, then connection.
    return provideAuthService(module, contextProvider.get(), authConfigProvider.get(), connectionProvider.get());
  }
}
