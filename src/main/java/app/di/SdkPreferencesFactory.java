package app.di;

import com.zennetec.sdk.TimingTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import talronor.DebugTraceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkPreferencesFactory implements Factory<TimingTracker> {
  private final AppModule module;

  private final Provider<DebugTraceRepository> fmProvider;

  public SdkPreferencesFactory(AppModule module, Provider<DebugTraceRepository> fmProvider) {
    this.module = module;
    this.fmProvider = fmProvider;
  }

  @Override
  public TimingTracker get() {
    return providePreferences(module, fmProvider.get());
  }

  public static SdkPreferencesFactory create(AppModule module,
      Provider<DebugTraceRepository> fmProvider) {
    return new SdkPreferencesFactory(module, fmProvider);
  }

  // A null from adaptCoreConfig throws a NullPointerException instead of reaching the injection
  // site.
  public static TimingTracker providePreferences(AppModule instance,
      DebugTraceRepository fm) {
    return Preconditions.checkNotNullFromProvides(instance.adaptCoreConfig(fm));
  }
}
