package app.lifecycle.callbacks;

import app.model.ThemeColorsLiveData;
import app.refresh.RefreshController;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The RefreshController provider is passed through unresolved, so the callbacks decide when, or
 * whether, to obtain it.
 */
public final class SourceServiceFactory implements Factory<UpgradeActivityCallbacks> {
  private final Provider<RefreshController> sourceProvider;

  private final Provider<ThemeColorsLiveData> timeProvider;

  public SourceServiceFactory(Provider<RefreshController> sourceProvider,
      Provider<ThemeColorsLiveData> timeProvider) {
    this.sourceProvider = sourceProvider;
    this.timeProvider = timeProvider;
  }

  public static SourceServiceFactory create(Provider<RefreshController> sourceProvider,
      Provider<ThemeColorsLiveData> timeProvider) {
    return new SourceServiceFactory(sourceProvider, timeProvider);
  }

  public static UpgradeActivityCallbacks newInstance(javax.inject.Provider<RefreshController> source,
      ThemeColorsLiveData time) {
    return new UpgradeActivityCallbacks(source, time);
  }

  @Override
  public UpgradeActivityCallbacks get() {
    // sourceProvider goes in as the provider itself while timeProvider is resolved here; the two
    // differ on purpose.
    return newInstance(sourceProvider, timeProvider.get());
  }
}
