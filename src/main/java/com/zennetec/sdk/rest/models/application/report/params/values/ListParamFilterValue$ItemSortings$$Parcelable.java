/*
 * Carries one ItemSortings through an Android Parcel as an identity number followed, only on its
 * first appearance in a pass, by its id string and an int for the direction. write and read take
 * an IdentityCollection from the caller, so one sort object referenced twice is written once and
 * comes back as a single object.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the sort id and 1 or 0 for ascending.
 */
public class ListParamFilterValue$ItemSortings$$Parcelable implements Parcelable, ParcelWrapper<ListParamFilterValue.ItemSortings> {

    private final ListParamFilterValue.ItemSortings itemSortings;

    public static final Parcelable.Creator<ListParamFilterValue$ItemSortings$$Parcelable> CREATOR = new Parcelable.Creator<ListParamFilterValue$ItemSortings$$Parcelable>() {
        @Override
        public ListParamFilterValue$ItemSortings$$Parcelable createFromParcel(Parcel parcel) {
            return new ListParamFilterValue$ItemSortings$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ListParamFilterValue$ItemSortings$$Parcelable[] newArray(int size) {
            return new ListParamFilterValue$ItemSortings$$Parcelable[size];
        }
    };

    public ListParamFilterValue$ItemSortings$$Parcelable(ListParamFilterValue.ItemSortings wrapped) {
        itemSortings = wrapped;
    }

    @Override
    public ListParamFilterValue.ItemSortings getParcel() {
        return itemSortings;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(itemSortings, parcel, flags, new IdentityCollection());
    }

    public static void write(ListParamFilterValue.ItemSortings sortings, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sortings);
        if (identity != -1) {
            parcel.writeInt(identity);
            // A repeat needs only its number; the reader looks the object up instead of reading
            // fields.
            return;
        }
        parcel.writeInt(identityMap.put(sortings));
        parcel.writeString(sortings.id);
        // The boolean travels as an int, and the reader compares it with 1.
        parcel.writeInt(sortings.ascending ? 1 : 0);
    }

    public static ListParamFilterValue.ItemSortings read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue.ItemSortings) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        // Built through the package-private no-argument constructor, then filled field by field.
        ListParamFilterValue.ItemSortings entity = new ListParamFilterValue.ItemSortings();
        // Registered before its fields are read, as in the other wrappers; if read meets a number
        // that is still only reserved, it throws the loop error above.
        identityMap.put(reservation, entity);
        entity.id = parcel.readString();
        // Only 1 reads as ascending; 0 or any other int gives false.
        entity.ascending = parcel.readInt() == 1;
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
