/*
 * Parcels a SearchListParamValue with identity tracking. On the first occurrence, it writes the
 * key, then value and filterValue (both lists of ParamListItem) through writeValue, then the
 * shared fields through ParamValueFields. Later occurrences write only the key. read follows the
 * same order. It reserves a slot before reading content, so a reference back to an instance still
 * being built raises an error rather than returning it half-filled.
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
public class SearchListParamValue$$Parcelable implements Parcelable, ParcelWrapper<SearchListParamValue> {

    /**
     * Class loader handed to readValue for loading the list elements' classes.
     */
    private static final ClassLoader LOADER = SearchListParamValue$$Parcelable.class.getClassLoader();

    private final SearchListParamValue wrapped;

    public static final Parcelable.Creator<SearchListParamValue$$Parcelable> CREATOR = new Parcelable.Creator<SearchListParamValue$$Parcelable>() {
        @Override
        public SearchListParamValue$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per top-level read limits back-references to one parcel.
            return new SearchListParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchListParamValue$$Parcelable[] newArray(int size) {
            return new SearchListParamValue$$Parcelable[size];
        }
    };

    public SearchListParamValue$$Parcelable(SearchListParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public SearchListParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchListParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this parcel.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // writeValue tags the value as a list and writes each element through writeValue as
            // well. A null list is tagged as null.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            // The shared fields come after both lists, so read must take them at the same point.
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static SearchListParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means this instance is still being read further up, which is an
            // instance loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchListParamValue) identityMap.get(identity);
        }
        // Registering the empty entity before reading fields makes a nested back-reference hit the
        // reserved check.
        int reservation = identityMap.reserve();
        SearchListParamValue entity = new SearchListParamValue();
        identityMap.put(reservation, entity);
        // readValue returns a list written by writeValue as an ArrayList. The cast to ArrayList of
        // ParamListItem is unchecked, which is why the class suppresses that warning.
        entity.value = (ArrayList<ParamListItem>) parcel.readValue(LOADER);
        entity.filterValue = (ArrayList<ParamListItem>) parcel.readValue(LOADER);
        ParamValueFields.read(entity, parcel, identityMap);
        // Registered under the parcel's key so later back-references resolve to this entity.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
