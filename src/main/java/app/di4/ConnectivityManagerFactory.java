/*
 * Obtains a ConnectivityManager from an Android Context through
 * AppModule.provideConnectivityManager. get() resolves the Context and delegates to the static
 * provide, which null-checks the result.
 */
package app.di4;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Context> context;

  public ConnectivityManagerFactory(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static ConnectivityManagerFactory create(AppModule module, Provider<Context> context) {
    return new ConnectivityManagerFactory(module, context);
  }

  public static ConnectivityManager provide(AppModule module, Context context) {
    // If the module returns null, for example when no connectivity service is available,
    // checkNotNullFromProvides throws instead of returning null.
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityManager(context));
  }

  @Override
  public ConnectivityManager get() {
    return provide(module, context.get());
  }
}
