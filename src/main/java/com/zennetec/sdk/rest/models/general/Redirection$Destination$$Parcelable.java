/*
 * Converts a Redirection.Destination to and from a Parcel as five strings: itemId, actionId,
 * alpId, documentId and parameterScreenId, in that order. When called from the Redirection
 * converter it shares that caller's IdentityCollection, so a destination reached twice in one
 * parcel is written once and then referred to by key. Standalone use through writeToParcel or
 * CREATOR starts a fresh collection. read must take the strings in the same order write puts them,
 * since a Parcel carries no field names.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Redirection$Destination$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.Redirection.Destination> {

    private com.zennetec.sdk.rest.models.general.Redirection.Destination destination;

    public Redirection$Destination$$Parcelable(com.zennetec.sdk.rest.models.general.Redirection.Destination destination) {
        this.destination = destination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(destination, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.general.Redirection.Destination destination, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 from getKey is treated as "not yet written", and then only the key goes out.
        int identity = parcelContext.getKey(destination);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written first, so read can register the instance before reading its
            // strings.
            parcel.writeInt(parcelContext.put(destination));
            parcel.writeString(destination.itemId);
            parcel.writeString(destination.actionId);
            parcel.writeString(destination.alpId);
            parcel.writeString(destination.documentId);
            parcel.writeString(destination.parameterScreenId);
        }
    }

    @Override
    public com.zennetec.sdk.rest.models.general.Redirection.Destination getParcel() {
        return destination;
    }

    public static final Parcelable.Creator<com.zennetec.sdk.rest.models.general.Redirection$Destination$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.rest.models.general.Redirection$Destination$$Parcelable>() {

        @Override
        public com.zennetec.sdk.rest.models.general.Redirection$Destination$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.rest.models.general.Redirection$Destination$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.rest.models.general.Redirection$Destination$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.general.Redirection$Destination$$Parcelable[size];
        }
    };

    public static com.zennetec.sdk.rest.models.general.Redirection.Destination read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known key returns the instance already built, unless it is only reserved, meaning a
        // loop reached an object still under construction, which is rejected.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.general.Redirection.Destination) parcelContext.get(identity);
        }
        com.zennetec.sdk.rest.models.general.Redirection.Destination destination;
        // Registered under a reserved id before the strings are read.
        int reservedId = parcelContext.reserve();
        destination = new com.zennetec.sdk.rest.models.general.Redirection.Destination();
        parcelContext.put(reservedId, destination);
        destination.itemId = parcel.readString();
        destination.actionId = parcel.readString();
        destination.alpId = parcel.readString();
        destination.documentId = parcel.readString();
        destination.parameterScreenId = parcel.readString();
        // Final registration under the key read from the parcel, so later references to it return
        // this instance.
        parcelContext.put(identity, destination);
        return destination;
    }
}
