/*
 * Attachment cell model. Gson fills the Attachments, Edit and Remove keys on top of Cell's fields,
 * and Parceler's @Parcel makes it parcelable. A fulfilled flag lives in a LiveData that observers
 * read through getIsFulfilledLiveData and that setFulfilled updates. The flag is transient, starts
 * at false, and takes no part in equality, JSON or the parcel record.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Edit;
import com.zennetec.sdk.rest.models.general.Remove;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class AttachmentCell extends Cell implements ConditionCell {

    @SerializedName("Attachments")
    public List<Attachment> attachments = null;

    @SerializedName("Edit")
    Edit edit;

    @SerializedName("Remove")
    Remove remove;

    private transient MutableLiveData<Boolean> isFulfilledLiveData = new MutableLiveData<>(false);

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        AttachmentCell that = (AttachmentCell) o;
        // Equality adds attachments, remove and edit to Cell's equality. List equality compares
        // element by element and in order.
        return Objects.equals(attachments, that.attachments) &&
                Objects.equals(remove, that.remove) && Objects.equals(edit, that.edit);
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public Edit getEdit() {
        return edit;
    }

    @Override
    public LiveData<Boolean> getIsFulfilledLiveData() {
        return isFulfilledLiveData;
    }

    public Remove getRemove() {
        return remove;
    }

    @Override
    public CellType getType() {
        return CellType.ATTACHMENT;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), attachments, remove, edit);
    }

    @Override
    public boolean isEmpty() {
        // Only a null list counts as empty; an empty list from JSON leaves the cell non-empty.
        return attachments == null;
    }

    @Override
    public void setFulfilled(boolean isFulfilled) {
        // LiveData.setValue must be called on the main thread.
        this.isFulfilledLiveData.setValue(isFulfilled);
    }
}
