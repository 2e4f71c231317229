/*
 * Parcels the nested PreAuthResponse.Android object, which holds only minVersion, with the same
 * identity scheme as the outer wrapper: an identity key first, then the string only on its first
 * occurrence within an IdentityCollection. The outer wrapper calls write and read directly,
 * passing its own context.
 */
package com.zennetec.sdk.rest.responces;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreAuthResponse$Android$$Parcelable implements Parcelable, ParcelWrapper<PreAuthResponse.Android> {
    private PreAuthResponse.Android android;

    public static final Creator<PreAuthResponse$Android$$Parcelable> CREATOR = new Parcelable.Creator<PreAuthResponse$Android$$Parcelable>() {
        @SuppressWarnings("unchecked")
        @Override
        public PreAuthResponse$Android$$Parcelable createFromParcel(Parcel parcel) {
            return new PreAuthResponse$Android$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PreAuthResponse$Android$$Parcelable[] newArray(int size) {
            return new PreAuthResponse$Android$$Parcelable[size];
        }
    };

    public PreAuthResponse$Android$$Parcelable(PreAuthResponse.Android android) {
        this.android = android;
    }

    @Override
    public PreAuthResponse.Android getParcel() {
        return android;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(android, parcel, flags, new IdentityCollection());
    }

    public static void write(PreAuthResponse.Android android, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 means not yet written; a known instance is written as its key alone, so read must
        // take the lookup branch for it.
        int identity = parcelContext.getKey(android);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(android));
            // minVersion is fetched reflectively by name, so the field in PreAuthResponse.Android
            // must keep that name; a null value is written as a null string.
            parcel.writeString(InjectionUtil.getField(String.class, PreAuthResponse.Android.class, android, "minVersion"));
        }
    }

    public static PreAuthResponse.Android read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        PreAuthResponse.Android android;
        if (parcelContext.containsKey(identity)) {
            // A reserved key means the object is still being built in this read, which Parceler
            // reports as an instance loop.
            if (parcelContext.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            android = (PreAuthResponse.Android) parcelContext.get(identity);
        } else {
            // Reserve a slot so nested reads can refer back to this instance.
            int reservation = parcelContext.reserve();
            android = new PreAuthResponse.Android();
            parcelContext.put(reservation, android);
            String string = parcel.readString();
            InjectionUtil.setField(PreAuthResponse.Android.class, android, "minVersion", string);
            // Stored under the parcel's key so that a later repeat of the key returns this same
            // instance.
            parcelContext.put(identity, android);
        }
        return android;
    }

}
