package app.di.factories2;

import static lw.j.f;

import app.indoormap.view.MapOptionsFactory;
import app.indoormap.view.MapViewProvider;
import auth.AuthTokenProvider;
import com.zennetec.sdk.ChatSession;
import torvotra.ThemeStyleSource;
import lw.e_2;
import lw.k;

/**
 * Supplies a MapViewProvider from four collaborators, each held as a provider until get() runs.
 */
public final class ProvideMapViewManagerFactory implements e_2<MapViewProvider> {
  private final k<AuthTokenProvider> authTokenProviderProvider;

  private final k<ChatSession> chatSessionProvider;

  private final k<ThemeStyleSource> themeStyleSourceProvider;

  private final k<MapOptionsFactory> mapOptionsFactoryProvider;

  /**
   * Provider order here must match the argument order of provideMapViewManager, or get() would
   * pass the wrong provider to each parameter.
   */
  public ProvideMapViewManagerFactory(k<AuthTokenProvider> authTokenProviderProvider, k<ChatSession> chatSessionProvider,
      k<ThemeStyleSource> themeStyleSourceProvider, k<MapOptionsFactory> mapOptionsFactoryProvider) {
    this.authTokenProviderProvider = authTokenProviderProvider;
    this.chatSessionProvider = chatSessionProvider;
    this.themeStyleSourceProvider = themeStyleSourceProvider;
    this.mapOptionsFactoryProvider = mapOptionsFactoryProvider;
  }

  public static ProvideMapViewManagerFactory create(k<AuthTokenProvider> authTokenProviderProvider,
      k<ChatSession> chatSessionProvider, k<ThemeStyleSource> themeStyleSourceProvider,
      k<MapOptionsFactory> mapOptionsFactoryProvider) {
    return new ProvideMapViewManagerFactory(authTokenProviderProvider, chatSessionProvider, themeStyleSourceProvider, mapOptionsFactoryProvider);
  }

  public static MapViewProvider provideMapViewManager(AuthTokenProvider authTokenProvider, ChatSession chatSession,
      ThemeStyleSource themeStyleSource, MapOptionsFactory mapOptionsFactory) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideMapViewManager(authTokenProvider, chatSession, themeStyleSource, mapOptionsFactory));
  }

  @Override
  public MapViewProvider get() {
    // Each provider is resolved on every call, in parameter order, so a new MapViewProvider can be
    // built per call unless a provider caches.
    return provideMapViewManager(authTokenProviderProvider.get(), chatSessionProvider.get(), themeStyleSourceProvider.get(), mapOptionsFactoryProvider.get());
  }
}
