/*
 * Creates ParamSingleSelectViewModel instances for dependency injection. get() asks both providers
 * on every call and builds a new view model through newInstance(), which calls the @Inject
 * constructor directly. create() only stores the repository and row-counter providers for later
 * get() calls.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import com.zennetec.mobilesky.repository.FormRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParamSingleSelectViewModelFactory implements Factory<ParamSingleSelectViewModel> {
  private final Provider<FormRepository> repositoryProvider;

  private final Provider<RowSelectionCounter> trackerProvider;

  public ParamSingleSelectViewModelFactory(Provider<FormRepository> repositoryProvider, Provider<RowSelectionCounter> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ParamSingleSelectViewModel get() {
    return newInstance(repositoryProvider.get(), trackerProvider.get());
  }

  public static ParamSingleSelectViewModelFactory create(Provider<FormRepository> repositoryProvider,
      Provider<RowSelectionCounter> trackerProvider) {
    return new ParamSingleSelectViewModelFactory(repositoryProvider, trackerProvider);
  }

  public static ParamSingleSelectViewModel newInstance(FormRepository repository,
      RowSelectionCounter tracker) {
    return new ParamSingleSelectViewModel(repository, tracker);
  }
}
