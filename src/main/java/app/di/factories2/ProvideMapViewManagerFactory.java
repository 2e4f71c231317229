package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.indoormap.view.MapOptionsFactory;
import app.indoormap.view.MapViewProvider;
import auth.AuthTokenProvider;
import com.zennetec.sdk.ChatSession;
import torvotra.ThemeStyleSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies a MapViewProvider from four collaborators, each held as a provider until get() runs.
 */
public final class ProvideMapViewManagerFactory implements Factory<MapViewProvider> {
  private final Provider<AuthTokenProvider> authTokenProviderProvider;

  private final Provider<ChatSession> chatSessionProvider;

  private final Provider<ThemeStyleSource> themeStyleSourceProvider;

  private final Provider<MapOptionsFactory> mapOptionsFactoryProvider;

  /**
   * Provider order here must match the argument order of provideMapViewManager, or get() would
   * pass the wrong provider to each parameter.
   */
  public ProvideMapViewManagerFactory(Provider<AuthTokenProvider> authTokenProviderProvider, Provider<ChatSession> chatSessionProvider,
      Provider<ThemeStyleSource> themeStyleSourceProvider, Provider<MapOptionsFactory> mapOptionsFactoryProvider) {
    this.authTokenProviderProvider = authTokenProviderProvider;
    this.chatSessionProvider = chatSessionProvider;
    this.themeStyleSourceProvider = themeStyleSourceProvider;
    this.mapOptionsFactoryProvider = mapOptionsFactoryProvider;
  }

  public static ProvideMapViewManagerFactory create(Provider<AuthTokenProvider> authTokenProviderProvider,
      Provider<ChatSession> chatSessionProvider, Provider<ThemeStyleSource> themeStyleSourceProvider,
      Provider<MapOptionsFactory> mapOptionsFactoryProvider) {
    return new ProvideMapViewManagerFactory(authTokenProviderProvider, chatSessionProvider, themeStyleSourceProvider, mapOptionsFactoryProvider);
  }

  public static MapViewProvider provideMapViewManager(AuthTokenProvider authTokenProvider, ChatSession chatSession,
      ThemeStyleSource themeStyleSource, MapOptionsFactory mapOptionsFactory) {
    // The module's result is passed through f before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapViewManager(authTokenProvider, chatSession, themeStyleSource, mapOptionsFactory));
  }

  @Override
  public MapViewProvider get() {
    // Each provider is resolved on every call, in parameter order, so a new MapViewProvider can be
    // built per call unless a provider caches.
    return provideMapViewManager(authTokenProviderProvider.get(), chatSessionProvider.get(), themeStyleSourceProvider.get(), mapOptionsFactoryProvider.get());
  }
}
