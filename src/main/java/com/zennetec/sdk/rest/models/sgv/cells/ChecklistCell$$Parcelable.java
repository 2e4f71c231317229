/*
 * Serializes a ChecklistCell, including its inherited Cell fields, to and from a Parcel. write
 * emits an identity id, then the checklist's own fields and item list, and last the base fields.
 * Items, action and style go through their own readers and writers with the same
 * IdentityCollection, so objects that appear more than once are written once. read must consume
 * values in exactly the write order, and any change to one side must be mirrored on the other.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ChecklistCell$$Parcelable implements Parcelable, ParcelWrapper<ChecklistCell> {

    private ChecklistCell checklistCell$$0;

    public ChecklistCell$$Parcelable(ChecklistCell checklistCell) {
        checklistCell$$0 = checklistCell;
    }

    @Override
    public ChecklistCell getParcel() {
        return checklistCell$$0;
    }

    public static final Parcelable.Creator<ChecklistCell$$Parcelable> CREATOR = new Parcelable.Creator<ChecklistCell$$Parcelable>() {
        public ChecklistCell$$Parcelable createFromParcel(Parcel parcel) {
            return new ChecklistCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ChecklistCell$$Parcelable[] newArray(int size) {
            return new ChecklistCell$$Parcelable[size];
        }
    };

    public static ChecklistCell read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChecklistCell)context.get(id);
        }
        // A new id is reserved and bound to the instance before any nested reads, so the cell is
        // registered in the context while its items, action and style are read. The parcel's id is
        // bound at the end, once all fields are set.
        int newId = context.reserve();
        ChecklistCell checklistCell = new ChecklistCell();
        context.put(newId, checklistCell);
        checklistCell.valueFieldId = parcel.readString();
        checklistCell.modified = parcel.readLong();
        checklistCell.listItemIdFieldId = parcel.readString();
        // does not call a Parcel Analyzer or ParcelConverter
        int sizeItems = parcel.readInt();
        List<ChecklistCell.Item> itemsList = null;
        // Any negative count, including the -1 written for a null list, leaves items null, while a
        // count of 0 gives an empty list. Null and empty lists therefore survive the round trip
        // separately.
        if (sizeItems >= 0) {
            itemsList = new ArrayList<ChecklistCell.Item>(sizeItems);
            for (int index_items = 0; index_items < sizeItems; index_items++) {
                ChecklistCell.Item item = ChecklistCell$Item$$Parcelable.read(parcel, context);
                itemsList.add(item);
            }
        }
        checklistCell.items = itemsList;
        checklistCell.typography = parcel.readString();
        // Booleans travel as ints, and only the value 1 reads as true.
        checklistCell.isModifiedOffline = parcel.readInt() == 1;
        checklistCell.action = ActionModel$$Parcelable.read(parcel, context);
        // Action and style share this context, so a style object already seen earlier in the same
        // write comes back as the same instance.
        checklistCell.style = Cell$Style$$Parcelable.read(parcel, context);
        checklistCell.id = parcel.readString();
        // The raw type string is restored even though getType ignores it, because the base equals
        // and hashCode still compare it.
        checklistCell.type = parcel.readString();
        checklistCell.title = parcel.readString();
        checklistCell.isHidden = parcel.readInt() == 1;
        context.put(id, checklistCell);
        return checklistCell;
    }

    public static void write(ChecklistCell checklistCell, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(checklistCell);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(checklistCell));
        parcel.writeString(checklistCell.valueFieldId);
        parcel.writeLong(checklistCell.modified);
        parcel.writeString(checklistCell.listItemIdFieldId);
        // -1 marks a null list; otherwise the size is followed by one item record each. For
        // example, items [a, a] holding the same object write 2, a full record for a, and then
        // only a's id for the second entry.
        if (checklistCell.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(checklistCell.items.size());
            for (ChecklistCell.Item item : checklistCell.items) {
                ChecklistCell$Item$$Parcelable.write(item, parcel, flags, context);
            }
        }
        parcel.writeString(checklistCell.typography);
        parcel.writeInt(checklistCell.isModifiedOffline ? 1 : 0);
        ActionModel$$Parcelable.write(checklistCell.action, parcel, flags, context);
        Cell$Style$$Parcelable.write(checklistCell.style, parcel, flags, context);
        parcel.writeString(checklistCell.id);
        parcel.writeString(checklistCell.type);
        parcel.writeString(checklistCell.title);
        parcel.writeInt(checklistCell.isHidden ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(checklistCell$$0, parcel, flags, new IdentityCollection());
    }
}
