/*
 * Writes and rebuilds an ItemView in an Android Parcel. writeToParcel and the CREATOR open a fresh
 * IdentityCollection and call the static write and read. These pass the same context down to
 * SGVModel$$Parcelable, so a root view met more than once keeps one instance. The record order is
 * the identity id, uiRules via JsonElementItemParcelizer, the root view, then the string id, and
 * read must follow it step for step.
 */
package com.zennetec.sdk.rest.models.sgv;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable;
import com.zennetec.sdk.utils.JsonElementItemParcelizer;

import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ItemView$$Parcelable
        implements Parcelable, ParcelWrapper<ItemView> {

    private ItemView itemViewValue;

    public static final Creator<ItemView$$Parcelable> CREATOR = new Creator<ItemView$$Parcelable>() {
        @Override
        public ItemView$$Parcelable createFromParcel(Parcel parcel) {
            return new ItemView$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ItemView$$Parcelable[] newArray(int size) {
            return new ItemView$$Parcelable[size];
        }
    };

    public ItemView$$Parcelable(ItemView itemView) {
        this.itemViewValue = itemView;
    }

    @Override
    public ItemView getParcel() {
        return itemViewValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(itemViewValue, parcel, flags, new IdentityCollection());
    }

    public static ItemView read(Parcel parcel, IdentityCollection context) {
        // An id already in the context means this ItemView was written earlier in the same parcel,
        // and only its id follows.
        int id = parcel.readInt();
        // An id seen before refers to an instance that is already (or still being) read
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ItemView) context.get(id);
        }
        int reservedId = context.reserve();
        ItemView itemView = new ItemView();
        // The item is registered before the nested reads, so the context already holds it while
        // the root view is being read.
        context.put(reservedId, itemView);
        // The converter reads the list that its toParcel wrote. The raw List cast puts the result
        // into the List<JsonElement> field.
        itemView.uiRules = (List) new JsonElementItemParcelizer().fromParcel(parcel);
        itemView.rootView = SGVModel$$Parcelable.read(parcel, context);
        itemView.id = parcel.readString();
        // The item is stored under the parcel's id, so later references to that id in the same
        // parcel resolve to this object.
        context.put(id, itemView);
        return itemView;
    }

    public static void write(ItemView itemView, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(itemView);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(itemView));
        // uiRules go through a new converter instance each time and are not tracked by the
        // identity context.
        new JsonElementItemParcelizer().toParcel(itemView.uiRules, parcel);
        SGVModel$$Parcelable.write(itemView.rootView, parcel, flags, context);
        parcel.writeString(itemView.id);
    }
}
