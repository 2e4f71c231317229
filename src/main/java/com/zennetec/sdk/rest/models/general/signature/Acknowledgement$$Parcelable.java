package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import b70.a_2;
import b70.e_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Acknowledgement.
 */
public class Acknowledgement$$Parcelable
    implements Parcelable, e_2<Acknowledgement>
{

    private Acknowledgement acknowledgement;

    public Acknowledgement$$Parcelable(Acknowledgement acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Acknowledgement$$Parcelable.write(acknowledgement, parcel, flags, new a_2());
    }

    /**
     * An object already seen in this context is written as its identity alone. Otherwise its
     * identity is followed by text and then buttonLabel.
     */
    public static void write(Acknowledgement acknowledgement, Parcel parcel, int flags, a_2 context) {
        int identity = context .c(acknowledgement);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .e(acknowledgement));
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
            return new Acknowledgement$$Parcelable(Acknowledgement$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public Acknowledgement$$Parcelable[] newArray(int size) {
            return new Acknowledgement$$Parcelable[size] ;
        }

    }
    ;

    /**
     * The read order is text and then buttonLabel, matching write(). A seen identity returns the
     * cached instance without reading any strings.
     */
    public static Acknowledgement read(Parcel parcel, a_2 context) {
        int identity = parcel .readInt();
        if (context .a(identity)) {
            if (context .d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Acknowledgement) context .b(identity));
        }
        int reservedIdentity = context .g();
        // The instance is registered under the reserved identity before its fields are filled, so
        // references made during the read can resolve.
        Acknowledgement acknowledgement = new Acknowledgement();
        context .f(reservedIdentity, acknowledgement);
        acknowledgement .text = parcel .readString();
        acknowledgement .buttonLabel = parcel .readString();
        context .f(identity, acknowledgement);
        return acknowledgement;
    }

}
