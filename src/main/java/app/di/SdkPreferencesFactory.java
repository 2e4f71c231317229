/*
 * Supplies a TimingTracker that the module's adaptCoreConfig builds from a DebugTraceRepository.
 * get resolves the repository through its provider on each call and delegates to the static
 * providePreferences.
 */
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

  // Source of the DebugTraceRepository. It is resolved anew on every get, so any reuse depends on
  // how this provider is wired.
  private final Provider<DebugTraceRepository> debugTraceRepositoryProvider;

  public SdkPreferencesFactory(AppModule module, Provider<DebugTraceRepository> debugTraceRepositoryProvider) {
    this.module = module;
    this.debugTraceRepositoryProvider = debugTraceRepositoryProvider;
  }

  @Override
  public TimingTracker get() {
    return providePreferences(module, debugTraceRepositoryProvider.get());
  }

  public static SdkPreferencesFactory create(AppModule module,
      Provider<DebugTraceRepository> debugTraceRepositoryProvider) {
    return new SdkPreferencesFactory(module, debugTraceRepositoryProvider);
  }

  public static TimingTracker providePreferences(AppModule instance,
      DebugTraceRepository debugTraceRepository) {
    // A null TimingTracker from adaptCoreConfig raises a NullPointerException here, so this
    // binding yields either a non-null tracker or a failure at injection.
    return Preconditions.checkNotNullFromProvides(instance.adaptCoreConfig(debugTraceRepository));
  }
}
