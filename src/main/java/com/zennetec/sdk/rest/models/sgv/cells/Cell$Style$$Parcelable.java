/*
 * Serializes Cell.Style to and from a Parcel field by field, with identity tracking so a style
 * object shared by several cells is written once and read back as one instance. write emits an id,
 * then background color, border color, border width and font color, and read must consume exactly
 * that order. Callers such as ChecklistCell$$Parcelable pass their own IdentityCollection, which
 * keeps ids consistent across the whole cell.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Cell$Style$$Parcelable implements Parcelable, ParcelWrapper<Cell.Style> {

    private Cell.Style style$$0;

    public Cell$Style$$Parcelable(Cell.Style style) {
        style$$0 = style;
    }

    @Override
    public Cell.Style getParcel() {
        return style$$0;
    }

    public static final Parcelable.Creator<Cell$Style$$Parcelable> CREATOR = new Parcelable.Creator<Cell$Style$$Parcelable>() {
        public Cell$Style$$Parcelable createFromParcel(Parcel parcel) {
            return new Cell$Style$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Cell$Style$$Parcelable[] newArray(int size) {
            return new Cell$Style$$Parcelable[size];
        }
    };

    public static Cell.Style read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Cell.Style)context.get(id);
        }
        // A fresh id is reserved and bound to the new object before its fields are read. The id
        // taken from the parcel is bound at the end, so a later read of that id in this context
        // returns this same instance.
        int newId = context.reserve();
        Cell.Style style = new Cell.Style();
        context.put(newId, style);
        style.backgroundColor = parcel.readString();
        style.borderColor = parcel.readString();
        style.borderWidth = parcel.readInt();
        style.fontColor = parcel.readString();
        context.put(id, style);
        return style;
    }

    public static void write(Cell.Style style, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(style);
        // -1 means this style has not yet been written in this context, so its full field record
        // follows.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(style));
        parcel.writeString(style.backgroundColor);
        parcel.writeString(style.borderColor);
        parcel.writeInt(style.borderWidth);
        parcel.writeString(style.fontColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(style$$0, parcel, flags, new IdentityCollection());
    }
}
