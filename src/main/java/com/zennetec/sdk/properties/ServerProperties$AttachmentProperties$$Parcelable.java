/*
 * Writes and reads a ServerProperties.AttachmentProperties, whose only parcelled field is the int
 * attachmentMaxFileSize, using the same id-then-fields layout as the other wrappers.
 * ServerProperties$$Parcelable calls the static read and write directly with its own
 * IdentityCollection, while CREATOR and writeToParcel start a fresh collection when this object is
 * parcelled on its own.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$AttachmentProperties$$Parcelable implements Parcelable,
        ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.AttachmentProperties> {

    private com.zennetec.sdk.properties.ServerProperties.AttachmentProperties attachmentProperties;

    /**
     * Entry point Android uses to rebuild a standalone wrapper; it begins with an empty
     * IdentityCollection, so the first id read is always treated as new.
     */
    public static final Parcelable.Creator<ServerProperties$AttachmentProperties$$Parcelable> CREATOR = new Creator<ServerProperties$AttachmentProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$AttachmentProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$AttachmentProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$AttachmentProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$AttachmentProperties$$Parcelable[size];
        }

    };

    public ServerProperties$AttachmentProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.AttachmentProperties properties) {
        attachmentProperties = properties;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(attachmentProperties, parcel, flags, new IdentityCollection());
    }

    /**
     * Consumes exactly what write produced: an id, followed by the size int only when that id is
     * new to context; a repeated id returns the earlier object without reading any further int.
     */
    public static com.zennetec.sdk.properties.ServerProperties.AttachmentProperties read(Parcel parcel, IdentityCollection context) {
        final int id = parcel.readInt();

        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                // Reaching a reserved id means the instance was registered but never completed, so
                // no usable object exists and reading is aborted.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.zennetec.sdk.properties.ServerProperties.AttachmentProperties) context.get(id);
        }
        // Register the instance before reading its fields so that references back to it resolve.
        final int reservedId = context.reserve();
        com.zennetec.sdk.properties.ServerProperties.AttachmentProperties properties = new com.zennetec.sdk.properties.ServerProperties.AttachmentProperties();
        context.put(reservedId, properties);
        // The int is copied as-is with no range check, so zero and negative values round-trip
        // unchanged; a stored 5000 comes back as 5000.
        properties.attachmentMaxFileSize = parcel.readInt();
        // Re-registers under the parcel's id so repeated references later in the same read return
        // this object.
        context.put(id, properties);
        return properties;
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.AttachmentProperties properties, Parcel parcel, int flags, IdentityCollection context) {
        // A result of -1 means this object has not yet been written within the current context.
        final int existingId = context.getKey(properties);

        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // The id must precede the field, because read takes the first int it sees as the id.
            final int newId = context.put(properties);
            parcel.writeInt(newId);
            parcel.writeInt(properties.attachmentMaxFileSize);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.AttachmentProperties getParcel() {
        return attachmentProperties;
    }

}
