/*
 * Flattens a BooleanCell into an Android Parcel and rebuilds it, both for Parceler's wrapper and
 * for callers that nest a cell through the static write and read. One IdentityCollection spans the
 * whole pass and is handed on to the action and style readers and writers. An instance shared
 * inside the cell is therefore written once and read back as one instance. The field order in read
 * must match write, so a new field in BooleanCell or Cell goes at the same spot in both.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.ParcelerRuntimeException;

/**
 * Write and read walk the value first (-1 for none, else 0 or 1), then the inherited Cell fields,
 * in the same order.
 */
public class BooleanCell$$Parcelable
        implements Parcelable, ParcelWrapper<BooleanCell> {

    /**
     * Holds the cell handed to Parceler and returned by getParcel.
     */
    private BooleanCell booleanCellValue;

    public static final Creator<BooleanCell$$Parcelable> CREATOR = new Creator<BooleanCell$$Parcelable>() {
        @Override
        public BooleanCell$$Parcelable createFromParcel(Parcel parcel) {
            return new BooleanCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BooleanCell$$Parcelable[] newArray(int size) {
            return new BooleanCell$$Parcelable[size];
        }
    };

    public BooleanCell$$Parcelable(BooleanCell booleanCell) {
        this.booleanCellValue = booleanCell;
    }

    @Override
    public BooleanCell getParcel() {
        return booleanCellValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(booleanCellValue, parcel, flags, new IdentityCollection());
    }

    public static BooleanCell read(Parcel parcel, IdentityCollection context) {
        // The first int is the key that write recorded. A key already known returns the earlier
        // instance without reading any fields.
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BooleanCell) context.get(id);
        }
        // The cell is registered under a reserved key before its nested action and style are read.
        // A nested reference back to it then finds a reserved key and aborts with
        // ParcelerRuntimeException instead of recursing.
        int reservedId = context.reserve();
        BooleanCell booleanCell = new BooleanCell();
        context.put(reservedId, booleanCell);
        int value = parcel.readInt();
        // Decodes the three-state value: -1 gives null, 1 gives true and 0 gives false. For
        // example, a stored false is written as 0 and read back as false.
        booleanCell.value = value < 0 ? null : (value == 1);
        booleanCell.typography = parcel.readString();
        booleanCell.isModifiedOffline = (parcel.readInt() == 1);
        booleanCell.action = ActionModel$$Parcelable.read(parcel, context);
        booleanCell.style = Cell$Style$$Parcelable.read(parcel, context);
        booleanCell.id = parcel.readString();
        booleanCell.type = parcel.readString();
        booleanCell.title = parcel.readString();
        booleanCell.isHidden = (parcel.readInt() == 1);
        // Maps the parcel's key to the finished cell, so later occurrences of that key resolve to
        // it.
        context.put(id, booleanCell);
        return booleanCell;
    }

    public static void write(BooleanCell booleanCell, Parcel parcel, int flags, IdentityCollection context) {
        // A key other than -1 means this cell was already written in this pass, so only its key is
        // emitted.
        int id = context.getKey(booleanCell);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(booleanCell));
        // Using -1 for null keeps a missing value apart from false.
        parcel.writeInt(booleanCell.value == null ? -1 : (booleanCell.value ? 1 : 0));
        parcel.writeString(booleanCell.typography);
        parcel.writeInt(booleanCell.isModifiedOffline ? 1 : 0);
        ActionModel$$Parcelable.write(booleanCell.action, parcel, flags, context);
        Cell$Style$$Parcelable.write(booleanCell.style, parcel, flags, context);
        parcel.writeString(booleanCell.id);
        parcel.writeString(booleanCell.type);
        parcel.writeString(booleanCell.title);
        parcel.writeInt(booleanCell.isHidden ? 1 : 0);
    }
}
