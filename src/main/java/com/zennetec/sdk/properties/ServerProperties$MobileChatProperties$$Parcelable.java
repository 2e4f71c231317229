/*
 * Moves a ServerProperties.MobileChatProperties, whose one serialized field is a list of
 * ChatChannelConfiguration, through an Android Parcel for Parceler. writeToParcel and CREATOR call
 * the static write and read. These share an IdentityCollection, so a repeated instance is written
 * once and afterwards only as its integer identity. The list is written as a size followed by each
 * element as a nested Parcelable. Android's writeParcelable and readParcelable frame each element
 * with its own class name.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$MobileChatProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.MobileChatProperties> {

    /**
     * Held instance returned by getParcel. write dereferences it, so it must be non-null when the
     * wrapper is written.
     */
    private com.zennetec.sdk.properties.ServerProperties.MobileChatProperties mobileChatProperties$$0;

    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$MobileChatProperties$$Parcelable> CREATOR = new Creator<com.zennetec.sdk.properties.ServerProperties$MobileChatProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$MobileChatProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$MobileChatProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties$MobileChatProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$MobileChatProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$MobileChatProperties$$Parcelable[size];
        }
    };

    public ServerProperties$MobileChatProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.MobileChatProperties mobileChatProperties$$2) {
        this.mobileChatProperties$$0 = mobileChatProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new IdentityCollection for each top-level write keeps identities local to this parcel.
        // The flags argument is passed on to the nested element writes.
        com.zennetec.sdk.properties.ServerProperties$MobileChatProperties$$Parcelable.write(mobileChatProperties$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.MobileChatProperties mobileChatProperties$$2, Parcel parcel, int i, IdentityCollection parcelContext) {
        // -1 means the instance is new to this context. Any other value is written alone as a
        // back-reference.
        int identity = parcelContext.getKey(mobileChatProperties$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(mobileChatProperties$$2));
            // A null list is marked by a size of -1, which read turns back into null. An empty
            // list writes 0.
            if (mobileChatProperties$$2.channelConfigurations == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(mobileChatProperties$$2.channelConfigurations.size());
                Iterator<ChatChannelConfiguration> it = mobileChatProperties$$2.channelConfigurations.iterator();
                while (it.hasNext()) {
                    ChatChannelConfiguration next = it.next();
                    if (next == null) {
                        // writeParcelable with null writes a null marker, and readParcelable
                        // returns that marker as null, so null entries survive the round trip.
                        parcel.writeParcelable(null, i);
                    } else {
                        // Each element writes itself with the flags given to write. This requires
                        // ChatChannelConfiguration to be a Parcelable.
                        parcel.writeParcelable(next, i);
                    }
                }
            }
        }
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.MobileChatProperties getParcel() {
        return mobileChatProperties$$0;
    }

    public static com.zennetec.sdk.properties.ServerProperties.MobileChatProperties read(Parcel parcel, IdentityCollection parcelContext) {
        com.zennetec.sdk.properties.ServerProperties.MobileChatProperties mobileChatProperties;
        int identity = parcel.readInt();
        // An unknown identity means the list record follows. A known identity refers back to an
        // instance built earlier.
        if (!parcelContext.containsKey(identity)) {
            int reservedIdentity = parcelContext.reserve();
            mobileChatProperties = new com.zennetec.sdk.properties.ServerProperties.MobileChatProperties();
            // The instance is registered under a reserved slot before the list is read.
            parcelContext.put(reservedIdentity, mobileChatProperties);
            int size = parcel.readInt();
            // When the size is -1 the list stays null, and the loop below does not run because 0 <
            // -1 is false. For example, a size of 2 reads exactly two elements.
            ArrayList arrayList = size < 0 ? null : new ArrayList(size);
            for (int index = 0; index < size; index++) {
                // This class's class loader is used to locate each element's class. Every element
                // is cast to ChatChannelConfiguration.
                arrayList.add((ChatChannelConfiguration) parcel.readParcelable(ServerProperties$MobileChatProperties$$Parcelable.class.getClassLoader()));
            }
            mobileChatProperties.channelConfigurations = arrayList;
            // Also filed under the stream's identity so that later back-references resolve to this
            // same object.
            parcelContext.put(identity, mobileChatProperties);
        } else {
            // A still-reserved identity has no finished instance, so ParcelerRuntimeException is
            // thrown.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            mobileChatProperties = (com.zennetec.sdk.properties.ServerProperties.MobileChatProperties) parcelContext.get(identity);
        }
        return mobileChatProperties;
    }
}
