/*
 * Builds an UpgradeActivityCallbacks for Dagger from a RefreshController and a
 * ThemeColorsLiveData. The theme colours are resolved when get() runs. The RefreshController
 * provider is passed on whole, so the callbacks can look up a controller later and building them
 * does not create one.
 */
package app.lifecycle.callbacks;

import app.model.ThemeColorsLiveData;
import app.refresh.RefreshController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SourceServiceFactory implements Factory<UpgradeActivityCallbacks> {
  private final Provider<RefreshController> instanceUpgradeActionsManagerProvider;

  /**
   * Resolved once for each get() call, giving the callbacks a ThemeColorsLiveData instance.
   */
  private final Provider<ThemeColorsLiveData> themeColorsLiveDataProvider;

  public SourceServiceFactory(Provider<RefreshController> instanceUpgradeActionsManagerProvider,
      Provider<ThemeColorsLiveData> themeColorsLiveDataProvider) {
    this.instanceUpgradeActionsManagerProvider = instanceUpgradeActionsManagerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  public static SourceServiceFactory create(Provider<RefreshController> instanceUpgradeActionsManagerProvider,
      Provider<ThemeColorsLiveData> themeColorsLiveDataProvider) {
    return new SourceServiceFactory(instanceUpgradeActionsManagerProvider, themeColorsLiveDataProvider);
  }

  /**
   * The first parameter is a javax.inject.Provider. The stored dagger.internal.Provider fits it as
   * a subtype.
   */
  public static UpgradeActivityCallbacks newInstance(javax.inject.Provider<RefreshController> instanceUpgradeActionsManagerProvider,
      ThemeColorsLiveData themeColorsLiveData) {
    return new UpgradeActivityCallbacks(instanceUpgradeActionsManagerProvider, themeColorsLiveData);
  }

  @Override
  public UpgradeActivityCallbacks get() {
    // instanceUpgradeActionsManagerProvider goes in as the provider itself while themeColorsLiveDataProvider is resolved here; the two
    // differ on purpose.
    return newInstance(instanceUpgradeActionsManagerProvider, themeColorsLiveDataProvider.get());
  }
}
