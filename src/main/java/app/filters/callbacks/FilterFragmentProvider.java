/*
 * Dagger factory that builds a new FilterValueViewModel on every get() through its no-argument
 * constructor. The factory itself is created once, lazily, inside SingletonHolder.
 */
package app.filters.callbacks;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueViewModel;

import dagger.internal.Factory;

public final class FilterFragmentProvider implements Factory<FilterValueViewModel> {
  public static FilterFragmentProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FilterValueViewModel newInstance() {
    return new FilterValueViewModel();
  }

  @Override
  public FilterValueViewModel get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    static final FilterFragmentProvider INSTANCE = new FilterFragmentProvider();
  }
}
