/*
 * Lets an AlpTabModel travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and pass control to the static write and read methods,
 * which can also be called with a shared context. write puts an instance id first and then the
 * fields in a fixed order, and read must take them in exactly that order, so adding or moving a
 * field means changing both methods together. A model already seen in the same context is written
 * as its id alone and read back as the same instance.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AlpTabModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel>
{
    /**
     * The model given to the constructor and returned by getParcel; writeToParcel serialises this
     * instance.
     */
    private com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel alpTabModel;
    
    public AlpTabModel$$Parcelable(com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel model) {
        alpTabModel = model;
    }

    public com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel getParcel() {
        return alpTabModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        AlpTabModel$$Parcelable.write(alpTabModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel model, android.os.Parcel parcel, int flags, IdentityCollection context) {
        int id;
        // -1 means this model has not yet been written in this context, so a new id and all fields
        // follow; any other value is a back-reference, and only that id is written.
        id = context .getKey(model);
        if (id == -1) {
            parcel .writeInt(context .put(model));
            // alp, icon and appScopeInfo go through writeParcelable, so each must itself be
            // Parcelable or null; read loads them back with this class's class loader.
            parcel .writeParcelable(model .alp, flags);
            parcel .writeParcelable(model .icon, flags);
            parcel .writeParcelable(model .appScopeInfo, flags);
            parcel .writeString(model .id);
            parcel .writeInt(model .currentBadgeCount);
            // The enum is stored by its name, or null when no type is set; read turns it back with
            // TabType.valueOf, which throws IllegalArgumentException if the name matches no
            // constant.
            parcel .writeString(model .type == null ? null : model .type.name());
            parcel .writeString(model .title);
            parcel .writeString(model .badgeCountId);
        } else {
            parcel .writeInt(id);
        }
    }

    public static com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel read(android.os.Parcel parcel, IdentityCollection context) {
        int instanceId;
        instanceId = parcel .readInt();
        // An id already in the context means this object was rebuilt earlier in the same read, so
        // that instance is returned; an id that is still reserved means a loop that cannot be
        // resolved.
        if (context .containsKey(instanceId)) {
            if (context .isReserved(instanceId)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel)context .get(instanceId));
            }
        } else {
            int reservedId = context .reserve();
            com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel model = new com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel();
            // The empty model is registered under the reserved id before its fields are read, so
            // nested reads in between can find it; once the fields are filled it is stored again
            // under the id read from the parcel.
            context .put(reservedId, model);
            model .alp = ((com.zennetec.sdk.rest.models.clp.AlpModel) parcel .readParcelable(AlpTabModel$$Parcelable.class .getClassLoader()));
            model .icon = ((com.zennetec.sdk.rest.models.general.IconModel) parcel .readParcelable(AlpTabModel$$Parcelable.class .getClassLoader()));
            model .appScopeInfo = ((com.zennetec.sdk.rest.responces.AppScopeInfo) parcel .readParcelable(AlpTabModel$$Parcelable.class .getClassLoader()));
            model .id = parcel .readString();
            model .currentBadgeCount = parcel .readInt();
            String typeName = parcel .readString();
            model .type = (typeName == null ? null : com.zennetec.sdk.rest.models.dynamic_menu.TabType.valueOf(typeName));
            model .title = parcel .readString();
            model .badgeCountId = parcel .readString();
            com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel alpTabModel = model;
            context .put(instanceId, alpTabModel);
            return alpTabModel;
        }
    }

    public final static Parcelable.Creator<AlpTabModel$$Parcelable> CREATOR = new Parcelable.Creator<AlpTabModel$$Parcelable>() {

        public AlpTabModel$$Parcelable[] newArray(int size) {
            return new AlpTabModel$$Parcelable[size];
        }

        public AlpTabModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Every unparcel starts with an empty context, so back-references only resolve within
            // one parcel.
            return new AlpTabModel$$Parcelable(AlpTabModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    }
    ;
}
