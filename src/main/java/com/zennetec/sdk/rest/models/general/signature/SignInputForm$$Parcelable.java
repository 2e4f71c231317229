/*
 * Parcels a SignInputForm by emitting an identity key and then delegating the body to
 * SignInputForm.SignParcelPropertyConverter. writeToParcel and CREATOR each supply a new
 * IdentityCollection to the static write and read. The collection is what lets one instance
 * referenced twice come back as a single object.
 */
package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class SignInputForm$$Parcelable
    implements Parcelable, ParcelWrapper<SignInputForm>
{

    private SignInputForm signInputForm;

    public SignInputForm$$Parcelable(SignInputForm signInputForm) {
        this.signInputForm = signInputForm;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SignInputForm$$Parcelable.write(signInputForm, parcel, flags, new IdentityCollection());
    }

    public static void write(SignInputForm signInputForm, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(signInputForm);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(signInputForm));
            // For an unseen SignInputForm("abc", SignType.IMAGE), the stream becomes the new key,
            // then 3 (the ordinal of IMAGE), then "abc".
            new SignInputForm.SignParcelPropertyConverter().toParcel(signInputForm, parcel);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public SignInputForm getParcel() {
        return signInputForm;
    }

    public final static Creator<SignInputForm$$Parcelable> CREATOR = new Creator<SignInputForm$$Parcelable>() {


        @Override
        public SignInputForm$$Parcelable createFromParcel(Parcel parcel) {
            return new SignInputForm$$Parcelable(SignInputForm$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SignInputForm$$Parcelable[] newArray(int size) {
            return new SignInputForm$$Parcelable[size] ;
        }

    }
    ;

    public static SignInputForm read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        // Repeats resolve to the instance already rebuilt under that key.
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SignInputForm) context .get(identity));
        }
        // The converter reads the ordinal and then the value and returns a finished object, so
        // there is no reservation step; the result is then keyed under the stream identity.
        SignInputForm signInputForm = new SignInputForm.SignParcelPropertyConverter().fromParcel(parcel);
        context .put(identity, signInputForm);
        return signInputForm;
    }

}
