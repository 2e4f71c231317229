/*
 * Writes a GroupedParamValue and its child values into an Android Parcel and reads them back. Here
 * value and filterValue are lists of ParamValue of mixed kinds. writeList and readList frame each
 * list with a count and hand every child to ParamValue.writeParcelable and readParcelable. The
 * outer value still goes through the IdentityCollection key scheme, but the children are written
 * without this collection.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the values (count, -1 for null, then each with its type) for value and filterValue, then the fields every ParamValue has
 * (ParamValueFields).
 */
@SuppressWarnings("unchecked")
public class GroupedParamValue$$Parcelable implements Parcelable, ParcelWrapper<GroupedParamValue> {

    private static final ClassLoader LOADER = GroupedParamValue$$Parcelable.class.getClassLoader();

    private static void writeList(List<ParamValue<?>> values, Parcel parcel) {
        // -1 marks a null list so read can tell it from an empty one: null gives just -1, an empty
        // list gives 0, and a list of two gives 2 followed by both children.
        if (values == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(values.size());
        for (ParamValue<?> value : values) {
            // ParamValue owns the format of each child; readList must call its matching reader the
            // same number of times.
            ParamValue.writeParcelable(value, parcel);
        }
    }

    private static List<ParamValue<?>> readList(Parcel parcel) {
        int size = parcel.readInt();
        // Any negative count reads as null, not just -1.
        if (size < 0) {
            return null;
        }
        // Sized from the count, so a count of 0 returns an empty list, not null.
        List<ParamValue<?>> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add(ParamValue.readParcelable(parcel));
        }
        return values;
    }

    private final GroupedParamValue wrapped;

    public static final Parcelable.Creator<GroupedParamValue$$Parcelable> CREATOR = new Parcelable.Creator<GroupedParamValue$$Parcelable>() {
        @Override
        public GroupedParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new GroupedParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public GroupedParamValue$$Parcelable[] newArray(int size) {
            return new GroupedParamValue$$Parcelable[size];
        }
    };

    public GroupedParamValue$$Parcelable(GroupedParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public GroupedParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(GroupedParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this group hasn't been written in this pass.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // value is written before filterValue; read takes them in that order.
            writeList(model.value, parcel);
            writeList(model.filterValue, parcel);
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static GroupedParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GroupedParamValue) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        GroupedParamValue entity = new GroupedParamValue();
        // The entity is registered under a reservation before the children are read; the written
        // key is bound only at the end.
        identityMap.put(reservation, entity);
        entity.value = readList(parcel);
        entity.filterValue = readList(parcel);
        ParamValueFields.read(entity, parcel, identityMap);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
