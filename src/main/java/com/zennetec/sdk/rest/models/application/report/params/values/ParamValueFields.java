/*
 * Writes and reads, in one fixed order, the ParamValue fields shared by all subclasses: display
 * value, encryption field, filter categories, encryption table, id, type, sortings and, last, the
 * encryption context. Each subclass wrapper writes its own value fields first and then calls
 * write, and its reader calls read at the same point. Lists are stored as a count followed by the
 * elements. A count of -1 means null, so null and empty lists stay distinct after a round trip.
 * Moving one field in write without moving it in read shifts every field after it.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;

import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.ArrayList;

import org.parceler.IdentityCollection;

/**
 * Writes and reads the ParamValue fields every subclass shares (all but value and filterValue),
 * for the wrappers of the subclasses in this package; read must mirror write.
 */
final class ParamValueFields {

    private ParamValueFields() {
    }

    static void write(ParamValue<?> paramValue, Parcel parcel, int flags, IdentityCollection identityMap) {
        parcel.writeString(paramValue.displayValue);
        parcel.writeString(paramValue.encryptionField);
        if (paramValue.filterCategories == null) {
            // -1 stands for a null list. read creates no list for it and leaves filterCategories
            // as the new instance has it.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(paramValue.filterCategories.size());
            for (String category : paramValue.filterCategories) {
                parcel.writeString(category);
            }
        }
        parcel.writeString(paramValue.encryptionTable);
        parcel.writeString(paramValue.id);
        parcel.writeString(paramValue.type);
        if (paramValue.sortingValue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(paramValue.sortingValue.size());
            for (ListParamFilterValue.ItemSortings sorting : paramValue.sortingValue) {
                // The caller's identityMap is passed on, so a sorting object that occurs twice in
                // one parcel is written once and read back as one shared object.
                ListParamFilterValue$ItemSortings$$Parcelable.write(sorting, parcel, flags, identityMap);
            }
        }
        // Written last, after the sortings, which is why read takes the encryption context as its
        // final step.
        new JsonElementParcelAdapter().writeElement(paramValue.encryptionContext, parcel);
    }

    static void read(ParamValue<?> paramValue, Parcel parcel, IdentityCollection identityMap) {
        paramValue.displayValue = parcel.readString();
        paramValue.encryptionField = parcel.readString();
        int categories = parcel.readInt();
        // Any negative count leaves the field unset. A count of 0 gives an empty list, not null.
        if (categories >= 0) {
            ArrayList<String> list = new ArrayList<>(categories);
            for (int i = 0; i < categories; i++) {
                list.add(parcel.readString());
            }
            paramValue.filterCategories = list;
        }
        paramValue.encryptionTable = parcel.readString();
        paramValue.id = parcel.readString();
        paramValue.type = parcel.readString();
        int sortings = parcel.readInt();
        // Same count scheme as the categories. Each element is read through the ItemSortings
        // reader with the shared identityMap.
        if (sortings >= 0) {
            ArrayList<ListParamFilterValue.ItemSortings> list = new ArrayList<>(sortings);
            for (int i = 0; i < sortings; i++) {
                list.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, identityMap));
            }
            paramValue.sortingValue = list;
        }
        paramValue.encryptionContext = new JsonElementParcelAdapter().fromParcel(parcel);
    }
}
