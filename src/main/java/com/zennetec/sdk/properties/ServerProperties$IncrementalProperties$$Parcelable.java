/*
 * Carries a ServerProperties.IncrementalProperties, a polling interval in minutes plus an offline
 * flag, through an Android Parcel for Parceler. writeToParcel and CREATOR go through the static
 * write and read. These share an IdentityCollection, so an instance met twice in one pass is
 * written once and then only as its integer identity. The int must come before the flag on both
 * the writing and the reading side.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$IncrementalProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.IncrementalProperties> {

    /**
     * Held instance returned by getParcel. write reads its fields directly, so it must be non-null
     * when the wrapper is written.
     */
    private com.zennetec.sdk.properties.ServerProperties.IncrementalProperties incrementalProperties$$0;

    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$IncrementalProperties$$Parcelable> CREATOR = new Creator<com.zennetec.sdk.properties.ServerProperties$IncrementalProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$IncrementalProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$IncrementalProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties$IncrementalProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$IncrementalProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$IncrementalProperties$$Parcelable[size];
        }
    };

    public ServerProperties$IncrementalProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.IncrementalProperties incrementalProperties$$2) {
        this.incrementalProperties$$0 = incrementalProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh IdentityCollection for each top-level write keeps identity numbers meaningful
        // only within this parcel.
        com.zennetec.sdk.properties.ServerProperties$IncrementalProperties$$Parcelable.write(incrementalProperties$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.IncrementalProperties incrementalProperties$$2, Parcel parcel, int i, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(incrementalProperties$$2);
        // A value other than -1 means the instance was already written in this context, so only
        // its identity is emitted.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(incrementalProperties$$2));
            // The interval is a primitive int, written with no null marker and no range check. For
            // example, 15 reads back as 15.
            parcel.writeInt(incrementalProperties$$2.pollingIntervalInMinutes);
            // true is stored as 1 and false as 0.
            parcel.writeInt(incrementalProperties$$2.isIncrementalOfflineEnabled ? 1 : 0);
        }
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.IncrementalProperties getParcel() {
        return incrementalProperties$$0;
    }

    public static com.zennetec.sdk.properties.ServerProperties.IncrementalProperties read(Parcel parcel, IdentityCollection parcelContext) {
        com.zennetec.sdk.properties.ServerProperties.IncrementalProperties incrementalProperties;
        int identity = parcel.readInt();
        // An unseen identity means the interval and flag follow. Otherwise the instance was built
        // earlier in this parcel.
        if (!parcelContext.containsKey(identity)) {
            int reservedIdentity = parcelContext.reserve();
            incrementalProperties = new com.zennetec.sdk.properties.ServerProperties.IncrementalProperties();
            // The instance is registered under a reserved slot before its fields are read.
            parcelContext.put(reservedIdentity, incrementalProperties);
            incrementalProperties.pollingIntervalInMinutes = parcel.readInt();
            // Only exactly 1 gives true. Any other int reads as false.
            incrementalProperties.isIncrementalOfflineEnabled = parcel.readInt() == 1;
            // Also filed under the stream's identity so that later back-references return this
            // same object.
            parcelContext.put(identity, incrementalProperties);
        } else {
            // A still-reserved identity has no finished instance, so reading stops with
            // ParcelerRuntimeException.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            incrementalProperties = (com.zennetec.sdk.properties.ServerProperties.IncrementalProperties) parcelContext.get(identity);
        }
        return incrementalProperties;
    }
}
