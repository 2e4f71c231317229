/*
 * Carries a ListParamFilterValue through an Android Parcel, writing its two lists of filter
 * conditions as Gson JSON strings. FilterConditions implements neither Parcelable nor
 * Serializable, so Parcel.writeValue could not marshal it; a JSON string carries it together with
 * its nested Operations. Identity is kept as in the other wrappers: an instance already written in
 * this pass appears only as its number, and read returns the object already built for that number.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) value and filterValue as JSON text (null stays null), then the fields every ParamValue has
 * (ParamValueFields).
 */
@SuppressWarnings("unchecked")
public class ListParamFilterValue$$Parcelable implements Parcelable, ParcelWrapper<ListParamFilterValue> {

    private static final ClassLoader LOADER = ListParamFilterValue$$Parcelable.class.getClassLoader();

    /**
     * One shared Gson serves both directions; the serialized names on FilterConditions and
     * Operations decide the JSON keys.
     */
    private static final Gson GSON = new Gson();

    /**
     * A null string means the list was null when written, so null stays distinct from an empty
     * list, which round-trips as "[]". The TypeToken supplies the element type that a raw
     * ArrayList class could not carry.
     */
    private static ArrayList<ListParamFilterValue.FilterConditions> fromJson(String json) {
        return json == null ? null
                : GSON.fromJson(json, new TypeToken<ArrayList<ListParamFilterValue.FilterConditions>>() { }.getType());
    }

    private final ListParamFilterValue wrapped;

    public static final Parcelable.Creator<ListParamFilterValue$$Parcelable> CREATOR = new Parcelable.Creator<ListParamFilterValue$$Parcelable>() {
        @Override
        public ListParamFilterValue$$Parcelable createFromParcel(Parcel parcel) {
            return new ListParamFilterValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ListParamFilterValue$$Parcelable[] newArray(int size) {
            return new ListParamFilterValue$$Parcelable[size];
        }
    };

    public ListParamFilterValue$$Parcelable(ListParamFilterValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ListParamFilterValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(ListParamFilterValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // For example, one condition with key "k" and operator "eq" on value "a" becomes
            // [{"Key":"k","Operations":[{"Operator":"eq","Values":["a"]}]}]; by default Gson
            // leaves out the null encryption context.
            parcel.writeString(model.value == null ? null : GSON.toJson(model.value));
            parcel.writeString(model.filterValue == null ? null : GSON.toJson(model.filterValue));
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static ListParamFilterValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ListParamFilterValue entity = new ListParamFilterValue();
        identityMap.put(reservation, entity);
        // The strings are read in the order they were written: value first, then filterValue.
        entity.value = fromJson(parcel.readString());
        entity.filterValue = fromJson(parcel.readString());
        ParamValueFields.read(entity, parcel, identityMap);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
