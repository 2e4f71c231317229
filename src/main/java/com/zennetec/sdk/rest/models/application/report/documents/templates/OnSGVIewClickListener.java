package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.List;

/**
 * Told when a view of an SGV layout is clicked, with the action buttons bound to that view (empty
 * when none are).
 */
public interface OnSGVIewClickListener<T> {
    void onItemClicked(T item, List<ActionButtonModel> actionButtons);
}
