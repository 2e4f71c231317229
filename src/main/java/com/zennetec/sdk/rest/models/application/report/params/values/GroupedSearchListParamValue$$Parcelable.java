/*
 * Carries a GroupedSearchListParamValue through an Android Parcel. Its two list fields are passed
 * whole to writeValue, which writes an ArrayList as a type tag, a count and each element through
 * writeValue again. Each SearchListValue must therefore be a kind that writeValue accepts. Keys
 * come from the IdentityCollection passed in, and writeToParcel and CREATOR each start a new one.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) value and filterValue through Parcel.writeValue, then the fields every ParamValue has
 * (ParamValueFields).
 */
@SuppressWarnings("unchecked")
public class GroupedSearchListParamValue$$Parcelable implements Parcelable, ParcelWrapper<GroupedSearchListParamValue> {

    private static final ClassLoader LOADER = GroupedSearchListParamValue$$Parcelable.class.getClassLoader();

    private final GroupedSearchListParamValue wrapped;

    public static final Parcelable.Creator<GroupedSearchListParamValue$$Parcelable> CREATOR = new Parcelable.Creator<GroupedSearchListParamValue$$Parcelable>() {
        @Override
        public GroupedSearchListParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new GroupedSearchListParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public GroupedSearchListParamValue$$Parcelable[] newArray(int size) {
            return new GroupedSearchListParamValue$$Parcelable[size];
        }
    };

    public GroupedSearchListParamValue$$Parcelable(GroupedSearchListParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public GroupedSearchListParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(GroupedSearchListParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the model has not yet been written in this collection.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key goes first, so read knows whether a body follows.
            parcel.writeInt(identityMap.put(model));
            // A null list is written as a null tag and read back as null; an empty list comes back
            // as an empty ArrayList.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static GroupedSearchListParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GroupedSearchListParamValue) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        GroupedSearchListParamValue entity = new GroupedSearchListParamValue();
        identityMap.put(reservation, entity);
        // readValue returns an ArrayList for a list slot; this cast doesn't check the element
        // type, so a wrong element shows up only when a group is used.
        entity.value = (ArrayList<SearchListValue>) parcel.readValue(LOADER);
        entity.filterValue = (ArrayList<SearchListValue>) parcel.readValue(LOADER);
        // Follows the two lists, as in write.
        ParamValueFields.read(entity, parcel, identityMap);
        // Later repeats of this key in the same read return this entity.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
