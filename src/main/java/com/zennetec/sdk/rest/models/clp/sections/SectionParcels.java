/*
 * Writes and reads lists and single objects of Parceler models. Each element is wrapped with
 * Parcels.wrap into a Parcelable. Reads must follow the writes in the same order.
 */
package com.zennetec.sdk.rest.models.clp.sections;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Parcels lists of Parceler models (item views, action buttons) for the section models: the size
 * (-1 for null), then each element wrapped.
 */
final class SectionParcels {

    private SectionParcels() {
    }

    static void writeWrappedList(Parcel parcel, List<?> list, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(list.size());
        for (Object element : list) {
            parcel.writeParcelable(element != null ? Parcels.wrap(element) : null, flags);
        }
    }

    static <T> List<T> readWrappedList(Parcel parcel) {
        int size = parcel.readInt();
        // A negative size is the -1 marker written for a null list.
        if (size < 0) {
            return null;
        }
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // The class loader of this class is used to find the wrapper classes.
            Parcelable wrapped = parcel.readParcelable(SectionParcels.class.getClassLoader());
            T element = Parcels.unwrap(wrapped);
            // Null entries are skipped, so a written list [a, null, b] reads back as [a, b].
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    static void writeWrapped(Parcel parcel, Object element, int flags) {
        parcel.writeParcelable(element != null ? Parcels.wrap(element) : null, flags);
    }

    static <T> T readWrapped(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(SectionParcels.class.getClassLoader()));
    }
}
