/*
 * Moves one ServerProperties.UniversalLinkProperties through an Android Parcel as two ints: an
 * identity id from an IdentityCollection and the isEnabled flag as 1 or 0. When the same instance
 * appears again in one operation, write emits only its id and read returns the object already
 * built for it. writeToParcel and createFromParcel each begin with an empty collection.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$UniversalLinkProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.UniversalLinkProperties> {

    private ServerProperties.UniversalLinkProperties universalLinkProperties;

    /**
     * Android uses this static field to unparcel the wrapper; each createFromParcel call starts a
     * fresh IdentityCollection.
     */
    public static final Parcelable.Creator<ServerProperties$UniversalLinkProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$UniversalLinkProperties$$Parcelable>() {
        @Override
        public ServerProperties$UniversalLinkProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerProperties$UniversalLinkProperties$$Parcelable(ServerProperties$UniversalLinkProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerProperties$UniversalLinkProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$UniversalLinkProperties$$Parcelable[size];
        }
    };

    public ServerProperties$UniversalLinkProperties$$Parcelable(ServerProperties.UniversalLinkProperties universalLinkProperties) {
        this.universalLinkProperties = universalLinkProperties;
    }

    public static ServerProperties.UniversalLinkProperties read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // An id that is already known refers to an instance read earlier from this parcel
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.UniversalLinkProperties) parcelContext.get(identity);
        }
        // The empty object is registered under a reserved id before its flag is read, so the
        // reservation is filled while reading.
        int id = parcelContext.reserve();

        ServerProperties.UniversalLinkProperties universalLinkProperties = new ServerProperties.UniversalLinkProperties();
        parcelContext.put(id, universalLinkProperties);
        // Only the int 1 reads as true, and a written false arrives as 0. For example, an enabled
        // instance written for the first time travels as the ints id, 1.
        universalLinkProperties.isEnabled = parcel.readInt() == 1;
        // Registering under the parcel's id lets a later reference to that id return this object.
        parcelContext.put(identity, universalLinkProperties);
        return universalLinkProperties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	write(universalLinkProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(ServerProperties.UniversalLinkProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 when this instance has not yet been written with this collection,
        // which selects the full write.
        int existingId = parcelContext.getKey(properties);
        // An instance already written to this parcel is written as its id only
        if(existingId == -1) {
            parcel.writeInt(parcelContext.put(properties));
            parcel.writeInt(properties.isEnabled? 1: 0);
        } else {
            parcel.writeInt(existingId);
        }
    }

    @Override
    public ServerProperties.UniversalLinkProperties getParcel() {
        return universalLinkProperties;
    }

}
