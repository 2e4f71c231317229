/*
 * Parcels a SearchListArrayParamValue with identity tracking. The first time an instance is met,
 * it gets a key. After the key come value and filterValue, both SearchListValue, then the shared
 * fields through ParamValueFields. A repeat of the same instance writes only its key. read mirrors
 * this. It reserves a slot before reading content, so a reference back to an instance still being
 * read fails instead of returning a half-built object.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;


import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) value and filterValue through Parcel.writeValue, then the fields every ParamValue has
 * (ParamValueFields).
 */
@SuppressWarnings("unchecked")
public class SearchListArrayParamValue$$Parcelable implements Parcelable, ParcelWrapper<SearchListArrayParamValue> {

    /**
     * Passed to readValue so it can load SearchListValue and find its CREATOR.
     */
    private static final ClassLoader LOADER = SearchListArrayParamValue$$Parcelable.class.getClassLoader();

    private final SearchListArrayParamValue wrapped;

    public static final Parcelable.Creator<SearchListArrayParamValue$$Parcelable> CREATOR = new Parcelable.Creator<SearchListArrayParamValue$$Parcelable>() {
        @Override
        public SearchListArrayParamValue$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read has its own IdentityCollection, so keys only refer back within
            // one parcel.
            return new SearchListArrayParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchListArrayParamValue$$Parcelable[] newArray(int size) {
            return new SearchListArrayParamValue$$Parcelable[size];
        }
    };

    public SearchListArrayParamValue$$Parcelable(SearchListArrayParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public SearchListArrayParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchListArrayParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance is not yet in this parcel.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // writeValue puts a type tag before the object, so either a null or a SearchListValue
            // round-trips. readValue consumes that tag.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            // Passing identityMap on keeps the sortings inside the shared fields in the same
            // identity space as this value.
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static SearchListArrayParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A still-reserved key means the instance is being read higher up the stack, which is
            // an instance loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchListArrayParamValue) identityMap.get(identity);
        }
        // Reserve and register the empty entity before reading fields, so a nested back-reference
        // is caught as a loop.
        int reservation = identityMap.reserve();
        SearchListArrayParamValue entity = new SearchListArrayParamValue();
        identityMap.put(reservation, entity);
        // readValue returns Object. What writeValue stored as a SearchListValue comes back as one,
        // and null comes back as null.
        entity.value = (SearchListValue) parcel.readValue(LOADER);
        entity.filterValue = (SearchListValue) parcel.readValue(LOADER);
        ParamValueFields.read(entity, parcel, identityMap);
        // Registered under the parcel's key, so later back-references resolve to this entity.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
