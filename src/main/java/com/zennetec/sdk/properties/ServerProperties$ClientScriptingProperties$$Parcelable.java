/*
 * Converts a ServerProperties.ClientScriptingProperties to and from a Parcel, carrying its single
 * boolean veldaVexDebuggingEnabled as an int. write emits an id from the shared IdentityCollection
 * and, for an object not seen before, the flag; read takes the id first and reads the flag only
 * when that id is new. The static pair is called directly by ServerProperties$$Parcelable, while
 * CREATOR and writeToParcel cover the case of this object being parcelled alone with a fresh
 * collection.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$ClientScriptingProperties$$Parcelable implements Parcelable,
        ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties> {

    private com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties clientScriptingProperties;

    /**
     * Each createFromParcel starts an empty IdentityCollection, so standalone parcels share no ids
     * with one another.
     */
    public static final Parcelable.Creator<ServerProperties$ClientScriptingProperties$$Parcelable> CREATOR = new Creator<ServerProperties$ClientScriptingProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable[size];
        }

    };

    public ServerProperties$ClientScriptingProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties properties) {
        clientScriptingProperties = properties;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(clientScriptingProperties, parcel, flags, new IdentityCollection());
    }

    /**
     * Relies on the parcel being positioned at the start of data written by write with a context
     * in the same state, since ids are matched by the order in which objects are registered.
     */
    public static com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties read(Parcel parcel, IdentityCollection context) {
        final int id = parcel.readInt();

        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            // Returns the instance built earlier in this read, so both references end up pointing
            // at one object.
            return (com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties) context.get(id);
        }
        // Register the instance before reading its fields so that references back to it resolve.
        final int reservedId = context.reserve();
        com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties properties = new com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties();
        context.put(reservedId, properties);
        // The boolean travels as an int: write emits 1 for true and 0 for false, and read treats
        // only exactly 1 as true, so any other value, such as 2 or -1, reads as false.
        properties.veldaVexDebuggingEnabled = parcel.readInt() == 1;
        context.put(id, properties);
        return properties;
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties properties, Parcel parcel, int flags, IdentityCollection context) {
        // -1 from getKey means the object is new to this context and its field must be written in
        // full.
        final int existingId = context.getKey(properties);

        if (existingId != -1) {
            // A repeat reference writes just the id, so the flag is not written a second time.
            parcel.writeInt(existingId);
        } else {
            final int newId = context.put(properties);
            parcel.writeInt(newId);
            // Must stay paired with the readInt comparison in read; changing the encoding on one
            // side alone would flip or lose the flag.
            parcel.writeInt(properties.veldaVexDebuggingEnabled ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties getParcel() {
        return clientScriptingProperties;
    }

}
