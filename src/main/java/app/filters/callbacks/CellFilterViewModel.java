/*
 * Keeps one CellFilter for a lifecycle-scoped ViewModel. setFilter stores the result of clone(),
 * and a null argument clears the field without calling clone.
 */
package app.filters.callbacks;

import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

import javax.inject.Inject;

public class CellFilterViewModel extends ViewModel {
    private CellFilter filter = null;

    @Inject
    public CellFilterViewModel() {

    }

    public void setFilter(CellFilter filter) {
        this.filter = filter != null ? filter.clone() : null;
    }
}
