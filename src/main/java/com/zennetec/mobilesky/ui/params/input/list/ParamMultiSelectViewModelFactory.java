package com.zennetec.mobilesky.ui.params.input.list;

import com.zennetec.mobilesky.repository.FormRepository;

import lw.e_2;
import lw.k;

/**
 * Dependency-injection provider that builds the multi-select view model, with a fresh provider
 * lookup on every get.
 */
public final class ParamMultiSelectViewModelFactory implements e_2<ParamMultiSelectViewModel> {
  private final k<FormRepository> repositoryProvider;

  private final k<RowSelectionCounter> trackerProvider;

  public ParamMultiSelectViewModelFactory(k<FormRepository> repositoryProvider,
      k<RowSelectionCounter> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ParamMultiSelectViewModel get() {
    return newInstance(repositoryProvider.get(), trackerProvider.get());
  }

  public static ParamMultiSelectViewModelFactory create(k<FormRepository> repositoryProvider,
      k<RowSelectionCounter> trackerProvider) {
    return new ParamMultiSelectViewModelFactory(repositoryProvider, trackerProvider);
  }

  public static ParamMultiSelectViewModel newInstance(FormRepository repository,
      RowSelectionCounter tracker) {
    return new ParamMultiSelectViewModel(repository, tracker);
  }
}
