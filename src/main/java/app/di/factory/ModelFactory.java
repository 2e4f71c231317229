/*
 * Dagger factory for WebViewTimeoutRepository: get() resolves the CacheProvider provider and
 * passes the result to createInstance, which builds a new repository on every call and can also be
 * used directly without a provider.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.di.span.CacheProvider;
import app.auth.webview.WebViewTimeoutRepository;

public final class ModelFactory implements Factory<WebViewTimeoutRepository> {
  private final Provider<CacheProvider> provider;

  public ModelFactory(final Provider<CacheProvider> provider) {
    this.provider = provider;
  }

  public static ModelFactory create(final Provider<CacheProvider> provider) {
    return new ModelFactory(provider);
  }

  public static WebViewTimeoutRepository createInstance(final CacheProvider cacheProvider) {
    return new WebViewTimeoutRepository(cacheProvider);
  }

  @Override
  public WebViewTimeoutRepository get() {
    return createInstance(provider.get());
  }
}
