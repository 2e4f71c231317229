/*
 * Serializes a ChecklistCell.Item as an identity id, then the allow-change-state and checked flags
 * as 1/0 ints, then the id and title strings; read consumes them in the same order.
 * ChecklistCell$$Parcelable calls read and write with the cell's IdentityCollection, so repeated
 * references to one item object become a single instance on read.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ChecklistCell$Item$$Parcelable implements Parcelable, ParcelWrapper<ChecklistCell.Item> {

    private ChecklistCell.Item item$$0;

    public ChecklistCell$Item$$Parcelable(ChecklistCell.Item object) {
        item$$0 = object;
    }

    @Override
    public ChecklistCell.Item getParcel() {
        return item$$0;
    }

    public static final Parcelable.Creator<ChecklistCell$Item$$Parcelable> CREATOR = new Parcelable.Creator<ChecklistCell$Item$$Parcelable>() {
        public ChecklistCell$Item$$Parcelable createFromParcel(Parcel parcel) {
            return new ChecklistCell$Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ChecklistCell$Item$$Parcelable[] newArray(int size) {
            return new ChecklistCell$Item$$Parcelable[size];
        }
    };

    public static ChecklistCell.Item read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChecklistCell.Item)context.get(id);
        }
        int newId = context.reserve();
        ChecklistCell.Item item = new ChecklistCell.Item();
        context.put(newId, item);
        // Reading replaces the true default of isAllowChangeState, so the parcel value always
        // wins, and only 1 reads as true.
        item.isAllowChangeState = parcel.readInt() == 1;
        item.checked = parcel.readInt() == 1;
        item.id = parcel.readString();
        item.title = parcel.readString();
        context.put(id, item);
        return item;
    }

    public static void write(ChecklistCell.Item item, Parcel parcel, int flags, IdentityCollection context) {
        // A key other than -1 means this item was already written in the current context. Only its
        // id is emitted, and read then returns the earlier instance.
        int id = context.getKey(item);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(item));
        parcel.writeInt(item.isAllowChangeState ? 1 : 0);
        parcel.writeInt(item.checked ? 1 : 0);
        parcel.writeString(item.id);
        parcel.writeString(item.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A standalone write starts a fresh context, so identity sharing does not reach across
        // separate parcels.
        write(item$$0, parcel, flags, new IdentityCollection());
    }
}
