/*
 * Gson-mapped model pairing an ActionModel with a string field id, annotated for Parceler so the
 * generated wrapper can move it between Android components; equality and hashing compare both
 * fields by value.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Remove {

    @SerializedName("Action")
    public ActionModel action;

    @SerializedName("AttachmentIdFieldId")
    public String attachmentIdFieldId;

    public ActionModel getAction() {
        return action;
    }

    public void setAction(ActionModel action) {
        this.action = action;
    }

    /**
     * Only action has a setter; attachmentIdFieldId is filled by Gson or by direct access to the
     * public field.
     */
    public String getAttachmentIdFieldId() {
        return attachmentIdFieldId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Remove remove = (Remove) obj;
        return Objects.equals(action, remove.action)
                && Objects.equals(attachmentIdFieldId, remove.attachmentIdFieldId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, attachmentIdFieldId);
    }

}
