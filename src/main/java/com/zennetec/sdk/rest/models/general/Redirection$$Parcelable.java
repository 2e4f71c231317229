/*
 * Converts a Redirection to and from an Android Parcel, field by field, so it can be passed
 * between Android components. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * hand it to the static write and read. Those pass it on to the Acknowledgement, Sign and
 * Destination converters, so an object reached twice in one parcel is written once and afterwards
 * referenced by its integer key. read must consume values in exactly the order write emits them;
 * adding, removing or reordering a field in one method without the other shifts every later read.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.general.signature.Acknowledgement$$Parcelable;
import com.zennetec.sdk.rest.models.general.signature.Sign$$Parcelable;
import com.zennetec.sdk.utils.JsonElementItemParcelizer;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class Redirection$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.Redirection> {

    /**
     * The instance this wrapper carries; getParcel returns it as is.
     */
    private com.zennetec.sdk.rest.models.general.Redirection redirection;

    public Redirection$$Parcelable(com.zennetec.sdk.rest.models.general.Redirection redirection) {
        this.redirection = redirection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means identity keys only have meaning
        // within this one parcel.
        write(redirection, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.general.Redirection redirection, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // The code treats -1 as "not yet written in this parcel"; any other value is the key given
        // to this instance earlier.
        int identity = parcelContext.getKey(redirection);
        if (identity != -1) {
            // Seen before, so only the key is written; read resolves it to the object already
            // built for that key.
            parcel.writeInt(identity);
        } else {
            // First sight: the instance is registered and its new key is written ahead of its
            // fields, so nested writers that meet it again emit just that key.
            parcel.writeInt(parcelContext.put(redirection));
            Acknowledgement$$Parcelable.write(redirection.acknowledgement, parcel, flags, parcelContext);
            parcel.writeString(redirection.reauthenticate);
            parcel.writeParcelable(redirection.buttonContext, flags);
            parcel.writeString(redirection.cancelLabel);
            Sign$$Parcelable.write(redirection.signature, parcel, flags, parcelContext);
            com.zennetec.sdk.rest.models.general.Redirection.RedirectionType redirectionType = redirection.redirectionType;
            // The enum is written as its constant name, with null kept as a null string, so read
            // can rebuild it with Enum.valueOf.
            parcel.writeString(redirectionType == null ? null : redirectionType.name());
            Redirection$Destination$$Parcelable.write(redirection.destination, parcel, flags, parcelContext);
            parcel.writeString(redirection.conformationText);
            parcel.writeString(redirection.title);
            new JsonElementItemParcelizer().toParcel(redirection.params, parcel);
            // -1 marks a null map, so read can tell it apart from an empty map, which writes a
            // size of 0; two entries write 2, then key, value, key, value.
            if (redirection.fieldPropertyOverrides == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(redirection.fieldPropertyOverrides.size());
                for (Map.Entry<String, FieldPropertyOverrides> entry : redirection.fieldPropertyOverrides.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeParcelable(entry.getValue(), flags);
                }
            }
            parcel.writeString(redirection.subTitle);
            // cacheKey is private, so it is accessed reflectively
            parcel.writeString(InjectionUtil.getField(String.class, com.zennetec.sdk.rest.models.general.Redirection.class, redirection, "cacheKey"));
            parcel.writeString(redirection.redirectedDocumentId);
            new JsonElementParcelAdapter().writeElement(redirection.context, parcel);
            parcel.writeString(redirection.confirmLabel);
            parcel.writeString(redirection.autoRedirectDestinationId);
            parcel.writeString(redirection.to);
            // Booleans go as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(redirection.isDirect ? 1 : 0);
        }
    }

    @Override
    public com.zennetec.sdk.rest.models.general.Redirection getParcel() {
        return redirection;
    }

    public static final Parcelable.Creator<com.zennetec.sdk.rest.models.general.Redirection$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.rest.models.general.Redirection$$Parcelable>() {

        @Override
        public com.zennetec.sdk.rest.models.general.Redirection$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own context, matching the fresh one used by
            // writeToParcel.
            return new com.zennetec.sdk.rest.models.general.Redirection$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.rest.models.general.Redirection$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.general.Redirection$$Parcelable[size];
        }
    };

    /**
     * Reads one Redirection in the exact order write produced, sharing parcelContext with the
     * nested readers so back-references resolve to the same instance.
     */
    public static com.zennetec.sdk.rest.models.general.Redirection read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known key is a back-reference. A key that is only reserved names an object still being
        // built, and the code throws ParcelerRuntimeException instead of returning it half filled.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.general.Redirection) parcelContext.get(identity);
        }
        com.zennetec.sdk.rest.models.general.Redirection redirection;
        // The empty object is registered under a reserved id before any field is read, and under
        // the key from the parcel only at the end.
        int reservedId = parcelContext.reserve();
        redirection = new com.zennetec.sdk.rest.models.general.Redirection();
        parcelContext.put(reservedId, redirection);
        redirection.acknowledgement = Acknowledgement$$Parcelable.read(parcel, parcelContext);
        redirection.reauthenticate = parcel.readString();
        // This class's class loader is used to find the Parcelable class stored for buttonContext.
        redirection.buttonContext = parcel.readParcelable(Redirection$$Parcelable.class.getClassLoader());
        redirection.cancelLabel = parcel.readString();
        redirection.signature = Sign$$Parcelable.read(parcel, parcelContext);
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the stored name has no matching
        // constant.
        redirection.redirectionType = typeName == null ? null : (com.zennetec.sdk.rest.models.general.Redirection.RedirectionType) Enum.valueOf(com.zennetec.sdk.rest.models.general.Redirection.RedirectionType.class, typeName);
        redirection.destination = Redirection$Destination$$Parcelable.read(parcel, parcelContext);
        redirection.conformationText = parcel.readString();
        redirection.title = parcel.readString();
        redirection.params = new JsonElementItemParcelizer().fromParcel(parcel);
        int count = parcel.readInt();
        // A negative count restores null. Otherwise the map is presized through MapsUtil for count
        // entries and filled in stream order, so a repeated key keeps its last value.
        if (count < 0) {
            redirection.fieldPropertyOverrides = null;
        } else {
            HashMap<String, FieldPropertyOverrides> map = new HashMap<String, FieldPropertyOverrides>(MapsUtil.initialHashMapCapacity(count));
            for (int index = 0; index < count; index++) {
                String key = parcel.readString();
                FieldPropertyOverrides value = parcel.readParcelable(Redirection$$Parcelable.class.getClassLoader());
                map.put(key, value);
            }
            redirection.fieldPropertyOverrides = map;
        }
        redirection.subTitle = parcel.readString();
        // cacheKey is set back through reflection, mirroring how write read it.
        InjectionUtil.setField(com.zennetec.sdk.rest.models.general.Redirection.class, redirection, "cacheKey", parcel.readString());
        redirection.redirectedDocumentId = parcel.readString();
        redirection.context = new JsonElementParcelAdapter().fromParcel(parcel);
        redirection.confirmLabel = parcel.readString();
        redirection.autoRedirectDestinationId = parcel.readString();
        redirection.to = parcel.readString();
        redirection.isDirect = parcel.readInt() == 1;
        // Registering under the key read at the start lets later references to that key resolve to
        // this instance.
        parcelContext.put(identity, redirection);
        return redirection;
    }
}
