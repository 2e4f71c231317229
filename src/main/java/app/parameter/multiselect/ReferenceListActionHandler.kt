/*
 * Callbacks through which reference list adapters report a changed selection list or a single
 * selection.
 */
package app.parameter.multiselect

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

interface ReferenceListActionHandler {
    fun onSelectionsChanged(selection: List<ReferenceListSelection>)
    fun onSelectionChanged(selection: ReferenceListSelection)
}
