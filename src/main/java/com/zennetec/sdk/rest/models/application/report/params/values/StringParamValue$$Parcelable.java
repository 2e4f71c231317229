/*
 * Serializes a StringParamValue into an Android Parcel and rebuilds it from one, so it can be
 * passed wherever a Parcelable is accepted. The wrapper holds one instance. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. Nested
 * ItemSortings serialization shares that same context, so an object met again is written only as
 * its id. read must consume values in exactly the order write emits them: displayValue,
 * filterValue, encryptionField, filterCategories, encryptionTable, id, type, value, sortingValue,
 * encryptionContext.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class StringParamValue$$Parcelable
    implements Parcelable, ParcelWrapper<StringParamValue>
{

    /**
     * The instance that writeToParcel serializes and getParcel returns.
     */
    private StringParamValue stringParamValue$$0;
    public static final android.os.Parcelable.Creator<StringParamValue$$Parcelable> CREATOR = new android.os.Parcelable.Creator<StringParamValue$$Parcelable>() {


        public StringParamValue$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level parcel gets its own identity table, so ids from one parcel never
            // resolve to objects read from another.
            return new StringParamValue$$Parcelable(StringParamValue$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public StringParamValue$$Parcelable[] newArray(int i)
        {
            return new StringParamValue$$Parcelable[i];
        }

    }
;

    public StringParamValue$$Parcelable(StringParamValue stringParamValue)
    {
        stringParamValue$$0 = stringParamValue;
    }

    public StringParamValue getParcel()
    {
        return stringParamValue$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The flags value i is passed unchanged down to the nested ItemSortings writes.
        IdentityCollection parcelcontext = new IdentityCollection();
        write(stringParamValue$$0, parcel, i, parcelcontext);
    }

    public static void write(StringParamValue stringparamvalue, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // getKey gives -1 for an object not yet written; a repeat occurrence is encoded as its id
        // alone, so read can hand back the same instance.
        int id = parcelcontext.getKey(stringparamvalue);
        if (id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            // The id goes out before the fields, matching read, which takes the identity first to
            // decide between reuse and a fresh build.
            id = parcelcontext.put(stringparamvalue);
            parcel.writeInt(id);
parcel.writeString(stringparamvalue.displayValue);
parcel.writeString(stringparamvalue.filterValue);
parcel.writeString(stringparamvalue.encryptionField);
// Lists are written as a count followed by the elements, with -1 marking null so read can tell
// null apart from empty (count 0); for example ["a","b"] writes 2, "a", "b".
if(stringparamvalue.filterCategories == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(stringparamvalue.filterCategories.size());
                java.util.Iterator iterator = stringparamvalue.filterCategories.iterator();
                while (iterator.hasNext()) {
parcel.writeString((String)(String)iterator.next());
                }
}


parcel.writeString(stringparamvalue.encryptionTable);
parcel.writeString(stringparamvalue.id);
parcel.writeString(stringparamvalue.type);
parcel.writeString(stringparamvalue.value);
if(stringparamvalue.sortingValue == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(stringparamvalue.sortingValue.size());
                java.util.Iterator sortingIterator = stringparamvalue.sortingValue.iterator();
                while (sortingIterator.hasNext()) {
                	ListParamFilterValue.ItemSortings itemSortings = (ListParamFilterValue.ItemSortings) sortingIterator.next();
                	// Each sorting goes through its own writer with the same parcelcontext, so an
                	// ItemSortings already written appears only as its id.
                	ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings, parcel, i, parcelcontext);
                }
}


// encryptionContext is written last and has to stay last to line up with read.
new JsonElementParcelAdapter().writeElement(stringparamvalue.encryptionContext, parcel);
        }
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public static StringParamValue read(Parcel parcel, IdentityCollection parcelcontext)
    {
        int identity = parcel.readInt();
        // An identity seen before is reused; one still being built means a reference cycle
        if (parcelcontext.containsKey(identity))
        {
            if (parcelcontext.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (StringParamValue)parcelcontext.get(identity);
            }
        }
        else {
            // The new instance is registered under a reserved slot before its fields are filled,
            // and under the identity read from the parcel once it is complete.
            int reservedId = parcelcontext.reserve();
            StringParamValue stringparamvalue = new StringParamValue();
            parcelcontext.put(reservedId, stringparamvalue);
            stringparamvalue.displayValue = parcel.readString();
            stringparamvalue.filterValue = parcel.readString();
            stringparamvalue.encryptionField = parcel.readString();
            List categories;
            List sortings;
            int sortingCount;
        	ListParamFilterValue.ItemSortings itemSortings;
        
            int categoryCount = parcel.readInt();
            // A negative count restores null, 0 gives an empty list, and n reads exactly n
            // strings.
            if(categoryCount < 0) {
            categories = null;
            } else {
            categories = new ArrayList(categoryCount);
            for(int index = 0; index < categoryCount; index++) {
                        String value = parcel.readString();
                        categories.add(value);
                    }

            }
            stringparamvalue.filterCategories = (List<String>)(List) categories;
            stringparamvalue.encryptionTable = parcel.readString();
            stringparamvalue.id = parcel.readString();
            stringparamvalue.type = parcel.readString();
            stringparamvalue.value = parcel.readString();
            sortingCount = parcel.readInt();
            if(sortingCount < 0) {
            sortings = null;
            } else {
            sortings = new ArrayList(sortingCount);
            for(int index = 0; index < sortingCount; index++) {
                    itemSortings = ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, parcelcontext);
                        sortings.add(itemSortings);
                    }

            }
            // The list was built as an ArrayList, so the cast to ArrayList holds for any non-null
            // result.
            stringparamvalue.sortingValue = (ArrayList<ListParamFilterValue.ItemSortings>)(List) sortings;
            stringparamvalue.encryptionContext = new JsonElementParcelAdapter().fromParcel(parcel);
            parcelcontext.put(identity, stringparamvalue);
            return stringparamvalue;
        }
    }

}
