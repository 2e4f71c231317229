/*
 * Moves one ServerProperties.OfflineProperties through an Android Parcel and back. write and read
 * share a fixed field order, and each instance is preceded by an identity int from an
 * IdentityCollection. The nested IncrementalProperties is handled by its own wrapper with that
 * same collection, so ids are shared across the whole object graph. writeToParcel and CREATOR each
 * start from an empty collection, so ids hold only within one parcel operation.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$OfflineProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.OfflineProperties> {

    private ServerProperties.OfflineProperties offlineProperties;

    /**
     * Android uses this static field to rebuild the wrapper from a Parcel. newArray only allocates
     * an array whose slots are null.
     */
    public static final Parcelable.Creator<ServerProperties$OfflineProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$OfflineProperties$$Parcelable>() {
        @Override
        public ServerProperties$OfflineProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerProperties$OfflineProperties$$Parcelable(ServerProperties$OfflineProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerProperties$OfflineProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$OfflineProperties$$Parcelable[size];
        }
    };

    public ServerProperties$OfflineProperties$$Parcelable(ServerProperties.OfflineProperties offlineProperties) {
        this.offlineProperties = offlineProperties;
    }

    public static ServerProperties.OfflineProperties read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // An id that is already known refers to an instance read earlier from this parcel
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.OfflineProperties) parcelContext.get(identity);
        }
        // The empty object is put under a reserved id before any field is read, so the reservation
        // is already filled while the nested IncrementalProperties read runs.
        int reservedId = parcelContext.reserve();

        ServerProperties.OfflineProperties offlineProperties = new ServerProperties.OfflineProperties();
        parcelContext.put(reservedId, offlineProperties);
        // Fields must be read in exactly the order write emits them. Changing one method without
        // the other makes every later value come from the wrong slot.
        offlineProperties.scheduledDownloadFrequency = parcel.readInt();
        offlineProperties.incrementalProperties = ServerProperties$IncrementalProperties$$Parcelable.read(parcel, parcelContext);
        // Booleans travel as 1 or 0, and any int other than 1 reads as false.
        offlineProperties.isScheduledDownloadEnabled = parcel.readInt() == 1;
        offlineProperties.isEnabled = parcel.readInt() == 1;
        offlineProperties.scheduledDownloadReminderOffset = parcel.readInt();
        // The nullable timeout is stored as a flag and then a value. null is written as -1 alone
        // and read back as null without consuming another int. A value of 30 is written as 1, 30:
        // the flag 1 is not negative, so the second readInt yields 30.
        offlineProperties.payloadPollingTimeoutInSeconds = parcel.readInt() < 0
                ? null : parcel.readInt();
        // Registering under the id taken from the parcel lets later occurrences of that id return
        // this object.
        parcelContext.put(identity, offlineProperties);
        return offlineProperties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	write(offlineProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(ServerProperties.OfflineProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(properties);
        // An instance already written to this parcel is written as its id only
        if(id == -1) {
            parcel.writeInt(parcelContext.put(properties));
            parcel.writeInt(properties.scheduledDownloadFrequency);
            ServerProperties$IncrementalProperties$$Parcelable.write(properties.incrementalProperties, parcel, flags, parcelContext);
            parcel.writeInt(properties.isScheduledDownloadEnabled? 1: 0);
            parcel.writeInt(properties.isEnabled? 1: 0);
            parcel.writeInt(properties.scheduledDownloadReminderOffset);
            if (properties.payloadPollingTimeoutInSeconds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(properties.payloadPollingTimeoutInSeconds);
            }
        } else {
            parcel.writeInt(id);
        }
    }

    @Override
    public ServerProperties.OfflineProperties getParcel() {
        return offlineProperties;
    }

}
