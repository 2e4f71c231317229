/*
 * Lets a StaticTabModel travel through an Android Parcel. Only inherited fields are written, in
 * the same order the other tab wrappers use after their own fields, and read must take them in
 * exactly that order. A fresh IdentityCollection per top-level call tracks ids, so a tab already
 * written in the same context is stored as its id alone and read back as the same instance.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StaticTabModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel>
{
    private com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel staticTabModel;
    
    public StaticTabModel$$Parcelable(com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel model) {
        staticTabModel = model;
    }

    public com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel getParcel() {
        return staticTabModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        StaticTabModel$$Parcelable.write(staticTabModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel model, android.os.Parcel parcel, int flags, IdentityCollection context) {
        int id;
        // -1 means the model has not been written in this context, so a new id and its fields
        // follow; any other value is written alone as a back-reference.
        id = context .getKey(model);
        if (id == -1) {
            parcel .writeInt(context .put(model));
            // icon and appScopeInfo use writeParcelable, so each must be Parcelable or null; read
            // restores them with this class's class loader.
            parcel .writeParcelable(model .icon, flags);
            parcel .writeParcelable(model .appScopeInfo, flags);
            parcel .writeString(model .id);
            parcel .writeInt(model .currentBadgeCount);
            // The enum is stored by name, or null when no type is set; read restores it with
            // TabType.valueOf, which throws IllegalArgumentException on an unknown name.
            parcel .writeString(model .type == null ? null : model .type.name());
            parcel .writeString(model .title);
            parcel .writeString(model .badgeCountId);
        } else {
            parcel .writeInt(id);
        }
    }

    public static com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel read(android.os.Parcel parcel, IdentityCollection context) {
        int instanceId;
        instanceId = parcel .readInt();
        // A known id returns the already rebuilt instance; a reserved id found here means a loop,
        // and deserialisation stops with an exception.
        if (context .containsKey(instanceId)) {
            if (context .isReserved(instanceId)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel)context .get(instanceId));
            }
        } else {
            int reservedId = context .reserve();
            com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel model = new com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel();
            // The model is registered under the reserved id before its fields are read, and under
            // the parcel's id once they are set.
            context .put(reservedId, model);
            model .icon = ((com.zennetec.sdk.rest.models.general.IconModel) parcel .readParcelable(StaticTabModel$$Parcelable.class .getClassLoader()));
            model .appScopeInfo = ((com.zennetec.sdk.rest.responces.AppScopeInfo) parcel .readParcelable(StaticTabModel$$Parcelable.class .getClassLoader()));
            model .id = parcel .readString();
            model .currentBadgeCount = parcel .readInt();
            String typeName = parcel .readString();
            model .type = (typeName == null ? null : com.zennetec.sdk.rest.models.dynamic_menu.TabType.valueOf(typeName));
            model .title = parcel .readString();
            model .badgeCountId = parcel .readString();
            com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel staticTabModel = model;
            context .put(instanceId, staticTabModel);
            return staticTabModel;
        }
    }

    public final static Parcelable.Creator<StaticTabModel$$Parcelable> CREATOR = new Parcelable.Creator<StaticTabModel$$Parcelable>() {

        public StaticTabModel$$Parcelable[] newArray(int size) {
            return new StaticTabModel$$Parcelable[size];
        }

        public StaticTabModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A new context per unparcel keeps ids from leaking between parcels.
            return new StaticTabModel$$Parcelable(StaticTabModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    }
    ;
}
