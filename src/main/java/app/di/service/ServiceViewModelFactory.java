package app.di.service;

import com.zennetec.mobilesky.repository.MentionRepository;
import com.zennetec.sdk.ApiVersion;

import app.resources2.OfflineModeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new ActivityStreamViewModel on every get(). All three providers are resolved on each
 * call, in constructor order: repository, then dispatcher, then SDK version.
 */
public final class ServiceViewModelFactory implements Factory<ActivityStreamViewModel> {
  private final Provider<MentionRepository> repositoryProvider;

  private final Provider<OfflineModeManager> dispatcherProvider;

  private final Provider<ApiVersion> sdkProvider;

  public ServiceViewModelFactory(Provider<MentionRepository> repositoryProvider,
      Provider<OfflineModeManager> dispatcherProvider, Provider<ApiVersion> sdkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sdkProvider = sdkProvider;
  }

  public static ServiceViewModelFactory create(Provider<MentionRepository> repositoryProvider,
      Provider<OfflineModeManager> dispatcherProvider, Provider<ApiVersion> sdkProvider) {
    return new ServiceViewModelFactory(repositoryProvider, dispatcherProvider, sdkProvider);
  }

  /**
   * Argument order must match the ActivityStreamViewModel constructor. All three parameters are
   * distinct types, so a reordering shows up as a compile error.
   */
  public static ActivityStreamViewModel newInstance(MentionRepository repository,
      OfflineModeManager dispatcher, ApiVersion sdkVersion) {
    return new ActivityStreamViewModel(repository, dispatcher, sdkVersion);
  }

  @Override
  public ActivityStreamViewModel get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), sdkProvider.get());
  }
}
