/*
 * Callback for one changed CellFilter or for dropping every filter at once.
 */
package app.filters.callbacks;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public interface FilterListener {
  void onFilterChanged(CellFilter filter);

  void clearFilters();
}
