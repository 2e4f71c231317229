package documents.templates.actions;

import app.environment.PopupsCache;
import com.zennetec.mobilesky.repository.TabBarRepository;

/**
 * The popups cache is passed on as a provider so the tracker can read it later; the tab bar
 * repository is resolved at build time.
 */
public final class RemoteSourceFactory implements lw.Factory<PopupVisibilityTracker> {
  private final lw.Provider<PopupsCache> clientProvider;

  private final lw.Provider<TabBarRepository> repoProvider;

  public RemoteSourceFactory(lw.Provider<PopupsCache> clientProvider,
      lw.Provider<TabBarRepository> repoProvider) {
    this.clientProvider = clientProvider;
    this.repoProvider = repoProvider;
  }

  public static RemoteSourceFactory create(lw.Provider<PopupsCache> clientProvider,
      lw.Provider<TabBarRepository> repoProvider) {
    return new RemoteSourceFactory(clientProvider, repoProvider);
  }

  public static PopupVisibilityTracker newInstance(oy.Provider<PopupsCache> clientProvider,
      TabBarRepository repoProvider) {
    return new PopupVisibilityTracker(clientProvider, repoProvider);
  }

  @Override
  public PopupVisibilityTracker get() {
    // Only repoProvider is resolved here.
    return newInstance(clientProvider, repoProvider.get());
  }
}
