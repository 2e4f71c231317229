package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Attachment;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * An action that shows, adds or uploads an attachment.
 */
@Parcel
public class AttachmentActionModel extends BaseActionModel {

    @SerializedName("Attachment")
    Attachment attachment;

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    /**
     * The id of the action, which the attachment screens use as the parent of the files they add.
     */
    public String getActionId() {
        return getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttachmentActionModel)) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(attachment, ((AttachmentActionModel) o).attachment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), attachment);
    }
}
