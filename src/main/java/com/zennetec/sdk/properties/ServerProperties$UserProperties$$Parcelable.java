/*
 * Carries one ServerProperties.UserProperties through an Android Parcel as an identity int, then
 * geolocationTracked and barcodeScanCameraToggle as 1/0 ints, and reads them back in the same
 * order. The IdentityCollection shared by one write or read operation lets a repeated instance
 * travel as its id alone and be restored as the same object.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$UserProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.UserProperties> {

    private ServerProperties.UserProperties userProperties;

    /**
     * Android uses this static field to unparcel the wrapper; each createFromParcel call starts
     * with an empty IdentityCollection.
     */
    public static final Parcelable.Creator<ServerProperties$UserProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$UserProperties$$Parcelable>() {
        @Override
        public ServerProperties$UserProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerProperties$UserProperties$$Parcelable(ServerProperties$UserProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerProperties$UserProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$UserProperties$$Parcelable[size];
        }
    };

    public ServerProperties$UserProperties$$Parcelable(ServerProperties.UserProperties userProperties) {
        this.userProperties = userProperties;
    }

    public static ServerProperties.UserProperties read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // An id that is already known refers to an instance read earlier from this parcel
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.UserProperties) parcelContext.get(identity);
        }
        // The empty object is registered under a reserved id before its flags are read, so the
        // reservation is filled while reading.
        int id = parcelContext.reserve();

        ServerProperties.UserProperties userProperties = new ServerProperties.UserProperties();
        parcelContext.put(id, userProperties);
        // Order must match write. For example, geolocationTracked true and barcodeScanCameraToggle
        // false travel as 1, 0; swapping the reads would restore false, true. Any int other than 1
        // reads as false.
        userProperties.geolocationTracked = parcel.readInt() == 1;
        userProperties.barcodeScanCameraToggle = parcel.readInt() == 1;
        // Registering under the parcel's id lets later references to that id return this object.
        parcelContext.put(identity, userProperties);
        return userProperties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	// A new IdentityCollection per call means ids start afresh for every parcel this wrapper
    	// is written into.
    	write(userProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(ServerProperties.UserProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int existingId = parcelContext.getKey(properties);
        // An instance already written to this parcel is written as its id only
        if(existingId == -1) {
            parcel.writeInt(parcelContext.put(properties));
            parcel.writeInt(properties.geolocationTracked? 1: 0);
            parcel.writeInt(properties.barcodeScanCameraToggle? 1: 0);
        } else {
            parcel.writeInt(existingId);
        }
    }

    @Override
    public ServerProperties.UserProperties getParcel() {
        return userProperties;
    }

}
