/*
 * Wraps a ParamList so it can travel in an Android Parcel, writing and reading its fields in one
 * fixed order. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to
 * the static write or read, which other wrappers can also call with a shared collection. Every
 * object begins with an int id. A new instance then gets its scalar fields and its item list,
 * while an instance already seen is written as the id alone and read back as the same object.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class ParamList$$Parcelable
    implements Parcelable, ParcelWrapper<ParamList> 
{

    /**
     * getParcel hands back this same wrapped instance, not a copy.
     */
    private ParamList paramList$$0;

    public ParamList$$Parcelable(ParamList paramList)
    {
        paramList$$0 = paramList;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public ParamList getParcel()
    {
        return paramList$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(paramList$$0, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<ParamList$$Parcelable> CREATOR = new Parcelable.Creator<ParamList$$Parcelable>() {
        @Override
        public ParamList$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ParamList$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ParamList$$Parcelable[] newArray(int i)
        {
            return new ParamList$$Parcelable[i];
        }

    };

    public static ParamList read(Parcel parcel, IdentityCollection parcelcontext)
    {
        ArrayList<ParamListItem> items;
        ParamList paramList;
        
        int i = parcel.readInt();
        // An id that is already known refers to an instance read earlier in this parcel
        if(parcelcontext.containsKey(i))
        {
            if(parcelcontext.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ParamList)parcelcontext.get(i);
            }
        } 
        // Reserving a slot and filling it at once registers the new, still-empty object before any
        // field is read, so a nested read that meets a reserved id throws above instead of
        // recursing.
        int serializationId = parcelcontext.reserve();
        paramList = new ParamList();
        parcelcontext.put(serializationId, paramList);
        // Fields are read in exactly the order write puts them: inaccessibleCount, countSent, the
        // flag, id, message, totalCount, then the list. Changing either side alone shifts every
        // later value.
        paramList.inaccessibleCount = parcel.readInt();
        paramList.countSent = parcel.readInt();
        // The flag travels as an int, and only 1 reads back as true.
        paramList.defaultValueExists = parcel.readInt() == 1;
        paramList.id = parcel.readString();
        paramList.message = parcel.readString();
        paramList.totalCount = parcel.readInt();
        // A size of -1 is the marker write uses for a null list, so null survives the round trip,
        // while a size of 0 comes back as an empty ArrayList.
        int size = parcel.readInt();
        if(size < 0)
            items = null;
        else
        {
            items = new ArrayList<>(size);
            // Each item is read with this class's loader, matching writeParcelable on the write
            // side.
            for (int index = 0; index < size; index++)
                items.add((ParamListItem)parcel.readParcelable(ParamList$$Parcelable.class.getClassLoader()));
        }
        paramList.items = items;
        parcelcontext.put(i, paramList);
        return paramList;
    }

    public static void write(ParamList paramList, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // An instance written before is stored only by its id
        int serializationId = parcelcontext.getKey(paramList);
        if(serializationId != -1)
        {
            parcel.writeInt(serializationId);
            return;
        }
        // put stores the instance and returns its new id, which goes ahead of the fields so read
        // can register it.
        parcel.writeInt(parcelcontext.put(paramList));
        parcel.writeInt(paramList.inaccessibleCount);
        parcel.writeInt(paramList.countSent);
        parcel.writeInt(paramList.defaultValueExists ? 1 : 0);
        parcel.writeString(paramList.id);
        parcel.writeString(paramList.message);
        parcel.writeInt(paramList.totalCount);
        // For example, a list of three items writes 3 followed by three parcelables, and a null
        // list writes -1 and nothing after it.
        if(paramList.items == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(paramList.items.size());
            Iterator<ParamListItem> iterator = paramList.items.iterator();
            while (iterator.hasNext()) {
                parcel.writeParcelable(iterator.next(), i);
            }
            return;
        }
    }
}
