/*
 * Carries a ServerProperties.ImageRecognitionProperties through an Android Parcel for Parceler.
 * writeToParcel passes the held instance to the static write, and CREATOR rebuilds it with the
 * static read and wraps it again. An IdentityCollection shared across one write or read pass lets
 * a repeated instance appear once and afterwards only as its integer identity. The record is a
 * string, a boolean stored as an int, and another string, in that order on both sides.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$ImageRecognitionProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties> {

    /**
     * Held instance returned by getParcel. write reads its fields directly, so it must be non-null
     * when the wrapper is written.
     */
    private com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties imageRecognitionProperties$$0;

    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$ImageRecognitionProperties$$Parcelable> CREATOR = new Creator<com.zennetec.sdk.properties.ServerProperties$ImageRecognitionProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$ImageRecognitionProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$ImageRecognitionProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties$ImageRecognitionProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$ImageRecognitionProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$ImageRecognitionProperties$$Parcelable[size];
        }
    };

    public ServerProperties$ImageRecognitionProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties imageRecognitionProperties$$2) {
        this.imageRecognitionProperties$$0 = imageRecognitionProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new IdentityCollection for each top-level write keeps identities local to this parcel.
        com.zennetec.sdk.properties.ServerProperties$ImageRecognitionProperties$$Parcelable.write(imageRecognitionProperties$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties imageRecognitionProperties$$2, Parcel parcel, int i, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(imageRecognitionProperties$$2);
        // For an instance already known, only its identity is written, so it is never serialized
        // twice within one pass.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(imageRecognitionProperties$$2));
            parcel.writeString(imageRecognitionProperties$$2.androidAppId);
            // The boolean becomes 1 for true and 0 for false.
            parcel.writeInt(imageRecognitionProperties$$2.isImageRecognitionEnabled ? 1 : 0);
            // writeString accepts null, so androidAppId and apiKey round-trip as null when unset.
            parcel.writeString(imageRecognitionProperties$$2.apiKey);
        }
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties getParcel() {
        return imageRecognitionProperties$$0;
    }

    public static com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties read(Parcel parcel, IdentityCollection parcelContext) {
        com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties imageRecognitionProperties;
        int identity = parcel.readInt();
        // An unknown identity means a full record follows. A known identity refers back to an
        // instance already built in this parcel.
        if (!parcelContext.containsKey(identity)) {
            int reservedIdentity = parcelContext.reserve();
            imageRecognitionProperties = new com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties();
            // Registering the instance under a reserved slot before reading its fields keeps it in
            // the context while the record is read.
            parcelContext.put(reservedIdentity, imageRecognitionProperties);
            imageRecognitionProperties.androidAppId = parcel.readString();
            // Only exactly 1 reads as true. 0 and any other value give false.
            imageRecognitionProperties.isImageRecognitionEnabled = parcel.readInt() == 1;
            imageRecognitionProperties.apiKey = parcel.readString();
            // Also filed under the stream's identity so that later back-references resolve to this
            // same object.
            parcelContext.put(identity, imageRecognitionProperties);
        } else {
            // A still-reserved identity has no finished instance, so ParcelerRuntimeException is
            // thrown rather than returning one.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            imageRecognitionProperties = (com.zennetec.sdk.properties.ServerProperties.ImageRecognitionProperties) parcelContext.get(identity);
        }
        return imageRecognitionProperties;
    }
}
