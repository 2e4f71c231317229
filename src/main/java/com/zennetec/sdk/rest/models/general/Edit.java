/*
 * Gson-mapped model linking an ActionModel to the ids of two fields, one for the attachment id and
 * one for the file name. Parceler serialises its public fields directly through Edit$$Parcelable.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Edit {
    @SerializedName("Action")
    public ActionModel action;
    @SerializedName("AttachmentIdFieldId")
    public String attachmentIdFieldId;
    @SerializedName("FileNameFieldId")
    public String fileNameFieldId;

    public ActionModel getAction() {
        return action;
    }

    public void setAction(ActionModel action) {
        this.action = action;
    }

    public String getAttachmentIdFieldId() {
        return attachmentIdFieldId;
    }

    public String getFileNameFieldId() {
        return fileNameFieldId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain Edit, even
        // when all three fields match.
        if (o == null || getClass() != o.getClass()) return false;
        Edit edit = (Edit) o;
        return Objects.equals(action, edit.action) && Objects.equals(fileNameFieldId, edit.fileNameFieldId) && Objects.equals(attachmentIdFieldId, edit.attachmentIdFieldId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, fileNameFieldId, attachmentIdFieldId);
    }
}
