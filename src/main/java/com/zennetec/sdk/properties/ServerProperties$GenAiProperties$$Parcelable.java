/*
 * Carries a ServerProperties.GenAiProperties through an Android Parcel in Parceler's wrapper form.
 * writeToParcel hands the held instance to the static write, and CREATOR uses the static read to
 * rebuild and rewrap it. A shared IdentityCollection lets a repeated instance be written once and
 * later only as its integer identity. After the identity, the record is a string, an int, a string
 * and an int, and that order must match exactly between write and read.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$GenAiProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.GenAiProperties> {

    /**
     * Held instance returned by getParcel. write dereferences it, so it must be non-null when the
     * wrapper is written.
     */
    private com.zennetec.sdk.properties.ServerProperties.GenAiProperties genAiProperties$$0;

    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$GenAiProperties$$Parcelable> CREATOR = new Creator<com.zennetec.sdk.properties.ServerProperties$GenAiProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$GenAiProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$GenAiProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties$GenAiProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$GenAiProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$GenAiProperties$$Parcelable[size];
        }
    };

    public ServerProperties$GenAiProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.GenAiProperties genAiProperties$$2) {
        this.genAiProperties$$0 = genAiProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write gets its own IdentityCollection, so identity numbers only mean
        // something within this one parcel.
        com.zennetec.sdk.properties.ServerProperties$GenAiProperties$$Parcelable.write(genAiProperties$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.GenAiProperties genAiProperties$$2, Parcel parcel, int i, IdentityCollection parcelContext) {
        // -1 means the instance is not yet written in this context. Otherwise only its identity
        // number goes out and the fields are skipped.
        int identity = parcelContext.getKey(genAiProperties$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(genAiProperties$$2));
            parcel.writeString(genAiProperties$$2.aboutOblaNex);
            // The two ints are primitives and carry no null marker. The strings may be null, since
            // writeString accepts null.
            parcel.writeInt(genAiProperties$$2.snLensMaxImageUploadLimit);
            parcel.writeString(genAiProperties$$2.snLensSupportedFileTypes);
            parcel.writeInt(genAiProperties$$2.snLensUserPromptMaxLength);
        }
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.GenAiProperties getParcel() {
        return genAiProperties$$0;
    }

    public static com.zennetec.sdk.properties.ServerProperties.GenAiProperties read(Parcel parcel, IdentityCollection parcelContext) {
        com.zennetec.sdk.properties.ServerProperties.GenAiProperties genAiProperties;
        int identity = parcel.readInt();
        // An unknown identity means a full record follows, read in the same order write produced
        // it.
        if (!parcelContext.containsKey(identity)) {
            // Reserving a slot and storing the new instance before reading its fields keeps it
            // registered while its record is consumed.
            int reservedIdentity = parcelContext.reserve();
            genAiProperties = new com.zennetec.sdk.properties.ServerProperties.GenAiProperties();
            parcelContext.put(reservedIdentity, genAiProperties);
            genAiProperties.aboutOblaNex = parcel.readString();
            genAiProperties.snLensMaxImageUploadLimit = parcel.readInt();
            genAiProperties.snLensSupportedFileTypes = parcel.readString();
            genAiProperties.snLensUserPromptMaxLength = parcel.readInt();
            // Registers the instance under the stream's own identity. A later back-reference with
            // that number then returns this same object.
            parcelContext.put(identity, genAiProperties);
        } else {
            // A still-reserved identity has no finished instance. ParcelerRuntimeException is
            // thrown rather than handing out a half-read object.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            genAiProperties = (com.zennetec.sdk.properties.ServerProperties.GenAiProperties) parcelContext.get(identity);
        }
        return genAiProperties;
    }
}
