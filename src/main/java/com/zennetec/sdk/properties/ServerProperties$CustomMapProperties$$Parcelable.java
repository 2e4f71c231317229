/*
 * Converts a ServerProperties.CustomMapProperties to and from a Parcel, carrying its one boolean
 * showSettings as an int. Like the other wrappers, write emits an IdentityCollection id and then
 * the field only for an object not yet written, and read reverses that, returning an existing
 * object when the id is already known. ServerProperties$$Parcelable calls the static read and
 * write with its shared context; CREATOR and writeToParcel start a fresh context for standalone
 * use.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$CustomMapProperties$$Parcelable implements Parcelable,
        ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.CustomMapProperties> {

    private com.zennetec.sdk.properties.ServerProperties.CustomMapProperties customMapProperties;

    /**
     * Recreates the wrapper from a parcel, beginning with an empty IdentityCollection so ids are
     * local to this single parcel.
     */
    public static final Parcelable.Creator<ServerProperties$CustomMapProperties$$Parcelable> CREATOR = new Creator<ServerProperties$CustomMapProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable[size];
        }

    };

    public ServerProperties$CustomMapProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.CustomMapProperties properties) {
        customMapProperties = properties;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(customMapProperties, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the id first; when the id is already in context nothing else is consumed for this
     * object, which keeps the parcel position aligned with what write produced.
     */
    public static com.zennetec.sdk.properties.ServerProperties.CustomMapProperties read(Parcel parcel, IdentityCollection context) {
        final int id = parcel.readInt();

        if (context.containsKey(id)) {
            // A reserved id with no completed object cannot be resolved, so reading throws rather
            // than returning null.
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.zennetec.sdk.properties.ServerProperties.CustomMapProperties) context.get(id);
        }
        // Register the instance before reading its fields so that references back to it resolve.
        final int reservedId = context.reserve();
        com.zennetec.sdk.properties.ServerProperties.CustomMapProperties properties = new com.zennetec.sdk.properties.ServerProperties.CustomMapProperties();
        context.put(reservedId, properties);
        // Only an int of exactly 1 becomes true; write produces 1 for true and 0 for false, so a
        // false setting round-trips as 0 and comes back false.
        properties.showSettings = parcel.readInt() == 1;
        // Stores the object under the parcel's id so later references to that id in this read
        // return it.
        context.put(id, properties);
        return properties;
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.CustomMapProperties properties, Parcel parcel, int flags, IdentityCollection context) {
        // getKey yields -1 when this instance has not yet been written with this context.
        final int existingId = context.getKey(properties);

        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // Registering before the field is written keeps ids in the order read will reserve
            // them.
            final int newId = context.put(properties);
            parcel.writeInt(newId);
            // Any change to this encoding must be mirrored in read, which compares the int against
            // 1.
            parcel.writeInt(properties.showSettings ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.CustomMapProperties getParcel() {
        return customMapProperties;
    }

}
