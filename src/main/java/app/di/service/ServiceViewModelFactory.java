/*
 * Supplies ActivityStreamViewModel instances built from a MentionRepository, an OfflineModeManager
 * and an ApiVersion. create only stores the providers. get() resolves them and hands the three
 * values to newInstance, which calls the view model's constructor.
 */
package app.di.service;

import com.zennetec.mobilesky.repository.MentionRepository;
import com.zennetec.sdk.ApiVersion;

import app.resources2.OfflineModeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new ActivityStreamViewModel on every get(). All three providers are resolved on each
 * call, in constructor order: repository, then offline mode manager, then API version.
 */
public final class ServiceViewModelFactory implements Factory<ActivityStreamViewModel> {
  private final Provider<MentionRepository> repositoryProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  private final Provider<ApiVersion> apiVersionProvider;

  public ServiceViewModelFactory(Provider<MentionRepository> repositoryProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider, Provider<ApiVersion> apiVersionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  /**
   * Same as calling the constructor. No provider is resolved here, so a provider that fails only
   * does so on the first get().
   */
  public static ServiceViewModelFactory create(Provider<MentionRepository> repositoryProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider, Provider<ApiVersion> apiVersionProvider) {
    return new ServiceViewModelFactory(repositoryProvider, offlineModeManagerProvider, apiVersionProvider);
  }

  /**
   * Builds a view model from values the caller already holds, bypassing the providers. The
   * ApiVersion is passed as the view model's third argument under the name sdkVersion.
   */
  public static ActivityStreamViewModel newInstance(MentionRepository repository,
      OfflineModeManager offlineModeManager, ApiVersion sdkVersion) {
    return new ActivityStreamViewModel(repository, offlineModeManager, sdkVersion);
  }

  @Override
  public ActivityStreamViewModel get() {
    return newInstance(repositoryProvider.get(), offlineModeManagerProvider.get(), apiVersionProvider.get());
  }
}
