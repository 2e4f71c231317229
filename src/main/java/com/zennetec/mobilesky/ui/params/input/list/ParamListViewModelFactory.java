/*
 * Builds ParamListViewModel instances for dependency injection. Each get() asks all three
 * providers for a value and passes them to the constructor, so every call returns a new view
 * model; create and newInstance are static entry points that skip holding a factory.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.repository.FormRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParamListViewModelFactory implements Factory<ParamListViewModel> {
  private final Provider<FormRepository> repositoryProvider;

  private final Provider<RowSelectionCounter> helperProvider;

  private final Provider<OfflineModeManager> sessionProvider;

  public ParamListViewModelFactory(Provider<FormRepository> repositoryProvider,
      Provider<RowSelectionCounter> helperProvider, Provider<OfflineModeManager> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ParamListViewModelFactory create(Provider<FormRepository> repositoryProvider,
      Provider<RowSelectionCounter> helperProvider, Provider<OfflineModeManager> sessionProvider) {
    return new ParamListViewModelFactory(repositoryProvider, helperProvider, sessionProvider);
  }

  public static ParamListViewModel newInstance(FormRepository repository,
      RowSelectionCounter helper, OfflineModeManager session) {
    return new ParamListViewModel(repository, helper, session);
  }

  @Override
  public ParamListViewModel get() {
    // Providers are resolved on every call, not when the factory is built, so scoping is left to
    // each provider.
    return newInstance(repositoryProvider.get(), helperProvider.get(), sessionProvider.get());
  }
}
