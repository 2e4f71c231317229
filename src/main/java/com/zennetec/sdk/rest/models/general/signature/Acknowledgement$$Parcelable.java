/*
 * Flattens an Acknowledgement into an Android Parcel and rebuilds it, using the Parceler wrapper
 * pattern. writeToParcel and CREATOR each open a new IdentityCollection and pass it to the static
 * write and read. Callers that already hold a collection can use those two methods directly. Each
 * instance is emitted once per collection, and write and read must handle text and then
 * buttonLabel in the same order.
 */
package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Acknowledgement$$Parcelable
    implements Parcelable, ParcelWrapper<Acknowledgement>
{

    private Acknowledgement acknowledgement;

    public Acknowledgement$$Parcelable(Acknowledgement acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Acknowledgement$$Parcelable.write(acknowledgement, parcel, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written in this pass, so only the key
     * goes out. Otherwise put assigns a new key, which is followed by text and then buttonLabel.
     */
    public static void write(Acknowledgement acknowledgement, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(acknowledgement);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(acknowledgement));
            parcel .writeString(acknowledgement .text);
            parcel .writeString(acknowledgement .buttonLabel);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Acknowledgement getParcel() {
        return acknowledgement;
    }

    public final static Creator<Acknowledgement$$Parcelable> CREATOR = new Creator<Acknowledgement$$Parcelable>() {


        @Override
        public Acknowledgement$$Parcelable createFromParcel(Parcel parcel) {
            return new Acknowledgement$$Parcelable(Acknowledgement$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Acknowledgement$$Parcelable[] newArray(int size) {
            return new Acknowledgement$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Reads the key first. A known, finished key returns the existing object, and a key still
     * reserved means a loop, which ends deserialization with an exception.
     */
    public static Acknowledgement read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Acknowledgement) context .get(identity));
        }
        // The new object is registered under a reserved key before its strings are read, and is
        // re-keyed under the stream identity once it is complete.
        int reservedIdentity = context .reserve();
        Acknowledgement acknowledgement = new Acknowledgement();
        context .put(reservedIdentity, acknowledgement);
        acknowledgement .text = parcel .readString();
        acknowledgement .buttonLabel = parcel .readString();
        context .put(identity, acknowledgement);
        return acknowledgement;
    }

}
