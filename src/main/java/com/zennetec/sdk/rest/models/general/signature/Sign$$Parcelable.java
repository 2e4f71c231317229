/*
 * Parcels a Sign by writing an identity key and then handing the body to
 * Sign.SignParcelPropertyConverter, using the Parceler wrapper pattern. writeToParcel and CREATOR
 * each start a fresh IdentityCollection for the static write and read. An instance seen earlier in
 * the same collection is emitted as its key alone.
 */
package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Sign$$Parcelable
    implements Parcelable, ParcelWrapper<Sign>
{

    private Sign sign;

    public Sign$$Parcelable(Sign sign) {
        this.sign = sign;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Sign$$Parcelable.write(sign, parcel, flags, new IdentityCollection());
    }

    public static void write(Sign sign, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(sign);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(sign));
            // The converter writes its own marker int after the key. For a plain Sign of type TEXT
            // the stream is the key and then 2, since TEXT is the third constant.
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
            return new Sign$$Parcelable(Sign$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Sign$$Parcelable[] newArray(int size) {
            return new Sign$$Parcelable[size] ;
        }

    }
    ;

    public static Sign read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Sign) context .get(identity));
        }
        // The converter builds the whole object itself, so no identity is reserved first. It
        // returns null when its marker is -1, and that null is what gets stored under the key.
        Sign sign = new Sign.SignParcelPropertyConverter().fromParcel(parcel);
        context .put(identity, sign);
        return sign;
    }

}
