package app.theme2;

import android.webkit.CookieManager;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.SdkSessionManager;
import z10.i0_2;

/**
 * Builds a ThemeRepository from nine inputs. The URL and API version are passed as providers so
 * current values are read later; the other seven are resolved on each get().
 */
public final class WebViewConfigFactory implements lw.Factory<ThemeRepository> {
  private final lw.Provider<ThemeColors> hostProvider;

  private final lw.Provider<CookieManager> cookieManagerProvider;

  private final lw.Provider<String> urlProvider;

  private final lw.Provider<SdkSessionManager> paramsProvider;

  private final lw.Provider<VariantCache> cacheProvider;

  private final lw.Provider<ThemeColorMapper> bridgeProvider;

  private final lw.Provider<ApiVersion> clientProvider;

  private final lw.Provider<ActiveThemeColorsRepository> sessionProvider;

  private final lw.Provider<i0_2> dispatcherProvider;

  /**
   * Argument order must match ThemeRepository's constructor; several parameters share a provider
   * type shape.
   */
  public WebViewConfigFactory(lw.Provider<ThemeColors> hostProvider,
      lw.Provider<CookieManager> cookieManagerProvider, lw.Provider<String> urlProvider,
      lw.Provider<SdkSessionManager> paramsProvider,
      lw.Provider<VariantCache> cacheProvider,
      lw.Provider<ThemeColorMapper> bridgeProvider,
      lw.Provider<ApiVersion> clientProvider,
      lw.Provider<ActiveThemeColorsRepository> sessionProvider,
      lw.Provider<i0_2> dispatcherProvider) {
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

  public static WebViewConfigFactory create(lw.Provider<ThemeColors> hostProvider,
      lw.Provider<CookieManager> cookieManagerProvider, lw.Provider<String> urlProvider,
      lw.Provider<SdkSessionManager> paramsProvider,
      lw.Provider<VariantCache> cacheProvider,
      lw.Provider<ThemeColorMapper> bridgeProvider,
      lw.Provider<ApiVersion> clientProvider,
      lw.Provider<ActiveThemeColorsRepository> sessionProvider,
      lw.Provider<i0_2> dispatcherProvider) {
    return new WebViewConfigFactory(hostProvider, cookieManagerProvider, urlProvider,
        paramsProvider, cacheProvider, bridgeProvider, clientProvider, sessionProvider, dispatcherProvider);
  }

  public static ThemeRepository newInstance(
      ThemeColors hostProvider, CookieManager cookieManagerProvider,
      oy.Provider<String> urlProvider, SdkSessionManager paramsProvider,
      VariantCache cacheProvider, ThemeColorMapper bridgeProvider,
      oy.Provider<ApiVersion> clientProvider, ActiveThemeColorsRepository sessionProvider,
      i0_2 dispatcherProvider) {
    return new ThemeRepository(hostProvider, cookieManagerProvider, urlProvider, paramsProvider, cacheProvider, bridgeProvider, clientProvider, sessionProvider, dispatcherProvider);
  }

  @Override
  public ThemeRepository get() {
    // urlProvider and clientProvider are deliberately left unresolved; all others call get() now.
    return newInstance(hostProvider.get(), cookieManagerProvider.get(), urlProvider, paramsProvider.get(), cacheProvider.get(), bridgeProvider.get(), clientProvider, sessionProvider.get(), dispatcherProvider.get());
  }
}
