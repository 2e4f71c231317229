/*
 * Lets a TabBarModel, including its list of tabs, travel through an Android Parcel. write stores
 * an instance id, the two colours and then the tab list as a count followed by each tab written
 * through TabModel$$Parcelable with the same IdentityCollection; read takes them back in that
 * order. Sharing the context means a tab that appears twice in the list is stored once and comes
 * back as one shared instance.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

public class TabBarModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel>
{
    private com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel tabBarModel;
    
    public TabBarModel$$Parcelable(com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel model) {
        tabBarModel = model;
    }

    public com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel getParcel() {
        return tabBarModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        TabBarModel$$Parcelable.write(tabBarModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel model, android.os.Parcel parcel, int flags, IdentityCollection context) {
        int id;
        // -1 means the bar is new to this context, so its fields follow; otherwise only its
        // earlier id is written.
        id = context .getKey(model);
        if (id == -1) {
            parcel .writeInt(context .put(model));
            parcel .writeString(model .quickActionsMenuColor);
            parcel .writeString(model .color);
            // A count of -1 marks a null list and 0 an empty one, so read can tell them apart: for
            // example, two tabs give the count 2 followed by two tab entries.
            if(model .tabs == null) {
                parcel .writeInt( -1);
            } else {
                parcel .writeInt(model .tabs.size());
                for (com.zennetec.sdk.rest.models.dynamic_menu.TabModel tabModel : model .tabs) {
                    // Passing the shared context lets repeated tabs be written as references
                    // instead of full copies.
                    com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable.write(tabModel, parcel, flags, context );
                }
            }
        } else {
            parcel .writeInt(id);
        }
    }

    public static com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel read(android.os.Parcel parcel, IdentityCollection context) {
        int instanceId;
        instanceId = parcel .readInt();
        // A known id returns the bar already rebuilt; a reserved id means a loop, which throws.
        if (context .containsKey(instanceId)) {
            if (context .isReserved(instanceId)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel)context .get(instanceId));
            }
        } else {
            int reservedId = context .reserve();
            com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel model = new com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel();
            // Registered under the reserved id before the tabs are read, so nested reads that
            // refer back to this bar can find it.
            context .put(reservedId, model);
            model .quickActionsMenuColor = parcel .readString();
            model .color = parcel .readString();
            int count = parcel .readInt();
            // Any negative count, written as -1, restores null rather than an empty list.
            if(count < 0) {
                model .tabs = null;
            } else {
                // Sized to the count read, then filled in order, so the tabs keep the order in
                // which they were written.
                List<com.zennetec.sdk.rest.models.dynamic_menu.TabModel> list = new ArrayList<com.zennetec.sdk.rest.models.dynamic_menu.TabModel>(count);
                {
                    int i = 0;
                    for(; i < count; i ++) {
                        list .add(com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable.read(parcel, context ));
                    }
                }
                model .tabs = list;
            }
            com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel tabBarModel = model;
            context .put(instanceId, tabBarModel);
            return tabBarModel;
        }
    }

    public final static Parcelable.Creator<TabBarModel$$Parcelable> CREATOR = new Parcelable.Creator<TabBarModel$$Parcelable>() {

        public TabBarModel$$Parcelable[] newArray(int size) {
            return new TabBarModel$$Parcelable[size];
        }

        public TabBarModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new TabBarModel$$Parcelable(TabBarModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    }
    ;
}
