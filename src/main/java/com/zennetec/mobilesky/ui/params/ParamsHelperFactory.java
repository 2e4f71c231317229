package com.zennetec.mobilesky.ui.params;

import com.zennetec.mobilesky.repository.FormRepository;

/**
 * Builds a FilterViewModel from the form repository provider; each get call creates a new
 * instance.
 */
public final class ParamsHelperFactory implements lw.e_2<FilterViewModel> {
  private final lw.k<FormRepository> formRepositoryProvider;

  public ParamsHelperFactory(lw.k<FormRepository> formRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(formRepositoryProvider.get());
  }

  public static ParamsHelperFactory create(
      lw.k<FormRepository> formRepositoryProvider) {
    return new ParamsHelperFactory(formRepositoryProvider);
  }

  public static FilterViewModel newInstance(FormRepository formRepository) {
    return new FilterViewModel(formRepository);
  }
}
