/*
 * Dagger factory for ListPresenter: get() resolves the ParameterViewModel and Settings providers
 * and passes both to createInstance, which constructs a new presenter each time.
 */
package app.di.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.telemetry.Settings;

public final class ListPresenterFactory implements Factory<ListPresenter> {
  private final Provider<ParameterViewModel> groupProvider;

  private final Provider<Settings> settingsProvider;

  public ListPresenterFactory(final Provider<ParameterViewModel> group,
      final Provider<Settings> settings) {
    this.groupProvider = group;
    this.settingsProvider = settings;
  }

  public static ListPresenterFactory create(final Provider<ParameterViewModel> group,
      final Provider<Settings> settings) {
    return new ListPresenterFactory(group, settings);
  }

  public static ListPresenter createInstance(final ParameterViewModel group,
      final Settings settings) {
    return new ListPresenter(group, settings);
  }

  @Override
  public ListPresenter get() {
    // Both providers are resolved on every call, in constructor argument order, so any sharing of
    // the ParameterViewModel depends on its provider, not on this factory.
    return createInstance(groupProvider.get(), settingsProvider.get());
  }
}
