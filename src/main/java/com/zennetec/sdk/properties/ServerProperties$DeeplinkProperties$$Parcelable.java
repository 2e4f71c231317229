/*
 * Converts a ServerProperties.DeeplinkProperties to and from a Parcel, its only parcelled field
 * being the String set whitelistedApps. write emits an IdentityCollection id and, for an object
 * not yet written, a count followed by that many strings, using -1 as the count for a null set;
 * read mirrors this, rebuilding the set as a HashSet. A repeated id is written and read alone, so
 * an instance reachable twice comes back as one object. ServerProperties$$Parcelable drives the
 * static pair with its shared context, and CREATOR and writeToParcel start a fresh context when
 * this object is parcelled on its own.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$DeeplinkProperties$$Parcelable implements Parcelable,
        ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties> {

    private com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties deeplinkProperties;

    /**
     * Recreates the wrapper from a standalone parcel with a new, empty IdentityCollection.
     */
    public static final Parcelable.Creator<ServerProperties$DeeplinkProperties$$Parcelable> CREATOR = new Creator<ServerProperties$DeeplinkProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable[size];
        }

    };

    public ServerProperties$DeeplinkProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties properties) {
        deeplinkProperties = properties;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deeplinkProperties, parcel, flags, new IdentityCollection());
    }

    /**
     * Consumes, in order, the id, then for a new id the count and count strings; a known id stops
     * after the first int.
     */
    public static com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties read(Parcel parcel, IdentityCollection context) {
        final int id = parcel.readInt();

        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties) context.get(id);
        }
        // Register the instance before reading its fields so that references back to it resolve.
        final int reservedId = context.reserve();
        com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties properties = new com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties();
        context.put(reservedId, properties);
        // The count written by write: -1 for null, otherwise the set size, including 0 for an
        // empty set.
        final int count = parcel.readInt();

        // A negative count marks a null set.
        if (count < 0) {
            properties.whitelistedApps = null;
        } else {
            // The count only sizes the initial capacity; every read produces a HashSet whatever
            // Set type was written, so any iteration order the original set had is not kept.
            final HashSet<String> set = new HashSet<String>(count);

            // Empty and null sets stay distinct: a count of 0 skips this loop and yields an empty
            // set, while -1 yields null. For example, a set of two apps is written as 2 followed
            // by both strings and read back as a two-element HashSet.
            for (int i = 0; i < count; i++) {
                // Strings are read in the order the writer's iterator produced them, which matters
                // only for matching the count, not for the resulting set.
                String value = parcel.readString();
                set.add(value);
            }

            properties.whitelistedApps = set;
        }

        // Registers under the parcel's id so later references to the same id in this read resolve
        // to this instance.
        context.put(id, properties);
        return properties;
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties properties, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this instance is new to the context and must be written in full.
        final int existingId = context.getKey(properties);

        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            final int newId = context.put(properties);
            parcel.writeInt(newId);
            // The set reference is read once for the null test; the size and loop below go back to
            // the field itself.
            final Set<String> set = properties.whitelistedApps;

            if (set == null) {
                // -1 is the null marker that read recognises through its count < 0 test.
                parcel.writeInt(-1);
            } else {
                // The size is written before the items so read knows how many strings to consume;
                // it must equal the number of strings the loop below writes.
                parcel.writeInt(properties.whitelistedApps.size());

                // Items go out in the set's own iteration order; null entries are passed to
                // writeString as they are.
                for (String item : properties.whitelistedApps) {
                    parcel.writeString(item);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties getParcel() {
        return deeplinkProperties;
    }

}
