/*
 * Supplies an android.net.Uri that SdkProvidersModule.buildLogoutUri derives from an
 * AuthEndpointProvider, which is read on each get().
 */
package app.di4;

import android.net.Uri;

import com.zennetec.sdk.auth.AuthEndpointProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UriFactory implements Factory<Uri> {
  private final SdkProvidersModule module;

  /**
   * The endpoint source, read anew per get(), so the Uri is rebuilt on each call rather than
   * cached.
   */
  private final Provider<AuthEndpointProvider> authProvider;

  public UriFactory(SdkProvidersModule module, Provider<AuthEndpointProvider> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  public static UriFactory create(SdkProvidersModule module,
      Provider<AuthEndpointProvider> authProvider) {
    return new UriFactory(module, authProvider);
  }

  /**
   * The Uri comes from buildLogoutUri and is passed through checkNotNullFromProvides before it is returned.
   */
  public static Uri provideUri(SdkProvidersModule instance, AuthEndpointProvider authProvider) {
    return Preconditions.checkNotNullFromProvides(instance.buildLogoutUri(authProvider));
  }

  @Override
  public Uri get() {
    // A null Uri from the module throws NullPointerException instead of being returned.
    return provideUri(module, authProvider.get());
  }
}
