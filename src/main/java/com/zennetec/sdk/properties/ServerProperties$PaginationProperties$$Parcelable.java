/*
 * Carries one ServerProperties.PaginationProperties through an Android Parcel as an identity int
 * followed by initialWindowSize and windowSize. write consults an IdentityCollection, so an
 * instance already written in the same operation is sent as its id alone, and read uses the
 * matching collection to return that earlier instance. Each top-level writeToParcel or
 * createFromParcel starts with a fresh collection.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$PaginationProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.PaginationProperties> {

    private ServerProperties.PaginationProperties paginationProperties;

    /**
     * Android looks up this static field to unparcel the wrapper; newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<ServerProperties$PaginationProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$PaginationProperties$$Parcelable>() {
        @Override
        public ServerProperties$PaginationProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerProperties$PaginationProperties$$Parcelable(ServerProperties$PaginationProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerProperties$PaginationProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$PaginationProperties$$Parcelable[size];
        }
    };

    public ServerProperties$PaginationProperties$$Parcelable(ServerProperties.PaginationProperties paginationProperties) {
        this.paginationProperties = paginationProperties;
    }

    public static ServerProperties.PaginationProperties read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // An id that is already known refers to an instance read earlier from this parcel
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.PaginationProperties) parcelContext.get(identity);
        }
        // The empty object is registered under a reserved id before its ints are read, so the
        // reservation is filled while the fields load.
        int reservedId = parcelContext.reserve();

        ServerProperties.PaginationProperties paginationProperties = new ServerProperties.PaginationProperties();
        parcelContext.put(reservedId, paginationProperties);
        // Read order must mirror write: initialWindowSize first, then windowSize. Both are plain
        // ints, so swapping the order on either side silently exchanges the two values with no
        // error.
        paginationProperties.initialWindowSize = parcel.readInt();
        paginationProperties.windowSize = parcel.readInt();
        // Registering under the parcel's own id lets a later reference to that id return this same
        // object.
        parcelContext.put(identity, paginationProperties);
        return paginationProperties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	// A new IdentityCollection per call means ids start afresh for every parcel this wrapper
    	// is written into.
    	write(paginationProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(ServerProperties.PaginationProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(properties);
        // An instance already written to this parcel is written as its id only
        if(id == -1) {
            parcel.writeInt(parcelContext.put(properties));
            parcel.writeInt(properties.initialWindowSize);
            parcel.writeInt(properties.windowSize);
        } else {
            parcel.writeInt(id);
        }
    }

    @Override
    public ServerProperties.PaginationProperties getParcel() {
        return paginationProperties;
    }

}
