/*
 * Wraps a Cell so it can cross an Android Parcel, and hands the cell's content to
 * Cell.CellsConverter. write records the cell in an identity context first, so a later appearance
 * in the same write emits only its integer id. read mirrors this and returns the already-built
 * instance for a known id. The CREATOR and writeToParcel each start a fresh IdentityCollection, so
 * identities are shared only within one top-level write or read.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Cell$$Parcelable implements Parcelable, ParcelWrapper<Cell> {

    private Cell cell$$0;

    public Cell$$Parcelable(Cell cell) {
        cell$$0 = cell;
    }

    @Override
    public Cell getParcel() {
        return cell$$0;
    }

    public static final Parcelable.Creator<Cell$$Parcelable> CREATOR = new Parcelable.Creator<Cell$$Parcelable>() {
        public Cell$$Parcelable createFromParcel(Parcel parcel) {
            return new Cell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Cell$$Parcelable[] newArray(int size) {
            return new Cell$$Parcelable[size];
        }
    };

    public static Cell read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Cell) context.get(id);
        }
        // No id is reserved before converting here. The converter reads a type string and then a
        // nested Parcelable, and the finished instance is registered under the parcel's id only
        // afterwards.
        Cell cell = new Cell.CellsConverter().fromParcel(parcel);
        context.put(id, cell);
        return cell;
    }

    public static void write(Cell cell, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(cell);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(cell));
        new Cell.CellsConverter().toParcel(cell, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cell$$0, parcel, flags, new IdentityCollection());
    }
}
