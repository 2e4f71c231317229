/*
 * Builds a FilterViewModel from a FormRepository provider. get() resolves the provider on each
 * call, so every call returns a new view model.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.mobilesky.repository.FormRepository;

public final class ParamsHelperFactory implements dagger.internal.Factory<FilterViewModel> {
  private final dagger.internal.Provider<FormRepository> formRepositoryProvider;

  public ParamsHelperFactory(dagger.internal.Provider<FormRepository> formRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(formRepositoryProvider.get());
  }

  public static ParamsHelperFactory create(
      dagger.internal.Provider<FormRepository> formRepositoryProvider) {
    return new ParamsHelperFactory(formRepositoryProvider);
  }

  /**
   * Constructs the view model directly, without going through any provider.
   */
  public static FilterViewModel newInstance(FormRepository formRepository) {
    return new FilterViewModel(formRepository);
  }
}
