/*
 * Callback contract for a filter screen. Some actions act on the whole filter set, such as apply,
 * clear, select all and choosing a category, while the rest each name the CellFilter they act on.
 */
package app.filters.callbacks;

import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public interface FilterActions {
  void apply();

  void clear();

  void setCategory(Category category);

  void setSelectAll(boolean isSelectAll);

  void setEnabled(CellFilter filter, boolean enabled);

  void updateFilter(CellFilter filter, boolean updateTerm, boolean removeTerm);

  void editFilter(CellFilter filter);

  void resetFilter(CellFilter filter);

  void onFilterSelected(CellFilter filter);

  void removeFilter(CellFilter filter);
}
