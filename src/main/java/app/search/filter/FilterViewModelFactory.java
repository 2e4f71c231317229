/*
 * Creates a new FilterViewModel with no dependencies on each get(). The factory itself is one
 * shared instance, built lazily when getInstance first loads SingletonHolder.
 */
package app.search.filter;

import dagger.internal.Factory;

public final class FilterViewModelFactory implements Factory<FilterViewModel> {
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

  private static final class SingletonHolder {
    static final FilterViewModelFactory INSTANCE = new FilterViewModelFactory();
  }
}
