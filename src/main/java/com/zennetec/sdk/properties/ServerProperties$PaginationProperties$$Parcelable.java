package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import b70.a_2;
import b70.e_2;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ServerProperties.PaginationProperties for a Parcel. It writes an id and then two ints,
 * and read must consume them in the same order.
 */
public class ServerProperties$PaginationProperties$$Parcelable implements Parcelable, e_2<ServerProperties.PaginationProperties> {

    private ServerProperties.PaginationProperties paginationProperties;

    public static final Parcelable.Creator<ServerProperties$PaginationProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$PaginationProperties$$Parcelable>() {
        @Override
        public ServerProperties$PaginationProperties$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh context per createFromParcel keeps ids scoped to this one parcel.
            return new ServerProperties$PaginationProperties$$Parcelable(ServerProperties$PaginationProperties$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public ServerProperties$PaginationProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$PaginationProperties$$Parcelable[size];
        }
    };

    public ServerProperties$PaginationProperties$$Parcelable(ServerProperties.PaginationProperties paginationProperties) {
        this.paginationProperties = paginationProperties;
    }

    /**
     * Returns the instance already read for a known id, otherwise builds a new one from the next
     * two ints.
     */
    public static ServerProperties.PaginationProperties read(Parcel parcel, a_2 parcelContext) {
        int identity = parcel.readInt();
        // An id that is already known refers to an instance read earlier from this parcel
        if(parcelContext.a(identity)) {
            if(parcelContext.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.PaginationProperties) parcelContext.b(identity);
        }
        int reservedId = parcelContext.g();

        // The instance is registered under the reserved id before its fields are read.
        ServerProperties.PaginationProperties paginationProperties = new ServerProperties.PaginationProperties();
        parcelContext.f(reservedId, paginationProperties);
        // initialWindowSize is read before windowSize, matching write. Swapping the two would
        // silently exchange their values.
        paginationProperties.initialWindowSize = parcel.readInt();
        paginationProperties.windowSize = parcel.readInt();
        parcelContext.f(identity, paginationProperties);
        return paginationProperties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	write(paginationProperties, parcel, flags, new a_2());
    }

    /**
     * Writes the full fields only the first time an instance is seen. A repeat is written as the
     * bare id, and read resolves it back to the same object.
     */
    public static void write(ServerProperties.PaginationProperties properties, Parcel parcel, int flags, a_2 parcelContext) {
        int id = parcelContext.c(properties);
        // An instance already written to this parcel is written as its id only
        if(id == -1) {
            parcel.writeInt(parcelContext.e(properties));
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
