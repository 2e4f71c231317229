package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import b70.a_2;
import b70.e_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Sign. It hands the body off to SignParcelPropertyConverter.
 */
public class Sign$$Parcelable
    implements Parcelable, e_2<Sign>
{

    private Sign sign;

    public Sign$$Parcelable(Sign sign) {
        this.sign = sign;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Sign$$Parcelable.write(sign, parcel, flags, new a_2());
    }

    /**
     * After the identity int, the layout is whatever the converter writes.
     */
    public static void write(Sign sign, Parcel parcel, int flags, a_2 context) {
        int identity = context .c(sign);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .e(sign));
            new Sign.SignParcelPropertyConverter().toParcel(sign, parcel);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Sign getParcel() {
        return sign;
    }

    public final static Creator<Sign$$Parcelable> CREATOR = new Creator<Sign$$Parcelable>() {


        @Override
        public Sign$$Parcelable createFromParcel(Parcel parcel) {
            return new Sign$$Parcelable(Sign$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public Sign$$Parcelable[] newArray(int size) {
            return new Sign$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Unlike the other models, no identity is reserved before reading, because the converter
     * builds the instance itself.
     */
    public static Sign read(Parcel parcel, a_2 context) {
        int identity = parcel .readInt();
        if (context .a(identity)) {
            if (context .d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Sign) context .b(identity));
        }
        Sign sign = new Sign.SignParcelPropertyConverter().fromParcel(parcel);
        // A null result from the converter is registered as well.
        context .f(identity, sign);
        return sign;
    }

}
