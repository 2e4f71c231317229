/*
 * Carries a ListParamValue through an Android Parcel while keeping object identity: an item-list
 * value referenced twice in one pass is written once and comes back as one object. writeToParcel
 * and CREATOR each start a fresh IdentityCollection, while the static write and read accept one
 * from an enclosing wrapper. read must consume the pieces in the same order write emits them.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) value and filterValue through Parcel.writeValue, then the fields every ParamValue has
 * (ParamValueFields).
 */
@SuppressWarnings("unchecked")
public class ListParamValue$$Parcelable implements Parcelable, ParcelWrapper<ListParamValue> {

    private static final ClassLoader LOADER = ListParamValue$$Parcelable.class.getClassLoader();

    private final ListParamValue wrapped;

    public static final Parcelable.Creator<ListParamValue$$Parcelable> CREATOR = new Parcelable.Creator<ListParamValue$$Parcelable>() {
        @Override
        public ListParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new ListParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ListParamValue$$Parcelable[] newArray(int size) {
            return new ListParamValue$$Parcelable[size];
        }
    };

    public ListParamValue$$Parcelable(ListParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ListParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(ListParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // writeValue writes an ArrayList as a list whose elements each go through writeValue
            // as well, so how a ParamListItem is stored depends on that class; a null list reads
            // back as null.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static ListParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamValue) identityMap.get(identity);
        }
        // The entity is reserved and registered before its lists and common fields are read, so a
        // reference back to it during that reading finds it.
        int reservation = identityMap.reserve();
        ListParamValue entity = new ListParamValue();
        identityMap.put(reservation, entity);
        // readValue returns a list whose element classes are resolved through LOADER; this
        // unchecked cast is why the class suppresses warnings.
        entity.value = (ArrayList<ParamListItem>) parcel.readValue(LOADER);
        entity.filterValue = (ArrayList<ParamListItem>) parcel.readValue(LOADER);
        ParamValueFields.read(entity, parcel, identityMap);
        // Registers under the writer's number, so later references in the same parcel reuse this
        // object.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
