/*
 * Creates ParamMultiSelectViewModel instances for dependency injection. get() resolves the
 * repository and the row counter from their providers on every call and passes them through
 * newInstance() to the @Inject constructor, so each call yields a new view model. create() only
 * wraps the two providers.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import com.zennetec.mobilesky.repository.FormRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParamMultiSelectViewModelFactory implements Factory<ParamMultiSelectViewModel> {
  private final Provider<FormRepository> repositoryProvider;

  private final Provider<RowSelectionCounter> trackerProvider;

  public ParamMultiSelectViewModelFactory(Provider<FormRepository> repositoryProvider,
      Provider<RowSelectionCounter> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ParamMultiSelectViewModel get() {
    return newInstance(repositoryProvider.get(), trackerProvider.get());
  }

  public static ParamMultiSelectViewModelFactory create(Provider<FormRepository> repositoryProvider,
      Provider<RowSelectionCounter> trackerProvider) {
    return new ParamMultiSelectViewModelFactory(repositoryProvider, trackerProvider);
  }

  public static ParamMultiSelectViewModel newInstance(FormRepository repository,
      RowSelectionCounter tracker) {
    return new ParamMultiSelectViewModel(repository, tracker);
  }
}
