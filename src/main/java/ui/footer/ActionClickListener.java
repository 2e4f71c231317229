/*
 * Callback through which the footer reports which action a button triggered.
 */
package ui.footer;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

public interface ActionClickListener {
    void onActionClick(ActionModel actionModel);
}
