/*
 * Turns a MultiEntryParamValue into an Android Parcel and back, implementing Parcelable around one
 * held instance. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off
 * to the static write and read methods. The nested ParamValueWrapper and ItemSortings writers
 * receive the same context, so an object that appears more than once is written in full the first
 * time and by id after that. read must consume fields in exactly the order write emits them, and
 * every list is prefixed by its size, with -1 marking null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class MultiEntryParamValue$$Parcelable implements Parcelable, ParcelWrapper<MultiEntryParamValue> {

    /**
     * Instance written by writeToParcel and handed back by getParcel.
     */
    private MultiEntryParamValue multiEntryParamValue$$0;

    /**
     * Each unparcel starts with an empty IdentityCollection, so id references resolve only within
     * a single parcel.
     */
    public static final Parcelable.Creator<MultiEntryParamValue$$Parcelable> CREATOR = new Creator<MultiEntryParamValue$$Parcelable>() {
        @Override
        public MultiEntryParamValue$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MultiEntryParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MultiEntryParamValue$$Parcelable[] newArray(int size) {
            return new MultiEntryParamValue$$Parcelable[size];
        }
    };

    public MultiEntryParamValue$$Parcelable(MultiEntryParamValue multiEntryParamValue$$2) {
        multiEntryParamValue$$0 = multiEntryParamValue$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(multiEntryParamValue$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If parcelContext already knows this object, only its id is written and nothing else.
     * Otherwise the id that put assigns goes first, followed by every field. Passing the same
     * parcelContext into the nested ParamValueWrapper and ItemSortings writers means an object
     * shared anywhere in the graph is written only once.
     */
    public static void write(MultiEntryParamValue multiEntryParamValue$$1, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(multiEntryParamValue$$1);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(parcelContext.put(multiEntryParamValue$$1));
            parcel.writeString(multiEntryParamValue$$1.displayValue);
            // A null list writes -1 and an empty one writes 0, so read can bring back null and
            // empty as different values. For example, a filterValue holding two wrappers writes 2
            // and then each wrapper in list order.
            if (multiEntryParamValue$$1.filterValue == null) {
                parcel.writeInt (-1);
            } else {
                parcel.writeInt ((multiEntryParamValue$$1.filterValue).size());
                for(ParamValueWrapper paramValueWrapper7 : multiEntryParamValue$$1.filterValue){
                    ParamValueWrapper$$Parcelable.write(paramValueWrapper7,parcel,flags,parcelContext);
                }
            }
            parcel.writeString(multiEntryParamValue$$1.encryptionField);
            if (multiEntryParamValue$$1.filterCategories == null) {
                parcel.writeInt (-1);
            } else {
                parcel.writeInt ((multiEntryParamValue$$1.filterCategories).size());
                for(String string : multiEntryParamValue$$1.filterCategories){
                    parcel.writeString(string);
                }
            }
            parcel.writeString(multiEntryParamValue$$1.encryptionTable);
            parcel.writeString(multiEntryParamValue$$1.id);
            parcel.writeString(multiEntryParamValue$$1.type);
            if (multiEntryParamValue$$1.value == null) {
                parcel.writeInt (-1);
            } else {
                parcel.writeInt ((multiEntryParamValue$$1.value).size());
                for(ParamValueWrapper paramValueWrapper8 : multiEntryParamValue$$1.value){
                    ParamValueWrapper$$Parcelable.write(paramValueWrapper8,parcel,flags,parcelContext);
                }
            }
            if (multiEntryParamValue$$1.sortingValue == null) {
                parcel.writeInt (-1);
            } else {
                parcel.writeInt ((multiEntryParamValue$$1.sortingValue).size());
                for(ListParamFilterValue.ItemSortings itemSortings : multiEntryParamValue$$1.sortingValue){
                    ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings,parcel,flags,parcelContext);
                }
            }
            // encryptionContext is a JsonElement, so it goes through JsonElementParcelAdapter
            // rather than a plain Parcel call, and read takes it in the same last position.
            new JsonElementParcelAdapter().writeElement (multiEntryParamValue$$1.encryptionContext, parcel);
        }
    }

    /**
     * An id that is already in parcelContext means the object was read earlier in this parcel, and
     * the stored instance is returned so shared references stay shared. A new object is built with
     * the no-argument constructor and stored under a reserved key before any field is read. This
     * lets nested reads that point back to it find the instance instead of looping. A key that is
     * reserved but has no instance throws.
     */
    public static MultiEntryParamValue read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MultiEntryParamValue) parcelContext.get(id);
        }
        int callbackId = parcelContext.reserve();
        MultiEntryParamValue multiEntryParamValue = new MultiEntryParamValue();
        parcelContext.put (callbackId, multiEntryParamValue);
        multiEntryParamValue.displayValue = parcel.readString();
        // A count of -1 leaves the list null. Any count of zero or more builds an ArrayList of
        // that size, so 0 yields an empty list rather than null.
        int count21 = parcel.readInt();
        ArrayList<ParamValueWrapper> sparseArray21 = null;
        if (count21 >= 0) {
            sparseArray21 = new ArrayList<>(count21);
            for(int i21=0;i21<count21;i21++){
                sparseArray21.add(ParamValueWrapper$$Parcelable.read(parcel,parcelContext));
            }
        }
        multiEntryParamValue.filterValue = sparseArray21;
        multiEntryParamValue.encryptionField = parcel.readString();
        int count22 = parcel.readInt();
        ArrayList<String> sparseArray22 = null;
        if (count22 >= 0) {
            sparseArray22 = new ArrayList<>(count22);
            for(int i22=0;i22<count22;i22++){
                sparseArray22.add(parcel.readString());
            }
        }
        multiEntryParamValue.filterCategories = sparseArray22;
        multiEntryParamValue.encryptionTable = parcel.readString();
        multiEntryParamValue.id = parcel.readString();
        multiEntryParamValue.type = parcel.readString();
        int count23 = parcel.readInt();
        ArrayList<ParamValueWrapper> sparseArray23 = null;
        if (count23 >= 0) {
            sparseArray23 = new ArrayList<>(count23);
            for(int i23=0;i23<count23;i23++){
                sparseArray23.add(ParamValueWrapper$$Parcelable.read(parcel,parcelContext));
            }
        }
        multiEntryParamValue.value = sparseArray23;
        int count24 = parcel.readInt();
        ArrayList<ListParamFilterValue.ItemSortings> sparseArray24 = null;
        if (count24 >= 0) {
            sparseArray24 = new ArrayList<>(count24);
            for(int i24=0;i24<count24;i24++){
                sparseArray24.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel,parcelContext));
            }
        }
        multiEntryParamValue.sortingValue = sparseArray24;
        multiEntryParamValue.encryptionContext = new JsonElementParcelAdapter().fromParcel (parcel);
        // The object is also registered under the id read from the parcel, so later references
        // written with that id resolve to this same instance.
        parcelContext.put(id, multiEntryParamValue);
        return multiEntryParamValue;
    }

    @Override
    public MultiEntryParamValue getParcel() {
        return multiEntryParamValue$$0;
    }
}
