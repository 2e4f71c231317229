/*
 * Models a checklist cell: a list of checkable items plus value and list-item field ids, a
 * modification timestamp through Timestamped, and an observable fulfilled flag through
 * ConditionCell. The fulfilled flag lives in a transient LiveData that Gson skips and the Parcel
 * wrapper neither writes nor reads, so a deserialized instance starts unfulfilled.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.utils.Timestamped;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * Checklist cell presentation data class
 */

@Parcel
public class ChecklistCell extends Cell implements ConditionCell, Timestamped {

    @SerializedName("ValueFieldId")
    String valueFieldId;

    @SerializedName("ListItemIdFieldId")
    String listItemIdFieldId;

    @SerializedName("ChecklistItems")
    List<Item> items;

    /**
     * Set through setTimestamp; it takes no part in equals or hashCode.
     */
    long modified;

    private transient MutableLiveData<Boolean> isFulfilledLiveData = new MutableLiveData<>(Boolean.FALSE);


    public String getValueFieldId() {
        return valueFieldId;
    }

    public String getListItemIdFieldId() {
        return listItemIdFieldId;
    }

    /**
     * A null list gives a new empty list on each call, so adding to that result stores nothing on
     * the cell.
     */
    public List<Item> getItems() {
        return items != null ? items : new ArrayList<>();
    }

    @Override
    public CellType getType() {
        return CellType.CHECKLIST;
    }

    @Override
    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public void setFulfilled(boolean isFulfilled) {
        isFulfilledLiveData.setValue(isFulfilled);
    }

    @Override
    public LiveData<Boolean> getIsFulfilledLiveData() {
        return isFulfilledLiveData;
    }

    @Override
    public void setTimestamp(long timestamp) {
        modified = timestamp;
    }

    @Override
    public long getTimestamp() {
        return modified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Adds the checklist fields to the base comparison; modified and the fulfilled flag are
        // not compared.
        if (!super.equals(o)) return false;
        ChecklistCell cell = (ChecklistCell) o;
        return Objects.equals(valueFieldId, cell.valueFieldId) &&
                Objects.equals(listItemIdFieldId, cell.listItemIdFieldId) &&
                Objects.equals(items, cell.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), valueFieldId, listItemIdFieldId, items);
    }

    @Parcel
    public static class Item {
        @SerializedName("Id")
        String id;

        @SerializedName("Title")
        String title;

        @SerializedName("Checked")
        boolean checked;

        /**
         * Defaults to true, and that value stands when the JSON omits AllowChangeState.
         */
        @SerializedName("AllowChangeState")
        boolean isAllowChangeState = true;

        public boolean isAllowChangeState() {
            return isAllowChangeState;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * The instanceof check here accepts subclasses of Item, unlike the getClass check used in
         * the cell classes.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Item)) return false;
            Item item = (Item) o;
            return checked == item.checked &&
                    isAllowChangeState == item.isAllowChangeState &&
                    Objects.equals(id, item.id) &&
                    Objects.equals(title, item.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, title, checked, isAllowChangeState);
        }
    }
}
