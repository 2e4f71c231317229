/*
 * Moves a Margin into and out of a Parcel using the same identity-key scheme as the other
 * wrappers. The int top and bottom are written directly. The nullable Integer left and right each
 * carry a presence flag so that null survives the round trip. write and read must keep the order
 * top, left, bottom, right. Nested callers pass their own IdentityCollection, while writeToParcel
 * and CREATOR start fresh ones.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Margin$$Parcelable
    implements Parcelable, ParcelWrapper<Margin>
{

    private Margin margin$$0;

    public Margin$$Parcelable(Margin margin) {
        margin$$0 = margin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(margin$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first, or only the key if this Margin was already written in this
     * context. Then comes top, the left flag and value, bottom, and the right flag and value.
     */
    public static void write(Margin object, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(object));
        parcel.writeInt(object.top);
        // A null left is written as a single -1. A present value is written as 1 followed by the
        // value, so left = 8 becomes the ints 1, 8 and null becomes just -1.
        if (object.left == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(object.left);
        }
        parcel.writeInt(object.bottom);
        if (object.right == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(object.right);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Margin getParcel() {
        return margin$$0;
    }

    /**
     * Same identity handling as the other wrappers: a known key returns the existing Margin, a
     * reserved key reports a loop, and otherwise a new Margin is reserved, filled and registered.
     */
    public static Margin read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Margin) parcelContext.get(identity);
        }
        Margin margin;
        // Manage reference before building object
        int reservation = parcelContext.reserve();
        margin = new Margin();
        parcelContext.put(reservation, margin);
        margin.top =  parcel.readInt();
        // The flag int is read first and the value int is read only when the flag is non-negative,
        // which keeps the stream aligned. For example, a stored -1 yields null and consumes one
        // int, while 1, 8 yields 8 and consumes two.
        margin.left =  parcel.readInt() < 0? null : parcel.readInt();
        margin.bottom =  parcel.readInt();
        margin.right =  parcel.readInt() < 0? null : parcel.readInt();
        // Manage reference after building object
        parcelContext.put(identity, margin);
        return margin;
    }

    public static final Creator<Margin$$Parcelable> CREATOR = new Creator<Margin$$Parcelable>() {

        @Override
        public Margin$$Parcelable createFromParcel(Parcel parcel) {
            return new Margin$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Margin$$Parcelable[] newArray(int size) {
            return new Margin$$Parcelable[size] ;
        }

    }
    ;
}
