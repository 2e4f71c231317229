/*
 * A cell holding a text value plus a list of workflow steps, each with a label, icon, order and
 * status, filled from JSON by Gson and parcelled by Parceler. getText and getWorkflowModels never
 * return null, so callers need no null checks. Equality covers the base Cell fields, the value,
 * and the step list element by element.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class WorkflowCell extends Cell implements TextValueCell {

    @SerializedName("Value")
    protected String value;

    @SerializedName("Workflow")
    protected List<WorkflowModel> workflowModels;

    public WorkflowCell() {
    }

    public String getValue() {
        return this.value;
    }

    public List<WorkflowModel> getWorkflowModels() {
        // A missing list comes back as an immutable empty list, so callers can iterate it without
        // null checks but cannot add to it.
        return workflowModels != null ? workflowModels : Collections.emptyList();
    }

    @Override
    public boolean isEmpty() {
        // The cell counts as empty when the value is blank or there are no steps; for example, a
        // value of "Approved" with an empty step list is still empty.
        return TextUtils.isEmpty(value) || workflowModels == null || workflowModels.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WorkflowCell that = (WorkflowCell) o;

        // List equality compares the steps pairwise and in order through WorkflowModel.equals.
        return Objects.equals(value, that.value)
                && Objects.equals(workflowModels, that.workflowModels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value, workflowModels);
    }

    @Override
    public CellType getType() {
        return CellType.WORKFLOW;
    }

    @Override
    public String getText(Context context) {
        return value != null ? value : "";
    }

    /**
     * Equality and hashing use all four fields, so two steps parsed from identical JSON compare
     * equal and hash alike.
     */
    @Parcel
    public static class WorkflowModel {
        @SerializedName("Label")
        protected String label;

        @SerializedName("Icon")
        protected String icon;

        @SerializedName("Order")
        protected int order;

        @SerializedName("Status")
        protected String status;

        public String getLabel() {
            return label;
        }

        public String getIcon() {
            return icon;
        }

        public int getOrder() {
            return order;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            WorkflowModel that = (WorkflowModel) o;

            return Objects.equals(label, that.label)
                    && Objects.equals(icon, that.icon)
                    && Objects.equals(order, that.order)
                    && Objects.equals(status, that.status);
        }

        @Override public int hashCode() {
            return Objects.hash(label, icon, order, status);
        }
    }
}
