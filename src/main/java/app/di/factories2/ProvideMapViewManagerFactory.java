/*
 * Builds the MapViewProvider from an AuthTokenProvider, a ChatSession, the ThemeStyleSource, a
 * MapOptionsFactory and the MapRepository. get() resolves the five providers in declaration order,
 * and IndoorMapModule.INSTANCE builds the view provider from them; a null result throws
 * NullPointerException. Despite the view-manager name, the output type is MapViewProvider.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.indoormap.view.MapOptionsFactory;
import app.indoormap.view.MapViewProvider;
import auth.AuthTokenProvider;
import com.zennetec.indoormap.repository.MapRepository;
import com.zennetec.sdk.ChatSession;
import torvotra.ThemeStyleSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies a MapViewProvider from five collaborators, each held as a provider until get() runs.
 */
public final class ProvideMapViewManagerFactory implements Factory<MapViewProvider> {
  private final Provider<AuthTokenProvider> authTokenProviderProvider;

  private final Provider<ChatSession> chatSessionProvider;

  /**
   * ThemeStyleSource also feeds CreateMapControllerProviderFactory; both see one instance only if
   * its provider is scoped.
   */
  private final Provider<ThemeStyleSource> themeStyleSourceProvider;

  private final Provider<MapOptionsFactory> mapOptionsFactoryProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  /**
   * Stores providers only, so no ChatSession or MapRepository is obtained when the factory is
   * built.
   */
  public ProvideMapViewManagerFactory(Provider<AuthTokenProvider> authTokenProviderProvider, Provider<ChatSession> chatSessionProvider,
      Provider<ThemeStyleSource> themeStyleSourceProvider, Provider<MapOptionsFactory> mapOptionsFactoryProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    this.authTokenProviderProvider = authTokenProviderProvider;
    this.chatSessionProvider = chatSessionProvider;
    this.themeStyleSourceProvider = themeStyleSourceProvider;
    this.mapOptionsFactoryProvider = mapOptionsFactoryProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  /**
   * Each call wraps the given providers in a new factory object.
   */
  public static ProvideMapViewManagerFactory create(Provider<AuthTokenProvider> authTokenProviderProvider,
      Provider<ChatSession> chatSessionProvider, Provider<ThemeStyleSource> themeStyleSourceProvider,
      Provider<MapOptionsFactory> mapOptionsFactoryProvider, Provider<MapRepository> mapRepositoryProvider) {
    return new ProvideMapViewManagerFactory(authTokenProviderProvider, chatSessionProvider, themeStyleSourceProvider, mapOptionsFactoryProvider, mapRepositoryProvider);
  }

  public static MapViewProvider provideMapViewManager(AuthTokenProvider authTokenProvider, ChatSession chatSession,
      ThemeStyleSource themeStyleSource, MapOptionsFactory mapOptionsFactory, MapRepository mapRepository) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapViewManager(authTokenProvider, chatSession, themeStyleSource, mapOptionsFactory, mapRepository));
  }

  @Override
  public MapViewProvider get() {
    // All five providers are resolved on each call, from left to right; if any throws, the ones
    // after it are never asked and no view provider is built.
    return provideMapViewManager(authTokenProviderProvider.get(), chatSessionProvider.get(), themeStyleSourceProvider.get(), mapOptionsFactoryProvider.get(), mapRepositoryProvider.get());
  }
}
