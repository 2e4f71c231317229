/*
 * Dagger factory for FilterSelectionViewModel, which has a no-argument constructor. getInstance
 * hands out one shared factory, built lazily in the holder class, and each get() returns a new
 * view model.
 */
package app.filters.callbacks;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterSelectionViewModel;

import dagger.internal.Factory;

public final class FilterEditorProvider implements Factory<FilterSelectionViewModel> {
  public static FilterEditorProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FilterSelectionViewModel newInstance() {
    return new FilterSelectionViewModel();
  }

  @Override
  public FilterSelectionViewModel get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    static final FilterEditorProvider INSTANCE = new FilterEditorProvider();
  }
}
