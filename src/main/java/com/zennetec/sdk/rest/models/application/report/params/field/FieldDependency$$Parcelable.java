/*
 * Wraps a FieldDependency for an Android Parcel, storing an int id followed by its id and type
 * strings. writeToParcel and the CREATOR each start a fresh IdentityCollection and delegate to the
 * static write and read, which other wrappers can call with a shared collection. An instance met a
 * second time is written as its id only and read back as the object already built. The read and
 * write sides must keep the same order of values.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FieldDependency$$Parcelable
    implements Parcelable, ParcelWrapper<FieldDependency>
{

    private FieldDependency fieldDependency$$0;

    public FieldDependency$$Parcelable(FieldDependency fieldDependency)
    {
        fieldDependency$$0 = fieldDependency;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public FieldDependency getParcel()
    {
        return fieldDependency$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(fieldDependency$$0, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<FieldDependency$$Parcelable> CREATOR = new Parcelable.Creator<FieldDependency$$Parcelable>() {
        @Override
        public FieldDependency$$Parcelable createFromParcel(Parcel parcel)
        {
            return new FieldDependency$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FieldDependency$$Parcelable[] newArray(int i)
        {
            return new FieldDependency$$Parcelable[i];
        }

    };

    public static FieldDependency read(Parcel parcel, IdentityCollection parcelcontext)
    {
        FieldDependency fieldDependency;

        int i = parcel.readInt();
        // An id that is already known refers to an instance read earlier in this parcel
        if(parcelcontext.containsKey(i))
        {
            if(parcelcontext.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (FieldDependency)parcelcontext.get(i);
            }
        } 
        // The empty object is registered before its fields are read, so a loop back to it is
        // caught by the isReserved check above.
        int serializationId = parcelcontext.reserve();
        fieldDependency = new FieldDependency();
        parcelcontext.put(serializationId, fieldDependency);
        // The two strings are read in the same order write puts them, and swapping either side
        // would load the id into type.
        fieldDependency.id = parcel.readString();
        fieldDependency.type = parcel.readString();
        parcelcontext.put(i, fieldDependency);
        return fieldDependency;
    }

    public static void write(FieldDependency fieldDependency, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // An instance written before is stored only by its id
        int serializationId = parcelcontext.getKey(fieldDependency);
        if(serializationId != -1)
        {
            parcel.writeInt(serializationId);
            return;
        } else
        {
            // put assigns the next id to the instance and returns it, so a later write of the same
            // object in this collection takes the short path above.
            parcel.writeInt(parcelcontext.put(fieldDependency));
            parcel.writeString(fieldDependency.id);
            parcel.writeString(fieldDependency.type);
            return;
        }
    }
}
