package app.theme2;

import android.webkit.CookieManager;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a ThemeRepository from nine inputs. The URL and API version are passed as providers so
 * current values are read later; the other seven are resolved on each get().
 */
public final class WebViewConfigFactory implements dagger.internal.Factory<ThemeRepository> {
  private final dagger.internal.Provider<ThemeColors> hostProvider;

  private final dagger.internal.Provider<CookieManager> cookieManagerProvider;

  private final dagger.internal.Provider<String> urlProvider;

  private final dagger.internal.Provider<RestClient> paramsProvider;

  private final dagger.internal.Provider<VariantCache> cacheProvider;

  private final dagger.internal.Provider<ThemeColorMapper> bridgeProvider;

  private final dagger.internal.Provider<ApiVersion> clientProvider;

  private final dagger.internal.Provider<ActiveThemeColorsRepository> sessionProvider;

  private final dagger.internal.Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Argument order must match ThemeRepository's constructor; several parameters share a provider
   * type shape.
   */
  public WebViewConfigFactory(dagger.internal.Provider<ThemeColors> hostProvider,
      dagger.internal.Provider<CookieManager> cookieManagerProvider, dagger.internal.Provider<String> urlProvider,
      dagger.internal.Provider<RestClient> paramsProvider,
      dagger.internal.Provider<VariantCache> cacheProvider,
      dagger.internal.Provider<ThemeColorMapper> bridgeProvider,
      dagger.internal.Provider<ApiVersion> clientProvider,
      dagger.internal.Provider<ActiveThemeColorsRepository> sessionProvider,
      dagger.internal.Provider<CoroutineDispatcher> dispatcherProvider) {
    this.hostProvider = hostProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.urlProvider = urlProvider;
    this.paramsProvider = paramsProvider;
    this.cacheProvider = cacheProvider;
    this.bridgeProvider = bridgeProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static WebViewConfigFactory create(dagger.internal.Provider<ThemeColors> hostProvider,
      dagger.internal.Provider<CookieManager> cookieManagerProvider, dagger.internal.Provider<String> urlProvider,
      dagger.internal.Provider<RestClient> paramsProvider,
      dagger.internal.Provider<VariantCache> cacheProvider,
      dagger.internal.Provider<ThemeColorMapper> bridgeProvider,
      dagger.internal.Provider<ApiVersion> clientProvider,
      dagger.internal.Provider<ActiveThemeColorsRepository> sessionProvider,
      dagger.internal.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WebViewConfigFactory(hostProvider, cookieManagerProvider, urlProvider,
        paramsProvider, cacheProvider, bridgeProvider, clientProvider, sessionProvider, dispatcherProvider);
  }

  public static ThemeRepository newInstance(
      ThemeColors hostProvider, CookieManager cookieManagerProvider,
      javax.inject.Provider<String> urlProvider, RestClient paramsProvider,
      VariantCache cacheProvider, ThemeColorMapper bridgeProvider,
      javax.inject.Provider<ApiVersion> clientProvider, ActiveThemeColorsRepository sessionProvider,
      CoroutineDispatcher dispatcherProvider) {
    return new ThemeRepository(hostProvider, cookieManagerProvider, urlProvider, paramsProvider, cacheProvider, bridgeProvider, clientProvider, sessionProvider, dispatcherProvider);
  }

  @Override
  public ThemeRepository get() {
    // urlProvider and clientProvider are deliberately left unresolved; all others call get() now.
    return newInstance(hostProvider.get(), cookieManagerProvider.get(), urlProvider, paramsProvider.get(), cacheProvider.get(), bridgeProvider.get(), clientProvider, sessionProvider.get(), dispatcherProvider.get());
  }
}
