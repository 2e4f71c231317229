/*
 * Builds FoldersViewModel instances for Dagger. create wraps a repository provider, and
 * newInstance builds a view model directly from a repository.
 */
package com.zennetec.mobilesky.ui.reportslist;

import com.zennetec.mobilesky.repository.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FoldersViewModel_Factory implements Factory<FoldersViewModel> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public FoldersViewModel_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FoldersViewModel get() {
    // Asks the provider for a repository on every get, so each view model receives whatever the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static FoldersViewModel_Factory create(Provider<ApplicationRepository> repositoryProvider) {
    return new FoldersViewModel_Factory(repositoryProvider);
  }

  public static FoldersViewModel newInstance(ApplicationRepository repository) {
    return new FoldersViewModel(repository);
  }
}
