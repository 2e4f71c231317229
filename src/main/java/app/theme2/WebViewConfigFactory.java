/*
 * Dagger factory for ThemeRepository. Most dependencies, such as the default colours,
 * CookieManager, RestClient, VariantCache and dispatcher, are handed over as resolved values. The
 * environment URL and the API version are handed over as providers. The constructor and create()
 * only store the nine providers; each get() resolves seven of them and constructs a new repository
 * through newInstance.
 */
package app.theme2;

import android.webkit.CookieManager;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import kotlinx.coroutines.CoroutineDispatcher;

public final class WebViewConfigFactory implements dagger.internal.Factory<ThemeRepository> {
  private final dagger.internal.Provider<ThemeColors> defaultThemeColorsProvider;

  /**
   * Resolved on each get(), so every ThemeRepository receives whatever CookieManager the provider
   * returns at that time.
   */
  private final dagger.internal.Provider<CookieManager> cookieManagerProvider;

  /**
   * Reaches ThemeRepository as a provider under the parameter name environmentUrlProvider, so the
   * repository reads the URL itself.
   */
  private final dagger.internal.Provider<String> urlProvider;

  private final dagger.internal.Provider<RestClient> restClientProvider;

  private final dagger.internal.Provider<VariantCache> variantCacheProvider;

  private final dagger.internal.Provider<ThemeColorMapper> themeColorMapperProvider;

  /**
   * Like urlProvider, this is forwarded as a provider, so ThemeRepository obtains the API version
   * whenever it calls get() rather than when it is built.
   */
  private final dagger.internal.Provider<ApiVersion> apiVersionProvider;

  private final dagger.internal.Provider<ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider;

  private final dagger.internal.Provider<CoroutineDispatcher> dispatcherProvider;

  public WebViewConfigFactory(dagger.internal.Provider<ThemeColors> defaultThemeColorsProvider,
      dagger.internal.Provider<CookieManager> cookieManagerProvider, dagger.internal.Provider<String> urlProvider,
      dagger.internal.Provider<RestClient> restClientProvider,
      dagger.internal.Provider<VariantCache> variantCacheProvider,
      dagger.internal.Provider<ThemeColorMapper> themeColorMapperProvider,
      dagger.internal.Provider<ApiVersion> apiVersionProvider,
      dagger.internal.Provider<ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider,
      dagger.internal.Provider<CoroutineDispatcher> dispatcherProvider) {
    this.defaultThemeColorsProvider = defaultThemeColorsProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.urlProvider = urlProvider;
    this.restClientProvider = restClientProvider;
    this.variantCacheProvider = variantCacheProvider;
    this.themeColorMapperProvider = themeColorMapperProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.activeThemeColorsRepositoryProvider = activeThemeColorsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Forwards the nine providers to the constructor unchanged and in the same order.
   */
  public static WebViewConfigFactory create(dagger.internal.Provider<ThemeColors> defaultThemeColorsProvider,
      dagger.internal.Provider<CookieManager> cookieManagerProvider, dagger.internal.Provider<String> urlProvider,
      dagger.internal.Provider<RestClient> restClientProvider,
      dagger.internal.Provider<VariantCache> variantCacheProvider,
      dagger.internal.Provider<ThemeColorMapper> themeColorMapperProvider,
      dagger.internal.Provider<ApiVersion> apiVersionProvider,
      dagger.internal.Provider<ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider,
      dagger.internal.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WebViewConfigFactory(defaultThemeColorsProvider, cookieManagerProvider, urlProvider,
        restClientProvider, variantCacheProvider, themeColorMapperProvider, apiVersionProvider, activeThemeColorsRepositoryProvider, dispatcherProvider);
  }

  /**
   * The argument order follows the ThemeRepository constructor. The URL and API version parameters
   * are typed as javax.inject.Provider, so callers pass sources for those values rather than the
   * values themselves.
   */
  public static ThemeRepository newInstance(
      ThemeColors defaultThemeColors, CookieManager cookieManager,
      javax.inject.Provider<String> environmentUrlProvider, RestClient restClient,
      VariantCache variantCache, ThemeColorMapper themeColorMapper,
      javax.inject.Provider<ApiVersion> apiVersionProvider, ActiveThemeColorsRepository activeThemeColorsRepository,
      CoroutineDispatcher dispatcher) {
    return new ThemeRepository(defaultThemeColors, cookieManager, environmentUrlProvider, restClient, variantCache, themeColorMapper, apiVersionProvider, activeThemeColorsRepository, dispatcher);
  }

  @Override
  public ThemeRepository get() {
    // urlProvider and apiVersionProvider are deliberately left unresolved; all others call get() now.
    return newInstance(defaultThemeColorsProvider.get(), cookieManagerProvider.get(), urlProvider, restClientProvider.get(), variantCacheProvider.get(), themeColorMapperProvider.get(), apiVersionProvider, activeThemeColorsRepositoryProvider.get(), dispatcherProvider.get());
  }
}
