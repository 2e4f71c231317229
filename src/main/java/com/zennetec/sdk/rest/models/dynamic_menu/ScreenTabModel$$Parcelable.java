/*
 * Lets a ScreenTabModel travel through an Android Parcel. The flow is the same as for the other
 * tab wrappers: a fresh IdentityCollection per top-level call, an instance id first, then the
 * fields in an order that read must mirror exactly. The redirection goes through
 * Redirection$$Parcelable using this same context, so a Redirection already written earlier in the
 * parcel is stored as a reference and comes back as the same object.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ScreenTabModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel>
{
    private com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel screenTabModel;
    
    public ScreenTabModel$$Parcelable(com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel model) {
        screenTabModel = model;
    }

    public com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel getParcel() {
        return screenTabModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        ScreenTabModel$$Parcelable.write(screenTabModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel model, android.os.Parcel parcel, int flags, IdentityCollection context) {
        int id;
        // -1 means this model is new to the context, so its fields are written; otherwise only the
        // earlier id goes out.
        id = context .getKey(model);
        if (id == -1) {
            parcel .writeInt(context .put(model));
            // Uses the Redirection wrapper's static write with the shared context rather than
            // writeParcelable, so identity across the parcel is kept; read calls the matching
            // Redirection$$Parcelable.read in the same position.
            com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.write(model .redirection, parcel, flags, context );
            // The flag is stored as 1 or 0; read treats only 1 as true.
            parcel .writeInt(model .isOfflineSupported ? 1 : 0);
            parcel .writeParcelable(model .icon, flags);
            parcel .writeParcelable(model .appScopeInfo, flags);
            parcel .writeString(model .id);
            parcel .writeInt(model .currentBadgeCount);
            // The enum is stored by name, or null when no type is set; TabType.valueOf on read
            // throws IllegalArgumentException for a name that matches no constant.
            parcel .writeString(model .type == null ? null : model .type.name());
            parcel .writeString(model .title);
            parcel .writeString(model .badgeCountId);
        } else {
            parcel .writeInt(id);
        }
    }

    public static com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel read(android.os.Parcel parcel, IdentityCollection context) {
        int instanceId;
        instanceId = parcel .readInt();
        // A known id returns the object already rebuilt in this read; a still-reserved id means a
        // loop, and an exception stops the read.
        if (context .containsKey(instanceId)) {
            if (context .isReserved(instanceId)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel)context .get(instanceId));
            }
        } else {
            int reservedId = context .reserve();
            com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel model = new com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel();
            // Registering the model under the reserved id before reading the redirection lets a
            // nested reference back to this tab find it; after all fields are set it is stored
            // under the parcel's id too.
            context .put(reservedId, model);
            model .redirection = com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.read(parcel, context );
            model .isOfflineSupported = (parcel .readInt()) == 1;
            model .icon = ((com.zennetec.sdk.rest.models.general.IconModel) parcel .readParcelable(ScreenTabModel$$Parcelable.class .getClassLoader()));
            model .appScopeInfo = ((com.zennetec.sdk.rest.responces.AppScopeInfo) parcel .readParcelable(ScreenTabModel$$Parcelable.class .getClassLoader()));
            model .id = parcel .readString();
            model .currentBadgeCount = parcel .readInt();
            String typeName = parcel .readString();
            model .type = (typeName == null ? null : com.zennetec.sdk.rest.models.dynamic_menu.TabType.valueOf(typeName));
            model .title = parcel .readString();
            model .badgeCountId = parcel .readString();
            com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel screenTabModel = model;
            context .put(instanceId, screenTabModel);
            return screenTabModel;
        }
    }

    public final static Parcelable.Creator<ScreenTabModel$$Parcelable> CREATOR = new Parcelable.Creator<ScreenTabModel$$Parcelable>() {

        public ScreenTabModel$$Parcelable[] newArray(int size) {
            return new ScreenTabModel$$Parcelable[size];
        }

        public ScreenTabModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each createFromParcel uses a new context, so ids from one parcel never resolve
            // against another.
            return new ScreenTabModel$$Parcelable(ScreenTabModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    }
    ;
}
