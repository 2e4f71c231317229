/*
 * Carries a ServerProperties.NassProperties, a single boolean flag, through an Android Parcel for
 * Parceler. writeToParcel hands the held instance to the static write, and CREATOR rebuilds it
 * with the static read. Both share an IdentityCollection, so an instance seen twice in one pass is
 * written once and afterwards only as its integer identity. After the identity the record is one
 * int: 1 for true, 0 for false.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$NassProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.NassProperties> {

    /**
     * Held instance returned by getParcel. write reads its field directly, so it must be non-null
     * when the wrapper is written.
     */
    private com.zennetec.sdk.properties.ServerProperties.NassProperties nassProperties$$0;

    /**
     * Android looks up this public static field to rebuild the wrapper. Each createFromParcel call
     * starts a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$NassProperties$$Parcelable> CREATOR = new Creator<com.zennetec.sdk.properties.ServerProperties$NassProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$NassProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$NassProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties$NassProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$NassProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$NassProperties$$Parcelable[size];
        }
    };

    public ServerProperties$NassProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.NassProperties nassProperties$$2) {
        this.nassProperties$$0 = nassProperties$$2;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write uses its own IdentityCollection, so identities never span parcels.
        com.zennetec.sdk.properties.ServerProperties$NassProperties$$Parcelable.write(nassProperties$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.NassProperties nassProperties$$2, Parcel parcel, int i, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(nassProperties$$2);
        // An instance already in this context is written only as its identity.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(nassProperties$$2));
            parcel.writeInt(nassProperties$$2.isNassLlmEnabled ? 1 : 0);
        }
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.NassProperties getParcel() {
        return nassProperties$$0;
    }

    public static com.zennetec.sdk.properties.ServerProperties.NassProperties read(Parcel parcel, IdentityCollection parcelContext) {
        com.zennetec.sdk.properties.ServerProperties.NassProperties nassProperties;
        int identity = parcel.readInt();
        // An unseen identity means the flag follows. Otherwise the instance was built earlier in
        // this parcel.
        if (!parcelContext.containsKey(identity)) {
            int reservedIdentity = parcelContext.reserve();
            nassProperties = new com.zennetec.sdk.properties.ServerProperties.NassProperties();
            // The instance is registered under a reserved slot before its flag is read.
            parcelContext.put(reservedIdentity, nassProperties);
            // Only exactly 1 reads as true. Any other int gives false.
            nassProperties.isNassLlmEnabled = parcel.readInt() == 1;
            // Filed under the stream's identity so that later back-references return this same
            // object.
            parcelContext.put(identity, nassProperties);
        } else {
            // A still-reserved identity has no finished instance, so reading stops with
            // ParcelerRuntimeException.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            nassProperties = (com.zennetec.sdk.properties.ServerProperties.NassProperties) parcelContext.get(identity);
        }
        return nassProperties;
    }
}
