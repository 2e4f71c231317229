/*
 * Dagger factory for PopupVisibilityTracker. get() builds a new tracker on each call. It resolves
 * the TabBarRepository immediately but passes the PopupsCache provider itself, so the tracker
 * decides when, and how often, to obtain the cache.
 */
package documents.templates.actions;

import app.environment.PopupsCache;
import com.zennetec.mobilesky.repository.TabBarRepository;

public final class RemoteSourceFactory implements dagger.internal.Factory<PopupVisibilityTracker> {
  private final dagger.internal.Provider<PopupsCache> popupsCacheProvider;

  private final dagger.internal.Provider<TabBarRepository> repoProvider;

  public RemoteSourceFactory(dagger.internal.Provider<PopupsCache> popupsCacheProvider,
      dagger.internal.Provider<TabBarRepository> repoProvider) {
    this.popupsCacheProvider = popupsCacheProvider;
    this.repoProvider = repoProvider;
  }

  public static RemoteSourceFactory create(dagger.internal.Provider<PopupsCache> popupsCacheProvider,
      dagger.internal.Provider<TabBarRepository> repoProvider) {
    return new RemoteSourceFactory(popupsCacheProvider, repoProvider);
  }

  public static PopupVisibilityTracker newInstance(javax.inject.Provider<PopupsCache> popupsCacheProvider,
      TabBarRepository tabBarRepository) {
    return new PopupVisibilityTracker(popupsCacheProvider, tabBarRepository);
  }

  @Override
  public PopupVisibilityTracker get() {
    // ScreenLauncherFactory resolves its PopupsCache at build time, but this factory forwards the
    // provider unresolved.
    return newInstance(popupsCacheProvider, repoProvider.get());
  }
}
