/*
 * Dagger factory for Presenter, built from a ParameterViewModel, Settings and a
 * ParameterValidator. get() resolves all three providers and passes them to createInstance, which
 * constructs a new presenter on each call.
 */
package app.di.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.parameter.ParameterValidator;
import app.telemetry.Settings;

public final class PresenterFactory implements Factory<Presenter> {
  private final Provider<ParameterViewModel> groupProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Supplies the ParameterValidator passed as the presenter's third constructor argument.
   */
  private final Provider<ParameterValidator> executorProvider;

  public PresenterFactory(final Provider<ParameterViewModel> group,
      final Provider<Settings> settings, final Provider<ParameterValidator> executor) {
    this.groupProvider = group;
    this.settingsProvider = settings;
    this.executorProvider = executor;
  }

  public static PresenterFactory create(final Provider<ParameterViewModel> group,
      final Provider<Settings> settings, final Provider<ParameterValidator> executor) {
    return new PresenterFactory(group, settings, executor);
  }

  public static Presenter createInstance(ParameterViewModel group, Settings settings,
      ParameterValidator executor) {
    return new Presenter(group, settings, executor);
  }

  @Override
  public Presenter get() {
    // Each call resolves all three providers again; nothing is cached here.
    return createInstance(groupProvider.get(), settingsProvider.get(), executorProvider.get());
  }
}
