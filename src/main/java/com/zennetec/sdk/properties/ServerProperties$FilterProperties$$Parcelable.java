/*
 * Converts a ServerProperties.FilterProperties to and from a Parcel, its single field being the
 * boolean serverExecutionEnabled stored as an int. write emits an IdentityCollection id and then
 * the flag only for an object not yet written, and read takes the id and reads the flag only when
 * that id is new, otherwise returning the object it already built. ServerProperties$$Parcelable
 * uses the static pair with its shared context, while CREATOR and writeToParcel give standalone
 * parcelling its own fresh context.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$FilterProperties$$Parcelable implements Parcelable,
        ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.FilterProperties> {

    private com.zennetec.sdk.properties.ServerProperties.FilterProperties filterProperties;

    /**
     * Each createFromParcel call begins with an empty IdentityCollection, so the first id read is
     * always new.
     */
    public static final Parcelable.Creator<ServerProperties$FilterProperties$$Parcelable> CREATOR = new Creator<ServerProperties$FilterProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable[size];
        }

    };

    public ServerProperties$FilterProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.FilterProperties properties) {
        filterProperties = properties;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filterProperties, parcel, flags, new IdentityCollection());
    }

    /**
     * The parcel must be positioned where write began this object, with context holding the same
     * earlier objects, because ids are matched by registration order.
     */
    public static com.zennetec.sdk.properties.ServerProperties.FilterProperties read(Parcel parcel, IdentityCollection context) {
        final int id = parcel.readInt();

        if (context.containsKey(id)) {
            // A reserved id has no completed instance behind it, so reading stops with
            // ParcelerRuntimeException.
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.zennetec.sdk.properties.ServerProperties.FilterProperties) context.get(id);
        }
        // Register the instance before reading its fields so that references back to it resolve.
        final int reservedId = context.reserve();
        com.zennetec.sdk.properties.ServerProperties.FilterProperties properties = new com.zennetec.sdk.properties.ServerProperties.FilterProperties();
        context.put(reservedId, properties);
        // write emits 1 for true and 0 for false; read accepts only 1 as true, so any other stored
        // int becomes false.
        properties.serverExecutionEnabled = parcel.readInt() == 1;
        // Makes the object retrievable under the parcel's id for later references within this
        // read.
        context.put(id, properties);
        return properties;
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.FilterProperties properties, Parcel parcel, int flags, IdentityCollection context) {
        // -1 from getKey means the object has not been written with this context yet.
        final int existingId = context.getKey(properties);

        if (existingId != -1) {
            // A repeat reference writes only the id, so read returns the existing object without
            // reading a flag.
            parcel.writeInt(existingId);
        } else {
            final int newId = context.put(properties);
            parcel.writeInt(newId);
            // Must stay in step with the comparison against 1 in read, or the flag would not
            // round-trip.
            parcel.writeInt(properties.serverExecutionEnabled ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.FilterProperties getParcel() {
        return filterProperties;
    }

}
