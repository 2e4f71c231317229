package com.zennetec.mobilesky.ui.params.input.list;

import com.zennetec.mobilesky.repository.FormRepository;

import lw.e_2;
import lw.k;

/**
 * Dependency-injection provider that builds the view model from the repository and tracker
 * providers on each get call.
 */
public final class ParamSingleSelectViewModelFactory implements e_2<ParamSingleSelectViewModel> {
  private final k<FormRepository> repositoryProvider;

  private final k<RowSelectionCounter> trackerProvider;

  public ParamSingleSelectViewModelFactory(k<FormRepository> repositoryProvider, k<RowSelectionCounter> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ParamSingleSelectViewModel get() {
    // Fresh provider values are fetched on every call, so each instance receives whatever the
    // providers supply.
    return newInstance(repositoryProvider.get(), trackerProvider.get());
  }

  public static ParamSingleSelectViewModelFactory create(k<FormRepository> repositoryProvider,
      k<RowSelectionCounter> trackerProvider) {
    return new ParamSingleSelectViewModelFactory(repositoryProvider, trackerProvider);
  }

  public static ParamSingleSelectViewModel newInstance(FormRepository repository,
      RowSelectionCounter tracker) {
    return new ParamSingleSelectViewModel(repository, tracker);
  }
}
