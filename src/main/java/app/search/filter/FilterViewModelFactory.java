package app.search.filter;

import lw.e_2;

public final class FilterViewModelFactory implements e_2<FilterViewModel> {
  @Override
  public FilterViewModel get() {
    return createFilterViewModel();
  }

  public static FilterViewModelFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FilterViewModel createFilterViewModel() {
    return new FilterViewModel();
  }

  /**
   * Holder class: INSTANCE is built once, on the first getInstance() call, under JVM class-init
   * locking.
   */
  private static final class SingletonHolder {
    static final FilterViewModelFactory INSTANCE = new FilterViewModelFactory();
  }
}
