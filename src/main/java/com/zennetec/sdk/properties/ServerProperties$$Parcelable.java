/*
 * Converts a ServerProperties object to and from an Android Parcel, acting as the Parceler
 * ParcelWrapper for one instance. Each object is preceded by an int id from an IdentityCollection,
 * so an instance seen again is written as that id alone and read back as the same object. write
 * emits the id and then every field in a fixed sequence, handing most nested groups to their own
 * wrapper's static write with the same collection; read consumes them in that identical sequence.
 * Four fields use Parcel's own writeParcelable and readParcelable instead. Adding, removing or
 * reordering a field needs the same change in both methods.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.custom_properties.CustomProperties;
import com.zennetec.sdk.properties.mobileProperties.LanguageBundleProperties$$Parcelable;
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$$Parcelable implements Parcelable,
        ParcelWrapper<com.zennetec.sdk.properties.ServerProperties> {

    /**
     * The wrapped instance, set only by the constructor; writeToParcel serialises it and getParcel
     * returns it unchanged.
     */
    private com.zennetec.sdk.properties.ServerProperties serverProperties;

    /**
     * Android looks up this static field by name to recreate the wrapper; each createFromParcel
     * starts a new IdentityCollection, so ids never carry over between separate top-level parcels.
     */
    public static final Parcelable.Creator<ServerProperties$$Parcelable> CREATOR = new Creator<ServerProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract requires.
            return new com.zennetec.sdk.properties.ServerProperties$$Parcelable[size];
        }

    };

    public ServerProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties properties) {
        serverProperties = properties;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per call means each object reachable from this instance is written in
        // full the first time it appears within this one write.
        write(serverProperties, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads one ServerProperties laid out by write, sharing context with any enclosing read so
     * that ids line up with those the writer assigned in the same order. For example, if write
     * stored a nested group in full and later wrote only its id, the second read of that id
     * returns the object already in context rather than a copy.
     */
    public static com.zennetec.sdk.properties.ServerProperties read(Parcel parcel, IdentityCollection context) {
        final int id = parcel.readInt();

        // A known id that is still only reserved has no finished object to hand back, so reading
        // stops with ParcelerRuntimeException instead of returning a placeholder.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.zennetec.sdk.properties.ServerProperties) context.get(id);
        }
        // Register the instance before reading its fields so that references back to it resolve.
        final int reservedId = context.reserve();
        com.zennetec.sdk.properties.ServerProperties properties = new com.zennetec.sdk.properties.ServerProperties();
        context.put(reservedId, properties);
        // readParcelable returns a plain Parcelable that is then cast, so the cast fails with
        // ClassCastException if the bytes at this position hold another type, as can happen when
        // the read and write sequences drift apart.
        properties.instanceProperties = (InstanceProperties) parcel.readParcelable(ServerProperties$$Parcelable.class.getClassLoader());
        // Nested groups share context, so a group instance referenced from several places in the
        // graph comes back as one shared object.
        properties.imageRecognitionProperties = ServerProperties$ImageRecognitionProperties$$Parcelable.read(parcel, context);
        properties.mobilePropertiesEntity = (MobilePropertiesEntity) parcel.readParcelable(ServerProperties$$Parcelable.class.getClassLoader());
        properties.securityProperties = ServerProperties$SecurityProperties$$Parcelable.read(parcel, context);
        properties.attachmentProperties = ServerProperties$AttachmentProperties$$Parcelable.read(parcel, context);
        properties.clientScriptingProperties = ServerProperties$ClientScriptingProperties$$Parcelable.read(parcel, context);
        properties.universalLinksProperties = ServerProperties$UniversalLinkProperties$$Parcelable.read(parcel, context);
        properties.filterProperties = ServerProperties$FilterProperties$$Parcelable.read(parcel, context);
        properties.customMapProperties = ServerProperties$CustomMapProperties$$Parcelable.read(parcel, context);
        properties.geolocationProperties = ServerProperties$GeolocationProperties$$Parcelable.read(parcel, context);
        properties.mobileChatProperties = ServerProperties$MobileChatProperties$$Parcelable.read(parcel, context);
        properties.customProperties = (CustomProperties) parcel.readParcelable(ServerProperties$$Parcelable.class.getClassLoader());
        properties.formattingProperties = ServerProperties$FormattingProperties$$Parcelable.read(parcel, context);
        properties.languageBundleProperties = LanguageBundleProperties$$Parcelable.read(parcel, context);
        properties.genAiProperties = ServerProperties$GenAiProperties$$Parcelable.read(parcel, context);
        properties.userProperties = ServerProperties$UserProperties$$Parcelable.read(parcel, context);
        properties.offlineProperties = ServerProperties$OfflineProperties$$Parcelable.read(parcel, context);
        properties.uiProperties = ServerProperties$UiProperties$$Parcelable.read(parcel, context);
        properties.deeplinkProperties = ServerProperties$DeeplinkProperties$$Parcelable.read(parcel, context);
        properties.clientVersionProperties = (com.zennetec.sdk.properties.ClientVersionProperties) parcel.readParcelable(ServerProperties$$Parcelable.class.getClassLoader());
        properties.nassProperties = ServerProperties$NassProperties$$Parcelable.read(parcel, context);
        properties.paginationProperties = ServerProperties$PaginationProperties$$Parcelable.read(parcel, context);
        // Stores the finished object under the id read from the parcel, so later occurrences of
        // that id in the same read resolve to it.
        context.put(id, properties);
        return properties;
    }

    /**
     * Callers nesting this inside another write must pass their own context rather than a new one,
     * otherwise ids restart and a shared instance is written more than once.
     */
    public static void write(com.zennetec.sdk.properties.ServerProperties properties, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an object not yet in context; any other value is the id under which
        // it was already written.
        final int existingId = context.getKey(properties);

        if (existingId != -1) {
            // Only the id goes out here, with no fields; read resolves it through
            // context.containsKey and returns the earlier object.
            parcel.writeInt(existingId);
        } else {
            // Putting the object in context before its fields are written means any later
            // reference to this same instance within this write is emitted as the id alone.
            final int newId = context.put(properties);
            parcel.writeInt(newId);
            // writeParcelable calls the field's own writeToParcel, which takes no
            // IdentityCollection, so this method's context does not reach the four Parcelable
            // fields.
            parcel.writeParcelable(properties.instanceProperties, flags);
            ServerProperties$ImageRecognitionProperties$$Parcelable.write(properties.imageRecognitionProperties, parcel, flags, context);
            parcel.writeParcelable(properties.mobilePropertiesEntity, flags);
            ServerProperties$SecurityProperties$$Parcelable.write(properties.securityProperties, parcel, flags, context);
            ServerProperties$AttachmentProperties$$Parcelable.write(properties.attachmentProperties, parcel, flags, context);
            ServerProperties$ClientScriptingProperties$$Parcelable.write(properties.clientScriptingProperties, parcel, flags, context);
            ServerProperties$UniversalLinkProperties$$Parcelable.write(properties.universalLinksProperties, parcel, flags, context);
            ServerProperties$FilterProperties$$Parcelable.write(properties.filterProperties, parcel, flags, context);
            ServerProperties$CustomMapProperties$$Parcelable.write(properties.customMapProperties, parcel, flags, context);
            ServerProperties$GeolocationProperties$$Parcelable.write(properties.geolocationProperties, parcel, flags, context);
            ServerProperties$MobileChatProperties$$Parcelable.write(properties.mobileChatProperties, parcel, flags, context);
            parcel.writeParcelable(properties.customProperties, flags);
            ServerProperties$FormattingProperties$$Parcelable.write(properties.formattingProperties, parcel, flags, context);
            LanguageBundleProperties$$Parcelable.write(properties.languageBundleProperties, parcel, flags, context);
            ServerProperties$GenAiProperties$$Parcelable.write(properties.genAiProperties, parcel, flags, context);
            ServerProperties$UserProperties$$Parcelable.write(properties.userProperties, parcel, flags, context);
            ServerProperties$OfflineProperties$$Parcelable.write(properties.offlineProperties, parcel, flags, context);
            ServerProperties$UiProperties$$Parcelable.write(properties.uiProperties, parcel, flags, context);
            ServerProperties$DeeplinkProperties$$Parcelable.write(properties.deeplinkProperties, parcel, flags, context);
            parcel.writeParcelable(properties.clientVersionProperties, flags);
            ServerProperties$NassProperties$$Parcelable.write(properties.nassProperties, parcel, flags, context);
            ServerProperties$PaginationProperties$$Parcelable.write(properties.paginationProperties, parcel, flags, context);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties getParcel() {
        // Returns the instance given to the constructor, which is the freshly read object when the
        // wrapper came from CREATOR.
        return serverProperties;
    }

}
